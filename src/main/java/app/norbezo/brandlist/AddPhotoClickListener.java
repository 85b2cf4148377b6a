package app.norbezo.brandlist;

import android.view.View;

import com.lannenix.lannenix.newworld.dialog.ChoosePhotoDialogFragment;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoSubmitReviewActivity;

/**
 * The "add photo" tile of the review form opens the photo chooser for one more picture.
 */
public final class AddPhotoClickListener implements View.OnClickListener {
    public final NorbeZoSubmitReviewActivity activity;

    public AddPhotoClickListener(NorbeZoSubmitReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ChoosePhotoDialogFragment.newInstance(1, null, 960, 0).show(activity.getSupportFragmentManager(), null);
    }
}
