package com.lannenix.lannenix.newworld.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;

import f.b.b_2;
import f.b.c_2;

/**
 * rl_root is looked up only for its click, not stored as a field, so unbind has no field to clear
 * for it.
 */
public class ShareAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ShareAdapter.ViewHolder target;

  public View rootView;

  public ShareAdapter$ViewHolder_ViewBinding(final ShareAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.iv = c_2.b(c_2.c(source, R.id.iv, "field 'iv'"), R.id.iv, "field 'iv'", ImageView.class);
    target.tv = c_2.b(c_2.c(source, R.id.tv, "field 'tv'"), R.id.tv, "field 'tv'", TextView.class);
    view = c_2.c(source, R.id.rl_root, "method 'onRlRootClicked'");
    // Kept so that unbind can remove the click listener from the root.
    rootView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View view) {
        target.onRlRootClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShareAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tv = null;

    rootView.setOnClickListener(null);
    rootView = null;
  }
}
