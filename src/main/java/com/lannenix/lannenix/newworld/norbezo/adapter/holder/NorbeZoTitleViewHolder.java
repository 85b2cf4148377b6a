/*
 * A section-title row whose text and background are chosen by an integer type code passed to
 * bindTitleType().
 */
package com.lannenix.lannenix.newworld.norbezo.adapter.holder;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.base.BaseListAdapter;

import butterknife.BindView;

import com.lannenix.lannenix.R;

public class NorbeZoTitleViewHolder extends BaseListAdapter.BaseViewHolder2 {
    public NorbeZoTitleViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_beauty_deal_title);
    }

    public void bindTitleType(int titleType) {
        // The background is reset to white first, so a recycled row that last showed type 1 (no
        // background) gets it back.
        tvTitle.setBackgroundColor(Color.WHITE);

        // Type 0 shows the review title and type 1 shows the you-may-like title with no
        // background. Any other value shows the literal "TITLE".
        switch (titleType) {
            case 0:
                tvTitle.setText(R.string.beauty_deal_title_review);
                break;
            case 1:
                tvTitle.setBackground(null);
                tvTitle.setText(R.string.beauty_deal_title_you_may_like);
                break;
            default:
                tvTitle.setText("TITLE");
                break;
        }
    }

    @BindView(R.id.tv_title)
    public TextView tvTitle;
}
