/*
 * Binds the picture dialog's image view and gives both the save and back views debounced clicks
 * that forward the tapped view to onViewClicked. unbind nulls the image field and detaches both
 * listeners.
 */
package com.lannenix.lannenix.view.dig;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;

public class PictureDig_ViewBinding implements Unbinder {
  public PictureDig target;

  /**
   * Only the listeners are kept for these two views; neither is stored as a field on the dialog.
   */
  public View saveView;

  public View backView;

  public PictureDig_ViewBinding(PictureDig target, View source) {
    this.target = target;

    target.sdv_img = Utils.castView(Utils.findRequiredView(source, R.id.sdv_img_pictureDig, "field 'sdv_img'"), R.id.sdv_img_pictureDig, "field 'sdv_img'", SimpleDraweeView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_saveToAlbum_pictureDig, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view shares the save view's handler, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.tv_back_pictureDig, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PictureDig target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdv_img = null;

    // Both listeners are removed before the saved views are dropped.
    saveView.setOnClickListener(null);
    saveView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
