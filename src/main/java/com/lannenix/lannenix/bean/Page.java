/*
 * Generic paging holder: a payload of type T sits beside category and sort options, order ratings
 * and a total page count.
 */
package com.lannenix.lannenix.bean;

import java.util.List;

public class Page<T> {

    private List<SubIdName> category;
    /**
     * Typing this as T lets one class carry any payload shape, for example a List of items or a
     * single object.
     */
    private T               list;
    private List<ServiceReview> orderRating;

    private List<IdName> orderby;
    private int          totalPage;

    public List<SubIdName> getCategory() {
        return category;
    }

    public T getList() {
        return list;
    }

    public List<ServiceReview> getOrderRating() {
        return orderRating;
    }

    public List<IdName> getOrderby() {
        return orderby;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
