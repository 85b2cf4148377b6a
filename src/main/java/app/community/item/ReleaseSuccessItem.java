/*
 * Holds one row of the release result list: a view type with the result bean and, for article
 * rows, one article.
 */
package app.community.item;

import com.lannenix.lannenix.bean.Article;
import com.lannenix.lannenix.bean.ReleaseSuccessBean;

public class ReleaseSuccessItem {
    public int viewType;
    public ReleaseSuccessBean releaseResult;
    public Article article;

    /**
     * Leaves article null; rows built here carry only the result bean.
     */
    public ReleaseSuccessItem(int viewType, ReleaseSuccessBean releaseResult) {
        this.viewType = viewType;
        this.releaseResult = releaseResult;
    }

    public ReleaseSuccessItem(int viewType, ReleaseSuccessBean releaseResult, Article article) {
        this.viewType = viewType;
        this.releaseResult = releaseResult;
        this.article = article;
    }
}
