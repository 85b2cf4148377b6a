/*
 * Delegate for a comment page list that picks a holder from each item's itemType: 0 is a tag row,
 * 2 an empty-state row, and every other value a comment row. The tag and image click callbacks are
 * public fields read at bind time, so they must be assigned before rows bind to reach the holders.
 */
package app.norbezo.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.norbezo.comment.model.CommentPageItem;
import app.ui.base.BaseListAdapter;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.norbezo.adapter.holder.NorbeZoCommentTagViewHolder;
import com.lannenix.lannenix.newworld.norbezo.adapter.holder.NorbeZoCommentViewHolder;

public class CommentDelegate extends BaseListAdapter {
    public NorbeZoCommentViewHolder.OnImageClickListener commentCallback;
    public NorbeZoCommentTagViewHolder.OnTagClickListener tagCallback;

    @Override // app.ui.base.BaseListAdapter
    public int getItemType(Object item) {
        // The same itemType drives both holder creation and binding, so the two always agree on
        // the holder class.
        return ((CommentPageItem) item).itemType;
    }

    @Override // app.ui.base.BaseListAdapter
    public void bindItem(BaseListAdapter.BaseViewHolder2 holder, Object item) {
        CommentPageItem commentPageItem = (CommentPageItem) item;
        int itemType = commentPageItem.itemType;
        // Type 2 falls through both branches and binds nothing, since its layout has no data.
        if (itemType == 0) {
            ((NorbeZoCommentTagViewHolder) holder).bindTags(commentPageItem.page.getCommentCondition(), this.tagCallback);
        } else if (itemType != 2) {
            ((NorbeZoCommentViewHolder) holder).bind(commentPageItem.comment, this.commentCallback);
        }
    }

    @Override // app.ui.base.BaseListAdapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Nested ternary: 0 gives the tag holder, 2 the empty holder, anything else the comment
        // holder.
        return viewType != 0 ? viewType != 2 ? new NorbeZoCommentViewHolder(viewGroup) : new EmptyCommentHolder(viewGroup) : new NorbeZoCommentTagViewHolder(viewGroup);
    }

    /**
     * Holder for the empty state, inflated from item_status_empty with nothing to bind.
     */
    public static class EmptyCommentHolder extends BaseListAdapter.BaseViewHolder2 {
        public EmptyCommentHolder(ViewGroup viewGroup) {
            super(viewGroup, R.layout.item_status_empty);
        }
    }
}
