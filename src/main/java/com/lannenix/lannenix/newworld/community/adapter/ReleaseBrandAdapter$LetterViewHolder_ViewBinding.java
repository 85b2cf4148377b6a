/*
 * Finds the letter label in a header row and stores it on the LetterViewHolder; unbind clears it
 * again and throws once the binding was already cleared. No listeners are attached.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class ReleaseBrandAdapter$LetterViewHolder_ViewBinding implements Unbinder {
  public ReleaseBrandAdapter.LetterViewHolder target;

  public ReleaseBrandAdapter$LetterViewHolder_ViewBinding(
      ReleaseBrandAdapter.LetterViewHolder target, View source) {
    this.target = target;

    target.tvLetter = Utils.castView(Utils.findRequiredView(source, R.id.tv_letter, "field 'tvLetter'"), R.id.tv_letter, "field 'tvLetter'", TextView.class);
  }

  @Override
  public void unbind() {
    ReleaseBrandAdapter.LetterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLetter = null;
  }
}
