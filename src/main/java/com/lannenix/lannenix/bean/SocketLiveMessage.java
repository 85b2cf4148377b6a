/*
 * Models one live-stream socket message. The action string, matched against the ACTION_ constants,
 * tells which kind of event arrived; the other fields are payload slots that a given message may
 * leave null or zero. Nested Message items come in message_list and carry their own type code,
 * which is compared with the TYPE_ constants, while tip_type is compared with the TIP_TYPE_
 * values. All state is read-only through getters.
 */
package com.lannenix.lannenix.bean;

import java.util.List;

public class SocketLiveMessage {
    private String action;
    private String live_url;
    private String live_min_url;
    /**
     * The online user count, like team_count, is a string rather than a number, so it must be
     * parsed before any arithmetic.
     */
    private String online_user_count;
    private LanguageText username_lang;
    /**
     * The like count is held twice, as an int and separately as like_count_string; nothing here
     * keeps the two in step.
     */
    private int like_count;
    private String like_count_string;
    private String tip_type;
    private LanguageText tip_lang;
    private TeamEntity team;
    private String team_count;
    private List<Message> message_list;
    private NorbeZoTeam service;

    /**
     * One chat entry; compare its type with TYPE_MESSAGE, TYPE_ANNOUNCEMENT and TYPE_UP (0, 1 and
     * 2).
     */
    public static class Message {
        private String username;
        private String content;
        private LanguageText username_lang;
        private int type;

        public String getUsername() {
            return username;
        }

        public LanguageText getUsername_lang() {
            return username_lang;
        }

        public String getContent() {
            return content;
        }

        public int getType() {
            return type;
        }
    }


    public String getAction() {
        return action;
    }

    public String getLive_url() {
        return live_url;
    }

    public String getLive_min_url() {
        return live_min_url;
    }

    public String getOnline_user_count() {
        return online_user_count;
    }

    public LanguageText getUsername_lang() {
        return username_lang;
    }

    public int getLike_count() {
        return like_count;
    }

    public String getLike_count_string() {
        return like_count_string;
    }

    public String getTip_type() {
        return tip_type;
    }

    public LanguageText getTip_lang() {
        return tip_lang;
    }

    public TeamEntity getTeam() {
        return team;
    }

    public String getTeam_count() {
        return team_count;
    }

    public List<Message> getMessage_list() {
        return message_list;
    }

    public NorbeZoTeam getService() {
        return service;
    }

    /**
     * Sixteen action values; compare getAction() against them with String.equals, which is exact
     * and case-sensitive.
     */
    public static final String ACTION_START = "start_live";
    public static final String ACTION_CONNECT = "connect";
    public static final String ACTION_FINISHED = "finished";
    public static final String ACTION_LIVE_URL = "live_url";
    public static final String ACTION_ONLINE_USER_COUNT = "online_user_count";
    public static final String ACTION_LIKE_COUNT = "like_count";
    public static final String ACTION_TIP = "tip";
    public static final String ACTION_NEW_TEAM = "new_team";
    public static final String ACTION_NEW_USER = "new_user";
    /**
     * The constant name and its value differ: ACTION_TEAM_COUNT matches the text new_team_list,
     * not team_count.
     */
    public static final String ACTION_TEAM_COUNT = "new_team_list";
    public static final String ACTION_SEND_MESSAGE = "send_message";
    public static final String ACTION_LIKE = "like";
    public static final String ACTION_NEW_MESSAGE_LIST = "new_message_list";
    public static final String ACTION_HIDE_SHOWING = "hide_showing";
    public static final String ACTION_NEW_SERVICE = "new_service";
    public static final String ACTION_PING = "ping";
    /**
     * Values to compare tip_type with.
     */
    public static final String TIP_TYPE_TOAST = "toast";
    public static final String TIP_TYPE_DIALOG = "dialog";

    public static final int TYPE_MESSAGE = 0;
    public static final int TYPE_ANNOUNCEMENT = 1;
    public static final int TYPE_UP = 2;
}
