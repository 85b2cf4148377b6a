/*
 * Carries one team offer: prices, images, shop details, detail contents, comments, promotions,
 * display titles, popup data, a shop list and nested teams. As a Parcelable it can travel through
 * an Android Parcel. writeToParcel writes every field in a fixed sequence, and the Parcel
 * constructor reads that same sequence back. CREATOR is the entry point Android uses to rebuild an
 * instance from the Parcel. Public constants name the showing-type and buy-status codes, while the
 * matching fields stay plain ints.
 */
package com.lannenix.lannenix.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lannenix.lannenix.bean.response.HomeModuleData;

import java.util.List;

public class NorbeZoTeam implements Parcelable {
    /**
     * Named codes -1, 0 and 1. showing_type is a plain int, so nothing here restricts it to these
     * values.
     */
    public static final int SHOWING_TYPE_NORMAL = -1;
    public static final int SHOWING_TYPE_INTRODUCING = 0;
    public static final int SHOWING_TYPE_FLASH_SALE = 1;

    /**
     * 普通
     */
    public static final int BUY_STATUS_BUY = 0;

    /**
     * 售罄
     */
    public static final int BUY_STATUS_SOLD_OUT = 1;

    /**
     * 未开抢
     */
    public static final int BUY_STATUS_NOT_STARTED = 2;

    private String id;
    private String third_party_id;
    /**
     * Plain int. The BUY_STATUS_ constants give names to 0, 1 and 2, but any int read from a
     * Parcel is kept as it is.
     */
    private int buy_btn_status;
    private List<Image> imgList;
    private Image image;
    private String tag_image;
    private String product;
    private float team_price;
    private float market_price;
    private String discount;
    private String duration;
    private String duration_prefix;
    private String user_every_buy_limit_text;
    private String expired_day_text;
    private float score;
    private NorbeZoShop shopDetail;
    private int relatedShopCount;
    private List<ImageTextContent> new_detail;
    private List<ImageTextContent> special_detail;
    private List<IdName> commentCondition;
    private List<NorbeZoComment> comments;
    private int commentViewAllBtn;
    private String cateName;
    private LanguageText cate_name_lang;
    private String share_title;
    private String share_link;
    private String currentShopId;
    private List<NorbeZoPromotion> promotionList;
    private String live_sort;
    private int showing_type;
    private LanguageText showing_title_lang;
    private String showing_short_title;
    private LanguageText showing_short_title_lang;
    private HomeModuleData.DataBean live_popup;
    private List<NorbeZoShop> shopList;
    private int view_team_all;
    /**
     * List of the same type; it is parceled with this class's own CREATOR, so writing and reading
     * recurse into each child team.
     */
    private List<NorbeZoTeam> teamList;
    private String name;
    private String businessCircle;

    /**
     * Reads fields in exactly the order writeToParcel writes them, one read per write with the
     * matching type. Parcel data carries no field names, so adding, removing or reordering a field
     * on one side only shifts every later value: strings get read as ints or floats, or the read
     * throws.
     */
    public NorbeZoTeam(Parcel in) {
        id = in.readString();
        third_party_id = in.readString();
        buy_btn_status = in.readInt();
        // createTypedArrayList returns null when the writer stored a null list and an empty list
        // for an empty one. So imgList and the other lists read this way may be null after
        // unparceling.
        imgList = in.createTypedArrayList(Image.CREATOR);
        // readParcelable needs a class loader that can load the stored class; a null written by
        // writeParcelable comes back as null.
        image = in.readParcelable(Image.class.getClassLoader());
        tag_image = in.readString();
        product = in.readString();
        team_price = in.readFloat();
        market_price = in.readFloat();
        discount = in.readString();
        duration = in.readString();
        duration_prefix = in.readString();
        user_every_buy_limit_text = in.readString();
        expired_day_text = in.readString();
        score = in.readFloat();
        shopDetail = in.readParcelable(NorbeZoShop.class.getClassLoader());
        relatedShopCount = in.readInt();
        new_detail = in.createTypedArrayList(ImageTextContent.CREATOR);
        special_detail = in.createTypedArrayList(ImageTextContent.CREATOR);
        commentCondition = in.createTypedArrayList(IdName.CREATOR);
        comments = in.createTypedArrayList(NorbeZoComment.CREATOR);
        commentViewAllBtn = in.readInt();
        cateName = in.readString();
        cate_name_lang = in.readParcelable(LanguageText.class.getClassLoader());
        share_title = in.readString();
        share_link = in.readString();
        currentShopId = in.readString();
        promotionList = in.createTypedArrayList(NorbeZoPromotion.CREATOR);
        live_sort = in.readString();
        showing_type = in.readInt();
        showing_title_lang = in.readParcelable(LanguageText.class.getClassLoader());
        showing_short_title = in.readString();
        showing_short_title_lang = in.readParcelable(LanguageText.class.getClassLoader());
        // Passing live_popup to writeParcelable and readParcelable compiles only because
        // HomeModuleData.DataBean implements Parcelable.
        live_popup = in.readParcelable(HomeModuleData.DataBean.class.getClassLoader());
        shopList = in.createTypedArrayList(NorbeZoShop.CREATOR);
        view_team_all = in.readInt();
        // Each child team is rebuilt by this same constructor, so reading recurses once per
        // nesting level.
        teamList = in.createTypedArrayList(CREATOR);
        name = in.readString();
        businessCircle = in.readString();
    }

