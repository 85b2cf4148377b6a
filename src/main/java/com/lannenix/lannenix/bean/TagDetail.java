/*
 * Model for one tag's detail page: Article items, a total page count, IdName sort tabs and the Tag
 * itself, all read through getters.
 */
package com.lannenix.lannenix.bean;

import java.util.List;

public class TagDetail {
    private List<Article> list;
    private int totalPage;
    private List<IdName> sort_tabs;
    private Tag tag;

    public List<Article> getList() {
        return list;
    }

    public List<IdName> getSort_tabs() {
        return sort_tabs;
    }

    public Tag getTag() {
        return tag;
    }

    public int getTotalPage() {
        return totalPage;
    }

    /**
     * Tag header data. The read and review counts are strings, so they must be parsed before
     * comparing. review_users holds UserInfoEntity entries.
     */
    public static class Tag {
        private String id;
        private String name;
        private String read_count;
        private String review_count;
        private List<UserInfoEntity> review_users;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getRead_count() {
            return read_count;
        }

        public String getReview_count() {
            return review_count;
        }

        public List<UserInfoEntity> getReview_users() {
            return review_users;
        }
    }
}
