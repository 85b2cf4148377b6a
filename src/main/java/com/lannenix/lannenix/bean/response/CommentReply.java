/*
 * Read-only reply record; no constructor or setter assigns its fields, so values arrive only
 * through reflection or deserialization.
 */
package com.lannenix.lannenix.bean.response;

import java.io.Serializable;

public class CommentReply implements Serializable {
    private String id;
    private String content;
    private String comment_id;
    private User user;
    private String create_time;

    public String getComment_id() {
        return comment_id;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getId() {
        return id;
    }

    public User getUser() {
        return user;
    }

    /**
     * Non-static inner class, so each User holds its enclosing CommentReply and is serialized
     * together with it.
     */
    public class User implements Serializable {
        private String avatar;
        private String username;

        public String getAvatar() {
            return avatar;
        }

        public String getUsername() {
            return username;
        }
    }
}
