/*
 * Finds the list, the rvSrLm layout and the lsv status view in the inflated lucky draw layout and
 * assigns them to the LuckyDrawFrag fields; unbind nulls the same three fields. A missing or
 * wrongly typed view makes the constructor throw.
 */
package com.lannenix.lannenix.fragment.luckDraw;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.view.LoadStatusView;
import com.lannenix.lannenix.view.RvSrLmLayout;

import butterknife.internal.Utils;

public class LuckyDrawFrag_ViewBinding implements Unbinder {
  public LuckyDrawFrag target;

  public LuckyDrawFrag_ViewBinding(LuckyDrawFrag target, View source) {
    this.target = target;

    target.rv = Utils.castView(Utils.findRequiredView(source, R.id.rv_luckyDrawFrag, "field 'rv'"), R.id.rv_luckyDrawFrag, "field 'rv'", RecyclerView.class);
    target.rvSrLm = Utils.castView(Utils.findRequiredView(source, R.id.rvSrLm_luckyDrawFrag, "field 'rvSrLm'"), R.id.rvSrLm_luckyDrawFrag, "field 'rvSrLm'", RvSrLmLayout.class);
    target.lsv = Utils.castView(Utils.findRequiredView(source, R.id.lsv_luckyDrawFrag, "field 'lsv'"), R.id.lsv_luckyDrawFrag, "field 'lsv'", LoadStatusView.class);
  }

  @Override
  public void unbind() {
    LuckyDrawFrag target = this.target;
    // The target is cleared before the fields, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.rvSrLm = null;
    target.lsv = null;
  }
}
