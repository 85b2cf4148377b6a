/*
 * Holds one user info row: a view type with a user and, for some rows, a count.
 */
package app.community.item;

import com.lannenix.lannenix.bean.UserInfoEntity;

public class UserInfoItem {
    public int viewType;
    public UserInfoEntity user;
    public int count;

    public UserInfoItem(int viewType, UserInfoEntity user) {
        this.viewType = viewType;
        this.user = user;
    }

    /**
     * The two-argument constructor leaves count at 0, so 0 can mean either unset or a real zero.
     */
    public UserInfoItem(int viewType, UserInfoEntity user, int count) {
        this.viewType = viewType;
        this.user = user;
        this.count = count;
    }
}
