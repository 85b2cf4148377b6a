/*
 * Binds a branch-store row's views to its ViewHolder and routes taps on the row root to
 * onClRootClicked. The constructor looks up each required view by id, casts it into the holder's
 * fields, and attaches a debouncing click listener to the root. unbind() must be called at most
 * once after construction: it nulls the holder's fields and detaches the listener.
 */
package com.lannenix.lannenix.newworld.norbezo.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class NorbeZoBranchStoresAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind() sets it to null, and that null is how a second unbind() is
   * detected.
   */
  public NorbeZoBranchStoresAdapter.ViewHolder target;

  /**
   * Root view that got the click listener, kept so that unbind() can remove the listener.
   */
  public View clickableView;

  public NorbeZoBranchStoresAdapter$ViewHolder_ViewBinding(
      final NorbeZoBranchStoresAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredView fails with an error that names the field when the id is missing from the
    // layout, so each of these ids must exist in the row layout.
    target.tvName = Utils.castView(Utils.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'", TextView.class);
    target.rating = Utils.castView(Utils.findRequiredView(source, R.id.rating, "field 'rating'"), R.id.rating, "field 'rating'", RatingBar.class);
    target.tvRating = Utils.castView(Utils.findRequiredView(source, R.id.tv_rating, "field 'tvRating'"), R.id.tv_rating, "field 'tvRating'", TextView.class);
    target.tvLocation = Utils.castView(Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation'"), R.id.tv_location, "field 'tvLocation'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cl_root, "method 'onClRootClicked'");
    clickableView = view;
    // The debouncing listener drops taps that come in quickly after one another, so a double tap
    // does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClRootClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NorbeZoBranchStoresAdapter.ViewHolder target = this.target;
    // A second unbind() fails here instead of quietly clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.rating = null;
    target.tvRating = null;
    target.tvLocation = null;

    // Removing the listener stops the root view from keeping a reference to the anonymous
    // listener, which holds the holder.
    clickableView.setOnClickListener(null);
    clickableView = null;
  }
}
