package com.lannenix.lannenix.bean;

import java.util.List;

/**
 * A product's community page: the product (team), the title of its article list, and one page of
 * the articles written about it.
 */
public class CommunityProductDetailBean extends Basic {
    private Team.DataEntity team;
    private String list_title;
    private List<Article> list;
    private int totalCount;
    private int totalPage;

    public Team.DataEntity getTeam() {
        return team;
    }

    public String getList_title() {
        return list_title;
    }

    public List<Article> getList() {
        return list;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
