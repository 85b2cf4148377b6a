/*
 * Credit-detail model: extends Basic with a list of point entries and a total page count, both
 * exposed only through getters.
 */
package com.lannenix.lannenix.bean;

import java.util.List;

/**
 * 学分明细实体类
 */
public class Score extends Basic {

    private List<PointsEntity> points;
    private int totalPage;

    public List<PointsEntity> getPoints() {
        return points;
    }

    public int getTotalPage() {
        return totalPage;
    }

    /**
     * One entry: a creation time kept as a raw string, a detail text and an integer score.
     */
    public static class PointsEntity {

        private String create_time;
        private String detail;
        private int score;

        public String getCreate_time() {
            return create_time;
        }

        public String getDetail() {
            return detail;
        }

        public int getScore() {
            return score;
        }
    }
}
