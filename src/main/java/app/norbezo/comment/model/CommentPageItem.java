/*
 * A plain list row that holds a view type, a comment page and optionally one comment; the
 * two-argument constructor leaves comment null, so page-only rows must be checked before comment
 * is read.
 */
package app.norbezo.comment.model;

import com.lannenix.lannenix.bean.NorbeZoComment;
import com.lannenix.lannenix.bean.NorbeZoCommentPage;

public class CommentPageItem {
    public int itemType;
    public NorbeZoCommentPage page;
    public NorbeZoComment comment;
    public CommentPageItem(int itemType, NorbeZoCommentPage page) {
        this.itemType = itemType;
        this.page = page;
    }

    public CommentPageItem(int itemType, NorbeZoCommentPage page, NorbeZoComment comment){
        this.itemType = itemType;
        this.page = page;
        this.comment = comment;
    }
}
