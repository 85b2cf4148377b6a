/*
 * Carries sign-in page state: the signed flag, points gained, streak length and point total, the
 * current date, per-day records as SignInInfoBean, a rule text, and a TeamEntity list with its
 * URL. Its five setters cover exactly the fields that SignInResult also carries (continue_days,
 * get_points, has_sign, points, sign_data). Those values can therefore be copied across from a
 * result, while the rest stay as first filled.
 */
package com.lannenix.lannenix.bean.response;

import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.TeamEntity;

import java.util.List;

public class SignInData extends Basic {
    private String teamUrl;
    private String rule;
    /**
     * has_sign is an int flag, not a boolean, and it reads 0 until assigned.
     */
    private int has_sign;
    private int get_points;
    private int continue_days;
    private int points;
    private String current_date;
    private List<SignInInfoBean> sign_data;
    private List<TeamEntity> teams;

    public int getContinue_days() {
        return continue_days;
    }

    public String getCurrent_date() {
        return current_date;
    }

    public int getGet_points() {
        return get_points;
    }

    public int getHas_sign() {
        return has_sign;
    }

    public int getPoints() {
        return points;
    }

    public String getRule() {
        return rule;
    }

    public List<SignInInfoBean> getSign_data() {
        return sign_data;
    }

    public String getTeamUrl() {
        return teamUrl;
    }

    public List<TeamEntity> getTeams() {
        return teams;
    }

    public void setContinue_days(int continue_days) {
        this.continue_days = continue_days;
    }

    public void setGet_points(int get_points) {
        this.get_points = get_points;
    }

    public void setHas_sign(int has_sign) {
        this.has_sign = has_sign;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setSign_data(List<SignInInfoBean> sign_data) {
        this.sign_data = sign_data;
    }
}
