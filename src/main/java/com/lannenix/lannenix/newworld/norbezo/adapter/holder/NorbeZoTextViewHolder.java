/*
 * A list row holding one text view, inflated from item_beauty_deal_text. It has no bind method, so
 * callers write to tvText directly.
 */
package com.lannenix.lannenix.newworld.norbezo.adapter.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.base.BaseListAdapter;

import butterknife.BindView;

import com.lannenix.lannenix.R;

public class NorbeZoTextViewHolder extends BaseListAdapter.BaseViewHolder2 {
    public NorbeZoTextViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_beauty_deal_text);
    }

    @BindView(R.id.tv_text)
    public TextView tvText;
}
