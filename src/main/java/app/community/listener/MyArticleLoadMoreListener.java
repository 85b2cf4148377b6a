package app.community.listener;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import com.lannenix.lannenix.newworld.community.fragment.MyArticleFragment;

public final class MyArticleLoadMoreListener implements OnLoadMoreListener {
    public final MyArticleFragment fragment;

    public MyArticleLoadMoreListener(MyArticleFragment myArticleFragment) {
        this.fragment = myArticleFragment;
    }

    @Override // com.chad.library.adapter.base.listener.OnLoadMoreListener
    public final void onLoadMore() {
        MyArticleFragment myArticleFragment = this.fragment;
        // Asks for the page after the last loaded one, passing 1 as the first argument.
        myArticleFragment.loadArticles(1, myArticleFragment.page + 1);
    }
}
