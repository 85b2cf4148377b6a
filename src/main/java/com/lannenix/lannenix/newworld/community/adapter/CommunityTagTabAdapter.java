/*
 * Shows community tags as tappable labels built from IdName items. bindItem copies each item and
 * the adapter's tagListener into its holder. A tap casts the listener to CommunityFragment and
 * opens CommunityTagDetailActivity for that tag.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import app.ui.base.BaseListAdapter;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.IdName;
import com.lannenix.lannenix.newworld.community.activity.CommunityTagDetailActivity;
import com.lannenix.lannenix.newworld.community.fragment.CommunityFragment;

public class CommunityTagTabAdapter extends BaseListAdapter {
    /**
     * Copied into holders on bind; while it is null, taps are ignored. Any non-null value must be
     * a CommunityFragment.
     */
    public ViewHolder.TagListener tagListener;

    @Override
    public void bindItem(BaseViewHolder2 holder, Object data) {
        IdName item = (IdName) data;
        ViewHolder tagHolder = (ViewHolder) holder;
        tagHolder.tagItem = item;
        // Both the item and the listener are stored for the click handler, because the holder has
        // no other link to the bound data.
        tagHolder.listener = tagListener;

        tagHolder.tvTag.setText(item.getName());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    public static class ViewHolder extends BaseViewHolder2 {

        @BindView(R.id.tv_tag)
        public TextView tvTag;

        public IdName tagItem;
        public TagListener listener;

        private ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_community_tag_tab);
        }

        @OnClick(R.id.tv_tag)
        public void onTvTagClicked() {
            if (listener != null) {
                Fragment fragment = (CommunityFragment) listener;
                Context context = fragment.getContext();
                String id = tagItem.getId();
                // The tag's id travels under the "idm" key, and the fragment's own context is used
                // to build the intent.
                fragment.startActivity(new Intent(context, CommunityTagDetailActivity.class).putExtra("idm", id));
            }
        }

        // Implemented by CommunityFragment.
        public interface TagListener {
        }
    }
}
