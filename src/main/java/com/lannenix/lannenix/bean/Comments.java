/*
 * Models one page of product comments: the comment list, the page count, a reply flag and a
 * ConditionEntity with the active filter and the star-rating breakdown. Field names mirror the
 * keys of the sample JSON in the class comment, and setters let the page state be changed after
 * loading. StarEntity gives, for each star score, how many comments have it and their share of the
 * total.
 */
package com.lannenix.lannenix.bean;

import java.util.List;

public class Comments extends Basic {
    /**
     * comments : [{"id":"625","avatar":"en15VXf002001.jpg","content":"面料很好。xjdjfbdhdndbdbddb hdncbdbd hdndhdnfbhxAwl dgdvcjskbsnj d dndbdhd jzhdjdjshh bhdjdnncgcvdhsn","create_time":1473234788,"user":{"id":"89","username":"","avatar":""},"user_level":"0","goods":0,"hasLike":0,"images":["en1549L001004.jpg","en15VXf002001.jpg"]}]
     * condition : {"score":2,"orderby":"goods","withPhoto":0,"star":[{"score":1,"count":1,"rate":0.12},{"score":2,"count":4,"rate":0.5},{"score":3,"count":0,"rate":0},{"score":4,"count":0,"rate":0},{"score":5,"count":3,"rate":0.38}],"commentTotal":"8","avgScore":"2.38"}
     * hasReply : 0
     * totalPage : 1
     */

    private ConditionEntity condition;
    private int hasReply;
    /**
     * Total number of pages for paging; the sample has 1.
     */
    private int totalPage;
    private List<CommentsEntity> comments;

    public ConditionEntity getCondition() {
        return condition;
    }

    public void setCondition(ConditionEntity condition) {
        this.condition = condition;
    }

    public int getHasReply() {
        return hasReply;
    }

    public void setHasReply(int hasReply) {
        this.hasReply = hasReply;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<CommentsEntity> getComments() {
        return comments;
    }

    public void setComments(List<CommentsEntity> comments) {
        this.comments = comments;
    }

    /**
     * The current filter (score, orderby, withPhoto) together with summary figures for all
     * comments.
     */
    public static class ConditionEntity {
        /**
         * score : 2
         * orderby : goods
         * withPhoto : 0
         * star : [{"score":1,"count":1,"rate":0.12},{"score":2,"count":4,"rate":0.5},{"score":3,"count":0,"rate":0},{"score":4,"count":0,"rate":0},{"score":5,"count":3,"rate":0.38}]
         * commentTotal : 8
         * avgScore : 2.38
         */

        private int score;
        private String orderby;
        private int withPhoto;
        private List<StarEntity> star;
        /**
         * The sample sends this as the string "8", but it is held here as an int.
         */
        private int commentTotal;
        private float avgScore;

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getOrderby() {
            return orderby;
        }

        public void setOrderby(String orderby) {
            this.orderby = orderby;
        }

        public int getWithPhoto() {
            return withPhoto;
        }

        public void setWithPhoto(int withPhoto) {
            this.withPhoto = withPhoto;
        }

        public List<StarEntity> getStar() {
            return star;
        }

        public void setStar(List<StarEntity> star) {
            this.star = star;
        }

        public int getCommentTotal() {
            return commentTotal;
        }

        public float getAvgScore() {
            return avgScore;
        }

        /**
         * One bar of the rating breakdown. In the sample the counts 1, 4, 0, 0 and 3 add up to the
         * commentTotal of 8, and each rate is the count divided by that total, rounded to two
         * places: 1/8 = 0.125 → 0.12, 4/8 = 0.5, 3/8 = 0.375 → 0.38.
         */
        public static class StarEntity {
            /**
             * score : 1
             * count : 1
             * rate : 0.12
             */

            private int score;
            private int count;
            private float rate;

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public float getRate() {
                return rate;
            }
        }
    }
}
