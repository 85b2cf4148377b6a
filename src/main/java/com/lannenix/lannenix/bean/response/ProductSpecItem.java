/*
 * Models one row of a product detail list, where the constructor used decides which payload is
 * set. Every constructor except the type-only one also stores the shared Team.DataEntity, so most
 * rows can reach the whole product. Fields a constructor does not touch keep 0, 0f or null.
 * setDataEntity is the only setter, so a row's product reference can be replaced after creation
 * while its other payload stays fixed.
 */
package com.lannenix.lannenix.bean.response;

import com.lannenix.lannenix.bean.Article;
import com.lannenix.lannenix.bean.BlocksEntity;
import com.lannenix.lannenix.bean.CommentsEntity;
import com.lannenix.lannenix.bean.Image;
import com.lannenix.lannenix.bean.QuestionAnswer;
import com.lannenix.lannenix.bean.Team;

import java.util.List;

public class ProductSpecItem {

        /**
         * These are the values for titleType, which only the four-argument title constructor sets.
         * Because titleType defaults to 0, a row built any other way reports TITLE_TYPE_COMMENT
         * from getTitleType.
         */
        public static final int TITLE_TYPE_COMMENT = 0;
        public static final int TITLE_TYPE_REVIEWS = 1;
        public static final int TITLE_TYPE_QUESTION = 2;

        private int titleType;

        public Team.DataEntity getDataEntity() {
                return dataEntity;
        }

        /**
         * Replaces the product reference on this row only; other rows built from the same
         * DataEntity keep the old one.
         */
        public void setDataEntity(Team.DataEntity dataEntity) {
                this.dataEntity = dataEntity;
        }

        private Team.DataEntity dataEntity;

        public int getTitleType() {
                return titleType;
        }

        public String getTitleText() {
                return titleText;
        }

        private String titleText;

        public Team.DataEntity.Brand getBrand() {
                return brand;
        }

        private Team.DataEntity.Brand brand;

        public CommentsEntity getCommentsEntity() {
                return commentsEntity;
        }

        private CommentsEntity commentsEntity;

        /**
         * Returns the stored list itself, so a caller that edits it changes what this row holds.
         */
        public List<Article> getArticleList() {
                return articleList;
        }

        private List<Article> articleList;

        private String productImgUrl;

        public String getProductImgUrl() {
                return productImgUrl;
        }

        public String getServerVideoUrl() {
                return serverVideoUrl;
        }

        private String serverVideoUrl;

        public String getYoutobeVideoUrl() {
                return youtobeVideoUrl;
        }

        private String youtobeVideoUrl;

        public FreeGetTeam getFreeGetTeam() {
                return freeGetTeam;
        }

        private FreeGetTeam freeGetTeam;

        public int getProductTagType() {

                return productTagType;
        }

        private int productTagType;

        public String getProductTagImgUrl() {
                return productTagImgUrl;
        }

        private String productTagImgUrl;

        public int getProductScore() {
                return productScore;
        }

        private int productScore;

        public List<Image> getProductImgList() {
                return productImgList;
        }

        private List<Image> productImgList;

        public Team.DataEntity.PopuListEntity getRecommendItem() {
                return recommendItem;
        }

        private Team.DataEntity.PopuListEntity recommendItem;

        public Team.DataEntity.PromotionsEntity getPromotion() {
                return promotion;
        }

        private Team.DataEntity.PromotionsEntity promotion;

        public int getBoughtNum() {
                return boughtNum;
        }

        private int boughtNum;

        public BlocksEntity getProductDetailBlocks() {
                return productDetailBlocks;
        }

        private BlocksEntity productDetailBlocks;

        public String getProductTitle() {
                return productTitle;
        }

        private String productTitle;

        public String getProductStatus() {
                return productStatus;
        }

        private String productStatus;

        public float getTeamPrice() {
                return teamPrice;
        }

        private float teamPrice;

        public float getMarketPrice() {
                return marketPrice;
        }

        private float marketPrice;

        public int getShowSoldNumber() {
                return showSoldNumber;
        }

        private int showSoldNumber;

