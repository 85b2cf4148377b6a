/*
 * Connects a NorbeZoTeamViewHolder to its inflated row. It looks up each view by id, casts it into
 * the holder's public fields, and attaches debouncing click listeners that call onTvBuyClicked and
 * onRlRootClicked. The buy view and the root view are kept in fields so that unbind() can detach
 * their listeners later. unbind() works once only, and a second call throws IllegalStateException.
 */
package com.lannenix.lannenix.newworld.norbezo.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.view.NorbeZoImageView;

public class NorbeZoTeamViewHolder_ViewBinding implements Unbinder {
  public NorbeZoTeamViewHolder target;

  public View buyButtonView;
  public View rootView;

  public NorbeZoTeamViewHolder_ViewBinding(final NorbeZoTeamViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView fails when the id is missing from the layout, and castView fails when the
    // view has the wrong class. The quoted description names the field in that error.
    target.bdiv = Utils.castView(
        Utils.findRequiredView(source, R.id.bdiv, "field 'bdiv'"),
        R.id.bdiv, "field 'bdiv'", NorbeZoImageView.class);
    target.tvName = Utils.castView(
        Utils.findRequiredView(source, R.id.tv_name, "field 'tvName'"),
        R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDuration = Utils.castView(
        Utils.findRequiredView(source, R.id.tv_duration, "field 'tvDuration'"),
        R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.tvCateName = Utils.castView(
        Utils.findRequiredView(source, R.id.tv_cate_name, "field 'tvCateName'"),
        R.id.tv_cate_name, "field 'tvCateName'", TextView.class);
    target.tvPrice = Utils.castView(
        Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"),
        R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOriginalPrice = Utils.castView(
        Utils.findRequiredView(source, R.id.tv_original_price, "field 'tvOriginalPrice'"),
        R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.tvDiscount = Utils.castView(
        Utils.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'"),
        R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    View view;
    // A single lookup serves both the tvBuy field and the buy click listener, so both refer to the
    // same view.
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onTvBuyClicked'");
    target.tvBuy = Utils.castView(
        view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    buyButtonView = view;
    // The debouncing listener suppresses rapid repeat taps, so one burst of taps calls
    // onTvBuyClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onTvBuyClicked();
      }
    });
    // rl_root has a click method but no field, so it is kept only in rootView for unbind().
    view = Utils.findRequiredView(source, R.id.rl_root, "method 'onRlRootClicked'");
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onRlRootClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared before anything else, so a repeated unbind() hits the null check and
    // throws instead of clearing twice.
    NorbeZoTeamViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.bdiv = null;
    target.tvName = null;
    target.tvDuration = null;
    target.tvCateName = null;
    target.tvPrice = null;
    target.tvOriginalPrice = null;
    target.tvDiscount = null;
    target.tvBuy = null;

    // Removing the listeners stops the views from keeping a reference to the holder after
    // unbinding.
    buyButtonView.setOnClickListener(null);
    buyButtonView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
