/*
 * Carries the data for one brand page: web links, a background string and image, categories,
 * teams, navigation tabs, blocks, flash-deal tabs, modules and default entries, plus header values
 * such as logo, names, summary, and follow and product counts. The header values exist twice, as
 * flat fields here and inside brandInfo. Nothing in the class copies between them, so the two sets
 * can differ. Getters return the stored lists themselves, so changes made through a returned list
 * show up in this object.
 */
package com.lannenix.lannenix.bean;

import com.lannenix.lannenix.bean.response.FlashSaleListTitle;
import com.lannenix.lannenix.bean.response.HomeModuleData;

import java.util.List;

public class BrandDetail extends Basic {

    private String homeURL;
    private String background;
    private List<CategoryEntity> category;
    /**
     * The field name starts with a capital letter; setTeam writes it without "this." because its
     * parameter team differs only in case.
     */
    private List<TeamEntity> Team;
    private int totalPage;
    private String webViewURL;
    private String countryLogo;
    /**
     * Tab entries, each with its own id, display name, webview_url and is_select int.
     */
    private List<NavBean> nav;
    private List<BlocksEntity> blocks;
    /**
     * Separate object with its own copies of brandId, logo, show_name, summary, ename, follow
     * state, follower count and block. Setting brandInfo leaves the flat fields of the same names
     * untouched.
     */
    private BrandInfo brandInfo;
    private List<FlashSaleListTitle> flash_deal_nav;
    private Image bg_img;
    private List<HomeModuleData> modules;
    private BlocksEntity block;
    private List<DefaultEntity> defaultList;
    private String brandId;
    private String ename;
    private int isFollowing;
    private String logo;
    private String name;
    private String show_name;
    private String summary;
    private int totalFollowsCount;
    private int totalProductsCount;

    public String getBackground() {
        return background;
    }

    public Image getBg_img() {
           return bg_img;
    }

    public BlocksEntity getBlock() {
        return block;
    }

    public List<BlocksEntity> getBlocks() {
        return blocks;
    }

    public String getBrandId() {
        return brandId;
    }

    public BrandInfo getBrandInfo() {
        return brandInfo;
    }

    public List<CategoryEntity> getCategory() {
        return category;
    }

    public String getCountryLogo() {
        return countryLogo;
    }

    public List<DefaultEntity> getDefaultList() {
        return defaultList;
    }

    public String getEname() {
        return ename;
    }

    public List<FlashSaleListTitle> getFlash_deal_nav() {
        return flash_deal_nav;
    }

    public String getHomeURL() {
        return homeURL;
    }

    public int getIsFollowing() {
        return isFollowing;
    }

    public String getLogo() {
        return logo;
    }

    public List<HomeModuleData> getModules() {
        return modules;
    }

    public String getName() {
        return name;
    }

    public List<NavBean> getNav() {
        return nav;
    }

    public String getShow_name() {
        return show_name;
    }

    public String getSummary() {
        return summary;
    }

    /**
     * Returns the list held in Team, the same one setTeam stores; there is no separate lower-case
     * team field.
     */
    public List<TeamEntity> getTeam() {
        return Team;
    }

    public int getTotalFollowsCount() {
        return totalFollowsCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotalProductsCount() {
        return totalProductsCount;
    }

    public String getWebViewURL() {
        return webViewURL;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setBlocks(List<BlocksEntity> blocks) {
        this.blocks = blocks;
    }

    public void setBrandInfo(BrandInfo brandInfo) {
        this.brandInfo = brandInfo;
    }

    public void setCategory(List<CategoryEntity> category) {
        this.category = category;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public void setFlash_deal_nav(List<FlashSaleListTitle> flash_deal_nav) {
        this.flash_deal_nav = flash_deal_nav;
    }

    public void setHomeURL(String homeURL) {
        this.homeURL = homeURL;
    }

    public void setModules(List<HomeModuleData> modules) {
        this.modules = modules;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNav(List<NavBean> nav) {
        this.nav = nav;
    }

    public void setTeam(List<TeamEntity> team) {
        Team = team;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setWebViewURL(String webViewURL) {
        this.webViewURL = webViewURL;
    }

    /**
     * Non-static inner class. Creating one needs an enclosing BrandDetail instance, as in
     * outer.new NavBean(), and each instance keeps a hidden reference to that outer object.
     */
    public class NavBean {

        private String id;
        private String show_name;
        private String webview_url;
        private int is_select;

        public String getId() {
            return id;
        }

        public int getIs_select() {
            return is_select;
        }

        public String getShow_name() {
            return show_name;
        }

        public String getWebview_url() {
            return webview_url;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_select(int is_select) {
            this.is_select = is_select;
        }

        public void setShow_name(String show_name) {
            this.show_name = show_name;
        }

        public void setWebview_url(String webview_url) {
            this.webview_url = webview_url;
        }
    }

    /**
     * Also a non-static inner class with the same enclosing-instance requirement. It offers only
     * getters, so its ad_type, show_name and url cannot be set through its methods.
     */
    public class DefaultEntity {

        private int ad_type;
        private String show_name;
        private String url;

        public int getAd_type() {
            return ad_type;
        }

        public String getShow_name() {
            return show_name;
        }

        public String getUrl() {
            return url;
        }
    }
}
