package com.lannenix.lannenix.newworld.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;

import f.b.b_2;
import f.b.c_2;

public class TipInfoDialogFragment_ViewBinding implements Unbinder {
  public TipInfoDialogFragment target;

  public View view;

  public TipInfoDialogFragment_ViewBinding(final TipInfoDialogFragment target, View source) {
    this.target = target;

    target.tvTitle = c_2.b(c_2.c(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rv = c_2.b(c_2.c(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'", RecyclerView.class);
    // The close icon has only a click handler and no field, so its view is kept here to detach the
    // listener in unbind.
    view = c_2.c(source, R.id.iv_close, "method 'onIvCloseClicked'");
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onIvCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TipInfoDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rv = null;

    // Removing the listener stops the close view from holding the fragment after unbind.
    view.setOnClickListener(null);
    view = null;
  }
}
