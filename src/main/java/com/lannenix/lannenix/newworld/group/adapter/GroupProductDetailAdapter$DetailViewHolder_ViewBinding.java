/*
 * Looks up each required view of a product detail row in the source view by its id and stores it
 * in the matching field of a GroupProductDetailAdapter.DetailViewHolder. It also sends taps on the
 * shop-name text to the holder's onTvShopNameClicked through a debouncing listener. unbind
 * reverses this by clearing the fields and detaching the listener. It works only once per binding,
 * because a second call finds target already null and throws.
 */
package com.lannenix.lannenix.newworld.group.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lannenix.lannenix.R;

public class GroupProductDetailAdapter$DetailViewHolder_ViewBinding implements Unbinder {

    private GroupProductDetailAdapter.DetailViewHolder target;
    /**
     * Keeps the clicked view so unbind can remove the listener from that same view after the
     * holder's field has been nulled.
     */
    private View clickView0;

    public GroupProductDetailAdapter$DetailViewHolder_ViewBinding(GroupProductDetailAdapter.DetailViewHolder target, View source) {
        this.target = target;

        // Each lookup is required, and the quoted string only names the field in the exception
        // raised when the id is missing or the view has another type.
        target.ccbList = Utils.findRequiredViewAsType(source, R.id.ccb_list, "field 'ccbList'", ConvenientBanner.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
        target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", RatingBar.class);
        target.tvRating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tvRating'", TextView.class);

        View view;
        // Found once as a plain View and then cast, because this one view is both a field and the
        // click source; the label names both for the error message.
        view = Utils.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName' and method 'onTvShopNameClicked'");
        target.tvShopName = Utils.castView(view, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        clickView0 = view;
        // The debouncing listener drops a rapid repeat tap before it reaches doClick, so one quick
        // double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvShopNameClicked();
            }
        });

        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    }

    @Override public void unbind() {
        GroupProductDetailAdapter.DetailViewHolder target = this.target;
        // A null target means unbind already ran, so a second call fails here instead of touching
        // cleared fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.ccbList = null;
        target.tvProductName = null;
        target.tvPrice = null;
        target.tvOriginalPrice = null;
        target.tvDiscount = null;
        target.rating = null;
        target.tvRating = null;
        target.tvShopName = null;
        target.tvLocation = null;
        target.tvTel = null;

        // Removing the listener matters because the anonymous listener captures target, and it
        // would otherwise keep the holder reachable from the view.
        clickView0.setOnClickListener(null);
        clickView0 = null;

    }
}
