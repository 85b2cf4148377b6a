package com.lannenix.lannenix.bean;

import java.util.List;

/**
 * Wraps a read-only list of recently viewed TeamEntity items, held in the field Team.
 */
public class RecentViews extends Basic {
    private List<TeamEntity> Team;

    public List<TeamEntity> getTeam() {
        return Team;
    }
}
