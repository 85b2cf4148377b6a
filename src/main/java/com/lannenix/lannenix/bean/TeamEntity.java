/*
 * Holds one product listing's display data (prices, images, stock and sales counts, tags, rating,
 * brand, flash-sale and progress-bar values, promotional titles) and moves it between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel form a pair: writeToParcel
 * emits every instance field in one fixed order, and the constructor reads them back in exactly
 * that order, so the two lists must always be edited together. Nested objects (send_team,
 * brandDetail and the two LanguageText titles) travel as nested parcelables. The class is also
 * Serializable, and unknowPrice is the only field with a setter.
 */
package com.lannenix.lannenix.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lannenix.lannenix.bean.response.FreeGetTeam;

import java.io.Serializable;

public class TeamEntity implements Parcelable,Serializable{
    private int id;
    private int proSaleNumber;
    private String banner_id;
    private String product;
    private String title;
    /**
     * Prices are floats, so each amount is the nearest binary float, not an exact decimal; 19.99
     * is stored only approximately.
     */
    private float team_price;
    private float market_price;
    private String unknowPrice;  // 价格隐藏时：显示的价格
    private String image;
    private String image1;
    private int sold_number;
    private int pre_number;
    private int stock;
    private int limitNum;
    /**
     * Written to the parcel as a single byte, so only values from -128 to 127 can be carried.
     */
    private byte indexType;
    private String status;
    private String tag;
    private int tag_type;
    private String tag_img;
    private String topTitle;
    private int score;
    private int commentCount;//评论数量
    private float star;
    private int new_arrival;
    private String discount;
    private int show_sold_number;//是否显示售卖数量
    private int flash_deal_status;//闪购状态
    private FreeGetTeam send_team;
    private int progressbar_show;//是否显示进度条
    private int progressbar_soldnumber;//进度条销售数量
    private float progressbar_percent;//进度条百分比
    private Team.DataEntity.Brand brandDetail;//品牌信息
    private String brand_name;//品牌名称
    private String live_sort;
    private int showing_type;//宣传信息填充类型  -1，无宣传语
    private LanguageText showing_title_lang;
    private String showing_short_title;
    private LanguageText showing_short_title_lang;
    private String url;
    /**
     * Named values for showing_type: SHOWING_TYPE_NORMAL is the -1 "no promotional text" case
     * noted on that field, and 0 and 1 are the two other named kinds.
     */
    public static final int SHOWING_TYPE_NORMAL=-1;
    public static final int SHOWING_TYPE_INTRODUCING=0;
    public static final int SHOWING_TYPE_FLASH_SALE=1;
    public String getBanner_id() {
        return banner_id;
    }

