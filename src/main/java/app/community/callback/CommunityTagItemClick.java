package app.community.callback;

import android.view.View;

import com.lannenix.lannenix.newworld.community.activity.ArticleDetailActivity;
import com.lannenix.lannenix.newworld.community.activity.CommunityTagDetailActivity;

/**
 * Item tap opens the detail screen for the article at that position.
 */
public final class CommunityTagItemClick implements a.a.a.a.a.k.b_2 {
    public final CommunityTagDetailActivity activity;

    public CommunityTagItemClick(CommunityTagDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(a.a.a.a.a.b_2 adapter, View view, int position) {
        // position indexes articleAdapter.items, so it must be in range for that list.
        activity.startActivity(ArticleDetailActivity.createIntent(activity, activity.articleAdapter.items.get(position).getId()));
    }
}
