/*
 * Shows a "show more" row and reports taps with the position it was bound to. bind chooses the
 * text and background from position, and onLlMoreClicked passes that stored position to the
 * listener.
 */
package com.lannenix.lannenix.newworld.norbezo.adapter.holder;

import app.ui.base.BaseListAdapter;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;

/**
 * 美容商家更多
 */
public class NorbeZoMoreViewHolder extends BaseListAdapter.BaseViewHolder2 {

    @BindView(R.id.fl_root)
    public FrameLayout flRoot;
    @BindView(R.id.tv_more)
    public TextView tvMore;

    public int position;

    public OnMoreClickListener listener;

    public NorbeZoMoreViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_beauty_deal_more);
    }

    public void bind(int position, OnMoreClickListener listener) {

        this.position = position;
        this.listener = listener;

        // White is restored before the switch because a reused holder may last have been bound at
        // position 0, which removes the background. Position 0 shows the team text; any other
        // value shows the all-reviews text.
        flRoot.setBackgroundColor(Color.WHITE);
        switch (position) {
            case 0:
                flRoot.setBackground(null);
                tvMore.setText(R.string.beauty_deal_show_more_team);
                break;
            default:
                tvMore.setText(R.string.beauty_deal_all_review);
                break;
        }
    }

    @OnClick(R.id.ll_more)
    public void onLlMoreClicked() {

        if (listener != null) {
            listener.onMoreClicked(this, position);
        }
    }
    public interface OnMoreClickListener {
        void onMoreClicked(NorbeZoMoreViewHolder holder, int position);
    }
}
