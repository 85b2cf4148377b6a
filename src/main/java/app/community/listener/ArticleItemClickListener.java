/*
 * Opens ArticleDetailActivity for the tapped row of MyArticleFragment's article list.
 */
package app.community.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.lannenix.lannenix.newworld.community.activity.ArticleDetailActivity;
import com.lannenix.lannenix.newworld.community.fragment.MyArticleFragment;

public final class ArticleItemClickListener implements OnItemClickListener {
    public final MyArticleFragment fragment;

    public ArticleItemClickListener(MyArticleFragment myArticleFragment) {
        this.fragment = myArticleFragment;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        MyArticleFragment myArticleFragment = this.fragment;
        // The adapter position is used directly as an index into fragment.articles, so that list
        // must match the adapter's data in order and size. The intent carries only the article id.
        myArticleFragment.startActivity(ArticleDetailActivity.createIntent(myArticleFragment.activity, myArticleFragment.articles.get(position).getId()));
    }
}
