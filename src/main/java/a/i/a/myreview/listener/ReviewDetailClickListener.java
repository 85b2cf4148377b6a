/*
 * Handles the short review button on a reviewed product row by opening the review details screen
 * with the entity id as a string under "reviewId" and an "isWrite" flag.
 */
package a.i.a.myreview.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lannenix.lannenix.bean.MyReview;
import com.lannenix.lannenix.fragment.myReview.MyReviewFrag;
import com.lannenix.lannenix.newworld.activity.MyReviewDetailsActivity;

public final class ReviewDetailClickListener implements View.OnClickListener {
    public final MyReviewAdapter adapter;
    public final MyReview.MyReviewEntity reviewEntity;

    public ReviewDetailClickListener(MyReviewAdapter adapter, MyReview.MyReviewEntity reviewEntity) {
        this.adapter = adapter;
        this.reviewEntity = reviewEntity;
    }

    @Override
    public final void onClick(View view) {
        MyReviewAdapter adapter = this.adapter;
        MyReview.MyReviewEntity reviewEntity = this.reviewEntity;

        MyReviewFrag frag = adapter.fragment;
        Activity act = frag.activity;
        int id = reviewEntity.getId();
        String tmp = id + "";
        int hasReview = reviewEntity.getHasReview();
        // isWrite is true only when hasReview is 0. For example, hasReview 1 opens the screen for
        // viewing, matching the "view short review" label the adapter set.
        boolean write = hasReview == 0;
        frag.startActivity(new Intent(act, MyReviewDetailsActivity.class)
                .putExtra("reviewId", tmp).putExtra("isWrite", write));
    }
}
