/*
 * Connects SplashActivity's three fields to their layout views by id and routes clicks on those
 * views to onViewClicked. unbind clears the fields and listeners again and may be called only
 * once.
 */
package com.lannenix.lannenix;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import pl.droidsonroids.gif.GifImageView;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View viewAd;

  private View viewGif;

  private View viewSkip;

  /**
   * Each view must exist under its id and have the expected type; otherwise the lookup or the cast
   * throws while the binding is built. The message string names the field and method for that
   * error.
   */
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sdv_AD_splashAcy, "field 'sdv_AD' and method 'onViewClicked'");
    target.sdv_AD = Utils.castView(view, R.id.sdv_AD_splashAcy, "field 'sdv_AD'", SimpleDraweeView.class);
    viewAd = view;
    // All three views share one handler, and the debouncing listener drops rapid repeat taps,
    // which keeps onViewClicked from starting MainActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.giv_splashGif_splashAcy, "field 'giv_splashGif' and method 'onViewClicked'");
    target.giv_splashGif = Utils.castView(view, R.id.giv_splashGif_splashAcy, "field 'giv_splashGif'", GifImageView.class);
    viewGif = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_skip_splashAcy, "field 'fl_skip' and method 'onViewClicked'");
    target.fl_skip = Utils.castView(view, R.id.fl_skip_splashAcy, "field 'fl_skip'", FrameLayout.class);
    viewSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdv_AD = null;
    target.giv_splashGif = null;
    target.fl_skip = null;

    // Removing the listeners drops the anonymous classes' references to the activity along with
    // the fields.
    viewAd.setOnClickListener(null);
    viewAd = null;
    viewGif.setOnClickListener(null);
    viewGif = null;
    viewSkip.setOnClickListener(null);
    viewSkip = null;
  }
}
