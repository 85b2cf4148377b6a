/*
 * Carries a paged notice feed: one NoticesBean holding the notice entries (ListsBean), a page
 * count and the notice categories (TypesBean). NoticesBean and TypesBean have setters for every
 * field, so their contents can be replaced after construction. ListsBean is read-only. Entries and
 * categories each carry a sign string.
 */
package com.lannenix.lannenix.bean.response;

import com.lannenix.lannenix.bean.Basic;

import java.util.List;

public class UserNoticeDataBean extends Basic {
    private NoticesBean notices;

    public NoticesBean getNotices() {
        return notices;
    }

    public void setNotices(NoticesBean notices) {
        this.notices = notices;
    }

    /**
     * NoticesBean, ListsBean and TypesBean are inner (non-static) classes, so creating one with
     * new needs an enclosing UserNoticeDataBean instance.
     */
    public class NoticesBean {
        private List<ListsBean> lists;
        /**
         * A plain int, so an unassigned page count reads as 0 rather than null.
         */
        private int totalPage;
        private List<TypesBean> types;

        public List<ListsBean> getLists() {
            return lists;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public List<TypesBean> getTypes() {
            return types;
        }

        /**
         * Stores the given list reference itself, not a copy. Later changes to that list show
         * through getLists().
         */
        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public void setTypes(List<TypesBean> types) {
            this.types = types;
        }
    }

    public class ListsBean {
        private String coupon_id;
        private String create_time;
        private String image;
        private String sign;
        private String sub_sign;
        private String id;
        private String url;
        private String title;
        private String order_id;
        /**
         * Every ListsBean field is a string, dates and ids included. create_time is not parsed
         * here, and ids compare as text, so "10" sorts before "9".
         */
        private String detail;

        public String getCoupon_id() {
            return coupon_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getDetail() {
            return detail;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getSign() {
            return sign;
        }

        public String getSub_sign() {
            return sub_sign;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }

    public class TypesBean {
        private String icon;
        private String name;
        private int new_notice_count;
        private String sign;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public int getNew_notice_count() {
            return new_notice_count;
        }

        public String getSign() {
            return sign;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * The only int in TypesBean. Setting it, e.g. to 0, changes the object in place for every
         * holder of the types list.
         */
        public void setNew_notice_count(int new_notice_count) {
            this.new_notice_count = new_notice_count;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }


    }
}
