/*
 * Holds one home-page module from a response, and the nested types it is built from. Most fields
 * are read through plain getters; a few have setters so values can be changed after loading. A
 * module carries layout numbers (type, line and column counts, spacing), content lists (data
 * entries, ads, teams, navigation tabs) and, through sub_module, further modules of the same
 * class. DataBean, DataConfig, FilterBean and BrandsBean implement Parcelable, and each writes its
 * fields in exactly the order its Parcel constructor reads them. A DataBean parcel nests
 * DataConfig, FilterBean, BrandsBean and other DataBean parcels inside it.
 */
package com.lannenix.lannenix.bean.response;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import com.lannenix.lannenix.bean.Article;
import com.lannenix.lannenix.bean.NorbeZoBrand;
import com.lannenix.lannenix.bean.NorbeZoTeam;
import com.lannenix.lannenix.bean.NorbeZoTeamModuleCategory;
import com.lannenix.lannenix.bean.CouponModule;
import com.lannenix.lannenix.bean.IdName;
import com.lannenix.lannenix.bean.Image;
import com.lannenix.lannenix.bean.LotteryTeam;
import com.lannenix.lannenix.bean.TeamEntity;
import com.lannenix.lannenix.bean.TeamModuleCategory;

import java.util.List;

/**
 * 首页的商品的对象解析
 */

public class HomeModuleData {
    /**
     * Module kind as received. It is a separate value from the row type a HomeModuleItem is
     * constructed with, although both are named type.
     */
    private int type;
    private String module_id;
    private String title;
    private String show_title;
    private TitleImgBean titleImg;
    private List<NavBean> titleNav;
    private List<FlashSaleListTitle>flash_deal_nav;
    private List<DataBean> ads;
    /**
     * Each inner list is a group of child modules of this same class, so nesting can go any depth.
     * getSub_module returns the field as is, so callers must handle null as well as empty lists.
     */
    private List<List<HomeModuleData>> sub_module;
    private String viewAllUrl;
    /**
     * Layout values are kept exactly as received; nothing in this class clamps them or checks them
     * against each other.
     */
    private int list_type;
    private int line_num;
    /**
     * columns_num and line_num are whole counts, while internal_spacing and spacing_height are
     * floats, so fractional spacing survives. has_spacing is an int rather than a boolean, so how
     * non-zero values are tested is left to the reader.
     */
    private int columns_num;
    private int has_spacing;
    private float internal_spacing;
    private float spacing_height;
    private List<DataBean> data;
    private List<TeamEntity> team;
    private List<LotteryTeam>lotteryTeams;
    /**
     * Stored as a float, so a fractional count such as 2.5 is held without rounding.
     */
    private float scroll_show_num;
    private long cron_time;//到期日期
    private int norbezo;//是否为美容项目
    private List<NorbeZoTeam> norbezo_team;//美容项目团队
    private List<NorbeZoBrand>norbezo_brand;//美容项目品牌
    private int origin_module_type;//原本的模块类型
    private List<NorbeZoTeamModuleCategory>norbezo_cate_nav;
    private String related_id;//跳转相关的id
    private String dateTitle;//日期标题
    private String bg_color;
    private List<IdName>cate_list;//筛选条件的二级分类列表
    private List<TeamModuleCategory>cate_nav;//筛选条件的二级列表
    private List<ScoreNav> score_nav;
    /**
     * The true initializer applies whenever an instance is created through a constructor, and
     * setScrollPosition is the only method here that changes it.
     */
    private boolean isScrollPosition = true;//是否支持上下滚动,默认支持
    private String see_more_link;//查看更多点击跳转
    private String bg_img;
    private String related_module_id;
    private List<Article> reviewList;
    private Tip tip_detail;
    /**
     * No setter writes this field, and getPadding creates it on first use.
     */
    private RectF padding;


    public List<DataBean> getAds() {
        return ads;
    }

    public int getNorbezo() {
        return norbezo;
    }

    public List<NorbeZoBrand> getNorbezo_brand() {
        return norbezo_brand;
    }

    public List<NorbeZoTeamModuleCategory> getNorbezo_cate_nav() {
        return norbezo_cate_nav;
    }

    public List<NorbeZoTeam> getNorbezo_team() {
        return norbezo_team;
    }

    public String getBg_color() {
        return bg_color;
    }

    public String getBg_img() {
        return bg_img;
    }

    public List<IdName> getCate_list() {
        return cate_list;
    }

