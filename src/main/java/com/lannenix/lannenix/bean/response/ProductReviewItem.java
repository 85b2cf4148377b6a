/*
 * Wraps one row of a product review list. Every row carries a type and the Comments data; comment
 * rows also carry one CommentsEntity.
 */
package com.lannenix.lannenix.bean.response;

import com.lannenix.lannenix.bean.Comments;
import com.lannenix.lannenix.bean.CommentsEntity;

public class ProductReviewItem {

        /**
         * type is stored as given, and nothing checks that it is one of these three values.
         */
        public static final int TYPE_REVIEW_INFO=0;
        public static final int TYPE_COMMENT=1;
        public static final int TYPE_EMPTY=2;

        private int type;
        private Comments data;
        private CommentsEntity comment;

        public CommentsEntity getComment() {
                return comment;
        }

        public Comments getData() {
                return data;
        }

        public int getType() {
                return type;
        }

        /**
         * Leaves comment null, so rows built this way return null from getComment.
         */
        public ProductReviewItem(int type, Comments data) {
                this.type = type;
                this.data = data;
        }

        public ProductReviewItem(int type, Comments data, CommentsEntity comment) {
                this.type = type;
                this.data = data;
                this.comment = comment;
        }
}
