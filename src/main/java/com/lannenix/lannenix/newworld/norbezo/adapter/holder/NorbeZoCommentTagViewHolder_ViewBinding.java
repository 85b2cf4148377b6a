/*
 * Connects NorbeZoCommentTagViewHolder to its layout: the constructor finds R.id.tfl_tag under
 * source, casts it to TagFlowLayout and stores it in tflTag, and unbind clears that field.
 */
package com.lannenix.lannenix.newworld.norbezo.adapter.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class NorbeZoCommentTagViewHolder_ViewBinding implements Unbinder {
  public NorbeZoCommentTagViewHolder target;

  public NorbeZoCommentTagViewHolder_ViewBinding(NorbeZoCommentTagViewHolder target,
      View source) {
    this.target = target;

    target.tflTag = Utils.castView(
        Utils.findRequiredView(source, R.id.tfl_tag, "field 'tflTag'"), R.id.tfl_tag, "field 'tflTag'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    NorbeZoCommentTagViewHolder target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tflTag = null;
  }
}
