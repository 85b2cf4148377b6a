/*
 * Wires a DetailViewHolder to its inflated header row. The constructor finds each required view
 * and stores it in the holder, and for each tappable view it attaches a click listener that
 * forwards to the matching holder method. References to the clickable views are kept here so
 * unbind can detach those listeners after it clears the holder's fields. The constructor must run
 * before unbind, and unbind may run only once.
 */
package com.lannenix.lannenix.newworld.norbezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.youth.banner.Banner;

public class NorbeZoShopDetailAdapter$DetailViewHolder_ViewBinding implements Unbinder {
  public NorbeZoShopDetailAdapter.DetailViewHolder target;

  /**
   * Kept only so unbind can remove the listener set on this view; the other View fields below
   * serve the same purpose for their own views.
   */
  public View tvLocationView;

  public View ivTelView;

  public View tvTelView;

  public View ivPhoneView;

  public View tvPhoneView;

  public View llShowMoreView;

  public View icLocationView;

  /**
   * target is final because each anonymous listener captures it, and those listeners keep calling
   * into the holder until unbind detaches them. A missing id or a view of the wrong type makes the
   * lookup throw, naming the field and the handler in the message.
   */
  public NorbeZoShopDetailAdapter$DetailViewHolder_ViewBinding(final NorbeZoShopDetailAdapter.DetailViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.ccbList = Utils.castView(Utils.findRequiredView(source, R.id.ccb_list, "field 'ccbList'"), R.id.ccb_list, "field 'ccbList'", Banner.class);
    target.sdvCover = Utils.castView(Utils.findRequiredView(source, R.id.sdv_cover, "field 'sdvCover'"), R.id.sdv_cover, "field 'sdvCover'", SimpleDraweeView.class);
    target.tvName = Utils.castView(Utils.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onTvLocationClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    // DebouncingOnClickListener suppresses a tap that follows the previous one too closely, so a
    // quick double tap on the address runs onTvLocationClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvLocationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tel, "field 'ivTel' and method 'onIvTelClicked'");
    target.ivTel = Utils.castView(view, R.id.iv_tel, "field 'ivTel'", ImageView.class);
    ivTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvTelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tel, "field 'tvTel' and method 'onTvTelClicked'");
    target.tvTel = Utils.castView(view, R.id.tv_tel, "field 'tvTel'", TextView.class);
    tvTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvTelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onIvPhoneClicked'");
    target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    ivPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvPhoneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onTvPhoneClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvPhoneClicked();
      }
    });
    // rating and tvRating get no listener, so no View reference is kept for them.
    target.rating = Utils.castView(Utils.findRequiredView(source, R.id.rating, "field 'rating'"), R.id.rating, "field 'rating'", RatingBar.class);
    target.tvRating = Utils.castView(Utils.findRequiredView(source, R.id.tv_rating, "field 'tvRating'"), R.id.tv_rating, "field 'tvRating'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_show_more, "field 'llShowMore' and method 'onLlShowMoreClicked'");
    target.llShowMore = Utils.castView(view, R.id.ll_show_more, "field 'llShowMore'", LinearLayout.class);
    llShowMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlShowMoreClicked();
      }
    });
    target.tvShowMore = Utils.castView(Utils.findRequiredView(source, R.id.tv_show_more, "field 'tvShowMore'"), R.id.tv_show_more, "field 'tvShowMore'", TextView.class);
    // ic_location is looked up only for its click; the holder has no field for it, so unbind only
    // removes its listener.
    view = Utils.findRequiredView(source, R.id.ic_location, "method 'onIcLocationClicked'");
    icLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIcLocationClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NorbeZoShopDetailAdapter.DetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target before the field clears makes any second unbind fail at the check above.
    this.target = null;

    target.ccbList = null;
    target.sdvCover = null;
    target.tvName = null;
    target.tvLocation = null;
    target.ivTel = null;
    target.tvTel = null;
    target.ivPhone = null;
    target.tvPhone = null;
    target.rating = null;
    target.tvRating = null;
    target.llShowMore = null;
    target.tvShowMore = null;

    // The listeners still capture the holder; removing them stops taps from reaching its handlers
    // once it is unbound.
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    ivTelView.setOnClickListener(null);
    ivTelView = null;
    tvTelView.setOnClickListener(null);
    tvTelView = null;
    ivPhoneView.setOnClickListener(null);
    ivPhoneView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    llShowMoreView.setOnClickListener(null);
    llShowMoreView = null;
    icLocationView.setOnClickListener(null);
    icLocationView = null;
  }
}
