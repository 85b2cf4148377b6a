/*
 * Pairs a game URL with a tips string; both are read-only and stay null unless assigned.
 */
package com.lannenix.lannenix.bean.response;

public class SignInTaskBean {
    private String game_url;
    private String tips;

    public String getGame_url() {
        return game_url;
    }

    public String getTips() {
        return tips;
    }
}
