/*
 * Handles load-more requests for the review list by flagging the fragment as loading more,
 * advancing its page counter and fetching comments again.
 */
package app.productdetail.listener;

import app.loadmore.LoadMoreAdapterWrapper;

import com.lannenix.lannenix.fragment.productDetail.ProductReviewFrag;

public class ProductReviewAddListener implements LoadMoreAdapterWrapper.OnLoadMoreListener {

  public final ProductReviewFrag frag;

  public ProductReviewAddListener(ProductReviewFrag frag) {
    this.frag = frag;
  }

  @Override public void onLoadMore() {
    frag.loadingMore = true;
    frag.page++;
    frag.fetchComments();
  }
}
