/*
 * Page of liked brands on top of Basic: loadDone is an int flag from the response and list holds
 * the brand rows; no setters exist.
 */
package com.lannenix.lannenix.bean.response;

import com.lannenix.lannenix.bean.Basic;

import java.util.List;

public class FavoriteBrand extends Basic {
    private int loadDone;
    private List<BrandData> list;

    public List<BrandData> getList() {
        return list;
    }

    public int getLoadDone() {
        return loadDone;
    }

    /**
     * Inner class, so instances are tied to an enclosing FavoriteBrand; id and brand_id are
     * separate fields.
     */
    public class BrandData {

        private int brand_id;
        private String brand_img;
        private String brand_name;
        private int id;
        private int like_count;

        public int getBrand_id() {
            return brand_id;
        }

        public String getBrand_img() {
            return brand_img;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public int getId() {
            return id;
        }

        public int getLike_count() {
            return like_count;
        }
    }
}
