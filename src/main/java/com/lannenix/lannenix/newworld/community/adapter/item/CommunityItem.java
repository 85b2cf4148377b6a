package com.lannenix.lannenix.newworld.community.adapter.item;

import com.lannenix.lannenix.bean.Article;
import com.lannenix.lannenix.bean.response.HomeModuleData;

import java.util.List;

/**
 * One row of the community feed: type 0 is the banner header, 1 the sort bar and 2 an article.
 */
public class CommunityItem {
    private int type;
    private Data data;
    private Article article;

    public int getType() {
        return type;
    }

    public Data getData() {
        return data;
    }

    public Article getArticle() {
        return article;
    }

    /**
     * The header's banners and the sort bar's current sort ("popularity" or "newest").
     */
    public static class Data {
        private List<HomeModuleData.DataBean> banner;
        private String sort;

        public List<HomeModuleData.DataBean> getBanner() {
            return banner;
        }

        public String getSort() {
            return sort;
        }
    }
}
