/*
 * Binds a nearby-shop card's image, distance, name, address, score text, rating bar and no-score
 * label to the holder. Taps on the card root go through a debouncing listener to onClRootClicked.
 * unbind() nulls each bound field and detaches that listener, and it may run only once.
 */
package com.lannenix.lannenix.newworld.norbezo.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.view.NorbeZoImageView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class NorbeZoNearYouShopAdapter$ViewHolder_ViewBinding implements Unbinder {
  public NorbeZoNearYouShopAdapter.ViewHolder target;

  public View clickableView;

  public NorbeZoNearYouShopAdapter$ViewHolder_ViewBinding(
      final NorbeZoNearYouShopAdapter.ViewHolder target, View source) {
    this.target = target;

    // The bdiv view must be a NorbeZoImageView, because castView checks that type.
    target.bdiv = Utils.castView(Utils.findRequiredView(source, R.id.bdiv, "field 'bdiv'"), R.id.bdiv, "field 'bdiv'", NorbeZoImageView.class);
    target.tvDistance = Utils.castView(Utils.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'"), R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvName = Utils.castView(Utils.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLocation = Utils.castView(Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation'"), R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvScore = Utils.castView(Utils.findRequiredView(source, R.id.tv_score, "field 'tvScore'"), R.id.tv_score, "field 'tvScore'", TextView.class);
    target.rating = Utils.castView(Utils.findRequiredView(source, R.id.rating, "field 'rating'"), R.id.rating, "field 'rating'", RatingBar.class);
    // The no-score label is bound alongside the score views because bindItem shows one or the
    // other.
    target.tvNoScore = Utils.castView(Utils.findRequiredView(source, R.id.tv_no_score, "field 'tvNoScore'"), R.id.tv_no_score, "field 'tvNoScore'", TextView.class);
    View view;
    // The click target is the card root, not any single child view.
    view = Utils.findRequiredView(source, R.id.cl_root, "method 'onClRootClicked'");
    clickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClRootClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NorbeZoNearYouShopAdapter.ViewHolder target = this.target;
    // A null target shows unbind() has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here, so the holder keeps no views once
    // unbound.
    target.bdiv = null;
    target.tvDistance = null;
    target.tvName = null;
    target.tvLocation = null;
    target.tvScore = null;
    target.rating = null;
    target.tvNoScore = null;

    // clickableView is non-null here because the constructor sets it before unbind() can run.
    clickableView.setOnClickListener(null);
    clickableView = null;
  }
}
