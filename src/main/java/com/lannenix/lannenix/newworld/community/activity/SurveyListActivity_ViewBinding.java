/*
 * Connects SurveyListActivity's layout views to its fields and click handlers, and undoes that
 * again. The constructor looks up each required view, casts it into the activity's fields, and
 * attaches debounced click listeners for the category header, sort header, status view, shadow and
 * back button. unbind nulls every assigned field and removes each listener. It may run only once,
 * and a second call throws.
 */
package com.lannenix.lannenix.newworld.community.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SurveyListActivity_ViewBinding implements Unbinder {
    public SurveyListActivity target;
    public View llCategoryView;
    public View llSortView;
    public View msvView;
    public View vShadowView;
    public View ivBackView;

    /**
     * Each lookup is required. A view missing from the layout makes Utils throw an error built
     * from the description string.
     */
    public SurveyListActivity_ViewBinding(final SurveyListActivity surveyListActivity, View view) {
        this.target = surveyListActivity;
        // The filter bar is only stored. Its visibility is toggled by setSurveyListView.
        surveyListActivity.llCategorySort = Utils.castView(Utils.findRequiredView(view, R.id.ll_category_sort, "field 'llCategorySort'"), R.id.ll_category_sort, "field 'llCategorySort'", LinearLayout.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.ll_category, "field 'llCategory' and method 'onLlCategoryClicked'");
        surveyListActivity.llCategory = Utils.castView(findRequiredView, R.id.ll_category, "field 'llCategory'", LinearLayout.class);
        this.llCategoryView = findRequiredView;
        // Each listener is ButterKnife's DebouncingOnClickListener, which drops a click that
        // arrives right after another, and forwards to the matching activity method.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                surveyListActivity.onLlCategoryClicked();
            }
        });
        surveyListActivity.tvCategory = Utils.castView(Utils.findRequiredView(view, R.id.tv_category, "field 'tvCategory'"), R.id.tv_category, "field 'tvCategory'", TextView.class);
        surveyListActivity.ivCategory = Utils.castView(Utils.findRequiredView(view, R.id.iv_category, "field 'ivCategory'"), R.id.iv_category, "field 'ivCategory'", ImageView.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.ll_sort, "field 'llSort' and method 'onLlSortClicked'");
        surveyListActivity.llSort = Utils.castView(findRequiredView2, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
        this.llSortView = findRequiredView2;
        // Taps on the sort header go to onLlSortClicked, which shares the popup with the category
        // header.
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                surveyListActivity.onLlSortClicked();
            }
        });
        surveyListActivity.tvSort = Utils.castView(Utils.findRequiredView(view, R.id.tv_sort, "field 'tvSort'"), R.id.tv_sort, "field 'tvSort'", TextView.class);
        surveyListActivity.ivSort = Utils.castView(Utils.findRequiredView(view, R.id.iv_sort, "field 'ivSort'"), R.id.iv_sort, "field 'ivSort'", ImageView.class);
        // The divider and the shadow are plain View fields, so they are assigned without castView.
        surveyListActivity.vDividerHorizontal = Utils.findRequiredView(view, R.id.v_divider_horizontal, "field 'vDividerHorizontal'");
        surveyListActivity.rv = Utils.castView(Utils.findRequiredView(view, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'", RecyclerView.class);
        surveyListActivity.srl = Utils.castView(Utils.findRequiredView(view, R.id.srl, "field 'srl'"), R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        View findRequiredView3 = Utils.findRequiredView(view, R.id.msv, "field 'msv' and method 'onMsvClicked'");
        surveyListActivity.msv = Utils.castView(findRequiredView3, R.id.msv, "field 'msv'", MultipleStatusView.class);
        this.msvView = findRequiredView3;
        // Taps on the status view go to onMsvClicked, which retries only from status 1.
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                surveyListActivity.onMsvClicked();
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.v_shadow, "field 'vShadow' and method 'onVShadowClicked'");
        surveyListActivity.vShadow = findRequiredView4;
        this.vShadowView = findRequiredView4;
        // vShadow is both an activity field, which is shown and hidden by the popup logic, and a
        // click target that dismisses the popup.
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                surveyListActivity.onVShadowClicked();
            }
        });
        // The back button has no field in the activity. Its view is kept here only so unbind can
        // detach its listener.
        View findRequiredView5 = Utils.findRequiredView(view, R.id.iv_back, "method 'onIvBackClicked'");
        this.ivBackView = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                surveyListActivity.onIvBackClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SurveyListActivity surveyListActivity = this.target;
        // A null target means unbind already ran, so a second call falls through to the exception.
        if (surveyListActivity != null) {
            this.target = null;
            // Each field is nulled so the activity no longer references views from the unbound
            // layout.
            surveyListActivity.llCategorySort = null;
            surveyListActivity.llCategory = null;
            surveyListActivity.tvCategory = null;
            surveyListActivity.ivCategory = null;
            surveyListActivity.llSort = null;
            surveyListActivity.tvSort = null;
            surveyListActivity.ivSort = null;
            surveyListActivity.vDividerHorizontal = null;
            surveyListActivity.rv = null;
            surveyListActivity.srl = null;
            surveyListActivity.msv = null;
            surveyListActivity.vShadow = null;
            // Removing each listener before dropping the view reference breaks the link from the
            // views back to the activity held by the anonymous listeners.
            this.llCategoryView.setOnClickListener(null);
            this.llCategoryView = null;
            this.llSortView.setOnClickListener(null);
            this.llSortView = null;
            this.msvView.setOnClickListener(null);
            this.msvView = null;
            this.vShadowView.setOnClickListener(null);
            this.vShadowView = null;
            this.ivBackView.setOnClickListener(null);
            this.ivBackView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
