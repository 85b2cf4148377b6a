/*
 * Shows suggested search keywords as a list of plain text rows. bindItem stores each
 * CommunityReleaseSearchKeyword and the adapter's listener on the holder and shows the keyword's
 * name. A tap sends the stored keyword to the hosting search activity, which runs the search.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import app.ui.base.BaseListAdapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.CommunityReleaseSearchKeyword;
import com.lannenix.lannenix.newworld.community.activity.ReleaseSearchActivity;

public class ReleaseSearchAssociateAdapter extends BaseListAdapter {
    public ViewHolder.SearchKeywordListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void bindItem(BaseViewHolder2 holder, Object item) {
        ViewHolder vh = (ViewHolder) holder;
        // The list has to hold CommunityReleaseSearchKeyword objects, or this cast throws.
        vh.bindkeyword((CommunityReleaseSearchKeyword) item, listener);
    }

    public static class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.tv_text)
        public TextView tvText;

        public CommunityReleaseSearchKeyword keyword;
        public SearchKeywordListener listener;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_release_search_history);
        }

        void bindkeyword(CommunityReleaseSearchKeyword keyword, SearchKeywordListener listener) {
            this.keyword = keyword;
            this.listener = listener;
            // The keyword is stored above so a later tap searches for the item this row currently
            // shows, not one it showed before being reused.
            tvText.setText(keyword.getName());
        }

        @OnClick({R.id.tv_text})
        public void onViewClicked() {
            // The listener has to be a ReleaseSearchActivity, because searchWithKeyword is called
            // on it directly; while it is null, taps do nothing.
            if (listener != null)
                ((ReleaseSearchActivity) listener).searchWithKeyword(keyword);
        }

        public interface SearchKeywordListener {
        }
    }
}
