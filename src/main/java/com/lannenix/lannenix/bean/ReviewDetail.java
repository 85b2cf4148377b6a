/*
 * Review data for one product. ReviewDetail wraps a single ReviewDetailEntity. That entity holds
 * the review text, images, tags, an overall float score, tip texts, product and team ids, and two
 * lists of RatingCriteriaEntity. It has setters for the fields an edit screen would change.
 * RatingCriteriaEntity is Parcelable, so a criterion list can be handed between Android
 * components. Gson fills the wrapper from either of two JSON keys.
 */
package com.lannenix.lannenix.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReviewDetail extends Basic {

    /**
     * Gson reads this field from the key "reviewDetail" or from "reviewWrite", so one class serves
     * both response shapes. When serializing, only "reviewDetail" is written. If a payload carries
     * both keys, the one read last wins.
     */
    @SerializedName( alternate = {"reviewWrite"},value = "reviewDetail")
    private ReviewDetailEntity reviewDetail;

    public ReviewDetailEntity getReviewDetail() {
        return reviewDetail;
    }

    public void setReviewDetail(ReviewDetailEntity reviewDetail) {
        this.reviewDetail = reviewDetail;
    }

    public static class ReviewDetailEntity {

        private String  content;
        private String  earn_point_tip;
        /**
         * A primitive int, so it reads 0 when the data omits it.
         */
        private int hasOrderRating;
        private int          id;
        /**
         * One image is kept as a single string and the rest as a list, and nothing here keeps the
         * two in step.
         */
        private String       image1;
        private List<String> images;
        private String       limitation_tip;
        /**
         * orderRating and ratingCriteria share the element type RatingCriteriaEntity, so the same
         * Parcelable code handles both lists.
         */
        private List<RatingCriteriaEntity> orderRating;
        private String                     product;
        private List<String>         productTags;
        private List<RatingCriteriaEntity> ratingCriteria;
        /**
         * The overall score is a float, while each criterion's score is a byte.
         */
        private float                      score;
        private int                        team_id;
        private String                     title;

        public String getContent() {
            return content;
        }

        public String getEarn_point_tip() {
            return earn_point_tip;
        }

        public int getHasOrderRating() {
            return hasOrderRating;
        }

        public int getId() {
            return id;
        }

        public String getImage1() {
            return image1;
        }

        public List<String> getImages() {
            return images;
        }

        public String getLimitation_tip() {
            return limitation_tip;
        }

        public List<RatingCriteriaEntity> getOrderRating() {
            return orderRating;
        }

        public String getProduct() {
            return product;
        }

        public List<String> getProductTags() {
            return productTags;
        }

        public List<RatingCriteriaEntity> getRatingCriteria() {
            return ratingCriteria;
        }

        public float getScore() {
            return score;
        }

        public int getTeam_id() {
            return team_id;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage1(String image1) {
            this.image1 = image1;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public void setProduct(String product) {
            this.product = product;
        }

        public void setProductTags(List<String> productTags) {
            this.productTags = productTags;
        }

        public void setRatingCriteria(List<RatingCriteriaEntity> ratingCriteria) {
            this.ratingCriteria = ratingCriteria;
        }

        public void setTeam_id(int team_id) {
            this.team_id = team_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * One rating criterion: a string id, a name and a byte score. The Parcel constructor reads
         * id, name and score in the same order writeToParcel writes them. The only declared
         * constructor takes a Parcel, so other code must build instances through CREATOR or
         * through deserialization.
         */
        public static class RatingCriteriaEntity implements Parcelable {
            private String id;
            private String name;
            /**
             * A byte holds -128 to 127, so a wider value cast into it wraps; for example, (byte)
             * 200 stores -56.
             */
            private byte   score;

            public RatingCriteriaEntity(Parcel in) {
                id = in.readString();
                name = in.readString();
                score = in.readByte();
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public byte getScore() {
                return score;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Accepts any byte, including negative values; this setter does not clamp the range.
             */
            public void setScore(byte score) {
                this.score = score;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(name);
                // writeByte and readByte form a matching pair, so the score comes back with the
                // same 8 bits it was written with.
                dest.writeByte(score);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Android finds this public static field by the name CREATOR when rebuilding criteria
             * from a parcel. Typed list helpers such as createTypedArrayList also need it.
             */
            public static final Creator<RatingCriteriaEntity> CREATOR = new Creator<RatingCriteriaEntity>() {
                @Override
                public RatingCriteriaEntity createFromParcel(Parcel in) {
                    return new RatingCriteriaEntity(in);
                }

                @Override
                public RatingCriteriaEntity[] newArray(int size) {
                    return new RatingCriteriaEntity[size];
                }
            };
        }
    }
}
