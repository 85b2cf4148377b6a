/*
 * Binds the gift-remark dialog's views into the fragment's fields and wires their listeners, then
 * undoes all of it in unbind. The constructor looks up each required view in the source view and
 * casts it to the field's type. It attaches a text watcher to the remark field and debounced click
 * listeners to the close and confirm views. It keeps those views and the watcher in its own fields
 * so that unbind can detach exactly what it attached. unbind works once, and a second call throws.
 */
package com.lannenix.lannenix.newworld.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class GiftRemarkDialogFragment_ViewBinding implements Unbinder {
  public GiftRemarkDialogFragment target;

  public View viewEtRemark;

  public TextWatcher etRemarkTextWatcher;

  public View viewIvClose;

  public View viewTvConfirm;

  public GiftRemarkDialogFragment_ViewBinding(final GiftRemarkDialogFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The remark view backs both a field and a method, so the description names both;
    // ButterKnife's findRequiredView throws an IllegalStateException containing that description
    // when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.et_remark, "field 'etRemark' and method 'onEtRemarkTextChanged'");
    target.etRemark = Utils.castView(view, R.id.et_remark, "field 'etRemark'", EditText.class);
    viewEtRemark = view;
    // Only onTextChanged forwards to the fragment, with the same four arguments; the before and
    // after callbacks are left empty on purpose.
    etRemarkTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onEtRemarkTextChanged(text, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(etRemarkTextWatcher);
    target.tvCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_count, "field 'tvCount'"), R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onIvCloseClicked'");
    viewIvClose = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession, so a
    // double tap closes the dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onIvCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onTvConfirmClicked'");
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTvConfirmClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GiftRemarkDialogFragment target = this.target;
    // target doubles as the "still bound" flag: it is nulled at once, so a second unbind hits this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etRemark = null;
    target.tvCount = null;

    ((TextView) viewEtRemark).removeTextChangedListener(etRemarkTextWatcher);
    etRemarkTextWatcher = null;
    viewEtRemark = null;

    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
