/*
 * Connects the promotion text and nested product list of a free-gift promotion row to
 * ProductFreePromotionDialogAdapter.ViewHolder. It also sends taps on ll_promotion to
 * onClRootClicked through a debouncing listener. The fields are filled in the constructor and
 * cleared in unbind, which throws if called twice.
 */
package com.lannenix.lannenix.newworld.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProductFreePromotionDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ProductFreePromotionDialogAdapter.ViewHolder target;

  public View viewLlPromotion;

  public ProductFreePromotionDialogAdapter$ViewHolder_ViewBinding(
      final ProductFreePromotionDialogAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvPromotion = Utils.castView(Utils.findRequiredView(source, R.id.tv_promotion, "field 'tvPromotion'"), R.id.tv_promotion, "field 'tvPromotion'", TextView.class);
    // The nested RecyclerView must be bound before the holder's constructor goes on to set its
    // layout manager and adapter.
    target.rv = Utils.castView(Utils.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'", RecyclerView.class);
    // Only ll_promotion is wired here, even though the holder's annotation lists fl_root as well.
    view = Utils.findRequiredView(source, R.id.ll_promotion, "method 'onClRootClicked'");
    viewLlPromotion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClRootClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ProductFreePromotionDialogAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPromotion = null;
    target.rv = null;

    // The stored view is the only reference to ll_promotion, so it is used to detach the listener.
    viewLlPromotion.setOnClickListener(null);
    viewLlPromotion = null;
  }
}
