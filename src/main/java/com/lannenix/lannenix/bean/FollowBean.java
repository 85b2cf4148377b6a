package com.lannenix.lannenix.bean;

/**
 * The reply to a follow or unfollow: the user with its follow state updated.
 */
public class FollowBean extends Basic {
    private UserInfoEntity user;

    public UserInfoEntity getUser() {
        return user;
    }
}