        /**
         * type holds the row kind chosen by the caller, and nothing here checks it against which
         * payload was set.
         */
        public int getType() {
                return type;
        }

        private int type;

        public QuestionAnswer getQuestionAnswer() {
                return questionAnswer;
        }

        private QuestionAnswer questionAnswer;

        /**
         * Only type is set, so getDataEntity and every payload getter return null and the numeric
         * getters return 0.
         */
        public ProductSpecItem(int type) {
                this.type = type;
        }

        public ProductSpecItem(int type, Team.DataEntity dataEntity) {
                this.type = type;
                this.dataEntity = dataEntity;
        }

        /**
         * Builds the product header row. Four of its arguments are Strings, so swapping
         * serverVideoUrl and youtobeVideoUrl, or productTagImgUrl and productTitle, at a call site
         * still compiles and stores each value in the other's field.
         */
        public ProductSpecItem(int type, Team.DataEntity dataEntity, int productTagType, String productTagImgUrl,
                               List<Image> productImgList,
                               String productTitle, FreeGetTeam freeGetTeam, String serverVideoUrl, String youtobeVideoUrl) {
                this.type = type;
                this.productTagType = productTagType;
                this.productTagImgUrl = productTagImgUrl;
                this.productImgList = productImgList;
                this.productTitle = productTitle;
                this.freeGetTeam = freeGetTeam;
                this.serverVideoUrl = serverVideoUrl;
                this.youtobeVideoUrl = youtobeVideoUrl;
                this.dataEntity = dataEntity;
        }

        /**
         * Seven constructors have the shape (int, DataEntity, X) and differ only by the third
         * parameter's type. Passing a bare null there is ambiguous and will not compile without a
         * cast such as (BlocksEntity) null.
         */
        public ProductSpecItem(int type, Team.DataEntity dataEntity, Team.DataEntity.PromotionsEntity promotion) {
                this.type = type;
                this.promotion = promotion;
                this.dataEntity = dataEntity;

        }

        public ProductSpecItem(int type, Team.DataEntity dataEntity, Team.DataEntity.Brand brand) {
                this.type = type;
                this.brand = brand;
                this.dataEntity = dataEntity;

        }

        public ProductSpecItem(int type, Team.DataEntity dataEntity, BlocksEntity productDetailBlocks) {
                this.type = type;
                this.productDetailBlocks = productDetailBlocks;
                this.dataEntity = dataEntity;

        }

        /**
         * This is the only constructor that sets titleType. Both type and titleType are ints, so
         * passing them in the wrong order still compiles.
         */
        public ProductSpecItem(int type, int titleType, Team.DataEntity dataEntity, String titleText) {
                this.type = type;
                this.titleType = titleType;
                this.titleText = titleText;
                this.dataEntity = dataEntity;

        }

        /**
         * productImgUrl comes before titleText and both are Strings, so their order at the call
         * site decides which getter returns which value.
         */
        public ProductSpecItem(int type, Team.DataEntity dataEntity, String productImgUrl, String titleText) {
                this.type = type;
                this.productImgUrl = productImgUrl;
                this.titleText = titleText;
                this.dataEntity = dataEntity;

        }

        public ProductSpecItem(int type, Team.DataEntity dataEntity, CommentsEntity commentsEntity) {
                this.type = type;
                this.commentsEntity = commentsEntity;
                this.dataEntity = dataEntity;

        }

        public ProductSpecItem(int type, Team.DataEntity dataEntity, QuestionAnswer questionAnswer) {
                this.type = type;
                this.questionAnswer = questionAnswer;
                this.dataEntity = dataEntity;

        }

        public ProductSpecItem(int type, Team.DataEntity dataEntity, Team.DataEntity.PopuListEntity recommendItem) {
                this.type = type;
                this.recommendItem = recommendItem;
                this.dataEntity = dataEntity;

        }

        /**
         * The list is stored by reference, not copied.
         */
        public ProductSpecItem(int type, Team.DataEntity dataEntity, List<Article> articleList) {
                this.type = type;
                this.articleList = articleList;
                this.dataEntity = dataEntity;

        }
}
