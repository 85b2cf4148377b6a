package app.ui.listener;

import android.view.View;

import com.lannenix.lannenix.fragment.UserFragment;
import com.lannenix.lannenix.newworld.community.activity.ArticleDetailActivity;

public final class ArticleItemClickListener implements a.a.a.a.a.k.b_2 {
    public final UserFragment fragment;

    public ArticleItemClickListener(UserFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * position indexes articleList directly, so the adapter data must match articleList in order
     * and size.
     */
    @Override
    public final void a(a.a.a.a.a.b_2 adapter, View view, int position) {
        fragment.startActivity(
                ArticleDetailActivity.createIntent(
                        fragment.activity,
                        fragment.articleList.get(position).getId()
                )
        );
    }
}
