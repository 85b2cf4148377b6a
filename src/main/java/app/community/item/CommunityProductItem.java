/*
 * Holds one product page row: a view type with the product detail bean and, for article rows, one
 * article.
 */
package app.community.item;

import com.lannenix.lannenix.bean.Article;
import com.lannenix.lannenix.bean.CommunityProductDetailBean;

public class CommunityProductItem {
    public int viewType;
    public CommunityProductDetailBean product;
    public Article article;

    /**
     * Leaves article null, so readers use viewType or a null check to tell header rows from
     * article rows.
     */
    public CommunityProductItem(int viewType, CommunityProductDetailBean product) {
        this.viewType = viewType;
        this.product = product;
    }

    public CommunityProductItem(int viewType, CommunityProductDetailBean product, Article article) {
        this.viewType = viewType;
        this.product = product;
        this.article = article;
    }
}
