/*
 * Fills the fields of a team detail row holder from the row's root view, and clears them again.
 * The constructor looks up each of the fifteen ids and casts it to the type its field declares.
 * unbind nulls the same fields. unbind works only once per binding: it drops its target first, so
 * a second call finds null and throws.
 */
package com.lannenix.lannenix.newworld.norbezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.youth.banner.Banner;

public class NorbeZoTeamDetailAdapter$DetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the holder. It is null once unbind has run.
   */
  public NorbeZoTeamDetailAdapter.DetailViewHolder target;

  public NorbeZoTeamDetailAdapter$DetailViewHolder_ViewBinding(NorbeZoTeamDetailAdapter.DetailViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from source, and castView throws when the view
    // is not the expected class. Both use the quoted description in the error message. A layout
    // change that drops or retypes a view fails here, when the holder is built. ccbList is
    // assigned from a raw Banner, so its generic parameters are not checked.
    target.ccbList = Utils.castView(Utils.findRequiredView(source, R.id.ccb_list, "field 'ccbList'"), R.id.ccb_list, "field 'ccbList'", Banner.class);
    target.sdvCover = Utils.castView(Utils.findRequiredView(source, R.id.sdv_cover, "field 'sdvCover'"), R.id.sdv_cover, "field 'sdvCover'", SimpleDraweeView.class);
    target.tvTeamName = Utils.castView(Utils.findRequiredView(source, R.id.tv_team_name, "field 'tvTeamName'"), R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
    target.tvPrice = Utils.castView(Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOriginalPrice = Utils.castView(Utils.findRequiredView(source, R.id.tv_original_price, "field 'tvOriginalPrice'"), R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.tvDiscount = Utils.castView(Utils.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'"), R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvDuration = Utils.castView(Utils.findRequiredView(source, R.id.tv_duration, "field 'tvDuration'"), R.id.tv_duration, "field 'tvDuration'", TextView.class);
    // The two dividers are plain View fields, so no cast is needed and any view type under these
    // ids is accepted.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.rating = Utils.castView(Utils.findRequiredView(source, R.id.rating, "field 'rating'"), R.id.rating, "field 'rating'", RatingBar.class);
    target.tvRating = Utils.castView(Utils.findRequiredView(source, R.id.tv_rating, "field 'tvRating'"), R.id.tv_rating, "field 'tvRating'", TextView.class);
    target.vDivider1 = Utils.findRequiredView(source, R.id.v_divider1, "field 'vDivider1'");
    target.ivLimit = Utils.castView(Utils.findRequiredView(source, R.id.iv_limit, "field 'ivLimit'"), R.id.iv_limit, "field 'ivLimit'", ImageView.class);
    target.tvLimit = Utils.castView(Utils.findRequiredView(source, R.id.tv_limit, "field 'tvLimit'"), R.id.tv_limit, "field 'tvLimit'", TextView.class);
    target.icDate = Utils.castView(Utils.findRequiredView(source, R.id.ic_date, "field 'icDate'"), R.id.ic_date, "field 'icDate'", ImageView.class);
    target.tvDate = Utils.castView(Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    NorbeZoTeamDetailAdapter.DetailViewHolder target = this.target;
    // Reading target into a local and then nulling the field makes a repeated unbind fail at once
    // rather than null fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the holder's references to the old row views. Any field used
    // after this is null.
    target.ccbList = null;
    target.sdvCover = null;
    target.tvTeamName = null;
    target.tvPrice = null;
    target.tvOriginalPrice = null;
    target.tvDiscount = null;
    target.tvDuration = null;
    target.vDivider = null;
    target.rating = null;
    target.tvRating = null;
    target.vDivider1 = null;
    target.ivLimit = null;
    target.tvLimit = null;
    target.icDate = null;
    target.tvDate = null;
  }
}
