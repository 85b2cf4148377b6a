/*
 * Shows a list of users in FollowViewHolder rows. Every view type gets a new FollowViewHolder, and
 * bindItem casts each item to UserInfoEntity and passes it to the holder with the shared listener.
 */
package app.article.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseListAdapter;
import com.lannenix.lannenix.bean.UserInfoEntity;
import com.lannenix.lannenix.newworld.community.adapter.holder.FollowViewHolder;

public class FollowListAdapter extends BaseListAdapter {
    /**
     * Read at each bind rather than stored by the adapter.
     */
    public FollowViewHolder.FollowClickListener listener;


    @Override
    public void bindItem(BaseViewHolder2 holder, Object data) {
        UserInfoEntity article = (UserInfoEntity) data;

        FollowViewHolder articleHolder = (FollowViewHolder) holder;
        articleHolder.bindData(article, listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FollowViewHolder holder = new FollowViewHolder(parent);
        return holder;
    }

}
