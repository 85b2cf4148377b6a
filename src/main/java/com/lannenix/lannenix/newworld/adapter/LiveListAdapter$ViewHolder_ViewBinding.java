/*
 * Binds one live-list row to the fields of LiveListAdapter.ViewHolder. The constructor looks up
 * each required view under the row root, casts it into the holder's field, and attaches a
 * debounced listener to the root that calls onClRootClicked. It keeps that root so unbind can
 * detach the listener. unbind clears the holder fields and throws if called again.
 */
package com.lannenix.lannenix.newworld.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LiveListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public LiveListAdapter.ViewHolder target;

  public View viewRoot;

  public LiveListAdapter$ViewHolder_ViewBinding(final LiveListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // A missing id or wrong view class fails here, when the holder is created, with the quoted
    // field description.
    target.img = Utils.castView(Utils.findRequiredView(source, R.id.sdv_live_img, "field 'img'"), R.id.sdv_live_img, "field 'img'", SimpleDraweeView.class);
    target.tvStatus = Utils.castView(Utils.findRequiredView(source, R.id.tv_live_status, "field 'tvStatus'"), R.id.tv_live_status, "field 'tvStatus'", TextView.class);
    target.tvPeopleCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_live_people_count, "field 'tvPeopleCount'"), R.id.tv_live_people_count, "field 'tvPeopleCount'", TextView.class);
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_live_title, "field 'tvTitle'"), R.id.tv_live_title, "field 'tvTitle'", TextView.class);
    target.tvLiveTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_live_time, "field 'tvLiveTime'"), R.id.tv_live_time, "field 'tvLiveTime'", TextView.class);
    target.tvGo = Utils.castView(Utils.findRequiredView(source, R.id.tv_live_go, "field 'tvGo'"), R.id.tv_live_go, "field 'tvGo'", TextView.class);
    // The nested product list must already be bound here, because the holder's constructor
    // configures it right after binding.
    target.rvProduct = Utils.castView(Utils.findRequiredView(source, R.id.rv_product, "field 'rvProduct'"), R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
    // The root has no field, so it is held only in viewRoot for unbinding.
    view = Utils.findRequiredView(source, R.id.cl_root, "method 'onClRootClicked'");
    viewRoot = view;
    // The captured holder gets the click; repeat taps arriving before the listener re-enables
    // itself are dropped, so one tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClRootClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LiveListAdapter.ViewHolder target = this.target;
    // A cleared target marks a second unbind as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvStatus = null;
    target.tvPeopleCount = null;
    target.tvTitle = null;
    target.tvLiveTime = null;
    target.tvGo = null;
    target.rvProduct = null;

    // Removing the listener releases the holder reference it captured.
    viewRoot.setOnClickListener(null);
    viewRoot = null;
  }
}
