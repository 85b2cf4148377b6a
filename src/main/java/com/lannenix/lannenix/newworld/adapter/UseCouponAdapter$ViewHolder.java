/*
 * A holder subclass whose only constructor hands BaseViewHolder2 a null parent and layout id 0.
 */
package com.lannenix.lannenix.newworld.adapter;

import app.ui.base.BaseListAdapter;

public class UseCouponAdapter$ViewHolder extends BaseListAdapter.BaseViewHolder2 {

    protected UseCouponAdapter$ViewHolder() {
        super(null, 0);
    }
}
