/*
 * Reacts to a star change on a service-review row. It stores the whole-star score on the row's
 * review, shows the matching description for scores 1 to 5 and hides it for any other score. It
 * then checks again whether the submit button may be enabled, treating the holder's score listener
 * as the review dialog and reading that dialog's review list directly.
 */
package app.payment.adapter;

import android.view.View;
import android.widget.RatingBar;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.ServiceReview;
import com.lannenix.lannenix.newworld.adapter.ServiceReviewAdapter;
import com.lannenix.lannenix.newworld.dialog.ServiceReviewDialogFragment;

import java.util.Iterator;

public final class ServiceRatingListener implements RatingBar.OnRatingBarChangeListener {
    public final ServiceReviewAdapter.ViewHolder viewHolder;

    public ServiceRatingListener(ServiceReviewAdapter.ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        ServiceReview review = viewHolder.review;
        // The cast truncates, so a rating of 3.5 stores 3; a cleared bar of 0 hides the
        // description and leaves a score of 0, which keeps submit disabled.
        int score = (int) rating;
        review.setScore((byte) score);
        viewHolder.tvScoreDes.setVisibility(View.VISIBLE);
        switch (score) {
            case 1:
                viewHolder.tvScoreDes.setText(R.string.rating_very_poor);
                break;
            case 2:
                viewHolder.tvScoreDes.setText(R.string.rating_poor);
                break;
            case 3:
                viewHolder.tvScoreDes.setText(R.string.rating_general);
                break;
            case 4:
                viewHolder.tvScoreDes.setText(R.string.rating_good);
                break;
            case 5:
                viewHolder.tvScoreDes.setText(R.string.rating_very_good);
                break;
            default:
                viewHolder.tvScoreDes.setVisibility(View.GONE);
                break;
        }
        ServiceReviewAdapter.ViewHolder.ScoreListener scoreListener = viewHolder.mListener;
        if (scoreListener != null) {
            // submitting is only enabled once every review has a score
            ServiceReviewDialogFragment fragment = (ServiceReviewDialogFragment) scoreListener;
            fragment.tvSubmit.setEnabled(true);
            // The button is enabled first and disabled again at the first review still scored 0;
            // an empty list leaves it enabled.
            Iterator<ServiceReview> iterator = fragment.reviews.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getScore() == 0) {
                    fragment.tvSubmit.setEnabled(false);
                    return;
                }
            }
        }
    }
}
