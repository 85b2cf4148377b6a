/*
 * Connects the single text view of a "more" menu row to ProductDetailMoreAdapter.ViewHolder and
 * routes its clicks to onTvRootClicked. The listener is ButterKnife's debouncing kind, which drops
 * a click that comes too soon after another. unbind nulls the field and removes the listener.
 */
package com.lannenix.lannenix.newworld.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProductDetailMoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ProductDetailMoreAdapter.ViewHolder target;

  public View viewTvRoot;

  public ProductDetailMoreAdapter$ViewHolder_ViewBinding(final ProductDetailMoreAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_root, "field 'tvRoot' and method 'onTvRootClicked'");
    target.tvRoot = Utils.castView(view, R.id.tv_root, "field 'tvRoot'", TextView.class);
    // The view is kept in its own field so that unbind can still detach the listener after
    // target.tvRoot has been nulled.
    viewTvRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvRootClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ProductDetailMoreAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRoot = null;

    // Removing the listener breaks the listener's reference to the old holder.
    viewTvRoot.setOnClickListener(null);
    viewTvRoot = null;
  }
}
