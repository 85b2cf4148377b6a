/*
 * Holds purchase data: an order id, a pay type, integer amounts for cps and shipping, a list of
 * purchased items, and a free-form map of extra purchase parameters. All of these can be read only
 * through getters.
 */
package com.lannenix.lannenix.bean;

import java.util.List;
import java.util.Map;

public class NorbezoAnalyticsJSBean {
    private Map<String, Object> appsflyer_purchase_params;

    public Map<String, Object> getAppsflyer_purchase_params() {
        return appsflyer_purchase_params;
    }

    /**
     * One purchased item with id, title, integer price and quantity. It is static nested, so it
     * needs no outer instance.
     */
    public static class Team {
        private String id;
        private int price;
        private int quantity;
        private String title;

        public String getId() {
            return id;
        }

        public int getPrice() {
            return price;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * These fields belong to the outer bean even though they come after the nested class; member
     * order has no effect in Java.
     */
    private int cps_amount;
    private String order_id;
    private String paytype;
    private int shipping;
    private List<Team> teams;

    public int getCps_amount() {
        return cps_amount;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getPaytype() {
        return paytype;
    }

    public int getShipping() {
        return shipping;
    }

    public List<Team> getTeams() {
        return teams;
    }
}
