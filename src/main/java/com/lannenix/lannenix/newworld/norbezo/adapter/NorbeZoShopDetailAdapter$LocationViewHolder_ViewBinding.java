/*
 * Binds a LocationViewHolder to its row. The constructor looks up the address, the two phone rows,
 * the map image and the location icon, assigns the typed views to the holder, and hooks each of
 * them to a click handler on the holder. The clickable views are remembered here so unbind can
 * remove their listeners after it clears the holder's fields. unbind must follow the constructor
 * and may run once.
 */
package com.lannenix.lannenix.newworld.norbezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;

public class NorbeZoShopDetailAdapter$LocationViewHolder_ViewBinding implements Unbinder {
  public NorbeZoShopDetailAdapter.LocationViewHolder target;

  public View tvLocationView;

  public View ivTelView;

  public View tvTelView;

  public View ivPhoneView;

  public View tvPhoneView;

  /**
   * The map is both a holder field and a click source, so unbind nulls target.sdvMap and also
   * removes this view's listener.
   */
  public View sdvMapView;

  public View icLocationView;

  /**
   * Every view found here receives a listener, so each one also has a View field for unbind. A
   * missing id or a wrong view type makes the lookup throw, naming the field and the handler.
   */
  public NorbeZoShopDetailAdapter$LocationViewHolder_ViewBinding(final NorbeZoShopDetailAdapter.LocationViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onTvLocationClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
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
    view = Utils.findRequiredView(source, R.id.sdv_map, "field 'sdvMap' and method 'onSdvMapClicked'");
    target.sdvMap = Utils.castView(view, R.id.sdv_map, "field 'sdvMap'", SimpleDraweeView.class);
    sdvMapView = view;
    // Taps on the map image go to onSdvMapClicked, which the holder routes to the same location
    // handler as the address and the icon.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSdvMapClicked();
      }
    });
    // ic_location has no holder field and is looked up only to receive its click listener.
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
    NorbeZoShopDetailAdapter.LocationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here, before the fields, makes a repeated call fail at the check above.
    this.target = null;

    target.tvLocation = null;
    target.ivTel = null;
    target.tvTel = null;
    target.ivPhone = null;
    target.tvPhone = null;
    target.sdvMap = null;

    // Each listener captured the holder, so detaching them here keeps taps from reaching it after
    // unbind.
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
    sdvMapView.setOnClickListener(null);
    sdvMapView = null;
    icLocationView.setOnClickListener(null);
    icLocationView = null;
  }
}
