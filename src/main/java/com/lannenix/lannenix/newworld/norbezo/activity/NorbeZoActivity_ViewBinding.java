/*
 * Wires the tab screen's views to NorbeZoActivity fields and its three tab-bar taps to its click
 * methods, and undoes that wiring on unbind. The constructor looks up each required view in
 * source, casts it to the field type, and stores the clickable views in its own fields so unbind
 * can later detach their listeners. unbind clears the target's view fields and listeners and can
 * run only once.
 */
package com.lannenix.lannenix.newworld.norbezo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class NorbeZoActivity_ViewBinding implements Unbinder {
  public NorbeZoActivity target;

  public View viewLlNorbeZo;

  public View viewLlMy;

  public View viewLlNearYou;

  public NorbeZoActivity_ViewBinding(final NorbeZoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source; the quoted text names the field or
    // method in that error.
    target.ivNorbeZo = Utils.castView(Utils.findRequiredView(source, R.id.iv_beauty_deal, "field 'ivNorbeZo'"), R.id.iv_beauty_deal, "field 'ivNorbeZo'", ImageView.class);
    target.tvNorbeZo = Utils.castView(Utils.findRequiredView(source, R.id.tv_beauty_deal, "field 'tvNorbeZo'"), R.id.tv_beauty_deal, "field 'tvNorbeZo'", TextView.class);
    target.ivNearYou = Utils.castView(Utils.findRequiredView(source, R.id.iv_near_you, "field 'ivNearYou'"), R.id.iv_near_you, "field 'ivNearYou'", ImageView.class);
    target.tvNearYou = Utils.castView(Utils.findRequiredView(source, R.id.tv_near_you, "field 'tvNearYou'"), R.id.tv_near_you, "field 'tvNearYou'", TextView.class);
    target.tvMy = Utils.castView(Utils.findRequiredView(source, R.id.tv_my, "field 'tvMy'"), R.id.tv_my, "field 'tvMy'", TextView.class);
    // ll_my serves both as the llMy field, which is the popup anchor, and as the tap target for
    // onLlMoreClicked.
    view = Utils.findRequiredView(source, R.id.ll_my, "field 'llMy' and method 'onLlMoreClicked'");
    target.llMy = Utils.castView(view, R.id.ll_my, "field 'llMy'", LinearLayout.class);
    viewLlMy = view;
    // The debouncing listener ignores a repeat tap that arrives immediately after the previous one
    // before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlMoreClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_beauty_deal, "method 'onLlNorbeZoClicked'");
    viewLlNorbeZo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlNorbeZoClicked();
      }
    });
    // Taps on ll_near_you go to onLlMyOrderClicked, which selects tab 1.
    view = Utils.findRequiredView(source, R.id.ll_near_you, "method 'onLlMyOrderClicked'");
    viewLlNearYou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlMyOrderClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NorbeZoActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNorbeZo = null;
    target.tvNorbeZo = null;
    target.ivNearYou = null;
    target.tvNearYou = null;
    target.tvMy = null;
    target.llMy = null;

    viewLlMy.setOnClickListener(null);
    viewLlMy = null;
    viewLlNorbeZo.setOnClickListener(null);
    viewLlNorbeZo = null;
    viewLlNearYou.setOnClickListener(null);
    viewLlNearYou = null;
  }
}
