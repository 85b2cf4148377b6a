/*
 * Feeds a list of comments into CommunityCommentViewHolder rows. onCreateViewHolder builds that
 * holder for every view type, and bindItem casts each item to CommentsEntity and passes it to the
 * holder together with the shared listener.
 */
package app.article.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseListAdapter;
import com.lannenix.lannenix.bean.CommentsEntity;
import com.lannenix.lannenix.newworld.community.adapter.holder.CommunityCommentViewHolder;

public class CommentListAdapter extends BaseListAdapter {

    /**
     * Shared by every row and read at each bind, so rows bound before it is assigned receive its
     * earlier value.
     */
    public CommunityCommentViewHolder.CommentClickListener listener;


    @Override
    public void bindItem(BaseViewHolder2 holder, Object data) {
        CommentsEntity commentsEntity = (CommentsEntity) data;

        CommunityCommentViewHolder commentHolder = (CommunityCommentViewHolder) holder;
        commentHolder.bindData(commentsEntity, listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CommunityCommentViewHolder holder = new CommunityCommentViewHolder(parent);
        return holder;
    }

}
