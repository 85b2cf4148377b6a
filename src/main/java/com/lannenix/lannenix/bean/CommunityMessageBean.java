/*
 * Community notification page data: a summary tip line, three unread counters (new likes received,
 * new comments, new notices), the page count and a list of Message items. Each message carries
 * text, a date, the sending user, a linked article and an expand state.
 */
package com.lannenix.lannenix.bean;

import java.util.List;

public class CommunityMessageBean extends Basic {

    /**
     * tips : 您关注的文章有7条新动态
     * myNewBeLikeCount : 2
     * myNewCommentCount : 0
     * myNewNoticeCount : 5
     * totalPage : 1
     */

    private String tips;
    private int myNewBeLikeCount;
    private int myNewCommentCount;
    private int myNewNoticeCount;
    private int totalPage;
    private List<Message> list;

    public String getTips() {
        return tips;
    }

    public int getMyNewBeLikeCount() {
        return myNewBeLikeCount;
    }

    public int getMyNewCommentCount() {
        return myNewCommentCount;
    }

    public int getMyNewNoticeCount() {
        return myNewNoticeCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<Message> getList() {
        return list;
    }

    /**
     * One notification. Its EXPAND_* constants use the same numbers as those in CommentsEntity
     * (-1, 0, 1, 2), so an expand value carries the same meaning in both classes.
     */
    public static class Message {

        public static final int EXPAND_NORMAL = -1; // 不能点开也不能收缩全文显示
        public static final int EXPAND_NO = 0;  // 不展开
        public static final int EXPAND_COLLAPSE = 1;   // 收起
        public static final int EXPAND_EXPAND = 2; // 展开

        /**
         * content : 您在我发布的文章中获得了2个点赞
         * create_time : 2017-03-11
         * expand : -1
         * user : {"id":"1","username":"系统","avatar":""}
         * experience : {"id":66,"article_title":"文章标题2","get_creditrank_title":"","comment_total":"","goods_like":"","goods_list":[],"brand_name":null,"content":"文章内容22","created":"2016-09-23","status":1,"discription":""}
         * id : 6
         */

        private String content;
        /**
         * Stored as a String; the sample gives a date such as 2017-03-11 rather than a timestamp.
         */
        private String create_time;
        private int expand;// 是否展开内容
        private UserInfoEntity user;
        private Article experience;

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getExpand() {
            return expand;
        }

        /**
         * Lets the UI record the expand state; the value is not checked against the EXPAND_*
         * constants.
         */
        public void setExpand(int expand) {
            this.expand = expand;
        }

        public UserInfoEntity getUser() {
            return user;
        }

        public Article getExperience() {
            return experience;
        }

    }
}
