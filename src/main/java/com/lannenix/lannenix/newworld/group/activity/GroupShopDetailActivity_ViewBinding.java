/*
 * Fills the title, list, refresh layout and status view fields of GroupShopDetailActivity. Taps on
 * the status view go to onMsvClicked and taps on the back icon go to onIvBackClicked. Required
 * lookups throw when an ID is missing or its view has the wrong type. The two clicked views are
 * kept here so unbind can detach their listeners; unbind runs once and throws on a repeat.
 */
package com.lannenix.lannenix.newworld.group.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GroupShopDetailActivity_ViewBinding implements Unbinder {
  private GroupShopDetailActivity target;

  private View msvView;

  private View backView;

  public GroupShopDetailActivity_ViewBinding(final GroupShopDetailActivity target, View source) {
    this.target = target;

    View view;
    // Views without handlers are found and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    // The status view is fetched and then cast because it serves both as a field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.msv, "field 'msv' and method 'onMsvClicked'");
    target.msv = Utils.castView(view, R.id.msv, "field 'msv'", MultipleStatusView.class);
    msvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMsvClicked();
      }
    });
    // The back icon has no activity field; this reference exists only so its listener can be
    // detached.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GroupShopDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind hits the guard above.
    this.target = null;

    target.tvTitle = null;
    target.rv = null;
    target.srl = null;
    target.msv = null;

    // Detaching lets the views release the anonymous listeners, which capture the activity.
    msvView.setOnClickListener(null);
    msvView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
