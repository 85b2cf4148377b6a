/*
 * Binds one language row's holder to its views. The constructor stores the flag image, the name
 * text and the check image in the holder. It also attaches a debouncing click listener to the row
 * root, which calls onLlRootClicked. unbind nulls those fields, detaches the listener and throws
 * if it is called a second time.
 */
package com.lannenix.lannenix.newworld.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class LanguageActivity$LanguageHolder_ViewBinding implements Unbinder {
  public LanguageActivity.LanguageHolder target;

  public View viewRoot;

  public LanguageActivity$LanguageHolder_ViewBinding(final LanguageActivity.LanguageHolder target,
      View source) {
    this.target = target;

    target.ivLanguage = Utils.castView(Utils.findRequiredView(source, R.id.iv_language, "field 'ivLanguage'"), R.id.iv_language, "field 'ivLanguage'", ImageView.class);
    target.tvLanguage = Utils.castView(Utils.findRequiredView(source, R.id.tv_language, "field 'tvLanguage'"), R.id.tv_language, "field 'tvLanguage'", TextView.class);
    target.ivCheck = Utils.castView(Utils.findRequiredView(source, R.id.iv_check, "field 'ivCheck'"), R.id.iv_check, "field 'ivCheck'", ImageView.class);
    View view;
    // Only the row root is clickable. The holder forwards the click to whatever SelectionListener
    // its latest bind gave it.
    view = Utils.findRequiredView(source, R.id.ll_root, "method 'onLlRootClicked'");
    viewRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
      public void doClick(View v) {
        target.onLlRootClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LanguageActivity.LanguageHolder target = this.target;
    // target is nulled just below, so repeated unbinds are detected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLanguage = null;
    target.tvLanguage = null;
    target.ivCheck = null;

    // The listener captures the holder, so it is cleared before the root reference is dropped.
    viewRoot.setOnClickListener(null);
    viewRoot = null;
  }
}
