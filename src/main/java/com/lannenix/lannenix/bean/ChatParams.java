/*
 * Holds chat setup data from the server: a free-form string map of chat parameters, plus the title
 * and tags for the consultation page.
 */
package com.lannenix.lannenix.bean;

import java.util.List;
import java.util.Map;

public class ChatParams extends Basic {

    private Map<String, String> chat_params;// 临时字段，不确定有什么字段
    private ConversationOptions conversation_options;// 咨询页面显示的标题和tag

    public Map<String, String> getChat_params() {
        return chat_params;
    }

    public ConversationOptions getConversation_options() {
        return conversation_options;
    }

    /**
     * Display options for the consultation page header.
     */
    public static class ConversationOptions {

        private String title;
        private List<String> tags;

        public List<String> getTags() {
            return tags;
        }

        public String getTitle() {
            return title;
        }
    }
}
