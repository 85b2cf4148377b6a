/*
 * Binds NorbeZoUploadReceiptActivity to a root view. It looks up msv and rvReceipt, stores them in
 * the activity's fields, and sends debounced taps on msv, iv_back and tv_submit to onReLoadClick,
 * onBackClick and onSubmitClick. The three clicked views are kept in fields so that unbind can
 * remove their listeners after it clears the activity's view fields.
 */
package com.lannenix.lannenix.newworld.norbezo.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;

/**
 * Wires views and clicks of NorbeZoUploadReceiptActivity. unbind reverses every assignment made
 * here.
 */
public class NorbeZoUploadReceiptActivity_ViewBinding implements Unbinder {
  public NorbeZoUploadReceiptActivity target;

  public View viewMsv;

  public View viewBack;

  public View viewSubmit;

  public NorbeZoUploadReceiptActivity_ViewBinding(final NorbeZoUploadReceiptActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout. The text names the field and
    // method involved, for use in that error.
    view = Utils.findRequiredView(source, R.id.msv, "field 'msv' and method 'onReLoadClick'");
    target.msv = Utils.castView(view, R.id.msv, "field 'msv'", MultipleStatusView.class);
    viewMsv = view;
    // msv is both a bound field and a click target, so one lookup serves both.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReLoadClick();
      }
    });
    target.rvReceipt = Utils.castView(Utils.findRequiredView(source, R.id.rv_receipt, "field 'rvReceipt'"), R.id.rv_receipt, "field 'rvReceipt'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onSubmitClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  public void unbind() {
    NorbeZoUploadReceiptActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msv = null;
    target.rvReceipt = null;

    viewMsv.setOnClickListener(null);
    viewMsv = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
