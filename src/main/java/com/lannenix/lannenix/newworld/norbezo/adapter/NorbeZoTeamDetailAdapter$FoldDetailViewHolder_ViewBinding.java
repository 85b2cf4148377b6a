/*
 * Connects the fold row holder to its layout: it stores the nested RecyclerView in the holder and
 * routes clicks on ll_more to the holder's onLlMoreClicked. unbind undoes both steps and throws if
 * called a second time.
 */
package com.lannenix.lannenix.newworld.norbezo.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class NorbeZoTeamDetailAdapter$FoldDetailViewHolder_ViewBinding implements Unbinder {
  public NorbeZoTeamDetailAdapter.FoldDetailViewHolder target;

  /**
   * The holder has no field for ll_more, so this reference exists only so unbind can detach the
   * listener.
   */
  public View llMoreView;

  public NorbeZoTeamDetailAdapter$FoldDetailViewHolder_ViewBinding(final NorbeZoTeamDetailAdapter.FoldDetailViewHolder target,
      View source) {
    this.target = target;

    target.rv = Utils.castView(Utils.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_more, "method 'onLlMoreClicked'");
    llMoreView = view;
    // The debouncing listener drops a click that arrives before it has re-enabled itself after the
    // previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // target is the captured constructor argument, not this.target. Clicks would still reach
        // the holder after unbind if unbind did not also remove the listener.
        target.onLlMoreClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NorbeZoTeamDetailAdapter.FoldDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;

    // The listener is removed before the reference is dropped. Doing it the other way round would
    // leave the view calling into the holder.
    llMoreView.setOnClickListener(null);
    llMoreView = null;
  }
}
