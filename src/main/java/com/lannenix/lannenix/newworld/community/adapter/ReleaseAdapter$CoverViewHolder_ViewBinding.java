/*
 * Wires a CoverViewHolder to its row view. The constructor looks up the add frame, image frame,
 * drawee and title field, stores them on the holder, and attaches listeners. Those listeners
 * forward add and change taps, and each finished title edit, to the holder's methods. The views
 * that carry listeners are kept in fields so unbind can detach exactly what was attached.
 * Construct once per holder; unbind may run once afterwards, and a second call throws.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;

public class ReleaseAdapter$CoverViewHolder_ViewBinding implements Unbinder {
  public ReleaseAdapter.CoverViewHolder target;

  public View flAddView;

  public View etTitleView;

  public TextWatcher titleWatcher;

  public View tvChangeView;

  public ReleaseAdapter$CoverViewHolder_ViewBinding(
      final ReleaseAdapter.CoverViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is absent from the row, and
    // castView fails if the view is not of the named class, so a layout change breaks binding at
    // once instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.fl_add, "field 'flAdd' and method 'onLlAddClicked'");
    target.flAdd = Utils.castView(view, R.id.fl_add, "field 'flAdd'", FrameLayout.class);
    flAddView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so a quick double tap opens the photo dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlAddClicked();
      }
    });
    target.flImage = Utils.castView(Utils.findRequiredView(source, R.id.fl_image, "field 'flImage'"), R.id.fl_image, "field 'flImage'", FrameLayout.class);
    target.sdvImage = Utils.castView(Utils.findRequiredView(source, R.id.sdv_image, "field 'sdvImage'"), R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.et_title, "field 'etTitle' and method 'etTitleAfterTextChanged'");
    target.etTitle = Utils.castView(view, R.id.et_title, "field 'etTitle'", EditText.class);
    etTitleView = view;
    // Only afterTextChanged forwards; the watcher is kept in a field because
    // removeTextChangedListener needs the very same instance to detach it.
    titleWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
        target.etTitleAfterTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
    };
    ((TextView) view).addTextChangedListener(titleWatcher);
    // tv_change gets only a click listener; the holder has no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_change, "method 'onTvChangeClicked'");
    tvChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvChangeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseAdapter.CoverViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the null check above.
    this.target = null;

    target.flAdd = null;
    target.flImage = null;
    target.sdvImage = null;
    target.etTitle = null;

    flAddView.setOnClickListener(null);
    flAddView = null;
    ((TextView) etTitleView).removeTextChangedListener(titleWatcher);
    titleWatcher = null;
    etTitleView = null;
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
  }
}
