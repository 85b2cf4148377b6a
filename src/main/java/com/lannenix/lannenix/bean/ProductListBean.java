/*
 * One page of product results: a list of Team.DataEntity entries plus totalPage, on top of Basic's
 * fields.
 */
package com.lannenix.lannenix.bean;

import java.util.List;

public class ProductListBean extends Basic {
    private List<Team.DataEntity> list;
    private int          totalPage;

    public List<Team.DataEntity> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
