/*
 * Binds the promotion title row: it stores the title TextView in the holder and sends clicks on
 * ll_root to onClRootClicked. unbind clears the field, detaches the listener and refuses a second
 * call.
 */
package com.lannenix.lannenix.newworld.norbezo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class NorbeZoTeamDetailAdapter$PromotionTitleViewHolder_ViewBinding implements Unbinder {
  public NorbeZoTeamDetailAdapter.PromotionTitleViewHolder target;

  public View llRootView;

  public NorbeZoTeamDetailAdapter$PromotionTitleViewHolder_ViewBinding(
      final NorbeZoTeamDetailAdapter.PromotionTitleViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // The description names only the method, because ll_root is looked up for its click listener
    // and has no matching holder field.
    view = Utils.findRequiredView(source, R.id.ll_root, "method 'onClRootClicked'");
    llRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Calls through the captured final holder. onClRootClicked itself checks whether a
        // listener has been bound.
        target.onClRootClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NorbeZoTeamDetailAdapter.PromotionTitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Removing the click listener here is what stops the view from holding on to the holder after
    // unbinding.
    llRootView.setOnClickListener(null);
    llRootView = null;
  }
}
