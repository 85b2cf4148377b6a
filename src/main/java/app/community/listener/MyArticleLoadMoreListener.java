package app.community.listener;

import app.ui.adapter.listener.OnRetryListener;

import com.lannenix.lannenix.newworld.community.fragment.MyArticleFragment;

public final class MyArticleLoadMoreListener implements OnRetryListener {
    public final MyArticleFragment fragment;

    public MyArticleLoadMoreListener(MyArticleFragment myArticleFragment) {
        this.fragment = myArticleFragment;
    }

    @Override // app.ui.adapter.listener.OnRetryListener
    public final void onRetry() {
        MyArticleFragment myArticleFragment = this.fragment;
        // Retry asks for the page after the last loaded one, passing 1 as the first argument.
        myArticleFragment.loadArticles(1, myArticleFragment.page + 1);
    }
}
