/*
 * Adds a list of IdName comment conditions to a Page whose payload is a list of comments.
 */
package com.lannenix.lannenix.bean;

import java.util.List;

public class NorbeZoCommentPage extends Page<List<NorbeZoComment>> {
    private List<IdName> commentCondition;

    public List<IdName> getCommentCondition() {
        return commentCondition;
    }
}
