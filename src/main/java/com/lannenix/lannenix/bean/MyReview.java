/*
 * One page of the user's reviews, extending Basic: banner entries, a total page count, a pending
 * count with tip texts, and a list of MyReviewEntity rows. On the outer class only myReview and
 * totalPage have setters. The other fields keep their defaults unless reflection fills them.
 */
package com.lannenix.lannenix.bean;

import com.lannenix.lannenix.bean.response.HomeModuleData;

import java.util.List;

public class MyReview extends Basic {

    /**
     * The banner list has no setter and no initial value, so getBanner returns null unless the
     * field was filled.
     */
    private List<HomeModuleData.DataBean> banner;

    public List<HomeModuleData.DataBean> getBanner() {
        return banner;
    }

    private int totalPage;
    /**
     * uncommunity_count is a plain int, and nothing links it to the size of myReview or to the tip
     * strings beside it.
     */
    private int uncommunity_count;
    private String uncommunity_tips;
    private String unreview_tips;
    private List<MyReviewEntity> myReview;

    public int getTotalPage() {
        return totalPage;
    }

    public int getUncommunity_count() {
        return uncommunity_count;
    }

    public String getUncommunity_tips() {
        return uncommunity_tips;
    }

    public String getUnreview_tips() {
        return unreview_tips;
    }

    public List<MyReviewEntity> getMyReview() {
        return myReview;
    }

    public void setMyReview(List<MyReviewEntity> myReview) {
        this.myReview = myReview;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * One reviewable purchase: team, order, record and exp ids, product name, image, float price,
     * and the int flags hasReview, hasCommunity and communityBtnFlag. Only id, image1, price,
     * product and team_id have setters. exp_id, order_id and the three flags cannot be changed by
     * ordinary code.
     */
    public static class MyReviewEntity {

        private String exp_id;
        private int hasCommunity;
        private String image1;
        private float price;
        private String product;
        private int team_id;
        private String order_id;
        private int hasReview;
        private int id;

        public int getCommunityBtnFlag() {
            return communityBtnFlag;
        }

        private int communityBtnFlag;

        public String getExp_id() {
            return exp_id;
        }

        public int getHasCommunity() {
            return hasCommunity;
        }

        public int getHasReview() {
            return hasReview;
        }

        public int getId() {
            return id;
        }

        public String getImage1() {
            return image1;
        }

        public String getOrder_id() {
            return order_id;
        }

        public float getPrice() {
            return price;
        }

        public String getProduct() {
            return product;
        }

        public int getTeam_id() {
            return team_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage1(String image1) {
            this.image1 = image1;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public void setProduct(String product) {
            this.product = product;
        }

        public void setTeam_id(int team_id) {
            this.team_id = team_id;
        }
    }
}
