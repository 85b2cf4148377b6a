/*
 * Binds the three views of a photo cell to MyReviewDetailsPhotoAdapter.PhotoViewHolder. The root
 * view and the remove icon get debounced click listeners that call onLlRootClicked and
 * onIvRemoveClicked, while the image view is only stored. Both clickable views are also kept here
 * so that unbind, which may run only once, can detach their listeners.
 */
package com.lannenix.lannenix.newworld.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyReviewDetailsPhotoAdapter$PhotoViewHolder_ViewBinding implements Unbinder {
  public MyReviewDetailsPhotoAdapter.PhotoViewHolder target;

  public View flRootView;

  public View ivRemoveView;

  public MyReviewDetailsPhotoAdapter$PhotoViewHolder_ViewBinding(
      final MyReviewDetailsPhotoAdapter.PhotoViewHolder target, View source) {this.target = target;

    // findRequiredView and castView fail when an id is missing from source or names a view of
    // another class; the quoted text names the field and the method in that error.
    View view;
    view = Utils.findRequiredView(source, R.id.fl_root, "field 'flRoot' and method 'onLlRootClicked'");
    target.flRoot = Utils.castView(view, R.id.fl_root, "field 'flRoot'", FrameLayout.class);
    flRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlRootClicked();
      }
    });
    target.sdvImage = Utils.castView(Utils.findRequiredView(source, R.id.sdv_image, "field 'sdvImage'"), R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.iv_remove, "field 'ivRemove' and method 'onIvRemoveClicked'");
    target.ivRemove = Utils.castView(view, R.id.iv_remove, "field 'ivRemove'", ImageView.class);
    ivRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvRemoveClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyReviewDetailsPhotoAdapter.PhotoViewHolder target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.flRoot = null;
    target.sdvImage = null;
    target.ivRemove = null;

    flRootView.setOnClickListener(null);
    flRootView = null;
    ivRemoveView.setOnClickListener(null);
    ivRemoveView = null;
  }
}
