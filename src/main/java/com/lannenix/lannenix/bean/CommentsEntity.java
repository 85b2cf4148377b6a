/*
 * Represents one user comment: its author, text, images, rating, like state, an optional admin
 * reply, a reply count and a linked experience article. It and its nested UserEntity implement
 * Serializable. Apart from the parsed fields it carries an expand display state, named by the
 * EXPAND_* constants, and setters let this and most other fields be changed after parsing.
 */
package com.lannenix.lannenix.bean;

import com.lannenix.lannenix.bean.response.CommentReply;

import java.io.Serializable;
import java.util.List;

public class CommentsEntity implements Serializable {

    /**
     * 不能点开也不能收缩全文显示
     */
    public static final int EXPAND_NORMAL = -1;
    /**
     * 不展开
     */
    public static final int EXPAND_NO = 0;
    /**
     * 收起
     */
    public static final int EXPAND_COLLAPSE = 1;
    /**
     * 展开
     */
    public static final int EXPAND_EXPAND = 2;
    /**
     * id : 625
     * avatar : en15VXf002001.jpg
     * content : 面料很好。xjdjfbdhdndbdbddb hdncbdbd hdndhdnfbhxAwl dgdvcjskbsnj d dndbdhd jzhdjdjshh bhdjdnncgcvdhsn
     * create_time : 1473234788
     * user : {"id":"89","username":"","avatar":""}
     * user_level : 0
     * goods : 0
     * hasLike : 0
     * images : ["en1549L001004.jpg","en15VXf002001.jpg"]
     */
    private String content;
    /**
     * Stored as a String, although the sample sends a numeric Unix timestamp (1473234788).
     */
    private String create_time;
    private UserEntity user;
    private int goods;
    private byte hasLike;
    private List<String> images;
    private int id;
    private byte star;//打的星星
    private byte thebest;
    private int score;
    /**
     * Not in the sample JSON, so it stays at 0, which equals EXPAND_NO, until the response
     * supplies it or setExpand is called.
     */
    private int expand;
    private int is_admin;//是否是管理员
    /**
     * The admin's reply to this comment, if any.
     */
    private CommentReply admin_reply;
    private int reply_total;//总"回复"数量
    private Article experience;//体验晒

    public int getReply_total() {
        return reply_total;
    }

    public void setReply_total(int reply_total) {
        this.reply_total = reply_total;
    }

    public CommentReply getAdmin_reply() {
        return admin_reply;
    }

    public int getIs_admin() {
        return is_admin;
    }

    public int getId() {
        return id;
    }

    public byte getStar() {
        return star;
    }

    public int getScore() {
        return score;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public UserEntity getUser() {
        return user;
    }

    public int getGoods() {
        return goods;
    }

    public byte getHasLike() {
        return hasLike;
    }

    public List<String> getImages() {
        return images;
    }

    public int getExpand() {
        return expand;
    }

    /**
     * Stores any int without checking it against the EXPAND_* values.
     */
    public void setExpand(int expand) {
        this.expand = expand;
    }

    public byte getThebest() {
        return thebest;
    }

    public void setThebest(byte thebest) {
        this.thebest = thebest;
    }

    public void setStar(byte star) {
        this.star = star;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setUser(UserEntity user) {
        this.user = user;
    }

    public void setGoods(int goods) {
        this.goods = goods;
    }

    public void setHasLike(byte hasLike) {
        this.hasLike = hasLike;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Article getExperience() {
        return experience;
    }


    /**
     * The comment author. It implements Serializable so that a serialized CommentsEntity can
     * include its user.
     */
    public static class UserEntity  implements Serializable{
        /**
         * id : 89
         * username :
         * avatar :
         */

        private int id;
        private String username;
        private String avatar;
        private String skinAndAge;
        private int user_level;

        public int getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getSkinAndAge() {
            return skinAndAge;
        }

        public int getUser_level() {
            return user_level;
        }
    }
}
