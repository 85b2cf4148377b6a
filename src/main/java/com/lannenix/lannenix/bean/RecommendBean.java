package com.lannenix.lannenix.bean;

import java.util.List;

/**
 * Carries a read-only list of recommended TeamEntity items on top of Basic.
 */
public class RecommendBean extends Basic {
    private List<TeamEntity> recommendTeams;

    public List<TeamEntity> getRecommendTeams() {
        return recommendTeams;
    }
}
