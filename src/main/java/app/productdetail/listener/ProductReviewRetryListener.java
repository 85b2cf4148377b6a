/*
 * On a click on the review fragment's failed-load view, retries by calling fetchComments again and
 * leaves the page counter and loading-more flag as they are.
 */
package app.productdetail.listener;

import com.lannenix.lannenix.fragment.productDetail.ProductReviewFrag;
import com.lannenix.lannenix.view.LoadStatusView;

public class ProductReviewRetryListener implements LoadStatusView.LoadFailClickListener {

  public final ProductReviewFrag frag;

  public ProductReviewRetryListener(ProductReviewFrag frag) {
    this.frag = frag;
  }

  @Override public void onLoadFailClick() {
    frag.fetchComments();
  }
}
