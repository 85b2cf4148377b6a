/*
 * Displays a read-only list of ReleaseScore entries, each row showing an image, title, score text
 * and description. The holder only holds the views, and bindItem fills them straight from the item
 * each time a row is bound, keeping no reference to the item.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import app.deeplink.DeepLinkUtils;
import app.ui.base.BaseListAdapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.ReleaseScore;

public class ReleaseScoreAdapter extends BaseListAdapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void bindItem(BaseViewHolder2 holder, Object item) {
        // The list has to contain ReleaseScore objects, or this cast throws.
        ReleaseScore releaseScore = (ReleaseScore) item;
        ViewHolder vh = (ViewHolder) holder;
        // All four views are set on every bind, so a reused row never keeps text or an image from
        // its earlier item.
        DeepLinkUtils.loadImageWithRetry(vh.sdvImage, releaseScore.getImg());
        vh.tvTitle.setText(releaseScore.getTitle());
        vh.tvScore.setText(releaseScore.getScore_tips());
        vh.tvDesc.setText(releaseScore.getDesc());
    }

    public static class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.sdv_image)
        public SimpleDraweeView sdvImage;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_score)
        public TextView tvScore;
        @BindView(R.id.tv_desc)
        public TextView tvDesc;

        private ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_release_score);
        }
    }
}
