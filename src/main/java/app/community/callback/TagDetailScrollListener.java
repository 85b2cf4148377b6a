/*
 * Turns pull-to-refresh on the tag detail screen on or off as the list scrolls. Refresh is enabled
 * only when the list is at the top and the activity's firstLoad flag is set.
 */
package app.community.callback;

import androidx.recyclerview.widget.RecyclerView;

import com.lannenix.lannenix.newworld.community.activity.CommunityTagDetailActivity;

public class TagDetailScrollListener extends RecyclerView.OnScrollListener {
    public final CommunityTagDetailActivity activity;

    public TagDetailScrollListener(CommunityTagDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Pull-to-refresh only while the list is scrolled to the top
        if (recyclerView.canScrollVertically(-1)) activity.refreshLayout.setEnabled(false);
        else if (activity.firstLoad) activity.refreshLayout.setEnabled(true);
    }
}
