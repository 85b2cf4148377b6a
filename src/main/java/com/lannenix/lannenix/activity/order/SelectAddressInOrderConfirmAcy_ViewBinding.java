/*
 * Binds the address-selection activity's list and status views into its fields and routes taps on
 * the add button to its no-argument onViewClicked(). unbind() clears both fields and detaches that
 * listener, and may run only once.
 */
package com.lannenix.lannenix.activity.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.view.LoadStatusView;

public class SelectAddressInOrderConfirmAcy_ViewBinding implements Unbinder {
  public SelectAddressInOrderConfirmAcy target;

  public View tvAddView;

  public SelectAddressInOrderConfirmAcy_ViewBinding(final SelectAddressInOrderConfirmAcy target,
      View source) {
    this.target = target;

    View view;
    target.rv_addressList = Utils.castView(Utils.findRequiredView(source, R.id.rv_addressList_selectAddressInOrderConfirmAcy, "field 'rv_addressList'"), R.id.rv_addressList_selectAddressInOrderConfirmAcy, "field 'rv_addressList'", RecyclerView.class);
    target.lsv = Utils.castView(Utils.findRequiredView(source, R.id.lsv_selectAddressInOrderConfirmAcy, "field 'lsv'"), R.id.lsv_selectAddressInOrderConfirmAcy, "field 'lsv'", LoadStatusView.class);
    // The add button gets only a listener, not a field, so tvAddView is the only reference unbind
    // can use to detach it.
    view = Utils.findRequiredView(source, R.id.tv_add_selectAddressInOrderConfirmAcy, "method 'onViewClicked'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelectAddressInOrderConfirmAcy target = this.target;
    // A repeated unbind throws rather than acting on a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_addressList = null;
    target.lsv = null;

    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
