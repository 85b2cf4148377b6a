/*
 * Holds the values returned by a sign-in: the streak, points gained and total, a gift text, the
 * signed flag, a SignInTaskBean and the updated day records. All fields are read-only here. Five
 * of them mirror the settable fields of SignInData.
 */
package com.lannenix.lannenix.bean.response;

import com.lannenix.lannenix.bean.Basic;

import java.util.List;

public class SignInResult extends Basic {
    private int continue_days;
    private int get_points;
    private String gift_text;
    private int has_sign;
    private SignInTaskBean lucky_game_task;
    private int points;
    private List<SignInInfoBean> sign_data;

    public int getContinue_days() {
        return continue_days;
    }

    public int getGet_points() {
        return get_points;
    }

    public String getGift_text() {
        return gift_text;
    }

    public int getHas_sign() {
        return has_sign;
    }

    public SignInTaskBean getLucky_game_task() {
        return lucky_game_task;
    }

    public int getPoints() {
        return points;
    }

    public List<SignInInfoBean> getSign_data() {
        return sign_data;
    }
}
