/*
 * Rating-bar listener for MyReviewDetailsActivity that labels the whole-star rating. Ratings 1 to
 * 5 map to the very poor, poor, general, good and very good strings, and any other value hides the
 * label.
 */
package app.ui.listener3;

import android.view.View;
import android.widget.RatingBar;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.activity.MyReviewDetailsActivity;

public final class ReviewRatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final MyReviewDetailsActivity activity;

    public ReviewRatingChangeListener(MyReviewDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
        MyReviewDetailsActivity activity = this.activity;
        // The label is made visible first; only the fall-through branch hides it again.
        activity.tvProductScoreDes.setVisibility(View.VISIBLE);
        // The cast truncates, so 3.5 stars shows the rating 3 label. Anything under 1, such as 0.5
        // or 0, reaches the hidden case.
        int rating = (int) v;
        if (rating != 1) {
            if (rating != 2) {
                if (rating != 3) {
                    if (rating != 4) {
                        if (rating != 5) {
                            activity.tvProductScoreDes.setVisibility(View.GONE);
                        } else {
                            activity.tvProductScoreDes.setText(R.string.rating_very_good);
                        }
                    } else {
                        activity.tvProductScoreDes.setText(R.string.rating_good);
                    }
                } else {
                    activity.tvProductScoreDes.setText(R.string.rating_general);
                }
            } else {
                activity.tvProductScoreDes.setText(R.string.rating_poor);
            }
        } else {
            activity.tvProductScoreDes.setText(R.string.rating_very_poor);
        }
    }
}
