/*
 * Removes a tapped photo from the review-submission screen's photo list. Once fewer than three
 * photos remain, it restores the add-photo footer tile, whose taps go to AddPhotoClickListener.
 * The photo list and the adapter are fields of the activity, so this listener changes the
 * activity's state directly.
 */
package app.norbezo.brandlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoSubmitReviewActivity;

/**
 * The delete button of a review photo removes it; below three photos the "add photo" tile comes
 * back.
 */
public final class PhotoRemoveListener implements OnItemChildClickListener {
    public final NorbeZoSubmitReviewActivity activity;

    public PhotoRemoveListener(NorbeZoSubmitReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        activity.photos.remove(position);
        // The photo is removed before the size check, so three photos minus one gives two and the
        // footer returns. The hasFooterLayout check stops a second footer from being added when
        // the count was already below three.
        if (activity.photos.size() < 3 && !activity.photoAdapter.hasFooterLayout()) {
            View footer = LayoutInflater.from(activity).inflate(R.layout.item_add_photo_foot, (ViewGroup) null);
            footer.setOnClickListener(new AddPhotoClickListener(activity));
            activity.photoAdapter.setFooterView(footer, 0, LinearLayout.HORIZONTAL);
        }
        activity.photoAdapter.notifyDataSetChanged();
    }
}
