/*
 * Binds the tip text and bank list of the bank-selection activity into its fields, failing if
 * either view is missing. unbind() clears them again and may run only once.
 */
package com.lannenix.lannenix.activity.order;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class SelectBankAcy_ViewBinding implements Unbinder {
  public SelectBankAcy target;

  public SelectBankAcy_ViewBinding(SelectBankAcy target, View source) {
    this.target = target;

    target.tv_tip = Utils.castView(Utils.findRequiredView(source, R.id.tv_tip, "field 'tv_tip'"), R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.rv = Utils.castView(Utils.findRequiredView(source, R.id.rv_selectBankAcy, "field 'rv'"), R.id.rv_selectBankAcy, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectBankAcy target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tip = null;
    target.rv = null;
  }
}
