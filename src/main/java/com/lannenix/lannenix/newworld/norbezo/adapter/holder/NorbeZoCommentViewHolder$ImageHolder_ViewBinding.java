/*
 * Wires an ImageHolder to its layout. The constructor stores the R.id.sdv_image view in sdvImage
 * and routes its clicks to onSdvImageClicked. It keeps the view in sdvView so unbind can detach
 * that listener, after which the view no longer references the holder.
 */
package com.lannenix.lannenix.newworld.norbezo.adapter.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;

public class NorbeZoCommentViewHolder$ImageHolder_ViewBinding implements Unbinder {
  public NorbeZoCommentViewHolder.ImageHolder target;

  public View sdvView;

  public NorbeZoCommentViewHolder$ImageHolder_ViewBinding(final NorbeZoCommentViewHolder.ImageHolder target,
      View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.sdv_image, "field 'sdvImage' and method 'onSdvImageClicked'");
    target.sdvImage = Utils.castView(view, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
    this.sdvView = view;
    // Debounced: a tap that arrives while an earlier tap is still being handled in the same
    // main-thread pass is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSdvImageClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NorbeZoCommentViewHolder.ImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvImage = null;

    sdvView.setOnClickListener(null);
    sdvView = null;
  }
}
