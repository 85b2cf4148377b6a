/*
 * Holds one ranking list row: a view type with the ranking bean and either a rank number or an
 * article.
 */
package app.community.item;

import com.lannenix.lannenix.bean.Article;
import com.lannenix.lannenix.bean.ArticleRankingBean;

public class ArticleRankingItem {
    public int viewType;
    public ArticleRankingBean ranking;
    public Article article;
    /**
     * Set only by the first constructor; stays 0 when an article is given, and article stays null
     * when a rank is given.
     */
    public int rank;

    public ArticleRankingItem(int viewType, ArticleRankingBean ranking, int rank) {
        this.viewType = viewType;
        this.ranking = ranking;
        this.rank = rank;
    }

    public ArticleRankingItem(int viewType, ArticleRankingBean ranking, Article article) {
        this.viewType = viewType;
        this.ranking = ranking;
        this.article = article;
    }
}
