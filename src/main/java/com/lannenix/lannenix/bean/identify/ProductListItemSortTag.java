/*
 * String keys for product-list ordering, plus two header filter keys.
 */
package com.lannenix.lannenix.bean.identify;

public class ProductListItemSortTag {
    /**
     * Product sort list type
     */
    public static final String DEFAULT = "default";
    public static final String NEWEST = "newest";
    public static final String PRICE_ASC = "price_asc";
    public static final String PRICE_DESC = "price_desc";
    public static final String POPULAR = "popular";
    /**
     * Product list 头部筛选类型
     */
    public static final String REVIEW = "review";
    /**
     * This value differs from the constant's name, so compare against NEW_PRODUCT rather than the
     * word "new"; ProductTag.NEW is "new".
     */
    public static final String NEW_PRODUCT = "time";//"time"参数对应后台的是new产品
}
