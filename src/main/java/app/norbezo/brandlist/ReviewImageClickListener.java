/*
 * When a photo in a review row is tapped, this opens a full-screen preview of all that review's
 * photos, starting at the tapped one. The comment's image URLs are turned into local media entries
 * for PictureSelector.
 */
package app.norbezo.brandlist;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.NorbeZoComment;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoReviewActivity;
import com.lannenix.lannenix.newworld.norbezo.adapter.holder.NorbeZoCommentViewHolder;
import com.luck.picture.lib.PictureSelector;

import java.util.List;

import app.display.AppUtils;
import app.live.overlay.ImageEngineFactory;

/**
 * A tapped review photo opens the full-screen preview of that review's photos at the one tapped.
 */
public final class ReviewImageClickListener implements NorbeZoCommentViewHolder.OnImageClickListener {
    public final NorbeZoReviewActivity activity;

    public ReviewImageClickListener(NorbeZoReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageClicked(NorbeZoCommentViewHolder holder, NorbeZoComment comment, String url) {
        List<String> images = comment.getImages();
        // The start index is the first position of url in images; a url that is not in the list
        // gives an indexOf of -1.
        PictureSelector.create(activity)
                .themeStyle(R.style.picture_style)
                .imageEngine(ImageEngineFactory.create())
                .openExternalPreview(images.indexOf(url), AppUtils.buildLocalMediaList(true, images));
    }
}
