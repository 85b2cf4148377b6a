/*
 * Groups two lists of Team.DataEntity (order_teams and teams), a list of IdName tags and one
 * Article called experience, next to Basic's fields; all of them are getter-only.
 */
package com.lannenix.lannenix.bean;

import java.util.List;

public class DraftBean extends Basic {

    private List<Team.DataEntity> order_teams;
    private List<Team.DataEntity> teams;
    private List<IdName> tags;
    private Article experience;

    public List<Team.DataEntity> getOrder_teams() {
        return order_teams;
    }

    public List<Team.DataEntity> getTeams() {
        return teams;
    }

    public List<IdName> getTags() {
        return tags;
    }

    public Article getExperience() {
        return experience;
    }
}
