/*
 * Forwards a click on one of a comment's images to the holder's listener, passing the holder, its
 * current comment and the clicked image URL.
 */
package app.norbezo.comment.holder;

import com.lannenix.lannenix.newworld.norbezo.adapter.holder.NorbeZoCommentViewHolder;

public final class CommentImageHolderBinder implements NorbeZoCommentViewHolder.ImageHolder.ImageCallback {
    public final NorbeZoCommentViewHolder holder;

    public CommentImageHolderBinder(NorbeZoCommentViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onItemChildClick(String url) {
        // With no listener set, the click is dropped.
        if (holder.listener != null) {
            holder.listener.onImageClicked(holder, holder.comment, url);
        }
    }

}
