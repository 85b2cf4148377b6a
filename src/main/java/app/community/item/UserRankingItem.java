/*
 * Holds one user ranking row: a view type with the ranking bean and either a rank number, a user,
 * or neither. The fields a constructor does not set stay 0 or null.
 */
package app.community.item;

import com.lannenix.lannenix.bean.UserInfoEntity;
import com.lannenix.lannenix.bean.UserRankingBean;

public class UserRankingItem {
    public int viewType;
    public UserRankingBean ranking;
    public UserInfoEntity user;
    public int rank;

    /**
     * Sets rank only; user stays null.
     */
    public UserRankingItem(int viewType, UserRankingBean ranking, int rank) {
        this.viewType = viewType;
        this.ranking = ranking;
        this.rank = rank;
    }

    /**
     * Sets neither rank nor user, so rank reads 0 here as it does for user rows.
     */
    public UserRankingItem(int viewType, UserRankingBean ranking) {
        this.viewType = viewType;
        this.ranking = ranking;
    }

    public UserRankingItem(int viewType, UserRankingBean ranking, UserInfoEntity user) {
        this.viewType = viewType;
        this.ranking = ranking;
        this.user = user;
    }
}
