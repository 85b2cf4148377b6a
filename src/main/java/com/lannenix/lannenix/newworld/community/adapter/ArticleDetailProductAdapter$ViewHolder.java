/*
 * Declares a view holder whose protected no-argument constructor passes null and 0 to the
 * BaseViewHolder2 constructor.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import app.ui.base.BaseListAdapter;

public class ArticleDetailProductAdapter$ViewHolder extends BaseListAdapter.BaseViewHolder2 {

    protected ArticleDetailProductAdapter$ViewHolder() {
        super(null, 0);
    }
}
