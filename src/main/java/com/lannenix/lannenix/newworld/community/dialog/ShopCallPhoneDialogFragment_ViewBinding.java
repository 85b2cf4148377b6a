/*
 * Wires a ShopCallPhoneDialogFragment to its inflated layout. The constructor finds the two number
 * text views and the two row layouts under source and stores them in the fragment. It gives both
 * rows a listener that calls onCallPhone with the tapped view, and gives the cancel view one that
 * calls onTvCancelClicked. unbind reverses this once, nulling the fragment fields and removing all
 * three listeners.
 */
package com.lannenix.lannenix.newworld.community.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class ShopCallPhoneDialogFragment_ViewBinding implements Unbinder {
  public ShopCallPhoneDialogFragment target;

  /**
   * The binding keeps its own references to the three clickable views, since the cancel view has
   * no fragment field, so that unbind can detach every listener.
   */
  public View landLinePhoneView;

  public View phoneView;

  public View cancelView;

  public ShopCallPhoneDialogFragment_ViewBinding(
      final ShopCallPhoneDialogFragment target, View source) {
    this.target = target;

    View view;
    target.tvLandLinePhone = Utils.castView(Utils
        .findRequiredView(source, R.id.tv_land_line_phone, "field 'tvLandLinePhone'"), R.id.tv_land_line_phone, "field 'tvLandLinePhone'", TextView.class);
    target.tvPhone = Utils.castView(Utils
        .findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // findRequiredView throws with a message naming the field and method when the id is absent
    // from source, so a layout without this row cannot be bound.
    view = Utils.findRequiredView(source, R.id.ll_land_line_phone, "field 'llLandLinePhone' and method 'onCallPhone'");
    target.llLandLinePhone = Utils.castView(view, R.id.ll_land_line_phone, "field 'llLandLinePhone'", LinearLayout.class);
    landLinePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCallPhone(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onCallPhone'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCallPhone(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onTvCancelClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onTvCancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShopCallPhoneDialogFragment target = this.target;
    // A second unbind throws instead of being ignored, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLandLinePhone = null;
    target.tvPhone = null;
    target.llLandLinePhone = null;
    target.llPhone = null;

    landLinePhoneView.setOnClickListener(null);
    landLinePhoneView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
