/*
 * Connects the four promotion-card fields to views looked up by ID under a source view, and
 * releases them in unbind.
 */
package com.lannenix.lannenix.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;

public class OneAdPromotionView_ViewBinding implements Unbinder {
  public OneAdPromotionView target;

  /**
   * Each lookup needs the ID to be present and the view to have the declared type; otherwise it
   * throws with the field's name in the message.
   */
  public OneAdPromotionView_ViewBinding(OneAdPromotionView target, View source) {
    this.target = target;

    target.sdv = Utils.castView(Utils.findRequiredView(source, R.id.sdv_oneAdPromotionCv, "field 'sdv'"), R.id.sdv_oneAdPromotionCv, "field 'sdv'", SimpleDraweeView.class);
    target.tv_promotionTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_promotionTitle_oneAdPromotionCv, "field 'tv_promotionTitle'"), R.id.tv_promotionTitle_oneAdPromotionCv, "field 'tv_promotionTitle'", TextView.class);
    target.cdtvp_remindTime = Utils.castView(Utils.findRequiredView(source, R.id.cdtvp_remindTime_oneAdPromotionCv, "field 'cdtvp_remindTime'"), R.id.cdtvp_remindTime_oneAdPromotionCv, "field 'cdtvp_remindTime'", CountDownTextViewPlus.class);
    target.tv_cover = Utils.castView(Utils.findRequiredView(source, R.id.tv_cover_oneAdPromotionCv, "field 'tv_cover'"), R.id.tv_cover_oneAdPromotionCv, "field 'tv_cover'", TextView.class);
  }

  /**
   * Clears target first, so a repeated unbind throws instead of nulling the fields twice;
   * afterwards every bound field of the card is null.
   */
  @Override
  public void unbind() {
    OneAdPromotionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdv = null;
    target.tv_promotionTitle = null;
    target.cdtvp_remindTime = null;
    target.tv_cover = null;
  }
}
