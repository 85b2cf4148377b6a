/*
 * Binds a LanguageActivity to its layout. The constructor stores the RecyclerView in the
 * activity's rv field and attaches debouncing click listeners to the back and confirm views, which
 * call onIvBackClicked and onTvConfirmClicked. unbind nulls rv, detaches both listeners and drops
 * the view references; a second call throws.
 */
package com.lannenix.lannenix.newworld.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class LanguageActivity_ViewBinding implements Unbinder {
  public LanguageActivity target;

  public View viewBack;

  public View viewConfirm;

  public LanguageActivity_ViewBinding(final LanguageActivity target, View source) {
    this.target = target;

    View view;
    // castView checks that the view with this id is a RecyclerView before it is assigned.
    target.rv = Utils.castView(Utils.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
      public void doClick(View v) {
        target.onIvBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onTvConfirmClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
      public void doClick(View v) {
        target.onTvConfirmClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LanguageActivity target = this.target;
    // Nulling target right after this check makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
