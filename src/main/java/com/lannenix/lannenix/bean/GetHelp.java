package com.lannenix.lannenix.bean;

import java.util.List;

/**
 * The help topics: each a title and the address of its page.
 */
public class GetHelp extends Basic {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
