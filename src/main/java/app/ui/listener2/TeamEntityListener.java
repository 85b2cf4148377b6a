/*
 * Team callbacks: a selection method, plus join and leave hooks that take a list position and are
 * empty by default.
 */
package app.ui.listener2;

import com.lannenix.lannenix.bean.TeamEntity;

public class TeamEntityListener {

    public void onTeamSelected(TeamEntity entity){
        throw null;
    }

    public void onTeamJoined(int position, TeamEntity entity){

    }

    public void onTeamLeft(int position, TeamEntity entity){

    }
}
