/*
 * Dismisses the tip at the top of the review list by removing the first item from the fragment's
 * list and reporting that removal to the fragment's load-more adapter.
 */
package a.i.a.myreview.listener;

import android.view.View;

public final class ReviewRemoveTipClickListener implements View.OnClickListener {
    public final MyReviewAdapter adapter;

    public ReviewRemoveTipClickListener(MyReviewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        MyReviewAdapter adapter = this.adapter;
        // Position 0 is taken to hold the tip, and the removal and the notification must use the
        // same index.
        adapter.fragment.items.remove(0);
        adapter.fragment.loadMoreAdapter.notifyItemRemoved(0);
    }
}
