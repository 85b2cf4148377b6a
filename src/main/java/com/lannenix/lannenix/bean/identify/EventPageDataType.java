/*
 * Distinct codes 0 to 3 for the kinds of event-page data: web, product list, new product and
 * module data.
 */
package com.lannenix.lannenix.bean.identify;

public class EventPageDataType {
    public static final int TYPE_WEB = 0;
    public static final int TYPE_PRODUCT_LIST = 1;
    public static final int TYPE_NEW_PRODUCT = 2;
    public static final int TYPE_MODULE_DATA = 3;
}
