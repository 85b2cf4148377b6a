/*
 * Holds a single SimpleDraweeView for a merchant image cell; with no bind method here, callers
 * load the image into sdvImage themselves.
 */
package com.lannenix.lannenix.newworld.norbezo.adapter.holder;

import app.ui.base.BaseListAdapter;

import android.view.ViewGroup;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;

/**
 * 美容商家图片
 */
public class NorbeZoImageViewHolder extends BaseListAdapter.BaseViewHolder2 {

    @BindView(R.id.sdv_image)
    public SimpleDraweeView sdvImage;

    public NorbeZoImageViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_beauty_deal_image);
    }
}
