/*
 * Response holding hot keywords for the release search, as CommunityReleaseSearchKeyword entries
 * rather than plain strings.
 */
package com.lannenix.lannenix.bean;

import java.util.List;

public class CommunityReleaseSearchHotBean extends Basic {

    private List<CommunityReleaseSearchKeyword> search_hot_keyword;

    public List<CommunityReleaseSearchKeyword> getSearch_hot_keyword() {
        return search_hot_keyword;
    }
}
