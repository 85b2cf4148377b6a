package app.norbezo.comment.holder;

import com.lannenix.lannenix.newworld.norbezo.adapter.holder.NorbeZoCommentViewHolder;

/**
 * Keeps the host it was created with; the final field is set only in this constructor.
 */
public final class CommentImageHolderBinder implements NorbeZoCommentViewHolder.ImageHolder.ImageCallback {
    public final NorbeZoCommentViewHolder.ImageHolderHost holder;

    public CommentImageHolderBinder(NorbeZoCommentViewHolder.ImageHolderHost holder) {
        this.holder = holder;
    }

}
