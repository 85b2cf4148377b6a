package com.lannenix.lannenix.bean;

import java.util.List;

/**
 * The hot search keywords, each a block shown as a tag.
 */
public class HotSearch extends Basic {
    private HotKeywords hot_keywords;

    public HotKeywords getHot_keywords() {
        return hot_keywords;
    }

    public static class HotKeywords {
        private List<BlocksEntity> blocks;

        public List<BlocksEntity> getBlocks() {
            return blocks;
        }
    }
}
