/*
 * Shows the heading of one merchant-detail section, chosen by an int type: 0 services, 1 about, 2
 * location, 3 program detail, 4 special detail.
 */
package com.lannenix.lannenix.newworld.norbezo.adapter.holder;

import app.ui.base.BaseListAdapter;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lannenix.lannenix.R;

/**
 * 美容商家详情：标题
 */
public class NorbeZoDetailTitleViewHolder extends BaseListAdapter.BaseViewHolder2 {

    @BindView(R.id.fl_root)
    public FrameLayout flRoot;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    public NorbeZoDetailTitleViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_beauty_deal_detail_title);
    }

    public void bindTitle(int type) {

        // Reset to white first, because a reused holder may last have shown type 0, which removes
        // the background. Only type 0 ends with no background.
        flRoot.setBackgroundColor(Color.WHITE);

        switch (type) {
            case 0:

                flRoot.setBackground(null);
                tvTitle.setText(R.string.beauty_deal_title_services);

                break;
            case 1:
                tvTitle.setText(R.string.beauty_deal_title_about);
                break;
            case 2:
                tvTitle.setText(R.string.beauty_deal_title_location);
                break;
            case 3:
                tvTitle.setText(R.string.beauty_deal_title_program_detail);
                break;
            case 4:
                tvTitle.setText(R.string.beauty_deal_title_special_detail);
                break;
            // Types outside 0–4 show the literal text TITLE.
            default:
                tvTitle.setText("TITLE");
                break;
        }

    }
}
