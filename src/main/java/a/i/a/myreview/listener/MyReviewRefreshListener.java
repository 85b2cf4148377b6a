/*
 * Pages the review list: when the load-more wrapper asks for more, this marks the fragment as
 * loading more, advances the page by one and fetches that page.
 */
package a.i.a.myreview.listener;

import com.lannenix.lannenix.fragment.myReview.MyReviewFrag;

import app.loadmore.LoadMoreAdapterWrapper;

public class MyReviewRefreshListener implements LoadMoreAdapterWrapper.OnLoadMoreListener {
    public final MyReviewFrag fragment;

    public MyReviewRefreshListener(MyReviewFrag frag) {
        this.fragment = frag;
    }

    @Override
    public void onLoadMore() {
        MyReviewFrag frag = fragment;
        // The flag and page are set before fetchReviews is called, so the request reads the next
        // page number.
        frag.loadingMore = true;
        frag.page++;
        frag.fetchReviews();
    }
}
