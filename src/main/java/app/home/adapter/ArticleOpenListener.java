/*
 * Opens the article detail screen for the tapped article in an ArticleAdapter list. The context
 * comes from the adapter's owner rather than from the adapter itself, and the intent receives only
 * the article id.
 */
package app.home.adapter;

import android.content.Context;
import android.view.View;

import com.lannenix.lannenix.bean.Article;
import com.lannenix.lannenix.newworld.community.activity.ArticleDetailActivity;

public final class ArticleOpenListener implements View.OnClickListener {
      public final ArticleAdapter holder;
      public final Article article;

      public ArticleOpenListener(ArticleAdapter articleAdapter, Article article) {
        this.holder = articleAdapter;
        this.article = article;
      }

      @Override
      public final void onClick(View view) {
        ArticleAdapter articleAdapter = this.holder;
        Context context = articleAdapter.owner.context;
        context.startActivity(ArticleDetailActivity.createIntent(context, article.getId()));
      }
    }
