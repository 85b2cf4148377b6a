/*
 * Connects LuckyDrawProductDetailAcy's view fields and click handlers to its layout, and undoes
 * that link on unbind. The constructor finds each view by id inside source and stores it on the
 * target. For the back, tip and share views it also installs a debouncing click listener that
 * calls the matching target method. Those three clickable views are kept in fields so unbind can
 * detach their listeners, and unbind may run only once, after binding.
 */
package com.lannenix.lannenix.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.view.LoadStatusView;
import com.lannenix.lannenix.view.MyViewPager;
import com.lannenix.lannenix.view.SwitchPageTitleLayout;

public class LuckyDrawProductDetailAcy_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call hits the guard and throws.
   */
  private LuckyDrawProductDetailAcy target;

  private View backView;

  private View luckyDrawTipView;

  private View shareView;

  /**
   * Each lookup throws an exception quoting its description string when the id is absent or the
   * view has the wrong type, so the layout must contain every id used here.
   */
  public LuckyDrawProductDetailAcy_ViewBinding(final LuckyDrawProductDetailAcy target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back_luckyDrawProductDetailAcy, "field 'iv_back' and method 'onBackClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back_luckyDrawProductDetailAcy, "field 'iv_back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    target.tl_tabTitle = Utils.findRequiredViewAsType(source, R.id.tl_tabTitle_luckyDrawProductDetailAcy, "field 'tl_tabTitle'", TabLayout.class);
    target.vp_showFragment = Utils.findRequiredViewAsType(source, R.id.vp_showFragment_luckyDrawProductDetailAcy, "field 'vp_showFragment'", MyViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_luckyDrawTip_luckyDrawProductDetailAcy, "field 'tv_luckyDrawTip' and method 'onLuckyDrawTipClick'");
    target.tv_luckyDrawTip = Utils.castView(view, R.id.tv_luckyDrawTip_luckyDrawProductDetailAcy, "field 'tv_luckyDrawTip'", TextView.class);
    luckyDrawTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLuckyDrawTipClick();
      }
    });
    target.loadStatusView = Utils.findRequiredViewAsType(source, R.id.lsv_luckyDrawProductDetailAcy, "field 'loadStatusView'", LoadStatusView.class);
    target.fl_bottom = Utils.findRequiredViewAsType(source, R.id.fl_bottom_luckyDrawProductDetailAcy, "field 'fl_bottom'", FrameLayout.class);
    target.v_maskLayer = Utils.findRequiredView(source, R.id.v_maskLayer_luckyDrawProductDetailAcy, "field 'v_maskLayer'");
    target.sptl = Utils.findRequiredViewAsType(source, R.id.sptl_luckyDrawProductDetailAcy, "field 'sptl'", SwitchPageTitleLayout.class);
    // The share view has no field on the target; it is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_share_luckyDrawProductDetailAcy, "method 'onShareClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareClick();
      }
    });
  }

  @Override
  public void unbind() {
    LuckyDrawProductDetailAcy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that any repeated call is caught by the guard above.
    this.target = null;

    target.iv_back = null;
    target.tl_tabTitle = null;
    target.vp_showFragment = null;
    target.tv_luckyDrawTip = null;
    target.loadStatusView = null;
    target.fl_bottom = null;
    target.v_maskLayer = null;
    target.sptl = null;

    // Each listener holds the target, so removing them stops the views from keeping the activity
    // reachable.
    backView.setOnClickListener(null);
    backView = null;
    luckyDrawTipView.setOnClickListener(null);
    luckyDrawTipView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
