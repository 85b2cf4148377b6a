/*
 * Opens product detail when a reviewed product row is tapped, passing the review entity's team id
 * and the activity of the fragment behind the adapter.
 */
package a.i.a.myreview.listener;

import app.display.AppUtils;

import android.app.Activity;
import android.view.View;

import com.lannenix.lannenix.bean.MyReview;

public final class ReviewTeamClickListener implements View.OnClickListener {
    public final MyReviewAdapter adapter;
    public final MyReview.MyReviewEntity reviewEntity;

    public ReviewTeamClickListener(MyReviewAdapter adapter, MyReview.MyReviewEntity reviewEntity) {
        this.adapter = adapter;
        this.reviewEntity = reviewEntity;
    }

    @Override
    public final void onClick(View view) {
        MyReviewAdapter adapter = this.adapter;
        MyReview.MyReviewEntity entity = reviewEntity;

        Activity act = adapter.fragment.activity;
        // The team id, not the review id, picks the product that is shown.
        int teamId = entity.getTeam_id();
        AppUtils.startProductDetail(act, teamId);
    }
}
