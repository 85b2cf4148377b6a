/*
 * Adds a list of UserInfoEntity users and two strings, an update rule and a limit time, to Basic.
 * Only the list has a setter, so it can be replaced after loading.
 */
package com.lannenix.lannenix.bean;

import java.util.List;

public class UserRankingBean extends Basic{
    private List<UserInfoEntity> list;
    private String update_rule;
    private String limit_time;
    public List<UserInfoEntity> getList() {
        return list;
    }

    public String getUpdate_rule() {
        return update_rule;
    }

    public void setList(List<UserInfoEntity> list) {
        this.list = list;
    }

    public String getLimit_time() {
        return limit_time;
    }
}
