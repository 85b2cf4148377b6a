/*
 * Extends Basic with two read-only ints; both read 0 when never assigned.
 */
package com.lannenix.lannenix.bean.response;

import com.lannenix.lannenix.bean.Basic;

public class FollowBrandResponse extends Basic {
    private int is_like;//是否喜欢了 1是，2否
    private int like_count;//总数

    public int getIs_like() {
        return is_like;
    }

    public int getLike_count() {
        return like_count;
    }
}
