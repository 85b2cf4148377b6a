/*
 * Click handler for a review banner item. It starts ArticleDetailActivity with the article id and
 * then reports the click through AppUtils.sendBannerClick. The report uses the owner
 * ReviewsBannerAdapter's sourceTitle and moduleItem.
 */
package app.home.adapter;

import android.view.View;

import app.display.AppUtils;
import app.ui.util.MessageBuilders;
import com.lannenix.lannenix.bean.Article;
import com.lannenix.lannenix.newworld.community.activity.ArticleDetailActivity;

import java.util.Objects;

/**
 * Opens the clicked article and reports the click.
 */
public final class ArticleItemClickListener implements View.OnClickListener {
    public final ReviewsBannerAdapter owner;
    public final ReviewsBannerAdapter.ReviewHolder holder;
    public final Article article;

    public ArticleItemClickListener(ReviewsBannerAdapter owner, ReviewsBannerAdapter.ReviewHolder holder, Article article) {
        this.owner = owner;
        this.holder = holder;
        this.article = article;
    }

    @Override
    public void onClick(View v) {
        ReviewsBannerAdapter.ReviewHolder reviewHolder = holder;
        Objects.requireNonNull(owner);
        holder.itemView.getContext().startActivity(
                ArticleDetailActivity.createIntent(reviewHolder.itemView.getContext(), article.getId()));
        // Arguments in order: sourceTitle, the module's related id, a module-type string that
        // appendItemModuleType builds into a fresh StringBuilder with an empty string argument,
        // the module id, null, then the article id.
        AppUtils.sendBannerClick(owner.sourceTitle,
                owner.moduleItem.getHomeModuleData().getRelated_id(),
                MessageBuilders.appendItemModuleType(owner.moduleItem, new StringBuilder(), ""),
                owner.moduleItem.getHomeModuleData().getModule_id(), null,
                article.getId());
    }
}
