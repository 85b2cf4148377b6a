/*
 * Opens the article detail screen for a tapped row of the tag detail list. It looks up the article
 * at the clicked position and passes its id to ArticleDetailActivity.createIntent.
 */
package app.community.callback;

import android.view.View;

import com.lannenix.lannenix.bean.Article;
import com.lannenix.lannenix.newworld.community.activity.ArticleDetailActivity;
import com.lannenix.lannenix.newworld.community.activity.CommunityTagDetailActivity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class CommunityTagItemClick implements OnItemClickListener {
    public final CommunityTagDetailActivity activity;

    public CommunityTagItemClick(CommunityTagDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * The adapter argument is not used; the article is read from the activity's own articleAdapter
     * instead.
     */
    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes articleAdapter.getData(), so it must be in range for that list.
        activity.startActivity(ArticleDetailActivity.createIntent(activity, ((Article) activity.articleAdapter.getData().get(position)).getId()));
    }
}
