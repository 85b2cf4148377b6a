/*
 * Returns to MainActivity on the home tab, sub-tab 2, starting from the article adapter's owner
 * context. FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity in the task to the front and
 * closes the activities above it, rather than stacking a new one.
 */
package app.home.adapter;

import android.content.Intent;
import android.view.View;

import com.lannenix.lannenix.activity.MainActivity;

public final class HomeTabClickListener implements View.OnClickListener {
    public final ArticleAdapter articleAdapter;

    public HomeTabClickListener(ArticleAdapter articleAdapter) {
        this.articleAdapter = articleAdapter;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(articleAdapter.owner.context, MainActivity.class);
        intent.putExtra("tab", "home");
        intent.putExtra("subTab", 2);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        articleAdapter.owner.context.startActivity(intent);
    }
}
