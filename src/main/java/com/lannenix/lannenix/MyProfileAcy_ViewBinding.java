/*
 * Connects MyProfileAcy's three view fields to their views by id. Each lookup is required and cast
 * to the field's type. unbind nulls those fields and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.lannenix.lannenix;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannenix.lannenix.view.LoadStatusView;

public class MyProfileAcy_ViewBinding implements Unbinder {
  public MyProfileAcy target;

  public MyProfileAcy_ViewBinding(MyProfileAcy target, View source) {
    this.target = target;

    target.rv = Utils.castView(Utils.findRequiredView(source, R.id.rv_myProfileAcy, "field 'rv'"), R.id.rv_myProfileAcy, "field 'rv'", RecyclerView.class);
    target.lsv = Utils.castView(Utils.findRequiredView(source, R.id.lsv_myProfileAcy, "field 'lsv'"), R.id.lsv_myProfileAcy, "field 'lsv'", LoadStatusView.class);
    target.ll_root = Utils.castView(Utils.findRequiredView(source, R.id.ll_root_myProfileAcy, "field 'll_root'"), R.id.ll_root_myProfileAcy, "field 'll_root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyProfileAcy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.lsv = null;
    target.ll_root = null;
  }
}
