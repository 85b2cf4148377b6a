/*
 * Maps each review-list item to a view type equal to its own type value and picks the row layout
 * for that type. Types 0, 1 and 2 get the tip, ad and empty layouts, and every other value falls
 * through to the review row layout, matching the cases MyReviewAdapter binds.
 */
package a.i.a.myreview.listener;

import app.home.adapter.base.MultiItemTypeSupport;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.response.MyReviewItem;
import com.lannenix.lannenix.fragment.myReview.MyReviewFrag;

public class MyReviewTypeSelector implements MultiItemTypeSupport {
    public MyReviewTypeSelector(MyReviewFrag f) {

    }

    @Override
    public int getViewType(int position, Object item) {
        return ((MyReviewItem) item).getType();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        switch (viewType) {
            case 0:
                return R.layout.item_my_review_tips;

            case 1:
                return R.layout.item_my_review_ad;

            case 2:
                return R.layout.item_status_empty;

            default:
                return R.layout.item_my_review;
        }
    }
}
