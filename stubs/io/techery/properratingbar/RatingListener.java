// Stand-in for ProperRatingBar's RatingListener: called when the user taps a rating.
package io.techery.properratingbar;

public interface RatingListener {
    void onRatePicked(ProperRatingBar ratingBar);
}
