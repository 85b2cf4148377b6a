/*
 * Fills CoverConvenientBanner's two fields with views looked up by id in a source view and
 * type-checked, and clears them again in unbind.
 */
package com.lannenix.lannenix.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lannenix.lannenix.R;

public class CoverConvenientBanner_ViewBinding implements Unbinder {
  private CoverConvenientBanner target;

  public CoverConvenientBanner_ViewBinding(CoverConvenientBanner target, View source) {
    this.target = target;

    target.cb_banner = Utils.findRequiredViewAsType(source, R.id.cb_banner_coverConvenientCv, "field 'cb_banner'", ConvenientBanner.class);
    target.tv_cover = Utils.findRequiredViewAsType(source, R.id.tv_cover_coverConvenientCv, "field 'tv_cover'", TextView.class);
  }

  @Override
  public void unbind() {
    CoverConvenientBanner target = this.target;
    // Unbind works once: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_banner = null;
    target.tv_cover = null;
  }
}
