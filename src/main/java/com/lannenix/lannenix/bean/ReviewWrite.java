/*
 * Models a review-writing response: the Basic superclass part plus a nested entity giving a
 * product, an image, a team id and a list of rating criteria, each criterion holding an id and a
 * name. Every type is a plain mutable holder with getters and setters and no checks, so fields
 * stay null or zero until they are set.
 */
package com.lannenix.lannenix.bean;

import java.util.List;

public class ReviewWrite extends Basic {
    private ReviewWriteEntity reviewWrite;

    public ReviewWriteEntity getReviewWrite() {
        return reviewWrite;
    }

    public void setReviewWrite(ReviewWriteEntity reviewWrite) {
        this.reviewWrite = reviewWrite;
    }

    public static class ReviewWriteEntity {
        private String product;
        private String image1;
        private int team_id;
        /**
         * Null until set; getRatingCriteria returns this same list, so callers share it and can
         * change it.
         */
        private List<RatingCriteriaEntity> ratingCriteria;

        public String getProduct() {
            return product;
        }

        public String getImage1() {
            return image1;
        }

        public int getTeam_id() {
            return team_id;
        }

        public List<RatingCriteriaEntity> getRatingCriteria() {
            return ratingCriteria;
        }

        public void setProduct(String product) {
            this.product = product;
        }

        public void setImage1(String image1) {
            this.image1 = image1;
        }

        public void setTeam_id(int team_id) {
            this.team_id = team_id;
        }

        public void setRatingCriteria(List<RatingCriteriaEntity> ratingCriteria) {
            this.ratingCriteria = ratingCriteria;
        }

        /**
         * One criterion to rate, identified by id and labelled by name.
         */
        public static class RatingCriteriaEntity {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
