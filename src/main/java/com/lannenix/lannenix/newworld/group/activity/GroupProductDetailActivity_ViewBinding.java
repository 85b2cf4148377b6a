/*
 * Fills the view fields of GroupProductDetailActivity from its content view and wires its three
 * click handlers. Buy goes to onViewClicked, the status view to onMsvClicked and the back icon to
 * onIvBackClicked. Required lookups throw when an ID is missing or its view has the wrong type.
 * The clicked views are also stored here so unbind can detach their listeners. unbind works once
 * and throws on a second call.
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

public class GroupProductDetailActivity_ViewBinding implements Unbinder {
  private GroupProductDetailActivity target;

  private View buyView;

  private View msvView;

  private View backView;

  public GroupProductDetailActivity_ViewBinding(final GroupProductDetailActivity target, View source) {
    this.target = target;

    View view;
    // Views without handlers are found and cast in one step.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    // Clickable views are fetched and then cast, so the same View serves as the typed field and as
    // the click source.
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.msv, "field 'msv' and method 'onMsvClicked'");
    target.msv = Utils.castView(view, R.id.msv, "field 'msv'", MultipleStatusView.class);
    msvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMsvClicked();
      }
    });
    // The back icon has no field on the activity; only this binding holds it, so its listener can
    // be removed.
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
    GroupProductDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind hits the guard above.
    this.target = null;

    target.rv = null;
    target.tvPrice = null;
    target.tvOriginalPrice = null;
    target.tvBuy = null;
    target.msv = null;

    // Removing the listeners lets the views release the anonymous classes, which capture the
    // activity.
    buyView.setOnClickListener(null);
    buyView = null;
    msvView.setOnClickListener(null);
    msvView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
