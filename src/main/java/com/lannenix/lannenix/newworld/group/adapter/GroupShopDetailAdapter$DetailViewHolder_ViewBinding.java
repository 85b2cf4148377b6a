/*
 * Looks up the five required views of the shop header row by id and stores them in a
 * GroupShopDetailAdapter.DetailViewHolder. No listener is attached, so unbind only clears target
 * and nulls those fields. A second unbind throws because target is already null.
 */
package com.lannenix.lannenix.newworld.group.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lannenix.lannenix.R;

public class GroupShopDetailAdapter$DetailViewHolder_ViewBinding implements Unbinder {

    private GroupShopDetailAdapter.DetailViewHolder target;

    public GroupShopDetailAdapter$DetailViewHolder_ViewBinding(GroupShopDetailAdapter.DetailViewHolder target, View source) {
        this.target = target;

        // A missing id or a view of another type fails here with an exception naming the field,
        // rather than later as a null.
        target.ccbList = Utils.findRequiredViewAsType(source, R.id.ccb_list, "field 'ccbList'", ConvenientBanner.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", RatingBar.class);
        target.tvRating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tvRating'", TextView.class);
    }

    @Override public void unbind() {
        GroupShopDetailAdapter.DetailViewHolder target = this.target;
        // A null target means this binding was already released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.ccbList = null;
        target.tvName = null;
        target.tvLocation = null;
        target.rating = null;
        target.tvRating = null;

    }
}
