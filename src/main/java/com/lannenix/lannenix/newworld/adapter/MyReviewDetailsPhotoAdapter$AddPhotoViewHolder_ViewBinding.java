/*
 * Binds the single root view of the add-photo cell to
 * MyReviewDetailsPhotoAdapter.AddPhotoViewHolder and forwards its debounced clicks to
 * onFlRootClicked. unbind may run only once; it clears the holder's field and removes the
 * listener.
 */
package com.lannenix.lannenix.newworld.adapter;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyReviewDetailsPhotoAdapter$AddPhotoViewHolder_ViewBinding implements Unbinder {
  public MyReviewDetailsPhotoAdapter.AddPhotoViewHolder target;

  /**
   * Kept so that unbind can remove the listener, which holds the holder through the captured
   * parameter.
   */
  public View flRootView;

  public MyReviewDetailsPhotoAdapter$AddPhotoViewHolder_ViewBinding(
      final MyReviewDetailsPhotoAdapter.AddPhotoViewHolder target, View source) {this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fl_root, "field 'flRoot' and method 'onFlRootClicked'");
    target.flRoot = Utils.castView(view, R.id.fl_root, "field 'flRoot'", FrameLayout.class);
    flRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFlRootClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyReviewDetailsPhotoAdapter.AddPhotoViewHolder target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.flRoot = null;

    flRootView.setOnClickListener(null);
    flRootView = null;
  }
}
