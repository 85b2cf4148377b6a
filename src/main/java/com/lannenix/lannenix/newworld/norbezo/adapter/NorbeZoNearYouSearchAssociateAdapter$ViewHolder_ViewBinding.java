/*
 * Binds the search-suggestion row's name TextView and sends debounced taps on the fl_root
 * container to onFlRootClicked. unbind() clears the field and removes the container's listener.
 */
package com.lannenix.lannenix.newworld.norbezo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class NorbeZoNearYouSearchAssociateAdapter$ViewHolder_ViewBinding implements Unbinder {
  public NorbeZoNearYouSearchAssociateAdapter.ViewHolder target;

  public View clickableView;

  public NorbeZoNearYouSearchAssociateAdapter$ViewHolder_ViewBinding(
      final NorbeZoNearYouSearchAssociateAdapter.ViewHolder target, View source) {
    this.target = target;

    // The name view is only displayed; the click target is the separate fl_root container.
    target.tvName = Utils.castView(Utils.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'", TextView.class);
    View view;
    // The listener is set on fl_root, so a tap anywhere in the row counts, not only a tap on the
    // text.
    view = Utils.findRequiredView(source, R.id.fl_root, "method 'onFlRootClicked'");
    clickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFlRootClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NorbeZoNearYouSearchAssociateAdapter.ViewHolder target = this.target;
    // A null target means the bindings were already cleared, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;

    clickableView.setOnClickListener(null);
    clickableView = null;
  }
}
