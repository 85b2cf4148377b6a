/*
 * Groups the team being reviewed, a comment, and the list of review targets, exposed read-only
 * through getters.
 */
package com.lannenix.lannenix.bean;

import java.util.List;

public class NorbeZoReview {
    private NorbeZoTeam teamDetail;
    private CommentsEntity comment;
    private List<ServiceReview> targetList;

    public CommentsEntity getComment() {
        return comment;
    }

    public List<ServiceReview> getTargetList() {
        return targetList;
    }

    public NorbeZoTeam getTeamDetail() {
        return teamDetail;
    }
}