    public String getBusinessCircle() {
        return businessCircle;
    }

    public int getBuy_btn_status() {
        return buy_btn_status;
    }

    public String getCateName() {
        return cateName;
    }

    public LanguageText getCate_name_lang() {
        return cate_name_lang;
    }

    public List<IdName> getCommentCondition() {
        return commentCondition;
    }

    public int getCommentViewAllBtn() {
        return commentViewAllBtn;
    }

    public List<NorbeZoComment> getComments() {
        return comments;
    }

    public String getCurrentShopId() {
        return currentShopId;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDuration() {
        return duration;
    }

    public String getDuration_prefix() {
        return duration_prefix;
    }

    public String getExpired_day_text() {
        return expired_day_text;
    }

    public String getId() {
        return id;
    }

    public Image getImage() {
        return image;
    }

    public List<Image> getImgList() {
        return imgList;
    }

    public HomeModuleData.DataBean getLive_popup() {
        return live_popup;
    }

    public String getLive_sort() {
        return live_sort;
    }

    public float getMarket_price() {
        return market_price;
    }

    public String getName() {
        return name;
    }

    public List<ImageTextContent> getNew_detail() {
        return new_detail;
    }

    public String getProduct() {
        return product;
    }

    public List<NorbeZoPromotion> getPromotionList() {
        return promotionList;
    }

    public int getRelatedShopCount() {
        return relatedShopCount;
    }

    public float getScore() {
        return score;
    }

    public String getShare_link() {
        return share_link;
    }

    public String getShare_title() {
        return share_title;
    }

    public NorbeZoShop getShopDetail() {
        return shopDetail;
    }

    public List<NorbeZoShop> getShopList() {
        return shopList;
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

    public List<ImageTextContent> getSpecial_detail() {
        return special_detail;
    }

    public String getTag_image() {
        return tag_image;
    }

    public List<NorbeZoTeam> getTeamList() {
        return teamList;
    }

    public float getTeam_price() {
        return team_price;
    }

    public String getThird_party_id() {
        return third_party_id;
    }

    public String getUser_every_buy_limit_text() {
        return user_every_buy_limit_text;
    }

    public int getView_team_all() {
        return view_team_all;
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparceling, so it must
     * keep that name and stay public static final. createFromParcel hands straight to the Parcel
     * constructor.
     */
    public static final Creator<NorbeZoTeam> CREATOR = new Creator<NorbeZoTeam>() {
        @Override
        public NorbeZoTeam createFromParcel(Parcel in) {
            return new NorbeZoTeam(in);
        }

        @Override
        public NorbeZoTeam[] newArray(int size) {
            // Returns an array of nulls of the requested size for the caller to fill.
            return new NorbeZoTeam[size];
        }
    };

    /**
     * Returns 0, reporting no special contents such as file descriptors in the flattened form.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in the order the Parcel constructor reads it: strings with writeString,
     * numbers with writeInt or writeFloat, single objects with writeParcelable and lists with
     * writeTypedList. The flags argument is passed on to the nested writeParcelable calls, so
     * parcel-level flags reach the nested objects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(third_party_id);
        dest.writeInt(buy_btn_status);
        // writeTypedList writes a length, then each element through its own writeToParcel. A null
        // list is stored as length -1 and a null element as a zero marker, and both read back as
        // null.
        dest.writeTypedList(imgList);
        dest.writeParcelable(image, flags);
        dest.writeString(tag_image);
        dest.writeString(product);
        dest.writeFloat(team_price);
        dest.writeFloat(market_price);
        dest.writeString(discount);
        dest.writeString(duration);
        dest.writeString(duration_prefix);
        dest.writeString(user_every_buy_limit_text);
        dest.writeString(expired_day_text);
        dest.writeFloat(score);
        dest.writeParcelable(shopDetail, flags);
        dest.writeInt(relatedShopCount);
        dest.writeTypedList(new_detail);
        dest.writeTypedList(special_detail);
        dest.writeTypedList(commentCondition);
        dest.writeTypedList(comments);
        dest.writeInt(commentViewAllBtn);
        dest.writeString(cateName);
        dest.writeParcelable(cate_name_lang, flags);
        dest.writeString(share_title);
        dest.writeString(share_link);
        dest.writeString(currentShopId);
        dest.writeTypedList(promotionList);
        dest.writeString(live_sort);
        dest.writeInt(showing_type);
        dest.writeParcelable(showing_title_lang, flags);
        dest.writeString(showing_short_title);
        dest.writeParcelable(showing_short_title_lang, flags);
        dest.writeParcelable(live_popup, flags);
        dest.writeTypedList(shopList);
        dest.writeInt(view_team_all);
        dest.writeTypedList(teamList);
        dest.writeString(name);
        dest.writeString(businessCircle);
    }
}
