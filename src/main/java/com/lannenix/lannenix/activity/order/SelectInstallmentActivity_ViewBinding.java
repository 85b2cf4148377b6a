/*
 * Binds the installment list into its activity's field and sends taps on the confirm view to
 * onViewClicked(View). unbind() clears the field and the listener and may run only once.
 */
package com.lannenix.lannenix.activity.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class SelectInstallmentActivity_ViewBinding implements Unbinder {
  public SelectInstallmentActivity target;

  public View confirmView;

  public SelectInstallmentActivity_ViewBinding(final SelectInstallmentActivity target,
      View source) {
    this.target = target;

    View view;
    target.rv = Utils.castView(Utils.findRequiredView(source, R.id.rv_select_installment_Acy, "field 'rv'"), R.id.rv_select_installment_Acy, "field 'rv'", RecyclerView.class);
    // The confirm view has a listener but no field, so confirmView is kept only so unbind can
    // detach it.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectInstallmentActivity target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
