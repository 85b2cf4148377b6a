/*
 * Opens the article detail screen for a tapped home-module article, then reports the tap. The
 * report carries the adapter's page type, the module's related and module ids, the module type
 * text built by MessageBuilders, a null data id, and the article id.
 */
package app.home.adapter;

import android.content.Context;
import android.view.View;

import com.lannenix.lannenix.bean.Article;
import com.lannenix.lannenix.bean.response.HomeModuleData;
import com.lannenix.lannenix.newworld.community.activity.ArticleDetailActivity;

import app.display.AppUtils;
import app.ui.util.MessageBuilders;

public final class ArticleClickListener implements View.OnClickListener {
    public final HomeModuleAdapter holder;
    public final Article article;
    public final HomeModuleData module;

    public ArticleClickListener(HomeModuleAdapter articleHolder, Article article, HomeModuleData module) {
      this.holder = articleHolder;
      this.article = article;
      this.module = module;
    }

    @Override
    public final void onClick(View view) {
      Context context = holder.context;
      context.startActivity(ArticleDetailActivity.createIntent(context, article.getId()));
      // Sent after startActivity, so an exception while starting the screen skips the report.
      AppUtils.sendBannerClick(holder.pageType,module.getRelated_id(),MessageBuilders.appendModuleType(module,new StringBuilder(),""), module.getModule_id(),null,article.getId());
    }
  }
