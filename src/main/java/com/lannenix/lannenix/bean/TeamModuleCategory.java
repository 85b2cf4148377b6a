/*
 * Adds a page number and a list of TeamEntity items to ModuleCategory; getters and setters can
 * read or replace both after creation.
 */
package com.lannenix.lannenix.bean;

import java.util.List;

public class TeamModuleCategory extends ModuleCategory {
    private int page;
    private List<TeamEntity> team;

    public int getPage() {
        return page;
    }

    public List<TeamEntity> getTeam() {
        return team;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTeam(List<TeamEntity> team) {
        this.team = team;
    }
}
