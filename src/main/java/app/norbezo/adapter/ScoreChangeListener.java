/*
 * Rating bar listener that writes each rating change, whether from the user or from code, into the
 * held ServiceReview as its score.
 */
package app.norbezo.adapter;

import android.widget.RatingBar;

import com.lannenix.lannenix.bean.ServiceReview;

public final class ScoreChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final ServiceReview review;

    @Override // android.widget.RatingBar.OnRatingBarChangeListener
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        ServiceReview serviceReview = this.review;
        // The cast to byte drops the fraction, e.g. a rating of 3.5 is stored as 3.
        serviceReview.setScore((byte) rating);
    }

    public ScoreChangeListener(ServiceReview serviceReview) {
        this.review = serviceReview;
    }
}
