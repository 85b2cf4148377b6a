/*
 * Connects a PointsDetailsActivity to its layout views and forwards clicks to its handler methods.
 * The constructor finds each view by id, fills the activity's fields, and attaches debouncing
 * click listeners to the five clickable views. It keeps those five views, so unbind can detach
 * their listeners after clearing the activity's fields. A second unbind throws.
 */
package com.lannenix.lannenix.newworld.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

/**
 * Holds the activity plus the five clickable views that need their listeners removed on unbind.
 */
public class PointsDetailsActivity_ViewBinding implements Unbinder {
    public PointsDetailsActivity target;
    public View ivBackView;
    public View tvExchangeView;
    public View tvExpensesView;
    public View tvAllView;
    public View tvIncomeView;

    /**
     * Any missing id or wrong view type makes the findRequiredView or castView call throw, so
     * binding fails when the object is built.
     */
    public PointsDetailsActivity_ViewBinding(final PointsDetailsActivity target, View source) {
        this.target = target;
        target.tvTotal = Utils.castView(Utils.findRequiredView(source, R.id.tv_total, "field 'tvTotal'"), R.id.tv_total, "field 'tvTotal'", TextView.class);
        // The tabs for all, income and expenses are both fields on the activity and click targets.
        // The raw View is saved here for unbind.
        View tvAll = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onTvAllClicked'");
        target.tvAll = Utils.castView(tvAll, R.id.tv_all, "field 'tvAll'", TextView.class);
        this.tvAllView = tvAll;
        // Debouncing means a rapid double tap on this tab calls onTvAllClicked only once.
        tvAll.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onTvAllClicked();
            }
        });
        View tvIncome = Utils.findRequiredView(source, R.id.tv_income, "field 'tvIncome' and method 'onTvIncomeClicked'");
        target.tvIncome = Utils.castView(tvIncome, R.id.tv_income, "field 'tvIncome'", TextView.class);
        this.tvIncomeView = tvIncome;
        tvIncome.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onTvIncomeClicked();
            }
        });
        View tvExpenses = Utils.findRequiredView(source, R.id.tv_expenses, "field 'tvExpenses' and method 'onTvExpensesClicked'");
        target.tvExpenses = Utils.castView(tvExpenses, R.id.tv_expenses, "field 'tvExpenses'", TextView.class);
        this.tvExpensesView = tvExpenses;
        tvExpenses.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onTvExpensesClicked();
            }
        });
        // vCursor is typed as a plain View, so it is stored without a castView check.
        target.vCursor = Utils.findRequiredView(source, R.id.v_cursor, "field 'vCursor'");
        target.vp = Utils.castView(Utils.findRequiredView(source, R.id.vp, "field 'vp'"), R.id.vp, "field 'vp'", ViewPager.class);
        // The back and exchange views get only click handlers, with no activity field, so unbind
        // only detaches their listeners.
        View ivBack = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
        this.ivBackView = ivBack;
        ivBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onIvBackClicked();
            }
        });
        View tvExchange = Utils.findRequiredView(source, R.id.tv_exchange, "method 'onTvExchangeClicked'");
        this.tvExchangeView = tvExchange;
        tvExchange.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onTvExchangeClicked();
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // The local copy plus the null check make unbind work only once. Calling it again throws
        // IllegalStateException.
        PointsDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Clears the six view fields the constructor set on the activity.
        target.tvTotal = null;
        target.tvAll = null;
        target.tvIncome = null;
        target.tvExpenses = null;
        target.vCursor = null;
        target.vp = null;
        // Removing each listener drops the captured reference to the activity that these anonymous
        // listeners hold.
        this.tvAllView.setOnClickListener(null);
        this.tvAllView = null;
        this.tvIncomeView.setOnClickListener(null);
        this.tvIncomeView = null;
        this.tvExpensesView.setOnClickListener(null);
        this.tvExpensesView = null;
        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;
        this.tvExchangeView.setOnClickListener(null);
        this.tvExchangeView = null;
    }
}
