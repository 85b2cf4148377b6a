/*
 * Holds one user home list row: a view type with the home bean and, for article rows, one article.
 */
package app.community.item;

import com.lannenix.lannenix.bean.Article;
import com.lannenix.lannenix.bean.UserHomeBean;

public class UserHomeItem {
    public int viewType;
    public UserHomeBean home;
    public Article article;

    /**
     * Leaves article null for rows that need only the home bean.
     */
    public UserHomeItem(int viewType, UserHomeBean home) {
        this.viewType = viewType;
        this.home = home;
    }

    public UserHomeItem(int viewType, UserHomeBean home, Article article) {
        this.viewType = viewType;
        this.home = home;
        this.article = article;
    }
}
