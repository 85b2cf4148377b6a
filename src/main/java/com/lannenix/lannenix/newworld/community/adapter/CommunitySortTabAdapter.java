/*
 * Shows a row of sort tabs built from IdName items and highlights the one whose selected flag is
 * 1. bindItem copies the item and the adapter's sortListener into the holder. A tap on an
 * unselected tab asks CommunityFragment, which the listener is cast to, to reload the feed with
 * that sort's id.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import app.ui.util.MessageBuilders;
import app.ui.base.BaseListAdapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.IdName;
import com.lannenix.lannenix.newworld.community.fragment.CommunityFragment;

public class CommunitySortTabAdapter extends BaseListAdapter {
    /**
     * Copied into each holder on bind; while it is null, taps are ignored. Any non-null value must
     * be a CommunityFragment, or the cast on tap fails.
     */
    public ViewHolder.SortListener sortListener;

    @Override
    public void bindItem(BaseViewHolder2 holder, Object data) {
        IdName item = (IdName) data;
        ViewHolder sortHolder = (ViewHolder) holder;
        sortHolder.sortItem = item;
        sortHolder.listener = sortListener;

        sortHolder.tvTagSort.setText(item.getName());
        // The selected tab gets bold text, the main text colour and a visible underline. Every
        // other value resets all three, so a recycled holder never keeps an earlier highlight.
        if (item.getSelected() == 1) {
            sortHolder.tvTagSort.getPaint().setFakeBoldText(true);
            MessageBuilders.setTextColorFromResource(sortHolder.itemView, R
                    .color.text_main, sortHolder.tvTagSort);
            sortHolder.vLine.setVisibility(View.VISIBLE);
        } else {
            sortHolder.tvTagSort.getPaint().setFakeBoldText(false);
            MessageBuilders.setTextColorFromResource(sortHolder.itemView, R
                    .color.text_gray_800, sortHolder.tvTagSort);
            sortHolder.vLine.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    public static class ViewHolder extends BaseViewHolder2 {

        @BindView(R.id.tv_tag_sort)
        public TextView tvTagSort;
        @BindView(R.id.v_line)
        public View vLine;

        public IdName sortItem;
        public SortListener listener;

        private ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_community_tag_sort);
        }

        @OnClick(R.id.cl_root)
        public void onClRootClicked() {
            if (listener != null) {
                CommunityFragment fragment = (CommunityFragment) listener;
                // Only switch when the tapped sort is not already selected.
                if (sortItem.getSelected() != 1) {
                    // Tapping the tab that is already selected does nothing; any other tab passes
                    // its id as the last argument.
                    fragment.loadCommunity(3, 1, sortItem.getId());
                }
            }
        }

        // Implemented by CommunityFragment.
        public interface SortListener {
        }
    }
}
