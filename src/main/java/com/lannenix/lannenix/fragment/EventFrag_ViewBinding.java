/*
 * Wires the views of an EventFrag layout into the fragment's fields and routes clicks back to it,
 * then undoes that wiring in unbind. The constructor looks up each view by id in the given root,
 * casts it to the field's type and stores it on the target. Three views also get click listeners
 * that forward the clicked view to the fragment's onViewClicked. The binding keeps those three
 * views so unbind can detach their listeners after nulling the target's fields, and unbind may run
 * only once.
 */
package com.lannenix.lannenix.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.view.CommonTitleBar;
import com.lannenix.lannenix.view.CountDownTextViewPlus;
import com.lannenix.lannenix.view.LoadStatusView;
import com.lannenix.lannenix.view.MessageView;

public class EventFrag_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how unbind detects a second call.
   */
  public EventFrag target;

  /**
   * Kept only so unbind can remove the click listener; the same view is also stored in the
   * target's mv_shopCart field.
   */
  public View shopCartView;

  public View scrollToTopView;

  public View leftToolBarView;

  /**
   * Every lookup is required: if the source lacks an id, or a view's class does not match the
   * field, ButterKnife throws and binding stops part way, with the earlier fields already
   * assigned.
   */
  public EventFrag_ViewBinding(final EventFrag target, View source) {
    this.target = target;

    View view;
    target.rlRoot = Utils.castView(Utils.findRequiredView(source, R.id.rl_root, "field 'rlRoot'"), R.id.rl_root, "field 'rlRoot'", ConstraintLayout.class);
    target.ctb_title = Utils.castView(Utils.findRequiredView(source, R.id.ctb_title_eventFrag, "field 'ctb_title'"), R.id.ctb_title_eventFrag, "field 'ctb_title'", CommonTitleBar.class);
    target.ivBgImg = Utils.castView(Utils.findRequiredView(source, R.id.iv_bg_img, "field 'ivBgImg'"), R.id.iv_bg_img, "field 'ivBgImg'", ImageView.class);
    target.fl_dataView = Utils.castView(Utils.findRequiredView(source, R.id.fl_dataView_eventFrag, "field 'fl_dataView'"), R.id.fl_dataView_eventFrag, "field 'fl_dataView'", FrameLayout.class);
    target.lsv = Utils.castView(Utils.findRequiredView(source, R.id.lsv_eventFrag, "field 'lsv'"), R.id.lsv_eventFrag, "field 'lsv'", LoadStatusView.class);
    view = Utils.findRequiredView(source, R.id.mv_shopCart_eventFrag, "field 'mv_shopCart' and method 'onViewClicked'");
    target.mv_shopCart = Utils.castView(view, R.id.mv_shopCart_eventFrag, "field 'mv_shopCart'", MessageView.class);
    shopCartView = view;
    // The debouncing listener drops a click that arrives before it has re-enabled itself after the
    // previous one, so a fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scrollToTop_eventFrag, "field 'iv_scrollToTop' and method 'onViewClicked'");
    target.iv_scrollToTop = Utils.castView(view, R.id.iv_scrollToTop_eventFrag, "field 'iv_scrollToTop'", ImageView.class);
    scrollToTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sdv_centerImg = Utils.castView(Utils.findRequiredView(source, R.id.sdv_centerImg_eventFrag, "field 'sdv_centerImg'"), R.id.sdv_centerImg_eventFrag, "field 'sdv_centerImg'", SimpleDraweeView.class);
    target.rv_flashSaleListTitle = Utils.castView(Utils.findRequiredView(source, R.id.rv_flashSaleListTitle_eventFrag, "field 'rv_flashSaleListTitle'"), R.id.rv_flashSaleListTitle_eventFrag, "field 'rv_flashSaleListTitle'", RecyclerView.class);
    target.cdtvp_flashSaleListCountDown = Utils.castView(Utils.findRequiredView(source, R.id.cdtvp_flashSaleListCountDown_eventFrag, "field 'cdtvp_flashSaleListCountDown'"), R.id.cdtvp_flashSaleListCountDown_eventFrag, "field 'cdtvp_flashSaleListCountDown'", CountDownTextViewPlus.class);
    // This toolbar view has no field on the fragment, only a click route. All three routes call
    // the same onViewClicked with the clicked view, which is what lets it tell the sources apart.
    view = Utils.findRequiredView(source, R.id.tvp_left_commonToolBar, "method 'onViewClicked'");
    leftToolBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EventFrag target = this.target;
    // A second unbind call fails here rather than touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;
    target.ctb_title = null;
    target.ivBgImg = null;
    target.fl_dataView = null;
    target.lsv = null;
    target.mv_shopCart = null;
    target.iv_scrollToTop = null;
    target.sdv_centerImg = null;
    target.rv_flashSaleListTitle = null;
    target.cdtvp_flashSaleListCountDown = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so these views no
    // longer reference it.
    shopCartView.setOnClickListener(null);
    shopCartView = null;
    scrollToTopView.setOnClickListener(null);
    scrollToTopView = null;
    leftToolBarView.setOnClickListener(null);
    leftToolBarView = null;
  }
}
