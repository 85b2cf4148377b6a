/*
 * Holds one row of the release keyword search list: a view type with one of three payloads. Each
 * constructor sets a different field: a position, a flat keyword list, or a keyword group with its
 * selected keyword. The fields a constructor does not set stay null, or 0 for position.
 */
package app.community.item;

import com.lannenix.lannenix.bean.CommunityReleaseSearchKeyword;

import java.util.List;

public class SearchKeywordItem {
    public int viewType;
    /**
     * Stays 0 unless the first constructor sets it, so 0 alone does not show which kind of row
     * this is.
     */
    public int position;
    public List<CommunityReleaseSearchKeyword> keywords;
    public List<CommunityReleaseSearchKeyword> keywordGroup;
    public CommunityReleaseSearchKeyword selectedKeyword;

    public SearchKeywordItem(int viewType, int position) {
        this.viewType = viewType;
        this.position = position;
    }

    public SearchKeywordItem(int viewType, List<CommunityReleaseSearchKeyword> keywords) {
        this.viewType = viewType;
        this.keywords = keywords;
    }

    /**
     * keywordGroup is a separate field from keywords, so a row built here has keywords null.
     */
    public SearchKeywordItem(int viewType, List<CommunityReleaseSearchKeyword> keywordGroup, CommunityReleaseSearchKeyword selectedKeyword) {
        this.viewType = viewType;
        this.keywordGroup = keywordGroup;
        this.selectedKeyword = selectedKeyword;
    }
}
