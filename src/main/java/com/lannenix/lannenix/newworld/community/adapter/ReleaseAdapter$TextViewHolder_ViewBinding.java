/*
 * Attaches a TextViewHolder to its row. The root frame and the text field are found and stored on
 * the holder. A root tap calls onFlRootClicked, and focus changes on the field call onFocusChange.
 * unbind clears both fields and both listeners and throws if the binding was already cleared.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class ReleaseAdapter$TextViewHolder_ViewBinding implements Unbinder {
  public ReleaseAdapter.TextViewHolder target;

  public View flRootView;

  public View etTextView;

  public ReleaseAdapter$TextViewHolder_ViewBinding(final ReleaseAdapter.TextViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fl_root, "field 'flRoot' and method 'onFlRootClicked'");
    target.flRoot = Utils.castView(view, R.id.fl_root, "field 'flRoot'", FrameLayout.class);
    flRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlRootClicked();
      }
    });
    // No text watcher is attached here; the adapter's bindItem adds and swaps the field's watcher
    // itself.
    view = Utils.findRequiredView(source, R.id.et_text, "field 'etText' and method 'onFocusChange'");
    target.etText = Utils.castView(view, R.id.et_text, "field 'etText'", EditText.class);
    etTextView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseAdapter.TextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flRoot = null;
    target.etText = null;

    flRootView.setOnClickListener(null);
    flRootView = null;
    // Only the focus listener is removed; a watcher that bindItem added stays on the field.
    etTextView.setOnFocusChangeListener(null);
    etTextView = null;
  }
}
