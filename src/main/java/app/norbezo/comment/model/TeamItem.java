/*
 * A row of a team list. Each constructor sets the view type and team plus at most one payload: an
 * index, child rows, image-text content, a comment or a promotion. Every field not passed stays
 * null, or 0 for index.
 */
package app.norbezo.comment.model;

import com.lannenix.lannenix.bean.NorbeZoComment;
import com.lannenix.lannenix.bean.NorbeZoPromotion;
import com.lannenix.lannenix.bean.NorbeZoTeam;
import com.lannenix.lannenix.bean.ImageTextContent;

import java.util.List;

public class TeamItem {
    public int itemType;
    public NorbeZoTeam team;
    public int index;
    public NorbeZoComment comment;
    /**
     * Lets one row carry nested rows of the same type; it is null unless the list constructor was
     * used.
     */
    public List<TeamItem> children;
    public NorbeZoPromotion promotion;
    public ImageTextContent imageText;

    public TeamItem(int itemType, NorbeZoTeam team) {
        this.itemType = itemType;
        this.team = team;
    }

    /**
     * This is the only constructor that sets index; rows made any other way report 0.
     */
    public TeamItem(int itemType, NorbeZoTeam team, int index) {
        this.itemType = itemType;
        this.team = team;
        this.index = index;
    }

    public TeamItem(int itemType, NorbeZoTeam team, List<TeamItem> children) {
        this.itemType = itemType;
        this.team = team;
        this.children = children;
    }

    public TeamItem(int itemType, NorbeZoTeam team, ImageTextContent imageTextContent) {
        this.itemType = itemType;
        this.team = team;
        this.imageText = imageTextContent;
    }

    public TeamItem(int itemType, NorbeZoTeam team, NorbeZoComment comment) {
        this.itemType = itemType;
        this.team = team;
        this.comment = comment;
    }

    public TeamItem(int itemType, NorbeZoTeam team, NorbeZoPromotion promotion) {
        this.itemType = itemType;
        this.team = team;
        this.promotion = promotion;
    }
}
