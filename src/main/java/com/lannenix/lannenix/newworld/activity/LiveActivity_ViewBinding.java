/*
 * Wires the views of a LiveActivity layout into the activity's fields and routes their clicks,
 * touches and text changes to the activity's handler methods, following ButterKnife's Unbinder
 * pattern. The constructor looks up each id under the source view and casts it to the field's
 * type. For each interactive view it keeps the raw View in a field here and attaches a listener
 * that forwards to a method on the target. Those stored Views and the single TextWatcher are the
 * state unbind uses to detach every listener again. unbind works once after construction: it nulls
 * target, and a second call throws IllegalStateException.
 */
package com.lannenix.lannenix.newworld.activity;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.view.NorbeZoImageView;
import com.lannenix.lannenix.newworld.view.LiveLikeView;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.lannenix.lannenix.view.ProductSimpleDraweeView;

public class LiveActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; non-null from construction until unbind, which uses a
   * null here to detect a repeated call.
   */
  public LiveActivity target;

  /**
   * Raw View for cl_root, kept only so unbind can remove its click listener; the other View fields
   * below do the same for their own ids.
   */
  public View clRootView;

  public View ivFullView;

  /**
   * Holds the view that carries a touch listener rather than a click listener, so unbind clears it
   * with setOnTouchListener.
   */
  public View rvAskView;

  public View llErrView;

  public View tvAskView;

  public View msvView;

  /**
   * Kept as a field because removeTextChangedListener needs the same watcher instance that was
   * added; a new watcher would not detach this one.
   */
  public TextWatcher askTextWatcher;

  public View etAskView;

  public View ivClearView;

  public View tvSendView;

  public View clProductView;

  public View tvProductBuyView;

  public View clServiceView;

  public View tvServiceBuyView;

  public View clMinView;

  /**
   * This field and the two after it belong to views bound only for clicks: the activity has no
   * field for iv_close, fl_product_count or iv_share, so these Views are the only references held.
   */
  public View ivCloseView;

  public View flProductCountView;

  public View ivShareView;

  /**
   * The lint suppression is for the plain OnTouchListener set on rv_ask, which Android lint flags
   * when a touch handler does not also go through performClick.
   */
  @SuppressLint("ClickableViewAccessibility")
  public LiveActivity_ViewBinding(LiveActivity target, View source) {
    // Stored first so unbind can later reach the activity and null its fields.
    this.target = target;

    // Reused for every id that also gets a listener, so at each step it holds the view found most
    // recently.
    View view;
    // findRequiredView throws when the id is absent under source; the description names the field
    // and the method so the error says which binding needed it.
    view = Utils.findRequiredView(source, R.id.cl_root, "field 'clRoot' and method 'onClRootClicked'");
    // castView throws when the found view is not a ConstraintLayout, so a layout whose element
    // type differs from the field fails here rather than at first use.
    target.clRoot = Utils.castView(view, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
    clRootView = view;
    // ButterKnife's debouncing listener ignores further taps on any debounced view until the main
    // thread resets its flag after the current tap, so a rapid double tap reaches onClRootClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClRootClicked();
      }
    });
    // Views with no handler are bound without keeping the View here; unbind then only has to null
    // the activity's field.
    target.sdvBg = Utils.castView(Utils.findRequiredView(source, R.id.sdv_bg, "field 'sdvBg'"), R.id.sdv_bg, "field 'sdvBg'", SimpleDraweeView.class);
    target.svPlay = Utils.castView(Utils.findRequiredView(source, R.id.sv_play, "field 'svPlay'"), R.id.sv_play, "field 'svPlay'", SurfaceView.class);
    view = Utils.findRequiredView(source, R.id.iv_full, "field 'ivFull' and method 'onIvFullClicked'");
    target.ivFull = Utils.castView(view, R.id.iv_full, "field 'ivFull'", ImageView.class);
    ivFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvFullClicked();
      }
    });
    target.clForeground = Utils.castView(Utils.findRequiredView(source, R.id.cl_foreground, "field 'clForeground'"), R.id.cl_foreground, "field 'clForeground'", ConstraintLayout.class);
    target.rlBrand = Utils.castView(Utils.findRequiredView(source, R.id.rl_brand, "field 'rlBrand'"), R.id.rl_brand, "field 'rlBrand'", RelativeLayout.class);
    target.sdvImage = Utils.castView(Utils.findRequiredView(source, R.id.sdv_image, "field 'sdvImage'"), R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
    target.tvName = Utils.castView(Utils.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.castView(Utils.findRequiredView(source, R.id.tv_number, "field 'tvNumber'"), R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvNewUser = Utils.castView(Utils.findRequiredView(source, R.id.tv_new_user, "field 'tvNewUser'"), R.id.tv_new_user, "field 'tvNewUser'", TextView.class);
    target.guideline = Utils.castView(Utils.findRequiredView(source, R.id.guideline, "field 'guideline'"), R.id.guideline, "field 'guideline'", Guideline.class);
    // The description lists a method as well as a field because rv_ask receives a touch listener
    // below.
    view = Utils.findRequiredView(source, R.id.rv_ask, "field 'rvAsk' and method 'onRvAskTouched'");
    target.rvAsk = Utils.castView(view, R.id.rv_ask, "field 'rvAsk'", RecyclerView.class);
    rvAskView = view;
    // Touch events go through a plain OnTouchListener with no debouncing, because every
    // MotionEvent of a gesture must arrive. The boolean from onRvAskTouched is returned unchanged:
    // true consumes the event so the RecyclerView's own touch handling does not see it, and false
    // lets it scroll as usual.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onRvAskTouched(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_err, "field 'llErr' and method 'onLlErrClicked'");
    target.llErr = Utils.castView(view, R.id.ll_err, "field 'llErr'", LinearLayout.class);
    llErrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlErrClicked();
      }
    });
    target.tvErr = Utils.castView(Utils.findRequiredView(source, R.id.tv_err, "field 'tvErr'"), R.id.tv_err, "field 'tvErr'", TextView.class);
    target.ivErr = Utils.castView(Utils.findRequiredView(source, R.id.iv_err, "field 'ivErr'"), R.id.iv_err, "field 'ivErr'", ImageView.class);
    target.tvProductCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_product_count, "field 'tvProductCount'"), R.id.tv_product_count, "field 'tvProductCount'", TextView.class);
    target.llvLike = Utils.castView(Utils.findRequiredView(source, R.id.llv_like, "field 'llvLike'"), R.id.llv_like, "field 'llvLike'", LiveLikeView.class);
    view = Utils.findRequiredView(source, R.id.tv_ask, "field 'tvAsk' and method 'onTvAskClicked'");
    target.tvAsk = Utils.castView(view, R.id.tv_ask, "field 'tvAsk'", TextView.class);
    tvAskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvAskClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.msv, "field 'msv' and method 'onMsvClicked'");
    target.msv = Utils.castView(view, R.id.msv, "field 'msv'", MultipleStatusView.class);
    msvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMsvClicked();
      }
    });
    target.llAsk = Utils.castView(Utils.findRequiredView(source, R.id.ll_ask, "field 'llAsk'"), R.id.ll_ask, "field 'llAsk'", LinearLayout.class);
    // One view feeds two activity methods, so the description names both and a single watcher
    // calls both.
    view = Utils.findRequiredView(source, R.id.et_ask, "field 'etAsk', method 'etAskAfterTextChanged', and method 'onEtAskAfterTextChanged'");
    target.etAsk = Utils.castView(view, R.id.et_ask, "field 'etAsk'", EditText.class);
    etAskView = view;
    // Each text change calls etAskAfterTextChanged first and onEtAskAfterTextChanged second, and
    // both receive the same Editable. A change made to that Editable by the first method is
    // therefore already visible to the second.
    askTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
        target.etAskAfterTextChanged(p0);
        target.onEtAskAfterTextChanged(p0);
      }

      // Both of these callbacks are empty; only the after-change step reaches the activity.
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
    };
    ((TextView) view).addTextChangedListener(askTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onIvClearClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvClearClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onTvSendClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSendClicked();
      }
    });
    target.tvProductShowingType = Utils.castView(Utils.findRequiredView(source, R.id.tv_product_showing_type, "field 'tvProductShowingType'"), R.id.tv_product_showing_type, "field 'tvProductShowingType'", TextView.class);
    // The product card, the service card below and the minimized card each get their own click
    // handler, separate from the buy buttons inside them.
    view = Utils.findRequiredView(source, R.id.cl_product, "field 'clProduct' and method 'onClProductClicked'");
    target.clProduct = Utils.castView(view, R.id.cl_product, "field 'clProduct'", ConstraintLayout.class);
    clProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClProductClicked();
      }
    });
    target.psdvProductImage = Utils.castView(Utils.findRequiredView(source, R.id.psdv_product_image, "field 'psdvProductImage'"), R.id.psdv_product_image, "field 'psdvProductImage'", ProductSimpleDraweeView.class);
    target.tvProductSort = Utils.castView(Utils.findRequiredView(source, R.id.tv_product_sort, "field 'tvProductSort'"), R.id.tv_product_sort, "field 'tvProductSort'", TextView.class);
    target.tvProductTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_product_title, "field 'tvProductTitle'"), R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
    target.tvProductPrice = Utils.castView(Utils.findRequiredView(source, R.id.tv_product_price, "field 'tvProductPrice'"), R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.tvProductDiscount = Utils.castView(Utils.findRequiredView(source, R.id.tv_product_discount, "field 'tvProductDiscount'"), R.id.tv_product_discount, "field 'tvProductDiscount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_product_buy, "field 'tvProductBuy' and method 'onTvProductBuyClicked'");
    target.tvProductBuy = Utils.castView(view, R.id.tv_product_buy, "field 'tvProductBuy'", TextView.class);
    tvProductBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvProductBuyClicked();
      }
    });
    target.tvServiceShowingType = Utils.castView(Utils.findRequiredView(source, R.id.tv_service_showing_type, "field 'tvServiceShowingType'"), R.id.tv_service_showing_type, "field 'tvServiceShowingType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_service, "field 'clService' and method 'onClServiceClicked'");
    target.clService = Utils.castView(view, R.id.cl_service, "field 'clService'", ConstraintLayout.class);
    clServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClServiceClicked();
      }
    });
    // Bound as NorbeZoImageView, so the layout element for this id must be that type or castView
    // fails.
    target.bdivServiceImage = Utils.castView(Utils.findRequiredView(source, R.id.bdiv_service_image, "field 'bdivServiceImage'"), R.id.bdiv_service_image, "field 'bdivServiceImage'", NorbeZoImageView.class);
    target.tvServiceSort = Utils.castView(Utils.findRequiredView(source, R.id.tv_service_sort, "field 'tvServiceSort'"), R.id.tv_service_sort, "field 'tvServiceSort'", TextView.class);
    target.tvServiceName = Utils.castView(Utils.findRequiredView(source, R.id.tv_service_name, "field 'tvServiceName'"), R.id.tv_service_name, "field 'tvServiceName'", TextView.class);
    target.tvServiceDuration = Utils.castView(Utils.findRequiredView(source, R.id.tv_service_duration, "field 'tvServiceDuration'"), R.id.tv_service_duration, "field 'tvServiceDuration'", TextView.class);
    target.tvServiceCateName = Utils.castView(Utils.findRequiredView(source, R.id.tv_service_cate_name, "field 'tvServiceCateName'"), R.id.tv_service_cate_name, "field 'tvServiceCateName'", TextView.class);
    target.tvServicePrice = Utils.castView(Utils.findRequiredView(source, R.id.tv_service_price, "field 'tvServicePrice'"), R.id.tv_service_price, "field 'tvServicePrice'", TextView.class);
    target.tvServiceOriginalPrice = Utils.castView(Utils.findRequiredView(source, R.id.tv_service_original_price, "field 'tvServiceOriginalPrice'"), R.id.tv_service_original_price, "field 'tvServiceOriginalPrice'", TextView.class);
    target.tvServiceDiscount = Utils.castView(Utils.findRequiredView(source, R.id.tv_service_discount, "field 'tvServiceDiscount'"), R.id.tv_service_discount, "field 'tvServiceDiscount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_service_buy, "field 'tvServiceBuy' and method 'onTvServiceBuyClicked'");
    target.tvServiceBuy = Utils.castView(view, R.id.tv_service_buy, "field 'tvServiceBuy'", TextView.class);
    tvServiceBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvServiceBuyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_min, "field 'clMin' and method 'onClMinClicked'");
    target.clMin = Utils.castView(view, R.id.cl_min, "field 'clMin'", ConstraintLayout.class);
    clMinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClMinClicked();
      }
    });
    target.psdvProductMinImage = Utils.castView(Utils.findRequiredView(source, R.id.psdv_product_min_image, "field 'psdvProductMinImage'"), R.id.psdv_product_min_image, "field 'psdvProductMinImage'", ProductSimpleDraweeView.class);
    target.bdivServiceMinImage = Utils.castView(Utils.findRequiredView(source, R.id.bdiv_service_min_image, "field 'bdivServiceMinImage'"), R.id.bdiv_service_min_image, "field 'bdivServiceMinImage'", NorbeZoImageView.class);
    target.tvSort = Utils.castView(Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort'"), R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.tvShortShowingType = Utils.castView(Utils.findRequiredView(source, R.id.tv_short_showing_type, "field 'tvShortShowingType'"), R.id.tv_short_showing_type, "field 'tvShortShowingType'", TextView.class);
    target.tvPrice = Utils.castView(Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'", TextView.class);
    // No field is assigned for iv_close, so its description names only the method; the listener is
    // still removed in unbind through ivCloseView.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onIvCloseClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvCloseClicked();
      }
    });
    // Click-only binding as with iv_close; the activity has no field for fl_product_count.
    view = Utils.findRequiredView(source, R.id.fl_product_count, "method 'onFlProductCountClicked'");
    flProductCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlProductCountClicked();
      }
    });
    // Click-only binding, the last one set in the constructor.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onIvShareClicked'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvShareClicked();
      }
    });
  }

  /**
   * Nulls the activity's view fields and detaches each listener added by the constructor.
   */
  @Override
  public void unbind() {
    // Copied to a local because this.target is cleared next, before the activity's fields are
    // reset through the local.
    LiveActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The anonymous listeners capture the constructor's target parameter, not this.target. They
    // keep pointing at the activity until the detach steps below remove them from their views.
    target.clRoot = null;
    target.sdvBg = null;
    target.svPlay = null;
    target.ivFull = null;
    target.clForeground = null;
    target.rlBrand = null;
    target.sdvImage = null;
    target.tvName = null;
    target.tvNumber = null;
    target.tvNewUser = null;
    target.guideline = null;
    target.rvAsk = null;
    target.llErr = null;
    target.tvErr = null;
    target.ivErr = null;
    target.tvProductCount = null;
    target.llvLike = null;
    target.tvAsk = null;
    target.msv = null;
    target.llAsk = null;
    target.etAsk = null;
    target.ivClear = null;
    target.tvSend = null;
    target.tvProductShowingType = null;
    target.clProduct = null;
    target.psdvProductImage = null;
    target.tvProductSort = null;
    target.tvProductTitle = null;
    target.tvProductPrice = null;
    target.tvProductDiscount = null;
    target.tvProductBuy = null;
    target.tvServiceShowingType = null;
    target.clService = null;
    target.bdivServiceImage = null;
    target.tvServiceSort = null;
    target.tvServiceName = null;
    target.tvServiceDuration = null;
    target.tvServiceCateName = null;
    target.tvServicePrice = null;
    target.tvServiceOriginalPrice = null;
    target.tvServiceDiscount = null;
    target.tvServiceBuy = null;
    target.clMin = null;
    target.psdvProductMinImage = null;
    target.bdivServiceMinImage = null;
    target.tvSort = null;
    target.tvShortShowingType = null;
    target.tvPrice = null;

    // Each listener is removed before its View field is nulled, because the View reference is
    // needed to reach it.
    clRootView.setOnClickListener(null);
    clRootView = null;
    ivFullView.setOnClickListener(null);
    ivFullView = null;
    // Cleared with setOnTouchListener, matching how rv_ask was bound; setOnClickListener would
    // leave the touch listener in place.
    rvAskView.setOnTouchListener(null);
    rvAskView = null;
    llErrView.setOnClickListener(null);
    llErrView = null;
    tvAskView.setOnClickListener(null);
    tvAskView = null;
    msvView.setOnClickListener(null);
    msvView = null;
    ((TextView) etAskView).removeTextChangedListener(askTextWatcher);
    // Nulled only after the removal call has used this same instance; nulling it first would leave
    // the watcher on the EditText.
    askTextWatcher = null;
    etAskView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    clProductView.setOnClickListener(null);
    clProductView = null;
    tvProductBuyView.setOnClickListener(null);
    tvProductBuyView = null;
    clServiceView.setOnClickListener(null);
    clServiceView = null;
    tvServiceBuyView.setOnClickListener(null);
    tvServiceBuyView = null;
    clMinView.setOnClickListener(null);
    clMinView = null;
    // These three views have no activity field, so only the listener and the View held here need
    // clearing.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    flProductCountView.setOnClickListener(null);
    flProductCountView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
