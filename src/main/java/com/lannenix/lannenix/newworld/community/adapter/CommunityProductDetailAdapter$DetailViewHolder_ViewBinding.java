/*
 * Binds the product header row's views into a DetailViewHolder and connects its two click
 * handlers, then undoes both in unbind. The constructor looks up each required view by id under
 * source, casts it to the field's type and assigns it on the target. The collect icon and the buy
 * button also get a debouncing listener that forwards taps to the holder's handler methods. Those
 * two views are kept in fields so unbind can detach their listeners. unbind may run once only,
 * because a second call throws.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.youth.banner.Banner;

public class CommunityProductDetailAdapter$DetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as cleared.
   */
  public CommunityProductDetailAdapter.DetailViewHolder target;

  /**
   * Kept separately from target.ivCollect so unbind can still reach the view after it nulls the
   * target's fields.
   */
  public View viewIvCollect;

  public View viewTvBuy;

  public CommunityProductDetailAdapter$DetailViewHolder_ViewBinding(
      final CommunityProductDetailAdapter.DetailViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the field
    // in that error; castView checks the view's type against Banner.
    target.ccbList = Utils.castView(Utils.findRequiredView(source, R.id.ccb_list, "field 'ccbList'"), R.id.ccb_list, "field 'ccbList'", Banner.class);
    // One lookup serves both the field and the click handler, so the error text names both.
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onIvCollectClicked'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    viewIvCollect = view;
    // The debouncing listener suppresses rapid repeat taps, so a double tap triggers
    // onIvCollectClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvCollectClicked();
      }
    });
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRating = Utils.castView(Utils.findRequiredView(source, R.id.tv_rating, "field 'tvRating'"), R.id.tv_rating, "field 'tvRating'", TextView.class);
    target.rating = Utils.castView(Utils.findRequiredView(source, R.id.rating, "field 'rating'"), R.id.rating, "field 'rating'", RatingBar.class);
    target.tvMyRatingTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_my_rating_title, "field 'tvMyRatingTitle'"), R.id.tv_my_rating_title, "field 'tvMyRatingTitle'", TextView.class);
    target.tvMyRating = Utils.castView(Utils.findRequiredView(source, R.id.tv_my_rating, "field 'tvMyRating'"), R.id.tv_my_rating, "field 'tvMyRating'", TextView.class);
    target.ratingMy = Utils.castView(Utils.findRequiredView(source, R.id.rating_my, "field 'ratingMy'"), R.id.rating_my, "field 'ratingMy'", RatingBar.class);
    target.tvPrice = Utils.castView(Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onTvBuyClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    viewTvBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvBuyClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled before anything is cleared, so a
    // repeated unbind finds null and throws instead of clearing twice.
    CommunityProductDetailAdapter.DetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ccbList = null;
    target.ivCollect = null;
    target.tvTitle = null;
    target.tvRating = null;
    target.rating = null;
    target.tvMyRatingTitle = null;
    target.tvMyRating = null;
    target.ratingMy = null;
    target.tvPrice = null;
    target.tvBuy = null;

    // Removing the listeners means the views no longer hold the anonymous classes that capture
    // target.
    viewIvCollect.setOnClickListener(null);
    viewIvCollect = null;
    viewTvBuy.setOnClickListener(null);
    viewTvBuy = null;
  }
}
