/*
 * Row model for a multi-type home list: type doubles as the view type returned by getItemType, and
 * each constructor fills only its own payload, leaving the other payload fields null.
 */
package app.ui.model;

import com.lannenix.lannenix.bean.BlocksEntity;
import com.lannenix.lannenix.bean.MobileBankingResult;
import com.lannenix.lannenix.bean.TeamEntity;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeMultiItem implements MultiItemEntity {
    public int type;
    /**
     * No constructor sets these flags, so both start false.
     */
    public boolean selected = false;
    public boolean expanded = false;
    public MobileBankingResult bankingResult;
    public BlocksEntity blocks;
    public TeamEntity team;

    public HomeMultiItem(int type, MobileBankingResult bankingResult) {
        this.type = type;
        this.bankingResult = bankingResult;
    }

    public HomeMultiItem(int type, BlocksEntity blocks) {
        this.type = type;
        this.blocks = blocks;
    }

    public HomeMultiItem(int type, MobileBankingResult bankingResult, TeamEntity team) {
        this.type = type;
        this.bankingResult = bankingResult;
        this.team = team;
    }

    /**
     * Returns the type given to the constructor; items of type 2 get the column spacing of
     * GridSpacingItemDecoration.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
