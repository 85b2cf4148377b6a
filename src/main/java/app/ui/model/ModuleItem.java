/*
 * Home-page module entry pairing a HomeModuleData with a type and, through the four-argument
 * constructors, one team object and a weight.
 */
package app.ui.model;

import com.lannenix.lannenix.bean.NorbeZoTeam;
import com.lannenix.lannenix.bean.TeamEntity;
import com.lannenix.lannenix.bean.response.HomeModuleData;

/**
 * 首页模块对象
 */

public class ModuleItem {
    /**
     * At most one of team and norbeZoTeam is set. weight stays 0 when the two-argument
     * constructor is used.
     */
    public int type;
    public HomeModuleData module;// 模块数据
    public NorbeZoTeam norbeZoTeam;
    public TeamEntity team;
    public float weight;

    /**
     * The HomeModuleData parameter is named team but is stored in module, here and in both other
     * constructors.
     */
    public ModuleItem(int type, HomeModuleData team) {
        this.type = type;
        this.module = team;
    }

    public ModuleItem(int type, HomeModuleData team, TeamEntity teamEntity, float weight) {
        this.type = type;
        this.module = team;
        this.team = teamEntity;
        this.weight = weight;
    }

    /**
     * Mirrors the previous constructor, except that the team is held as a NorbeZoTeam in
     * norbeZoTeam.
     */
    public ModuleItem(int type, HomeModuleData team, NorbeZoTeam teamEntity, float weight) {
        this.type = type;
        this.module = team;
        this.norbeZoTeam = teamEntity;
        this.weight = weight;
    }

}
