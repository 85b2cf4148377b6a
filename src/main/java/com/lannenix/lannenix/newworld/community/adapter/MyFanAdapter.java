/*
 * Lists a user's fans as a mix of section titles and user rows. Each FanItem's viewType picks the
 * holder: type 0 creates a TitleViewHolder and any other type creates a FollowViewHolder. bindItem
 * writes the item's label into a title row. For type 1 it hands the item's user and the adapter's
 * listener to FollowViewHolder.bindData.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import app.ui.base.BaseListAdapter;
import app.community.item.FanItem;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.community.adapter.holder.FollowViewHolder;

/**
 * @Description: 粉丝的adapter
 */
public class MyFanAdapter extends BaseListAdapter {
    /**
     * Set before binding; it is passed into every follow row on each bind.
     */
    public FollowViewHolder.FollowClickListener listener;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == 0 ? new TitleViewHolder(parent) : new FollowViewHolder(parent);
    }

    @Override
    public int getItemType(Object value) {
        // RecyclerView passes this value to onCreateViewHolder, so the types used here and there
        // must match.
        return ((FanItem) value).viewType;
    }

    @Override
    public void bindItem(BaseViewHolder2 holder, Object value) {
        FanItem item = (FanItem) value;
        switch (item.viewType) {
            case 0:
                ((TitleViewHolder) holder).tvTitle.setText(item.label);

                break;
            // The holder decides itself how the user and listener are shown and used.
            case 1:
                ((FollowViewHolder) holder).bindData(item.user, listener);
                break;
            default:
                break;
        }
    }

    public static class TitleViewHolder extends BaseViewHolder2 {
        @BindView(R.id.tv_title)
        public TextView tvTitle;

        public TitleViewHolder(ViewGroup container) {
            super(container, R.layout.item_fan_title);
        }
    }
}
