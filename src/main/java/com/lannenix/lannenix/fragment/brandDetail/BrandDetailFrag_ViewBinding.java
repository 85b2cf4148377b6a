/*
 * Connects a BrandDetailFrag to the views of its inflated layout. The constructor looks up each
 * required view by id, casts it to the field's type and stores it in the fragment, then hooks the
 * four sort labels to the fragment's onViewClicked. The four label views are also kept in this
 * object's own fields, because unbind needs them to detach the listeners after the fragment's
 * fields are cleared. The constructor runs once per binding and unbind may run only once; a second
 * unbind throws IllegalStateException.
 */
package com.lannenix.lannenix.fragment.brandDetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.view.CountDownTextViewPlus;
import com.lannenix.lannenix.view.LoadStatusView;

public class BrandDetailFrag_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and later uses that null to detect a repeated
     * call.
     */
    public BrandDetailFrag target;

    /**
     * Held only so unbind can remove the click listener from the default sort label; popularView,
     * newestView and priceView play the same role for their labels.
     */
    public View defaultView;

    public View popularView;

    public View newestView;

    public View priceView;

    public BrandDetailFrag_ViewBinding(final BrandDetailFrag target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, and castView throws if the view
        // is not of the given class; the quoted text names the field in that error message.
        target.rlRoot = Utils.castView(Utils.findRequiredView(source, R.id.rl_root, "field 'rlRoot'"), R.id.rl_root, "field 'rlRoot'", ConstraintLayout.class);
        target.ivBgImg = Utils.castView(Utils.findRequiredView(source, R.id.iv_bg_img, "field 'ivBgImg'"), R.id.iv_bg_img, "field 'ivBgImg'", ImageView.class);
        target.fl_dataView = Utils.castView(Utils.findRequiredView(source, R.id.fl_dataView_brandDetailAcy, "field 'fl_dataView'"), R.id.fl_dataView_brandDetailAcy, "field 'fl_dataView'", FrameLayout.class);
        target.lsv = Utils.castView(Utils.findRequiredView(source, R.id.lsv_brandDetailFrag, "field 'lsv'"), R.id.lsv_brandDetailFrag, "field 'lsv'", LoadStatusView.class);
        target.rv_flashSaleListTitle = Utils.castView(Utils.findRequiredView(source, R.id.rv_flashSaleListTitle_brandDetailFrag, "field 'rv_flashSaleListTitle'"), R.id.rv_flashSaleListTitle_brandDetailFrag, "field 'rv_flashSaleListTitle'", RecyclerView.class);
        target.cdtvp_flashSaleListCountDown = Utils.castView(Utils.findRequiredView(source, R.id.cdtvp_flashSaleListCountDown_brandDetailFrag, "field 'cdtvp_flashSaleListCountDown'"), R.id.cdtvp_flashSaleListCountDown_brandDetailFrag, "field 'cdtvp_flashSaleListCountDown'", CountDownTextViewPlus.class);

        target.ll_sort = Utils.castView(Utils.findRequiredView(source, R.id.ll_sort_brandDetailAcy, "field 'll_sort'"), R.id.ll_sort_brandDetailAcy, "field 'll_sort'", LinearLayout.class);
        // Kept as a plain View, so no cast is needed.
        target.v_sort = Utils.findRequiredView(source, R.id.v_sort_brandDetailAcy, "field 'v_sort'");

        // The local view is reused for each clickable label: it is looked up once, then both cast
        // into the fragment field and remembered for unbind.
        view = Utils.findRequiredView(source, R.id.tv_default_brandDetailAcy, "field 'tv_default' and method 'onViewClicked'");
        target.tv_default = Utils.castView(view, R.id.tv_default_brandDetailAcy, "field 'tv_default'", TextView.class);
        defaultView = view;
        // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is
        // still being handled; all four labels call the same onViewClicked and pass the clicked
        // view on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_popular_brandDetailAcy, "field 'tv_popular' and method 'onViewClicked'");
        target.tv_popular = Utils.castView(view, R.id.tv_popular_brandDetailAcy, "field 'tv_popular'", TextView.class);
        popularView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_newest_brandDetailAcy, "field 'tv_defatvult' and method 'onViewClicked'");
        target.tv_defatvult = Utils.castView(view, R.id.tv_newest_brandDetailAcy, "field 'tv_defatvult'", TextView.class);
        newestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_price_brandDetailAcy, "field 'tv_price' and method 'onViewClicked'");
        target.tv_price = Utils.castView(view, R.id.tv_price_brandDetailAcy, "field 'tv_price'", TextView.class);
        priceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local and the field nulled before anything else, so a second
        // unbind fails at the check instead of clearing twice.
        BrandDetailFrag target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields stops it from holding the old view tree.
        target.rlRoot = null;
        target.ivBgImg = null;
        target.fl_dataView = null;
        target.lsv = null;
        target.rv_flashSaleListTitle = null;
        target.cdtvp_flashSaleListCountDown = null;
        target.ll_sort = null;
        target.v_sort = null;
        target.tv_default = null;
        target.tv_popular = null;
        target.tv_defatvult = null;
        target.tv_price = null;

        // The anonymous listeners hold the fragment, so removing them from the views drops that
        // link back.
        defaultView.setOnClickListener(null);
        defaultView = null;
        popularView.setOnClickListener(null);
        popularView = null;
        newestView.setOnClickListener(null);
        newestView = null;
        priceView.setOnClickListener(null);
        priceView = null;
    }
}
