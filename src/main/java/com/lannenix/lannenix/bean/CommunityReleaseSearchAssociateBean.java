/*
 * Response holding keyword suggestions for the release search, as CommunityReleaseSearchKeyword
 * entries.
 */
package com.lannenix.lannenix.bean;

import java.util.List;

public class CommunityReleaseSearchAssociateBean extends Basic {

    private List<CommunityReleaseSearchKeyword> search_tips;

    public List<CommunityReleaseSearchKeyword> getSearch_tips() {
        return search_tips;
    }
}
