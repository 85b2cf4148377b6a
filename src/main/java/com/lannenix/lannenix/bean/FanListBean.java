/*
 * One page of users in list, a separate new_fans list and totalPage for paging, next to Basic's
 * fields.
 */
package com.lannenix.lannenix.bean;

import java.util.List;

public class FanListBean extends Basic {

    private int totalPage;
    private List<UserInfoEntity> list;
    private List<UserInfoEntity> new_fans;

    public List<UserInfoEntity> getList() {
        return list;
    }

    public List<UserInfoEntity> getNew_fans() {
        return new_fans;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
