/*
 * Shows a review's tags as a flow of chips and reports taps to a listener supplied by the caller.
 * bindTags builds a new TagAdapter over the given list, inflating one view per IdName whose
 * selected state follows getSelected() == 1. It then installs a click listener that reports the
 * holder, the same list and the tapped index.
 */
package com.lannenix.lannenix.newworld.norbezo.adapter.holder;

import app.ui.base.BaseListAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.IdName;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 美容商家评论：tag
 */
public class NorbeZoCommentTagViewHolder extends BaseListAdapter.BaseViewHolder2 {

    @BindView(R.id.tfl_tag)
    public TagFlowLayout tflTag;

    public NorbeZoCommentTagViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_beauty_deal_comment_tag);
    }

    /**
     * Call this again after changing a tag's selected flag. Each call replaces the adapter, so the
     * chips are rebuilt from the list.
     */
    public void bindTags(final List<IdName> tags, final OnTagClickListener listener) {

        tflTag.setAdapter(new TagAdapter(tags) {
            @Override
            public View getView(FlowLayout parent, int position, Object item) {

                IdName tag = (IdName) item;
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_beauty_deal_comment_tag_flow, parent, false);
                TextView tvTag = (TextView) view.findViewById(R.id.tv_title);

                // Only the value 1 counts as selected; 0 or any other value shows the chip
                // unselected.
                boolean selected = tag.getSelected() == 1;
                tvTag.setSelected(selected);
                tvTag.setText(tag.getName());

                return view;
            }
        });


        tflTag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // position indexes into tags, the list passed to this call, because the adapter
                // was built from that list.
                listener.onTagClicked(NorbeZoCommentTagViewHolder.this, tags, position);
                return false;
            }
        });

    }

    public interface OnTagClickListener {
        void onTagClicked(NorbeZoCommentTagViewHolder holder, List<IdName> tags, int position);
    }

}
