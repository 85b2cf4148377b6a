/*
 * Pairs a title with a list of teams, both read-only, so a titled group of teams travels as one
 * object.
 */
package com.lannenix.lannenix.bean;

import java.util.List;

public class PopuListEntity {
    private List<TeamEntity> teams;
    private String title;

    public List<TeamEntity> getTeams() {
        return teams;
    }

    public String getTitle() {
        return title;
    }
}
