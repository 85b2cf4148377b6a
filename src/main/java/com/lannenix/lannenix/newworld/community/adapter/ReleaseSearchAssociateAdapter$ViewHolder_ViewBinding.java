/*
 * Connects the single text view of a keyword row to ReleaseSearchAssociateAdapter.ViewHolder and
 * sends taps on it to onViewClicked. unbind clears the field and removes the listener.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class ReleaseSearchAssociateAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ReleaseSearchAssociateAdapter.ViewHolder target;

  public View tvTextView;

  public ReleaseSearchAssociateAdapter$ViewHolder_ViewBinding(final ReleaseSearchAssociateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The same view is both the bound field and the click target, so a single lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_text, "field 'tvText' and method 'onViewClicked'");
    target.tvText = Utils.castView(view, R.id.tv_text, "field 'tvText'", TextView.class);
    tvTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseSearchAssociateAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;

    // Removing the listener lets the holder be released even while the text view is still held
    // elsewhere.
    tvTextView.setOnClickListener(null);
    tvTextView = null;
  }
}
