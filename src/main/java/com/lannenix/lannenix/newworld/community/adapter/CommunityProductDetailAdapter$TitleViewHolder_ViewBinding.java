/*
 * Finds the required tv_title view and assigns it to a TitleViewHolder; unbind clears that field
 * once and throws on any repeated call.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class CommunityProductDetailAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  public CommunityProductDetailAdapter.TitleViewHolder target;

  public CommunityProductDetailAdapter$TitleViewHolder_ViewBinding(
      CommunityProductDetailAdapter.TitleViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CommunityProductDetailAdapter.TitleViewHolder target = this.target;
    // A null target here means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
