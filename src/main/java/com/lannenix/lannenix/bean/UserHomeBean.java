/*
 * Adds a total page count, a page of Article items and a UserInfoEntity to Basic; all three are
 * read-only here.
 */
package com.lannenix.lannenix.bean;

import java.util.List;

public class UserHomeBean extends Basic {
    private int totalPage;
    private List<Article> list;
    private UserInfoEntity user;

    public List<Article> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public UserInfoEntity getUser() {
        return user;
    }
}
