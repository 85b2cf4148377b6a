/*
 * Looks up a ServiceHolder's image view and service label in its row and stores them on the
 * holder; unbind clears both and throws if called twice.
 */
package com.lannenix.lannenix.newworld.norbezo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;

public class NorbeZoShopDetailAdapter$ServiceHolder_ViewBinding implements Unbinder {
  public NorbeZoShopDetailAdapter.ServiceHolder target;

  /**
   * Both ids must exist in source with the expected view types, or the lookup throws with the
   * field name in its message.
   */
  public NorbeZoShopDetailAdapter$ServiceHolder_ViewBinding(NorbeZoShopDetailAdapter.ServiceHolder target, View source) {
    this.target = target;

    target.sdv = Utils.castView(Utils.findRequiredView(source, R.id.sdv, "field 'sdv'"), R.id.sdv, "field 'sdv'", SimpleDraweeView.class);
    target.tvService = Utils.castView(Utils.findRequiredView(source, R.id.tv_service, "field 'tvService'"), R.id.tv_service, "field 'tvService'", TextView.class);
  }

  @Override
  public void unbind() {
    NorbeZoShopDetailAdapter.ServiceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdv = null;
    target.tvService = null;
  }
}
