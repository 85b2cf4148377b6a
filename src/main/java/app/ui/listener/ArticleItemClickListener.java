/*
 * Opens the article detail screen for a tapped row, using the row position to pick the article
 * from the fragment's articleList and passing that article's id.
 */
package app.ui.listener;

import android.view.View;

import com.lannenix.lannenix.fragment.UserFragment;
import com.lannenix.lannenix.newworld.community.activity.ArticleDetailActivity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class ArticleItemClickListener implements OnItemClickListener {
    public final UserFragment fragment;

    public ArticleItemClickListener(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter position indexes articleList directly, so the adapter must show exactly that
        // list in the same order or the wrong article, or an out-of-range error, results.
        fragment.startActivity(
                ArticleDetailActivity.createIntent(
                        fragment.activity,
                        fragment.articleList.get(position).getId()
                )
        );
    }
}
