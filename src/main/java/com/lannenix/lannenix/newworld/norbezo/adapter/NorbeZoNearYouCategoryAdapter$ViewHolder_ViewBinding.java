/*
 * Binds the category row's single name TextView to the holder and sends debounced taps on that
 * same view to onTvNameClicked. unbind() clears the field and the listener, and a second call
 * throws.
 */
package com.lannenix.lannenix.newworld.norbezo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class NorbeZoNearYouCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  public NorbeZoNearYouCategoryAdapter.ViewHolder target;

  public View clickableView;

  public NorbeZoNearYouCategoryAdapter$ViewHolder_ViewBinding(
      final NorbeZoNearYouCategoryAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // One lookup serves two roles: the tv_name view becomes both the text field and the click
    // target.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onTvNameClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    clickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvNameClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NorbeZoNearYouCategoryAdapter.ViewHolder target = this.target;
    // A null target means unbind() has already run, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;

    clickableView.setOnClickListener(null);
    clickableView = null;
  }
}
