/*
 * Tag list model: extends Basic with a list of recommended IdName tags.
 */
package com.lannenix.lannenix.bean;

import java.util.List;

/**
 * 标签列表
 */

public class TagListBean extends Basic {
    private List<IdName> recommend_tags;

    public List<IdName> getRecommend_tags() {
        return recommend_tags;
    }
}
