/*
 * Extends ModuleCategory with a list of NorbeZoTeam entries, returned by its getter as the stored
 * list itself.
 */
package com.lannenix.lannenix.bean;

import java.util.List;

public class NorbeZoTeamModuleCategory extends ModuleCategory {

    private List<NorbeZoTeam> norbezo_team;

    public List<NorbeZoTeam> getNorbezo_team() {
        return norbezo_team;
    }
}
