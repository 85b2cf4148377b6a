/*
 * Handles the full review button on a reviewed product row. When a community post exists
 * (hasCommunity 1), it opens that article by its exp id; otherwise it opens the release screen to
 * write one, passing the entity's id as the order id string.
 */
package a.i.a.myreview.listener;

import android.view.View;

import com.lannenix.lannenix.bean.MyReview;
import com.lannenix.lannenix.fragment.myReview.MyReviewFrag;
import com.lannenix.lannenix.newworld.community.activity.ArticleDetailActivity;
import com.lannenix.lannenix.newworld.community.activity.ReleaseActivity;

public final class ReviewCommunityClickListener implements View.OnClickListener {
    public final MyReviewAdapter adapter;
    public final MyReview.MyReviewEntity reviewEntity;

    public ReviewCommunityClickListener(MyReviewAdapter adapter, MyReview.MyReviewEntity reviewEntity) {
        this.adapter = adapter;
        this.reviewEntity = reviewEntity;
    }

    @Override
    public final void onClick(View view) {
        MyReviewAdapter adapter = this.adapter;
        MyReview.MyReviewEntity reviewEntity = this.reviewEntity;

        // This is the same test that sets the button label in the adapter, so a "view" label opens
        // the article and a "write" label opens the editor.
        if (reviewEntity.getHasCommunity() == 1) {
            MyReviewFrag frag = adapter.fragment;
            frag.startActivity(ArticleDetailActivity.createIntent(frag.activity,
                    reviewEntity.getExp_id()));
        } else {
            MyReviewFrag frag = adapter.fragment;
            frag.startActivity(ReleaseActivity.createIntentWithOrderId(
                    frag.activity, reviewEntity.getId() + ""));
        }
    }
}
