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

    /**
     * Starts the article detail from the holder view's context. The report's first field is
     * owner's sourceTitle. The item id field is null, and the article id goes in the last field.
     */
    @Override
    public void onClick(View v) {
        ReviewsBannerAdapter owner2 = owner;
        ReviewsBannerAdapter.ReviewHolder reviewHolder = holder;
        Article article2 = article;
        Objects.requireNonNull(owner2);
        holder.itemView.getContext().startActivity(
                ArticleDetailActivity.createIntent(reviewHolder.itemView.getContext(), article2.getId()));
        AppUtils.sendBannerClick(owner2.sourceTitle,
                owner2.moduleItem.getHomeModuleData().getRelated_id(),
                MessageBuilders.appendItemModuleType(owner2.moduleItem, new StringBuilder(), ""),
                owner2.moduleItem.getHomeModuleData().getModule_id(), null,
                article2.getId());
    }
}
