/*
 * Connects the root, text and arrow icon of a promotion row to
 * ProductPromotionDialogAdapter.ViewHolder. It also sends root taps to onLlRootClicked through a
 * debouncing listener. The root view is stored both as a holder field and in viewLlRoot, so unbind
 * can remove the listener after nulling the holder's fields. A second unbind throws.
 */
package com.lannenix.lannenix.newworld.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProductPromotionDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ProductPromotionDialogAdapter.ViewHolder target;

  public View viewLlRoot;

  public ProductPromotionDialogAdapter$ViewHolder_ViewBinding(
      final ProductPromotionDialogAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_root, "field 'llRoot' and method 'onLlRootClicked'");
    target.llRoot = Utils.castView(view, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    viewLlRoot = view;
    // Attaching a click listener makes the root clickable. The adapter's bindItem runs after this
    // binding, so its later setClickable call decides the final state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlRootClicked();
      }
    });
    // The text and icon are required as well. A layout missing either one fails here, after the
    // root listener is already attached.
    target.tvPromotion = Utils.castView(Utils.findRequiredView(source, R.id.tv_promotion, "field 'tvPromotion'"), R.id.tv_promotion, "field 'tvPromotion'", TextView.class);
    target.ivEnter = Utils.castView(Utils.findRequiredView(source, R.id.iv_enter, "field 'ivEnter'"), R.id.iv_enter, "field 'ivEnter'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProductPromotionDialogAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.tvPromotion = null;
    target.ivEnter = null;

    // The listener is removed through viewLlRoot because target.llRoot has already been nulled
    // above.
    viewLlRoot.setOnClickListener(null);
    viewLlRoot = null;
  }
}
