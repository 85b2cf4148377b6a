/*
 * Connects an ImageViewHolder to its row. The image, the root layout and the change and delete
 * labels are found by id and stored on the holder. Taps on the labels and on the root go to the
 * holder's click methods, and focus changes on the root go to its onFocusChange. Each view
 * carrying a listener is kept so unbind can detach it; unbind clears the holder's fields and
 * throws if called twice.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class ReleaseAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  public ReleaseAdapter.ImageViewHolder target;

  public View tvChangeView;

  public View tvDeleteView;

  public View rlRootView;

  public ReleaseAdapter$ImageViewHolder_ViewBinding(final ReleaseAdapter.ImageViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.ivImage = Utils.castView(Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage'"), R.id.iv_image, "field 'ivImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onTvChangeClicked'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    tvChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvChangeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onTvDeleteClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvDeleteClicked();
      }
    });
    // The root carries two listeners: a click that makes the holder request focus, and a focus
    // listener that shows or hides the labels.
    view = Utils.findRequiredView(source, R.id.rl_root, "field 'rlRoot', method 'onRlRootClicked', and method 'onFocusChange'");
    target.rlRoot = Utils.castView(view, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    rlRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlRootClicked();
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseAdapter.ImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvChange = null;
    target.tvDelete = null;
    target.rlRoot = null;

    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    rlRootView.setOnClickListener(null);
    // The focus listener must be removed too, since after unbind the holder's label fields are
    // null and onFocusChange would dereference them.
    rlRootView.setOnFocusChangeListener(null);
    rlRootView = null;
  }
}
