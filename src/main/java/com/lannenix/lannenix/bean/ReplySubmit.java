/*
 * Wraps one CommentsEntity, which can be read and replaced, on top of Basic.
 */
package com.lannenix.lannenix.bean;

public class ReplySubmit extends Basic {
    private CommentsEntity comments;

    public CommentsEntity getComments() {
        return comments;
    }

    public void setComments(CommentsEntity comments) {
        this.comments = comments;
    }
}
