/*
 * Finds R.id.sdv_image under source, casts it to SimpleDraweeView and assigns it to the holder's
 * sdvImage. unbind nulls that field and rejects a second call.
 */
package com.lannenix.lannenix.newworld.norbezo.adapter.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;

public class NorbeZoImageViewHolder_ViewBinding implements Unbinder {
  public NorbeZoImageViewHolder target;

  public NorbeZoImageViewHolder_ViewBinding(NorbeZoImageViewHolder target, View source) {
    this.target = target;

    // Fails with the quoted field description when the layout lacks the id or the view has another
    // type.
    target.sdvImage = Utils.castView(
        Utils.findRequiredView(source, R.id.sdv_image, "field 'sdvImage'"), R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    NorbeZoImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvImage = null;
  }
}
