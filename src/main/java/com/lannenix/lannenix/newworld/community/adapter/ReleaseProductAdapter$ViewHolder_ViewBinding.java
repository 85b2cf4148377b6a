/*
 * Connects a product row's views to the fields of ReleaseProductAdapter.ViewHolder and sends taps
 * on the delete icon to its onIvDeleteClicked. The constructor looks up each view by id inside the
 * row and stores it on the holder. unbind reverses this so the row no longer points back to the
 * holder.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;

public class ReleaseProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind, which is how a second unbind call is detected.
   */
  public ReleaseProductAdapter.ViewHolder target;

  /**
   * Kept separately so unbind can detach the click listener after the holder's own field has been
   * cleared.
   */
  public View ivDeleteView;

  public ReleaseProductAdapter$ViewHolder_ViewBinding(final ReleaseProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field when the id is absent from the row
    // layout, and castView fails when the view has a different type.
    target.sdvImage = Utils.castView(Utils.findRequiredView(source, R.id.sdv_image, "field 'sdvImage'"), R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvScore = Utils.castView(Utils.findRequiredView(source, R.id.tv_score, "field 'tvScore'"), R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvPrice = Utils.castView(Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.rating = Utils.castView(Utils.findRequiredView(source, R.id.rating, "field 'rating'"), R.id.rating, "field 'rating'", RatingBar.class);
    // The delete icon is looked up once and used for both the field and the click handler, so both
    // refer to the same view.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onIvDeleteClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    // The debouncing listener drops repeat taps that arrive before the next frame, so a quick
    // double tap opens the delete prompt only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvDeleteClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseProductAdapter.ViewHolder target = this.target;
    // A second unbind is refused rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvImage = null;
    target.tvTitle = null;
    target.tvScore = null;
    target.tvPrice = null;
    target.rating = null;
    target.ivDelete = null;

    // Removing the listener drops the anonymous class's reference to the old holder.
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
