/*
 * Filter click handler for product reviews: it reads the tapped view's tag, updates the fragment's
 * score or sort order, copies both into the header item's condition and reloads from page 1 when
 * the filter changed.
 */
package app.home.adapter;

import android.view.View;

import com.lannenix.lannenix.bean.Comments;
import com.lannenix.lannenix.fragment.productDetail.ProductReviewFrag;

public final  class ReviewFilterClickListener implements View.OnClickListener {
    public final  ProductReviewAdapter      adapter;

    public ReviewFilterClickListener(ProductReviewAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View view) {
        ProductReviewFrag productReviewFrag = (ProductReviewFrag) this.adapter.fragment;
        if (productReviewFrag.lsv.getLoadStatus() != 0) {
            String tag = view.getTag().toString();
            // Numeric tags set the score filter, and tapping a selected one clears it to "0"; e.g.
            // tag "4" on an unselected view gives score "4". Other tags set orderBy, and tapping
            // one that is already selected changes nothing and skips the reload.
            boolean isMatching = tag.matches("[0-9]+");
            boolean refresh = true;
            if (isMatching) {
                if (view.isSelected()) {
                    productReviewFrag.score = "0";
                } else {
                    productReviewFrag.score = tag;
                }
            } else if (view.isSelected()) {
                refresh = false;
            } else {
                productReviewFrag.orderBy = tag;
            }
            Comments.ConditionEntity condition = productReviewFrag.items.get(0).getData().getCondition();
            condition.setOrderby(productReviewFrag.orderBy);
            condition.setScore(Integer.parseInt(productReviewFrag.score));
            productReviewFrag.loadMoreHelper.notifyItemChanged(0);
            if (refresh) {
                // The page is reset to 1 before fetching, so the new filter starts from the first
                // page of comments.
                productReviewFrag.page = 1;
                productReviewFrag.fetchComments();
            }
        }
    }
}