    public List<TeamModuleCategory> getCate_nav() {
        return cate_nav;
    }

    public int getColumns_num() {
        return columns_num;
    }

    public long getCron_time() {
        return cron_time;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getDateTitle() {
        return dateTitle;
    }

    public List<FlashSaleListTitle> getFlash_deal_nav() {
        return flash_deal_nav;
    }

    public int getHas_spacing() {
        return has_spacing;
    }

    public float getInternal_spacing() {
        return internal_spacing;
    }

    public int getLine_num() {
        return line_num;
    }

    public int getList_type() {
        return list_type;
    }

    public List<LotteryTeam> getLotteryTeams() {
        return lotteryTeams;
    }

    public String getModule_id() {
        return module_id;
    }

    public int getOrigin_module_type() {
        return origin_module_type;
    }

    /**
     * Creates an empty RectF on the first call, with all four edges at 0, and caches it. Callers
     * never receive null, and repeated calls return the same mutable object. An edit made through
     * one caller's reference is therefore seen by every later caller.
     */
    public RectF getPadding() {
        if (padding == null) {
            padding = new RectF();
        }
        return padding;
    }

    public String getRelated_id() {
        return related_id;
    }

    public String getRelated_module_id() {
        return related_module_id;
    }

    public List<Article> getReviewList() {
        return reviewList;
    }

    public List<ScoreNav> getScore_nav() {
        return score_nav;
    }

    public float getScroll_show_num() {
        return scroll_show_num;
    }

    public String getSee_more_link() {
        return see_more_link;
    }

    public String getShow_title() {
        return show_title;
    }

    public float getSpacing_height() {
        return spacing_height;
    }

    public List<List<HomeModuleData>> getSub_module() {
        return sub_module;
    }

    public List<TeamEntity> getTeam() {
        return team;
    }

    /**
     * Returns teamArrays, which is declared further down just above TitleImgBean. Its position
     * among the methods does not change how it is accessed.
     */
    public List<List<TeamEntity>> getTeamArrays() {
        return teamArrays;
    }

    public Tip getTip_detail() {
        return tip_detail;
    }

    public String getTitle() {
        return title;
    }

    public TitleImgBean getTitleImg() {
        return titleImg;
    }

    public List<NavBean> getTitleNav() {
        return titleNav;
    }

    public int getType() {
        return type;
    }

    public String getViewAllUrl() {
        return viewAllUrl;
    }

    public boolean isScrollPosition() {
        return isScrollPosition;
    }

    public void setNorbezo(int norbezo) {
        this.norbezo = norbezo;
    }

    public void setNorbezo_team(List<NorbeZoTeam> norbezo_team) {
        this.norbezo_team = norbezo_team;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public void setCate_list(List<IdName> cate_list) {
        this.cate_list = cate_list;
    }

    public void setCron_time(long cron_time) {
        this.cron_time = cron_time;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setFlash_deal_nav(List<FlashSaleListTitle> flash_deal_nav) {
        this.flash_deal_nav = flash_deal_nav;
    }

    public void setHas_spacing(int has_spacing) {
        this.has_spacing = has_spacing;
    }

    public void setLine_num(int line_num) {
        this.line_num = line_num;
    }

    public void setList_type(int list_type) {
        this.list_type = list_type;
    }

    public void setLotteryTeams(List<LotteryTeam> lotteryTeams) {
        this.lotteryTeams = lotteryTeams;
    }

    public void setModule_id(String module_id) {
        this.module_id = module_id;
    }

    /**
     * The is prefix is dropped from the setter's name, the usual bean pairing for a boolean field
     * named isScrollPosition; it writes that same field.
     */
    public void setScrollPosition(boolean scrollPosition) {
        isScrollPosition = scrollPosition;
    }

    public void setSee_more_link(String see_more_link) {
        this.see_more_link = see_more_link;
    }

    public void setTeam(List<TeamEntity> team) {
        this.team = team;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleImg(TitleImgBean titleImg) {
        this.titleImg = titleImg;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setViewAllUrl(String viewAllUrl) {
        this.viewAllUrl = viewAllUrl;
    }

    /**
     * A list of team lists. It is an ordinary instance field, like those declared at the top, and
     * is read through getTeamArrays.
     */
    private List<List<TeamEntity>> teamArrays;
    /**
     * Read-only title image descriptor. It has no setters and no constructor arguments, so its
     * private fields can only be filled by code that writes fields directly. ratio is a float kept
     * as received, and nothing here derives it from the image.
     */
    public static class TitleImgBean {
        private String id;
        private String img;
        private float ratio;
        private String url;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public float getRatio() {
            return ratio;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * One entry in a module's data or ads list. It can nest: banners holds further DataBean
     * entries and teams holds TeamEntity items. The daily-filter part uses FilterBean for
     * categories and BrandsBean for brand sections. Being Parcelable, a whole entry with all its
     * nested lists can be written to a Parcel and rebuilt from it.
     */
    public static class DataBean implements Parcelable {
        private String id;
        private String special_id;
        private String url;
        private String img;
        private String name;
        private float ratio;
        private Image other_image;
        private String bg_color;
        private int finished;
        private long cron_time;//到期日期
        private long current_time;//当前时间
        private String promotion_title; //带带币提醒文字
        private long promotion_end_time;//带带币提醒文字结束时间
        private int showCover;//设置是否显示封面
        private DataConfig config;
        private List<DataBean> banners;
        private List<TeamEntity> teams;
        private int is_daily_filters; //是否是每日筛选
        private String dailyFiltersTitle;//筛选标题
        private String dailyFiltersDesc;//筛选描述
        private List<FilterBean> categories;//每日筛选类型分类
        private List<BrandsBean> brandSections;//每日筛选品牌
        private String brand_id;//品牌ID
        private String category_id;//分类ID
        private String footer_read_id;//纯文章页中间的模块的id
        private CouponModule couponDetail;//优惠券详情
        private String banner_title;//广告的title
        private String title;//数据模块的title
        private int type;

        /**
         * Declaring the Parcel constructor alone would remove the implicit no-argument
         * constructor. This one keeps new DataBean() available.
         */
        public DataBean() {}

        public String getBanner_title() {
            return banner_title;
        }

        public List<DataBean> getBanners() {
            return banners;
        }

        public String getBg_color() {
            return bg_color;
        }

        public List<BrandsBean> getBrandSections() {
            return brandSections;
        }

        public String getBrand_id() {
            return brand_id;
        }

        public List<FilterBean> getCategories() {
            return categories;
        }

        public String getCategory_id() {
            return category_id;
        }

        public DataConfig getConfig() {
            return config;
        }

        public CouponModule getCouponDetail() {
            return couponDetail;
        }

        public long getCron_time() {
            return cron_time;
        }

        public long getCurrent_time() {
            return current_time;
        }

        public String getDailyFiltersDesc() {
            return dailyFiltersDesc;
        }

        public String getDailyFiltersTitle() {
            return dailyFiltersTitle;
        }

        public int getFinished() {
            return finished;
        }

        public String getFooter_read_id() {
            return footer_read_id;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public int getIs_daily_filters() {
            return is_daily_filters;
        }

        public String getName() {
            return name;
        }

        public Image getOther_image() {
            return other_image;
        }

        public long getPromotion_end_time() {
            return promotion_end_time;
        }

        public String getPromotion_title() {
            return promotion_title;
        }

        public float getRatio() {
            return ratio;
        }

        public int getShowCover() {
            return showCover;
        }

        public String getSpecial_id() {
            return special_id;
        }

        public List<TeamEntity> getTeams() {
            return teams;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setBrandSections(List<BrandsBean> brandSections) {
            this.brandSections = brandSections;
        }

        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
        }

        public void setCategories(List<FilterBean> categories) {
            this.categories = categories;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public void setDailyFiltersDesc(String dailyFiltersDesc) {
            this.dailyFiltersDesc = dailyFiltersDesc;
        }

        public void setDailyFiltersTitle(String dailyFiltersTitle) {
            this.dailyFiltersTitle = dailyFiltersTitle;
        }

        public void setIs_daily_filters(int is_daily_filters) {
            this.is_daily_filters = is_daily_filters;
        }

        public void setRatio(float ratio) {
            this.ratio = ratio;
        }

        /**
         * Reads fields in the same order writeToParcel writes them. A Parcel stores no field
         * names, so one missing or swapped read shifts every later value onto the wrong field. For
         * example, if a new String were written after name but not read here, ratio would be read
         * from that String's bytes instead.
         */
        public DataBean(Parcel in) {
            id = in.readString();
            special_id = in.readString();
            url = in.readString();
            img = in.readString();
            name = in.readString();
            ratio = in.readFloat();
            // readParcelable needs a class loader that can find Image. A null written by
            // writeParcelable comes back as null.
            other_image = in.readParcelable(Image.class.getClassLoader());
            bg_color = in.readString();
            finished = in.readInt();
            cron_time = in.readLong();
            current_time = in.readLong();
            promotion_title = in.readString();
            promotion_end_time = in.readLong();
            showCover=in.readInt();
            config = in.readParcelable(DataConfig.class.getClassLoader());
            // Passes this class's own CREATOR, so nested banners are rebuilt recursively, each
            // through this same constructor. A list written as null by writeTypedList reads back
            // as null rather than as an empty list.
            banners = in.createTypedArrayList(CREATOR);
            teams = in.createTypedArrayList(TeamEntity.CREATOR);
            is_daily_filters = in.readInt();
            dailyFiltersTitle = in.readString();
            dailyFiltersDesc = in.readString();
            // These must use the FilterBean and BrandsBean CREATORs, because writeToParcel wrote
            // them with writeTypedList. Each BrandsBean then reads its own FilterBean list in
            // turn.
            categories = in.createTypedArrayList(FilterBean.CREATOR);
            brandSections = in.createTypedArrayList(BrandsBean.CREATOR);
            brand_id = in.readString();
            category_id = in.readString();
            footer_read_id = in.readString();
            // Must stay between footer_read_id and banner_title, which is where writeToParcel
            // places couponDetail.
            couponDetail = in.readParcelable(CouponModule.class.getClassLoader());
            banner_title = in.readString();
            title = in.readString();
            type = in.readInt();
        }

        /**
         * The Parcelable contract requires a public static field named CREATOR so instances can be
         * rebuilt from a Parcel. The constructor above also uses it for the banners list.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes every field in declaration order, and the Parcel constructor mirrors that order
         * exactly. A field added here must be read at the same position there. The flags are
         * passed on to the nested Parcelables.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(special_id);
            dest.writeString(url);
            dest.writeString(img);
            dest.writeString(name);
            dest.writeFloat(ratio);
            dest.writeParcelable(other_image, flags);
            dest.writeString(bg_color);
            dest.writeInt(finished);
            dest.writeLong(cron_time);
            dest.writeLong(current_time);
            dest.writeString(promotion_title);
            dest.writeLong(promotion_end_time);
            dest.writeInt(showCover);
            dest.writeParcelable(config, flags);
            // writeTypedList writes the element count and then each element through its own
            // writeToParcel. Banners nested inside banners are therefore written depth first.
            dest.writeTypedList(banners);
            dest.writeTypedList(teams);
            dest.writeInt(is_daily_filters);
            dest.writeString(dailyFiltersTitle);
            dest.writeString(dailyFiltersDesc);
            dest.writeTypedList(categories);
            dest.writeTypedList(brandSections);
            dest.writeString(brand_id);
            dest.writeString(category_id);
            dest.writeString(footer_read_id);
            dest.writeParcelable(couponDetail, flags);
            dest.writeString(banner_title);
            dest.writeString(title);
            dest.writeInt(type);
        }
    }

    /**
     * Display settings attached to a DataBean, held as six strings. Colors stay as text and are
     * not parsed here. The only declared constructor takes a Parcel, and writeToParcel writes the
     * fields in the order that constructor reads them.
     */
    public static class DataConfig implements Parcelable {
        private String title;
        private String title_color;
        private String discount_text;
        private String discount_color;
        private String bg_color;
        private String theme_color;

        /**
         * Reads the six strings in the order writeToParcel writes them: title, title_color,
         * discount_text, discount_color, bg_color, theme_color.
         */
        public DataConfig(Parcel in) {
            title = in.readString();
            title_color = in.readString();
            discount_text = in.readString();
            discount_color = in.readString();
            bg_color = in.readString();
            theme_color = in.readString();
        }

        /**
         * DataBean's Parcel constructor passes DataConfig's class loader to readParcelable, which
         * then uses this CREATOR to rebuild the config.
         */
        public static final Creator<DataConfig> CREATOR = new Creator<DataConfig>() {
            @Override
            public DataConfig createFromParcel(Parcel in) {
                return new DataConfig(in);
            }

            @Override
            public DataConfig[] newArray(int size) {
                return new DataConfig[size];
            }
        };

        public String getBg_color() {
            return bg_color;
        }

        public String getDiscount_color() {
            return discount_color;
        }

        public String getDiscount_text() {
            return discount_text;
        }

        public String getTheme_color() {
            return theme_color;
        }

        public String getTitle() {
            return title;
        }

        public String getTitle_color() {
            return title_color;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(title_color);
            dest.writeString(discount_text);
            dest.writeString(discount_color);
            dest.writeString(bg_color);
            dest.writeString(theme_color);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Read-only holder with no setters. The ads field of HomeModuleData is typed as a DataBean
     * list, not as a list of this class.
     */
    public static class AdsBean {//广告位模块
        private String id;
        private String img;
        private float ratio;
        private String bg_color;
        private int finished;
        private List<TeamEntity> teams;
        private String url;

        public String getBg_color() {
            return bg_color;
        }

        public int getFinished() {
            return finished;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public float getRatio() {
            return ratio;
        }

        public List<TeamEntity> getTeams() {
            return teams;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * One navigation tab. selected is an int rather than a boolean, and setSelected is the only
     * setter, so selection can be changed in place after loading.
     */
    public static class NavBean {
        private String title;
        private String banner_id;
        private int selected;

        public String getBanner_id() {
            return banner_id;
        }

        public int getSelected() {
            return selected;
        }

        public String getTitle() {
            return title;
        }

        public void setSelected(int selected) {
            this.selected = selected;
        }
    }


    /**
     * Groups IdName options under a name and a parameter string. Only the name can be replaced
     * after creation; list is returned as is.
     */
    public static class ScoreNav {
        private String name;
        private String parameter;
        private List<IdName> list;

        public List<IdName> getList() {
            return list;
        }

        public String getName() {
            return name;
        }

        public String getParameter() {
            return parameter;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    //每日筛选多层筛选标签
    public static class FilterBean implements Parcelable {
        /**
         * FilterBean serves both as a DataBean daily-filter category and as an entry in each
         * BrandsBean brand list.
         */
        private String id;//分类id
        private String name;//分类名称
        private int is_selected;//是否被选中

        /**
         * Reads id, name and is_selected in write order. Because is_selected is parcelled as an
         * int, the selection state survives a round trip.
         */
        public FilterBean(Parcel in) {
            id = in.readString();
            name = in.readString();
            is_selected = in.readInt();
        }

        public static final Creator<FilterBean> CREATOR = new Creator<FilterBean>() {
            @Override
            public FilterBean createFromParcel(Parcel in) {
                return new FilterBean(in);
            }

            @Override
            public FilterBean[] newArray(int size) {
                return new FilterBean[size];
            }
        };

        public String getId() {
            return id;
        }

        public int getIs_selected() {
            return is_selected;
        }

        public String getName() {
            return name;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Changes selection in place. A FilterBean reached through a BrandsBean or DataBean list
         * is the same object, so the change shows through the parent.
         */
        public void setIs_selected(int is_selected) {
            this.is_selected = is_selected;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Must keep the order id, name, is_selected, matching the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeInt(is_selected);
        }
    }

    //每日筛选品牌分类数据
    public static class BrandsBean implements Parcelable {
        private String letter;//品牌标签
        private List<FilterBean> brands;//品牌标签对应的品牌列表

        /**
         * Reads the letter and then its FilterBean list through FilterBean.CREATOR, matching
         * writeToParcel. A list written as null reads back as null.
         */
        public BrandsBean(Parcel in) {
            letter = in.readString();
            brands = in.createTypedArrayList(FilterBean.CREATOR);
        }

        public static final Creator<BrandsBean> CREATOR = new Creator<BrandsBean>() {
            @Override
            public BrandsBean createFromParcel(Parcel in) {
                return new BrandsBean(in);
            }

            @Override
            public BrandsBean[] newArray(int size) {
                return new BrandsBean[size];
            }
        };

        public List<FilterBean> getBrands() {
            return brands;
        }

        public String getLetter() {
            return letter;
        }

        public void setBrands(List<FilterBean> brands) {
            this.brands = brands;
        }

        public void setLetter(String letter) {
            this.letter = letter;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The letter must come before the list, as the constructor expects.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(letter);
            dest.writeTypedList(brands);
        }
    }

    /**
     * Read-only tip content (image, link, title lines and button text) with no setters. It is
     * reached through getTip_detail.
     */
    public static class Tip {
        private String img;
        private String url;
        private String title;
        private String sub_title;
        private String btn_text;

        public String getBtn_text() {
            return btn_text;
        }

        public String getImg() {
            return img;
        }

        public String getSub_title() {
            return sub_title;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
