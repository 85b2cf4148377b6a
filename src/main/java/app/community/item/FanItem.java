/*
 * Holds one fan list row: a view type with the fan list bean and either a text label or one user
 * with its index.
 */
package app.community.item;

import com.lannenix.lannenix.bean.FanListBean;
import com.lannenix.lannenix.bean.UserInfoEntity;

public class FanItem {
    public int viewType;
    public FanListBean fan;
    public UserInfoEntity user;
    public String label;
    /**
     * Stays 0 for label rows, which is also the first user's index, so tell the row kinds apart by
     * user or label rather than by index.
     */
    public int index;

    public FanItem(int viewType, FanListBean fan, String label) {
        this.viewType = viewType;
        this.fan = fan;
        this.label = label;
    }

    public FanItem(int viewType, FanListBean fan, UserInfoEntity user, int index) {
        this.viewType = viewType;
        this.fan = fan;
        this.user = user;
        this.index = index;
    }
}
