/*
 * Binds LiveProductDialogFragment's title, tab strip, pager and status view into its fields, and
 * wires the status view and cart clicks to its methods. The cart view has no fragment field, so
 * this object keeps both clicked views itself for unbind to detach. unbind works once, and a
 * second call throws.
 */
package com.lannenix.lannenix.newworld.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;

public class LiveProductDialogFragment_ViewBinding implements Unbinder {
  public LiveProductDialogFragment target;

  public View viewMsv;

  public View viewLlCart;

  public LiveProductDialogFragment_ViewBinding(final LiveProductDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.stlTitle = Utils.castView(Utils.findRequiredView(source, R.id.stl_title, "field 'stlTitle'"), R.id.stl_title, "field 'stlTitle'", SlidingTabLayout.class);
    target.vp = Utils.castView(Utils.findRequiredView(source, R.id.vp, "field 'vp'"), R.id.vp, "field 'vp'", ViewPager.class);
    // The status view is both a field and a click target, so the same looked-up view is cast into
    // the field and given a listener.
    view = Utils.findRequiredView(source, R.id.msv, "field 'msv' and method 'onMsvClicked'");
    target.msv = Utils.castView(view, R.id.msv, "field 'msv'", MultipleStatusView.class);
    viewMsv = view;
    // Taps reach onMsvClicked, which retries only when the status is the failure state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMsvClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cart, "method 'onLlCartClicked'");
    viewLlCart = view;
    // Debouncing keeps a quick double tap from opening the cart twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLlCartClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LiveProductDialogFragment target = this.target;
    // target acts as the bound flag; nulling it first makes a repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.stlTitle = null;
    target.vp = null;
    target.msv = null;

    // Listeners are removed through this object's references because the fragment's msv field was
    // already cleared.
    viewMsv.setOnClickListener(null);
    viewMsv = null;
    viewLlCart.setOnClickListener(null);
    viewLlCart = null;
  }
}
