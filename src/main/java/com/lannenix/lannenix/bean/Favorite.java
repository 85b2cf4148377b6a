/*
 * One page of TeamEntity items with pagesize and a byte loadDone marker. Unlike most beans here,
 * every field has a setter, so callers can assemble or adjust a page themselves.
 */
package com.lannenix.lannenix.bean;

import java.util.List;

public class Favorite extends Basic {

    private List<TeamEntity> Team;
    private int pagesize;
    private byte loadDone;


    public byte getLoadDone() {
        return loadDone;
    }

    public int getPagesize() {
        return pagesize;
    }

    public List<TeamEntity> getTeam() {
        return Team;
    }

    public void setLoadDone(byte loadDone) {
        this.loadDone = loadDone;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public void setTeam(List<TeamEntity> Team) {
        this.Team = Team;
    }
}
