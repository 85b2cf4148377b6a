/*
 * Binds a ShareAdapter.ViewHolder to its item layout. The icon ImageView and the label TextView go
 * into the holder's fields, and the root view gets a debounced click listener that calls the
 * holder's onRlRootClicked. unbind clears the fields and the root listener and works only once; a
 * second call throws.
 */
package com.lannenix.lannenix.newworld.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShareAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ShareAdapter.ViewHolder target;

  public View rootView;

  public ShareAdapter$ViewHolder_ViewBinding(final ShareAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.iv = Utils.castView(Utils.findRequiredView(source, R.id.iv, "field 'iv'"), R.id.iv, "field 'iv'", ImageView.class);
    target.tv = Utils.castView(Utils.findRequiredView(source, R.id.tv, "field 'tv'"), R.id.tv, "field 'tv'", TextView.class);
    // The root has no holder field. It is kept here only so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.rl_root, "method 'onRlRootClicked'");
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onRlRootClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShareAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tv = null;

    rootView.setOnClickListener(null);
    rootView = null;
  }
}
