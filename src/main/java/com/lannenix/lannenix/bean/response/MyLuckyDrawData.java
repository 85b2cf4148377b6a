/*
 * Holds one page of lottery entries with the total page count, on top of the fields inherited from
 * Basic. Each MyLotterysBean keeps prices and already_count as strings, so callers must parse them
 * before doing arithmetic.
 */
package com.lannenix.lannenix.bean.response;

import com.lannenix.lannenix.bean.Basic;

import java.util.List;

public class MyLuckyDrawData extends Basic {

    private int totalPage;
    private List<MyLotterysBean> myLotterys;

    /**
     * Returns the list field itself rather than a copy, so any change a caller makes to the list
     * is seen by this object.
     */
    public List<MyLotterysBean> getMyLotterys() {
        return myLotterys;
    }


    public int getTotalPage() {
        return totalPage;
    }

    /**
     * Only status has a setter, so a screen can update one entry's state in place while every
     * other field stays read-only.
     */
    public static class MyLotterysBean {

        private int id;
        private int lottery_id;
        private int status;
        private String prize_time;
        private String lottery_time;
        private int team_id;
        private String already_count;
        private String product;
        private String image1;
        private String market_price;
        private String team_price;

        public int getId() {
            return id;
        }

        public String getAlready_count() {
            return already_count;
        }

        public int getLottery_id() {
            return lottery_id;
        }

        public String getLottery_time() {
            return lottery_time;
        }

        public int getStatus() {
            return status;
        }

        public String getPrize_time() {
            return prize_time;
        }

        public String getProduct() {
            return product;
        }

        public String getImage1() {
            return image1;
        }

        public String getMarket_price() {
            return market_price;
        }

        public int getTeam_id() {
            return team_id;
        }

        public String getTeam_price() {
            return team_price;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
