/*
 * Binds the views of a ReleaseBrandActivity layout into the activity's fields and routes four
 * click targets to its handler methods; unbind() later reverses both. The constructor looks each
 * id up under source, casts it where the field has a narrower type, and keeps every clicked view
 * in a field of its own. unbind() may run only once after construction, because a second call
 * finds target cleared and throws.
 */
package com.lannenix.lannenix.newworld.community.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReleaseBrandActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() sets it to null, which is how a second
   * unbind() call is detected.
   */
  public ReleaseBrandActivity target;

  /**
   * The clicked views are kept here rather than read back from target, because unbind() nulls the
   * target fields first and iv_back has no target field at all.
   */
  public View viewLlCategory;

  public View viewMsv;

  public View viewIvBack;

  public View viewVShadow;

  public ReleaseBrandActivity_ViewBinding(final ReleaseBrandActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description names both the field and the handler, so a missing ll_category view reports
    // both in Butter Knife's error.
    view = Utils.findRequiredView(source, R.id.ll_category, "field 'llCategory' and method 'onLlCategoryClicked'");
    target.llCategory = Utils.castView(view, R.id.ll_category, "field 'llCategory'", LinearLayout.class);
    viewLlCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onLlCategoryClicked();
      }
    });
    target.tvCategory = Utils.castView(Utils.findRequiredView(source, R.id.tv_category, "field 'tvCategory'"), R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.ivCategory = Utils.castView(Utils.findRequiredView(source, R.id.iv_category, "field 'ivCategory'"), R.id.iv_category, "field 'ivCategory'", ImageView.class);
    // vDivider is declared as a plain View, so no cast step is needed.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.rv = Utils.castView(Utils.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.castView(Utils.findRequiredView(source, R.id.srl, "field 'srl'"), R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.msv, "field 'msv' and method 'onMsvClicked'");
    target.msv = Utils.castView(view, R.id.msv, "field 'msv'", MultipleStatusView.class);
    viewMsv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onMsvClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_shadow, "field 'vShadow' and method 'onVShadowClicked'");
    // vShadow is also a plain View and is stored uncast.
    target.vShadow = view;
    viewVShadow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onVShadowClicked();
      }
    });
    // iv_back is bound only for its click handler; the activity has no field for it, so unbind()
    // clears only its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onIvBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseBrandActivity target = this.target;
    // Guards against a double unbind; the check runs before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llCategory = null;
    target.tvCategory = null;
    target.ivCategory = null;
    target.vDivider = null;
    target.rv = null;
    target.srl = null;
    target.msv = null;
    target.vShadow = null;

    // Listeners are detached so the clicked views no longer hold the anonymous listeners, which
    // reference target.
    viewLlCategory.setOnClickListener(null);
    viewLlCategory = null;
    viewMsv.setOnClickListener(null);
    viewMsv = null;
    viewVShadow.setOnClickListener(null);
    viewVShadow = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