    public Team.DataEntity.Brand getBrandDetail() {
        return brandDetail;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getDiscount() {
        return discount;
    }

    public int getFlash_deal_status() {
        return flash_deal_status;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getImage1() {
        return image1;
    }

    public byte getIndexType() {
        return indexType;
    }

    public int getLimitNum() {
        return limitNum;
    }

    public String getLive_sort() {
        return live_sort;
    }

    public float getMarket_price() {
        return market_price;
    }

    public int getNew_arrival() {
        return new_arrival;
    }

    public int getPre_number() {
        return pre_number;
    }

    public int getProSaleNumber() {
        return proSaleNumber;
    }

    public String getProduct() {
        return product;
    }

    public float getProgressbar_percent() {
        return progressbar_percent;
    }

    public int getProgressbar_show() {
        return progressbar_show;
    }

    public int getProgressbar_soldnumber() {
        return progressbar_soldnumber;
    }

    public int getScore() {
        return score;
    }

    public FreeGetTeam getSend_team() {
        return send_team;
    }

    public int getShow_sold_number() {
        return show_sold_number;
    }

    public String getShowing_short_title() {
        return showing_short_title;
    }

    public LanguageText getShowing_short_title_lang() {
        return showing_short_title_lang;
    }

    public LanguageText getShowing_title_lang() {
        return showing_title_lang;
    }

    public int getShowing_type() {
        return showing_type;
    }

    public int getSold_number() {
        return sold_number;
    }

    public float getStar() {
        return star;
    }

    public String getStatus() {
        return status;
    }

    public int getStock() {
        return stock;
    }

    public String getTag() {
        return tag;
    }

    public String getTag_img() {
        return tag_img;
    }

    public int getTag_type() {
        return tag_type;
    }

    public float getTeam_price() {
        return team_price;
    }

    public String getTitle() {
        return title;
    }

    public String getTopTitle() {
        return topTitle;
    }

    public String getUnknowPrice() {
        return unknowPrice;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The only setter, so the hidden-price text can be replaced after the object is built or
     * unparcelled while every other field stays fixed.
     */
    public void setUnknowPrice(String unknowPrice) {
        this.unknowPrice = unknowPrice;
    }

    /**
     * Required by the Parcelable contract; Android calls it to rebuild instances through the
     * Parcel constructor and to allocate typed arrays.
     */
    public static final Creator<TeamEntity> CREATOR = new Creator<TeamEntity>() {
        @Override
        public TeamEntity createFromParcel(Parcel in) {
            return new TeamEntity(in);
        }

        @Override
        public TeamEntity[] newArray(int size) {
            return new TeamEntity[size];
        }
    };

    /**
     * Reads fields in writeToParcel's order, not declaration order; for example proSaleNumber is
     * read after show_sold_number rather than after id. Inserting, dropping or moving one read
     * without the matching write shifts every later value onto the wrong field. Null strings and
     * null nested objects written by writeToParcel come back as null.
     */
    public TeamEntity(Parcel in) {
        id = in.readInt();
        banner_id = in.readString();
        title = in.readString();
        product = in.readString();
        team_price = in.readFloat();
        market_price = in.readFloat();
        unknowPrice = in.readString();
        image = in.readString();
        image1 = in.readString();
        status = in.readString();
        sold_number = in.readInt();
        pre_number = in.readInt();
        stock = in.readInt();
        limitNum = in.readInt();
        indexType = in.readByte();
        tag = in.readString();
        tag_type = in.readInt();
        tag_img = in.readString();
        topTitle = in.readString();
        score = in.readInt();
        commentCount = in.readInt();
        star = in.readFloat();
        new_arrival = in.readInt();
        show_sold_number = in.readInt();
        proSaleNumber = in.readInt();
        discount = in.readString();
        flash_deal_status = in.readInt();
        // Each nested object passes its own class's loader so the parcel can create the concrete
        // type; brandDetail and both LanguageText fields below do the same.
        send_team = in.readParcelable(FreeGetTeam.class.getClassLoader());
        progressbar_show = in.readInt();
        progressbar_soldnumber = in.readInt();
        progressbar_percent= in.readFloat();
        brandDetail = in.readParcelable(Team.DataEntity.Brand.class.getClassLoader());
        brand_name = in.readString();
        live_sort = in.readString();
        showing_type =in.readInt();
        showing_title_lang =in.readParcelable(LanguageText.class.getClassLoader());
        showing_short_title=in.readString();
        showing_short_title_lang=in.readParcelable(LanguageText.class.getClassLoader());
        url=in.readString();
    }

    /**
     * Writes every instance field in the order the Parcel constructor reads them, and passes flags
     * on to the nested parcelables. A new field must go in at the same position here and in the
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(banner_id);
        dest.writeString(title);
        dest.writeString(product);
        dest.writeFloat(team_price);
        dest.writeFloat(market_price);
        dest.writeString(unknowPrice);
        dest.writeString(image);
        dest.writeString(image1);
        dest.writeString(status);
        dest.writeInt(sold_number);
        dest.writeInt(pre_number);
        dest.writeInt(stock);
        dest.writeInt(limitNum);
        dest.writeByte(indexType);
        dest.writeString(tag);
        dest.writeInt(tag_type);
        dest.writeString(tag_img);
        dest.writeString(topTitle);
        dest.writeInt(score);
        dest.writeInt(commentCount);
        dest.writeFloat(star);
        dest.writeInt(new_arrival);
        dest.writeInt(show_sold_number);
        dest.writeInt(proSaleNumber);
        dest.writeString(discount);
        dest.writeInt(flash_deal_status);
        dest.writeParcelable(send_team,flags);
        dest.writeInt(progressbar_show);
        dest.writeInt(progressbar_soldnumber);
        dest.writeFloat(progressbar_percent);
        dest.writeParcelable(brandDetail,flags);
        dest.writeString(brand_name);
        dest.writeString(live_sort);
        dest.writeInt(showing_type);
        dest.writeParcelable(showing_title_lang,flags);
        dest.writeString(showing_short_title);
        dest.writeParcelable(showing_short_title_lang,flags);
        dest.writeString(url);
    }

    /**
     * Returns 0 because no field is a file descriptor or other special object that the parcel
     * would need to flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
