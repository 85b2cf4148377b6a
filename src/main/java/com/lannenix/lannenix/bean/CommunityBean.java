/*
 * Community feed page data: sort tabs and hot tags as IdName lists, a banner list reused from the
 * home module, the article list and the total page count.
 */
package com.lannenix.lannenix.bean;

import com.lannenix.lannenix.bean.response.HomeModuleData;

import java.util.List;

public class CommunityBean extends Basic {
    /**
     * String values for the two sort modes defined here: random order and newest first.
     */
    public static final String SORT_RAND = "rand";
    public static final String SORT_NEWEST = "newest";

    private List<IdName> sort_tabs;
    private List<IdName> hot_tags;
    private List<Article> list;
    private int totalPage;

    private List<HomeModuleData.DataBean> banner;

    public List<HomeModuleData.DataBean> getBanner() {
        return banner;
    }

    public List<IdName> getSort_tabs() {
        return sort_tabs;
    }

    public void setSort_tabs(List<IdName> sort_tabs) {
        this.sort_tabs = sort_tabs;
    }

    public List<IdName> getHot_tags() {
        return hot_tags;
    }

    public List<Article> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
