/*
 * Binds the tag label into a CommunityTagTabAdapter.ViewHolder and routes its taps to
 * onTvTagClicked through a debouncing listener. unbind nulls the field and detaches the listener,
 * and it throws if it is called a second time.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class CommunityTagTabAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CommunityTagTabAdapter.ViewHolder target;

  public View viewTvTag;

  public CommunityTagTabAdapter$ViewHolder_ViewBinding(final CommunityTagTabAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // A single lookup supplies both the field and the click target; it throws if tv_tag is
    // missing.
    view = Utils.findRequiredView(source, R.id.tv_tag, "field 'tvTag' and method 'onTvTagClicked'");
    target.tvTag = Utils.castView(view, R.id.tv_tag, "field 'tvTag'", TextView.class);
    viewTvTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvTagClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CommunityTagTabAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTag = null;

    // Detaching the listener releases the anonymous class, which holds target.
    viewTvTag.setOnClickListener(null);
    viewTvTag = null;
  }
}
