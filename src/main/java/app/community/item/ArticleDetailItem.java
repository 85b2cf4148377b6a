/*
 * Holds one row of an article detail list: a view type, the detail bean and at most one extra
 * payload. Each constructor sets viewType and detail plus one payload field: content, article,
 * team, text or comments. The other payload fields stay null. Readers pick the field to use by
 * viewType.
 */
package app.community.item;

import com.lannenix.lannenix.bean.Article;
import com.lannenix.lannenix.bean.ArticleDetailBean;
import com.lannenix.lannenix.bean.CommentsEntity;
import com.lannenix.lannenix.bean.Team;

public class ArticleDetailItem {
    public int viewType;
    public ArticleDetailBean detail;
    public Article article;
    public Team.DataEntity team;
    public String text;
    public Article.Content content;
    public CommentsEntity comments;

    /**
     * Sets no payload, so every payload field stays null.
     */
    public ArticleDetailItem(int viewType, ArticleDetailBean detail) {
        this.viewType = viewType;
        this.detail = detail;
    }

    public ArticleDetailItem(int viewType, ArticleDetailBean detail, Article.Content content) {
        this.viewType = viewType;
        this.detail = detail;
        this.content = content;
    }

    public ArticleDetailItem(int viewType, ArticleDetailBean detail, Article article) {
        this.viewType = viewType;
        this.detail = detail;
        this.article = article;
    }

    public ArticleDetailItem(int viewType, ArticleDetailBean detail, Team.DataEntity team) {
        this.viewType = viewType;
        this.detail = detail;
        this.team = team;
    }

    /**
     * A bare null as the third argument is ambiguous among the five three-argument overloads and
     * will not compile without a cast.
     */
    public ArticleDetailItem(int viewType, ArticleDetailBean detail, String text) {
        this.viewType = viewType;
        this.detail = detail;
        this.text = text;
    }

    public ArticleDetailItem(int viewType, ArticleDetailBean detail, CommentsEntity comments) {
        this.viewType = viewType;
        this.detail = detail;
        this.comments = comments;
    }
}
