/*
 * Response holding the community hot search words as a plain list of strings.
 */
package com.lannenix.lannenix.bean;

import java.util.List;

/**
 *
 * 社区热搜词
 *
 */
public class CommunitySearchHotBean extends Basic {

    private List<String> search_hot_keyword;

    public List<String> getSearch_hot_keyword() {
        return search_hot_keyword;
    }
}
