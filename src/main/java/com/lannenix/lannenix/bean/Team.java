/*
 * Model classes for a response that pairs a list of blocks with one product record, named
 * DataEntity, which carries prices, stock, media, specs, promotions, comments, brand and lottery
 * fields. Nested static classes hold the sub-records. DataEntity, Spec and Brand implement both
 * Parcelable and Serializable, while PromotionsEntity and SendProducts implement Parcelable only.
 * Each Parcelable type pairs a Parcel constructor with writeToParcel, and the two must read and
 * write the same fields in the same order. DataEntity and Brand nest inside each other's parcels.
 */
package com.lannenix.lannenix.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lannenix.lannenix.bean.response.FreeGetTeam;
import com.lannenix.lannenix.bean.response.HomeModuleData;

import java.io.Serializable;
import java.util.List;

/**
 * Plain holder with no logic: the getters return the stored references and the setters replace
 * them. Team itself is not Parcelable, so only its DataEntity can be put into a Parcel this way.
 */
public class Team extends Basic {
    private List<BlocksEntity> blocks;
    private DataEntity data;

    public List<BlocksEntity> getBlocks() {
        return blocks;
    }

    public DataEntity getData() {
        return data;
    }

    public void setBlocks(List<BlocksEntity> blocks) {
        this.blocks = blocks;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * The only declared constructor takes a Parcel, so plain new DataEntity() does not compile
     * unless a no-arg constructor is added. Its parcel layout is fixed by the order in
     * writeToParcel and the matching order in DataEntity(Parcel).
     */
    public static class DataEntity implements Parcelable, Serializable {
        private int id;
        /**
         * Prices are floats and are written with writeFloat, so they carry float precision through
         * a parcel.
         */
        private float team_price;
        private float market_price;
        /**
         * Kept as a String, not a number, so any formatting in the value is passed through
         * unchanged.
         */
        private String discount;
        private int score;
        private String product;
        private String title;
        private String image;
        private String image1;
        /**
         * Read and written at its own position in the parcel, and also settable through
         * setImageRatio, so a value set before parceling survives the round trip.
         */
        private float imageRatio;
        private String status;
        private String detail;
        private int sold_number;
        private int stock;
        private int pre_number;
        private int limitNum;
        private int commentTotal;
        private String share_link;
        /**
         * Parceled with writeParcelable, so a null brand is written as null and reads back as
         * null.
         */
        private Brand brandDetail;
        private int isLike;
        private String tag;
        private int tag_type;
        private String tag_img;
        /**
         * Written with writeParcelable, so the FreeGetTeam type must implement Parcelable for this
         * class to compile.
         */
        private FreeGetTeam send_team;
        private String video;
        private String youtobe_video;
        /**
         * Parceled as a typed list through Spec.CREATOR, so each element uses Spec's own field
         * order.
         */
        private List<Spec> spec;
        private String specTitle2;
        private int show_sold_number;
        private List<String> imgList;
        private List<Image> imgs;
        private List<Article> experiences;
        private int experience_total;
        private int commentPageSize;
        private int questionAnswerTotal;
        private List<PromotionsEntity> farePromotions;
        private List<PromotionsEntity> promPromotions;
        private List<SendProducts> sendProducts;
        private List<PromotionsEntity> send_product_popup;
        private int lotteryId;
        private int alreadyCount;
        private int prizeCount;
        private int lotteryStatus;
        private String lotteryStatusTitle;
        /**
         * Declared with the full package path, but it names the same HomeModuleData.DataBean type
         * that the getter returns through the import.
         */
        private com.lannenix.lannenix.bean.response.HomeModuleData.DataBean fiveMinCountDownModel;
        private int exp_count;
        private int is_added;
        private float my_team_score;
        private float my_score;
        private float team_score;
        private float team_avg_score;
        private int is_collection;
        /**
         * Kept only as a byte in the parcel: true is written as 1, and any nonzero byte reads back
         * as true.
         */
        private boolean selected;
        private int delBtnFlag;
        private int buy_btn_flag;
        /**
         * Same type as fiveMinCountDownModel, and parceled near the end of the layout, just before
         * cart_id and publish.
         */
        private com.lannenix.lannenix.bean.response.HomeModuleData.DataBean live_popup;
        private String cart_id;
        private int publish;
        /**
         * country and flashDeal have no lines in writeToParcel or DataEntity(Parcel), so an
         * instance rebuilt from a Parcel leaves them null.
         */
        private Country country;
        private Flash flashDeal;

        /**
         * Returns null on any instance built from a Parcel, since this field is not part of the
         * parcel layout.
         */
        public Flash getFlashDeal() {
            return flashDeal;
        }

        /**
         * Has only getters, so the shown code reads these values but never assigns them.
         */
        public static class Country implements Serializable {
            private String img;
            private String name;

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * endTime is a long with no conversion in the shown code, so callers receive the raw
         * stored number.
         */
        public static class Flash implements Serializable {
            private long endTime;
            private String img;

            public long getEndTime() {
                return endTime;
            }

            public String getImg() {
                return img;
            }
        }

        public Country getCountry() {
            return country;
        }

        /**
         * These five lists are not written by writeToParcel or read by DataEntity(Parcel), so
         * after a parcel round trip they are null. Values set with setComments or setAllComments
         * are lost at that point.
         */
        private List<CommentsEntity> comments;
        private List<CommentsEntity> allComments;
        private List<QuestionAnswer> questionAnswerList;
        private List<PopuListEntity> popuList;
        private List<BlocksEntity> top_blocks;

        /**
         * Like country and flashDeal, brand_icon stays out of the parcel layout.
         */
        private BrandIcon brand_icon;

        public BrandIcon getBrand_icon() {
            return brand_icon;
        }

        //================================= 商品数据 实体类 ===============
        public static class PopuListEntity {
            /**
             * PopuListEntity implements neither Parcelable nor Serializable, so it cannot travel
             * in a Parcel by itself.
             */
            private int id;
            private String product;
            private String image1;
            private float team_price;
            private float market_price;
            private FreeGetTeam send_team;
            /**
             * Has a getter but no setter. send_team likewise is only read here.
             */
            private int sold_number;

            public int getId() {
                return id;
            }

            public String getProduct() {
                return product;
            }

            public String getImage1() {
                return image1;
            }

            public float getTeam_price() {
                return team_price;
            }

            public float getMarket_price() {
                return market_price;
            }

            public FreeGetTeam getSend_team() {
                return send_team;
            }

            public int getSold_number() {
                return sold_number;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setProduct(String product) {
                this.product = product;
            }

            public void setImage1(String image1) {
                this.image1 = image1;
            }

            public void setTeam_price(float team_price) {
                this.team_price = team_price;
            }

            public void setMarket_price(float market_price) {
                this.market_price = market_price;
            }
        }

        /**
         * Implements both Parcelable and Serializable and keeps two selection fields: an int and a
         * boolean. They are independent, and both are written to the parcel.
         */
        public static class Spec implements Parcelable, Serializable {
            private int id;
            private String title;
            private String image1;
            private float team_price;
            private float market_price;
            private String discount;
            private String status;
            /**
             * Set by setSelected(int) and read by getSelected(). It has no link to isSelected.
             */
            private int selected;
            /**
             * Set by setSelected(boolean) and read by isSelected(). Calling setSelected(1) leaves
             * this false, and setSelected(true) leaves selected unchanged.
             */
            private boolean isSelected;
            /**
             * Set only through setItemGroupPos. It is still part of the parcel, so it survives a
             * round trip.
             */
            private int itemGroupPos;

            /**
             * Reads fields in exactly the order writeToParcel writes them: id, title, image1, the
             * two prices, discount, status, selected, the isSelected byte, then itemGroupPos. If
             * the two orders differ, every later value is read from the wrong position.
             */
            public Spec(Parcel in) {
                id = in.readInt();
                title = in.readString();
                image1 = in.readString();
                team_price = in.readFloat();
                market_price = in.readFloat();
                discount = in.readString();
                status = in.readString();
                selected = in.readInt();
                // Turns the stored byte back into a boolean: 1 becomes true and 0 becomes false.
                isSelected = in.readByte() != 0;
                itemGroupPos = in.readInt();
            }

            /**
             * Used by createTypedArrayList(Spec.CREATOR) when DataEntity rebuilds its spec list.
             * newArray(3) returns an array of three nulls.
             */
            public static final Creator<Spec> CREATOR = new Creator<Spec>() {
                @Override
                public Spec createFromParcel(Parcel in) {
                    return new Spec(in);
                }

                @Override
                public Spec[] newArray(int size) {
                    return new Spec[size];
                }
            };

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImage1() {
                return image1;
            }

            public float getTeam_price() {
                return team_price;
            }

            public float getMarket_price() {
                return market_price;
            }

            public String getDiscount() {
                return discount;
            }

            public String getStatus() {
                return status;
            }

            public int getSelected() {
                return selected;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeString(title);
                dest.writeString(image1);
                dest.writeFloat(team_price);
                dest.writeFloat(market_price);
                dest.writeString(discount);
                dest.writeString(status);
                dest.writeInt(selected);
                // The boolean becomes one byte: true is written as 1 and false as 0.
                dest.writeByte((byte) (isSelected ? 1 : 0));
                dest.writeInt(itemGroupPos);
            }

            /**
             * Overloaded with setSelected(boolean). Passing an int literal picks this version and
             * changes only the int field.
             */
            public void setSelected(int selected) {
                this.selected = selected;
            }

            /**
             * Passing a boolean picks this overload, which changes only isSelected.
             */
            public void setSelected(boolean selected) {
                isSelected = selected;
            }

            public boolean isSelected() {
                return isSelected;
            }

            public void setItemGroupPos(int itemGroupPos) {
                this.itemGroupPos = itemGroupPos;
            }

            public int getItemGroupPos() {
                return itemGroupPos;
            }
        }

        /**
         * Parcelable only. Its parcel order (eventTip, url, time, freeFare, then sendProducts)
         * differs from the field declaration order, and only the parcel order matters for reading
         * back.
         */
        public static class PromotionsEntity implements Parcelable {
            private List<SendProducts> sendProducts;
            private String eventTip;
            private String url;
            private String time;
            private int freeFare;

            /**
             * Serves the three PromotionsEntity lists in DataEntity: farePromotions,
             * promPromotions and send_product_popup.
             */
            public static final Creator<PromotionsEntity> CREATOR = new Creator<PromotionsEntity>() {
                @Override
                public PromotionsEntity createFromParcel(Parcel in) {
                    return new PromotionsEntity(in);
                }

                @Override
                public PromotionsEntity[] newArray(int size) {
                    return new PromotionsEntity[size];
                }
            };

            public void setUrl(String url) {
                this.url = url;
            }

            public String getUrl() {
                return url;
            }

            public void setEventTip(String eventTip) {
                this.eventTip = eventTip;
            }

            public String getEventTip() {
                return eventTip;
            }

            public String getTime() {
                return time;
            }

            public List<SendProducts> getSendProducts() {
                return sendProducts;
            }

            public int getFreeFare() {
                return freeFare;
            }

            /**
             * Reads the nested SendProducts list last, matching writeToParcel, where
             * writeTypedList comes after freeFare.
             */
            public PromotionsEntity(Parcel in) {
                eventTip = in.readString();
                url = in.readString();
                time = in.readString();
                freeFare = in.readInt();
                // A null list that was written with writeTypedList reads back as null, not as an
                // empty list.
                sendProducts = in.createTypedArrayList(SendProducts.CREATOR);
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(eventTip);
                dest.writeString(url);
                dest.writeString(time);
                dest.writeInt(freeFare);
                dest.writeTypedList(sendProducts);
            }

            @Override
            public int describeContents() {
                return 0;
            }
        }

        /**
         * Used both as a direct DataEntity list and as the element type inside PromotionsEntity.
         * Either way it is parceled through the same CREATOR and field order.
         */
        public static class SendProducts implements Parcelable {
            private int id;
            private String image1;
            private int publish;
            private String eventTitle;
            private int send_num;

            /**
             * Reads id, image1, publish, eventTitle and send_num in this order, the same order
             * writeToParcel uses.
             */
            public SendProducts(Parcel in) {
                id = in.readInt();
                image1 = in.readString();
                publish = in.readInt();
                eventTitle = in.readString();
                send_num = in.readInt();
            }

            public static final Creator<SendProducts> CREATOR = new Creator<SendProducts>() {
                @Override
                public SendProducts createFromParcel(Parcel in) {
                    return new SendProducts(in);
                }

                @Override
                public SendProducts[] newArray(int size) {
                    return new SendProducts[size];
                }
            };

            public int getId() {
                return id;
            }

            public String getImage1() {
                return image1;
            }

            public int getPublish() {
                return publish;
            }

            public String getEventTitle() {
                return eventTitle;
            }

            public void setEventTitle(String eventTitle) {
                this.eventTitle = eventTitle;
            }

            /**
             * Has no setter, so it keeps whatever value was parceled or assigned when the object
             * was built.
             */
            public int getSend_num() {
                return send_num;
            }

            public void setPublish(int publish) {
                this.publish = publish;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImage1(String image1) {
                this.image1 = image1;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeString(image1);
                dest.writeInt(publish);
                dest.writeString(eventTitle);
                dest.writeInt(send_num);
            }
        }

        //=======================详情部分===========================
        public static class Brand implements Parcelable, Serializable {
            /**
             * Brand and DataEntity parcel each other: Brand writes a list of DataEntity, and each
             * DataEntity writes its own brandDetail.
             */
            private int brand_id;
            private String brand_name;
            private String brand_logo;
            private String brand_logo_rectangle;
            private int followStatus;
            private String followTotal;
            private int teamTotal;
            /**
             * The depth of parceling follows the data. A Brand holding teams whose brandDetail
             * holds more teams is written level by level.
             */
            private List<DataEntity> teams;

            /**
             * Reads scalar fields first, then the teams list through DataEntity.CREATOR, matching
             * the write order.
             */
            public Brand(Parcel in) {
                brand_id = in.readInt();
                brand_name = in.readString();
                brand_logo = in.readString();
                brand_logo_rectangle = in.readString();
                followStatus = in.readInt();
                followTotal = in.readString();
                teamTotal = in.readInt();
                // Each team element runs the whole DataEntity(Parcel) constructor, including its
                // own readParcelable for brandDetail.
                teams = in.createTypedArrayList(DataEntity.CREATOR);
            }

            public static final Creator<Brand> CREATOR = new Creator<Brand>() {
                @Override
                public Brand createFromParcel(Parcel in) {
                    return new Brand(in);
                }

                @Override
                public Brand[] newArray(int size) {
                    return new Brand[size];
                }
            };

            public int getBrand_id() {
                return brand_id;
            }

            public String getBrand_name() {
                return brand_name;
            }

            public String getBrand_logo() {
                return brand_logo;
            }

            public String getBrand_logo_rectangle() {
                return brand_logo_rectangle;
            }

            public int getFollowStatus() {
                return followStatus;
            }

            public String getFollowTotal() {
                return followTotal;
            }

            public int getTeamTotal() {
                return teamTotal;
            }

            public List<DataEntity> getTeams() {
                return teams;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(brand_id);
                dest.writeString(brand_name);
                dest.writeString(brand_logo);
                dest.writeString(brand_logo_rectangle);
                dest.writeInt(followStatus);
                dest.writeString(followTotal);
                dest.writeInt(teamTotal);
                dest.writeTypedList(teams);
            }
        }

        /**
         * Serializable only, with getters only, so it cannot be put into a Parcel by itself.
         */
        public static class BrandIcon implements Serializable {
            private int id;
            private String img;
            private String name;
            private String url;

            public int getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }
        }

        public int getIsLike() {
            return isLike;
        }

        public String getTag_img() {
            return tag_img;
        }

        public List<PromotionsEntity> getFarePromotions() {
            return farePromotions;
        }

        public int getExperience_total() {
            return experience_total;
        }

        /**
         * Returns the stored list itself, not a copy, so edits through it change this object.
         */
        public List<SendProducts> getSendProducts() {
            return sendProducts;
        }

        public List<PromotionsEntity> getSend_product_popup() {
            return send_product_popup;
        }

        public int getId() {
            return id;
        }

        public float getImageRatio() {
            return imageRatio;
        }

        /**
         * 是否选中
         */
        public boolean isSelected() {
            return selected;
        }

        public String getSpecTitle2() {
            return specTitle2;
        }

        /**
         * Returns the live list, so toggling Spec selection flags on its elements changes this
         * object's state.
         */
        public List<Spec> getSpec() {
            return spec;
        }

        public List<CommentsEntity> getAllComments() {
            return allComments;
        }

        public int getShow_sold_number() {
            return show_sold_number;
        }

        public int getDelBtnFlag() {
            return delBtnFlag;
        }

        public List<QuestionAnswer> getQuestionAnswerList() {
            return questionAnswerList;
        }

        public int getQuestionAnswerTotal() {
            return questionAnswerTotal;
        }

        public List<PromotionsEntity> getPromPromotions() {
            return promPromotions;
        }

        public void setSendProducts(List<SendProducts> sendProducts) {
            this.sendProducts = sendProducts;
        }

        public int getScore() {
            return score;
        }

        public List<PopuListEntity> getPopuList() {
            return popuList;
        }

        public int getCommentTotal() {
            return commentTotal;
        }

        public String getVideo() {
            return video;
        }

        public String getYoutobe_video() {
            return youtobe_video;
        }

        /**
         * This is a plain assignment with no range check. A value of 0 is stored as given.
         */
        public void setImageRatio(float imageRatio) {
            this.imageRatio = imageRatio;
        }

        public String getShare_link() {
            return share_link;
        }

        /**
         * Sets the boolean field that isSelected reads. It is written to the parcel as a byte.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public List<BlocksEntity> getTop_blocks() {
            return top_blocks;
        }

        public Brand getBrandDetail() {
            return brandDetail;
        }

        public String getTag() {
            return tag;
        }

        public FreeGetTeam getSend_team() {
            return send_team;
        }

        public List<String> getImgList() {
            return imgList;
        }

        public List<Image> getImgs() {
            return imgs;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setShare_link(String share_link) {
            this.share_link = share_link;
        }

        public List<CommentsEntity> getComments() {
            return comments;
        }

        public String getDetail() {
            return detail;
        }

        public float getTeam_price() {
            return team_price;
        }

        public int getTag_type() {
            return tag_type;
        }

        public int getStock() {
            return stock;
        }

        public int getCommentPageSize() {
            return commentPageSize;
        }

        public String getStatus() {
            return status;
        }

        public float getMarket_price() {
            return market_price;
        }

        public String getTitle() {
            return title;
        }

        public int getSold_number() {
            return sold_number;
        }

        public String getProduct() {
            return product;
        }

        public String getImage() {
            return image;
        }

        public String getImage1() {
            return image1;
        }

        public String getDiscount() {
            return discount;
        }

        public int getPre_number() {
            return pre_number;
        }

        public int getLimitNum() {
            return limitNum;
        }

        public List<Article> getExperiences() {
            return experiences;
        }

        /**
         * 体验评论数
         */
        public int getExp_count() {
            return exp_count;
        }

        public int getIs_added() {
            return is_added;
        }

        public float getMy_score() {
            return my_score;
        }

        public void setMy_score(float my_score) {
            this.my_score = my_score;
        }

        public void setMarket_price(float market_price) {
            this.market_price = market_price;
        }

        public void setPre_number(int pre_number) {
            this.pre_number = pre_number;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getAlreadyCount() {
            return alreadyCount;
        }

        public int getPrizeCount() {
            return prizeCount;
        }

        public void setLotteryStatus(int lotteryStatus) {
            this.lotteryStatus = lotteryStatus;
        }

        /**
         * Returns the same field that the fully qualified declaration above holds.
         */
        public HomeModuleData.DataBean getFiveMinCountDownModel() {
            return fiveMinCountDownModel;
        }

        public int getLotteryId() {
            return lotteryId;
        }

        public int getLotteryStatus() {
            return lotteryStatus;
        }

        public float getTeam_avg_score() {
            return team_avg_score;
        }

        public String getLotteryStatusTitle() {
            return lotteryStatusTitle;
        }

        public float getMy_team_score() {
            return my_team_score;
        }

        public int getIs_collection() {
            return is_collection;
        }

        public String getCart_id() {
            return cart_id;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setPopuList(List<PopuListEntity> popuList) {
            this.popuList = popuList;
        }

        public float getTeam_score() {
            return team_score;
        }

        public int getPublish() {
            return publish;
        }

        public int getBuy_btn_flag() {
            return buy_btn_flag;
        }

        /**
         * Reads each field in the exact order writeToParcel writes it. Fields such as country,
         * flashDeal, brand_icon, comments, allComments, questionAnswerList, popuList and
         * top_blocks are never read here, so they stay null.
         */
        public DataEntity(Parcel in) {
            id = in.readInt();
            team_price = in.readFloat();
            market_price = in.readFloat();
            discount = in.readString();
            score = in.readInt();
            product = in.readString();
            title = in.readString();
            image = in.readString();
            image1 = in.readString();
            imageRatio = in.readFloat();
            status = in.readString();
            detail = in.readString();
            sold_number = in.readInt();
            stock = in.readInt();
            pre_number = in.readInt();
            limitNum = in.readInt();
            commentTotal = in.readInt();
            share_link = in.readString();
            // readParcelable needs a class loader to build the nested type, and a null written by
            // writeParcelable reads back as null.
            brandDetail = in.readParcelable(Brand.class.getClassLoader());
            isLike = in.readInt();
            tag = in.readString();
            tag_type = in.readInt();
            tag_img = in.readString();
            // Uses FreeGetTeam's class loader for the same reason as brandDetail.
            send_team = in.readParcelable(FreeGetTeam.class.getClassLoader());
            video = in.readString();
            youtobe_video = in.readString();
            // Rebuilds each Spec through Spec.CREATOR. The list was written with writeTypedList at
            // the matching position.
            spec = in.createTypedArrayList(Spec.CREATOR);
            specTitle2 = in.readString();
            show_sold_number = in.readInt();
            // Pairs with writeStringList, and a null list reads back as null.
            imgList = in.createStringArrayList();
            // Image and Article must each provide a CREATOR of the matching Creator type for this
            // line to compile.
            imgs = in.createTypedArrayList(Image.CREATOR);
            experiences = in.createTypedArrayList(Article.CREATOR);
            experience_total = in.readInt();
            commentPageSize = in.readInt();
            questionAnswerTotal = in.readInt();
            // The three PromotionsEntity lists and sendProducts are read in the same order they
            // are written: fare, prom, sendProducts, then send_product_popup.
            farePromotions = in.createTypedArrayList(PromotionsEntity.CREATOR);
            promPromotions = in.createTypedArrayList(PromotionsEntity.CREATOR);
            sendProducts = in.createTypedArrayList(SendProducts.CREATOR);
            send_product_popup = in.createTypedArrayList(PromotionsEntity.CREATOR);
            lotteryId = in.readInt();
            alreadyCount = in.readInt();
            prizeCount = in.readInt();
            lotteryStatus = in.readInt();
            lotteryStatusTitle = in.readString();
            // Reads the nested DataBean with its class loader. live_popup below uses the same
            // type.
            fiveMinCountDownModel = in.readParcelable(HomeModuleData.DataBean.class.getClassLoader());
            exp_count = in.readInt();
            is_added = in.readInt();
            my_team_score = in.readFloat();
            my_score = in.readFloat();
            team_score = in.readFloat();
            team_avg_score = in.readFloat();
            is_collection = in.readInt();
            // Any nonzero byte becomes true. writeToParcel writes only 1 or 0.
            selected = in.readByte() != 0;
            delBtnFlag = in.readInt();
            buy_btn_flag = in.readInt();
            live_popup = in.readParcelable(HomeModuleData.DataBean.class.getClassLoader());
            cart_id = in.readString();
            // publish is the last value in the layout, so a new field appended after it must also
            // come last in writeToParcel.
            publish = in.readInt();
        }

        public HomeModuleData.DataBean getLive_popup() {
            return live_popup;
        }

        /**
         * A plain setter. Its value survives parceling because detail is part of the parcel
         * layout.
         */
        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setTeam_price(float team_price) {
            this.team_price = team_price;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * comments is not in the parcel, so a list set here is dropped when the object is rebuilt
         * from a Parcel.
         */
        public void setComments(List<CommentsEntity> comments) {
            this.comments = comments;
        }

        public void setCommentPageSize(int commentPageSize) {
            this.commentPageSize = commentPageSize;
        }

        public void setCommentTotal(int commentTotal) {
            this.commentTotal = commentTotal;
        }

        public void setIs_added(int is_added) {
            this.is_added = is_added;
        }

        public void setIs_collection(int is_collection) {
            this.is_collection = is_collection;
        }

        /**
         * Like comments, allComments is left out of the parcel layout.
         */
        public void setAllComments(List<CommentsEntity> allComments) {
            this.allComments = allComments;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setProduct(String product) {
            this.product = product;
        }

        public void setSold_number(int sold_number) {
            this.sold_number = sold_number;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeFloat(team_price);
            dest.writeFloat(market_price);
            dest.writeString(discount);
            dest.writeInt(score);
            dest.writeString(product);
            dest.writeString(title);
            dest.writeString(image);
            dest.writeString(image1);
            dest.writeFloat(imageRatio);
            dest.writeString(status);
            dest.writeString(detail);
            dest.writeInt(sold_number);
            dest.writeInt(stock);
            dest.writeInt(pre_number);
            dest.writeInt(limitNum);
            dest.writeInt(commentTotal);
            dest.writeString(share_link);
            // Passes flags down so the nested Brand writes with the same flags. Brand in turn
            // writes its teams, which reach this method again.
            dest.writeParcelable(brandDetail, flags);
            dest.writeInt(isLike);
            dest.writeString(tag);
            dest.writeInt(tag_type);
            dest.writeString(tag_img);
            dest.writeParcelable(send_team, flags);
            dest.writeString(video);
            dest.writeString(youtobe_video);
            // writeTypedList writes the list size and then each element through its own
            // writeToParcel. A null list is written as a marker instead.
            dest.writeTypedList(spec);
            dest.writeString(specTitle2);
            dest.writeInt(show_sold_number);
            dest.writeStringList(imgList);
            dest.writeTypedList(imgs);
            dest.writeTypedList(experiences);
            dest.writeInt(experience_total);
            dest.writeInt(commentPageSize);
            dest.writeInt(questionAnswerTotal);
            dest.writeTypedList(farePromotions);
            dest.writeTypedList(promPromotions);
            dest.writeTypedList(sendProducts);
            dest.writeTypedList(send_product_popup);
            dest.writeInt(lotteryId);
            dest.writeInt(alreadyCount);
            dest.writeInt(prizeCount);
            dest.writeInt(lotteryStatus);
            dest.writeString(lotteryStatusTitle);
            dest.writeParcelable(fiveMinCountDownModel, flags);
            dest.writeInt(exp_count);
            dest.writeInt(is_added);
            dest.writeFloat(my_team_score);
            dest.writeFloat(my_score);
            dest.writeFloat(team_score);
            dest.writeFloat(team_avg_score);
            dest.writeInt(is_collection);
            // The boolean becomes one byte: true is written as 1 and false as 0.
            dest.writeByte((byte) (selected ? 1 : 0));
            dest.writeInt(delBtnFlag);
            dest.writeInt(buy_btn_flag);
            dest.writeParcelable(live_popup, flags);
            dest.writeString(cart_id);
            // Final field of the layout, matching the last read in DataEntity(Parcel).
            dest.writeInt(publish);
        }

        /**
         * Used directly and by Brand's createTypedArrayList for its teams. newArray(size) returns
         * an array of nulls of that size.
         */
        public static final Creator<DataEntity> CREATOR = new Creator<DataEntity>() {
            @Override
            public DataEntity createFromParcel(Parcel in) {
                return new DataEntity(in);
            }

            @Override
            public DataEntity[] newArray(int size) {
                return new DataEntity[size];
            }
        };
    }
}
