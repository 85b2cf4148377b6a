/*
 * Binds a single promotion row: two text fields are stored in the holder, and clicks on ll_root
 * are sent to onClRootClicked. unbind clears the fields, detaches the click listener and throws if
 * the binding was already cleared.
 */
package com.lannenix.lannenix.newworld.norbezo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class NorbeZoTeamDetailAdapter$PromotionViewHolder_ViewBinding implements Unbinder {
  public NorbeZoTeamDetailAdapter.PromotionViewHolder target;

  public View llRootView;

  public NorbeZoTeamDetailAdapter$PromotionViewHolder_ViewBinding(
      final NorbeZoTeamDetailAdapter.PromotionViewHolder target, View source) {
    this.target = target;

    // A missing tv_tag or tv_promotion id, or a view that is not a TextView, throws while the
    // holder is being constructed.
    target.tvTag = Utils.castView(Utils.findRequiredView(source, R.id.tv_tag, "field 'tvTag'"), R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvPromotion = Utils.castView(Utils.findRequiredView(source, R.id.tv_promotion, "field 'tvPromotion'"), R.id.tv_promotion, "field 'tvPromotion'", TextView.class);
    View view;
    // This uses the same ll_root id and method name as the title row, but a separate holder class
    // handles the click.
    view = Utils.findRequiredView(source, R.id.ll_root, "method 'onClRootClicked'");
    llRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClRootClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NorbeZoTeamDetailAdapter.PromotionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTag = null;
    target.tvPromotion = null;

    // Only the listener view needs this step. The two text fields carry no listeners and are
    // simply nulled.
    llRootView.setOnClickListener(null);
    llRootView = null;
  }
}
