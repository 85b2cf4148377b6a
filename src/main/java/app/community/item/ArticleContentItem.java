/*
 * Holds one list row: a view type with its article and, for some rows, one content block of that
 * article.
 */
package app.community.item;

import com.lannenix.lannenix.bean.Article;

public class ArticleContentItem {
    public int viewType;
    public Article article;
    public Article.Content content;

    /**
     * Leaves content null; rows that show a content block use the three-argument constructor.
     */
    public ArticleContentItem(int viewType, Article article) {
        this.viewType = viewType;
        this.article = article;
    }

    public ArticleContentItem(int viewType, Article article, Article.Content content) {
        this.viewType = viewType;
        this.article = article;
        this.content = content;
    }
}
