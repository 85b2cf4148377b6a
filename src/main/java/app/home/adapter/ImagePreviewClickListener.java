/*
 * Opens a full-screen PictureSelector preview of a comment's images, starting at the tapped one.
 * The position is read from the holder at click time. A negative value falls back to the first
 * image. The preview list is built from adapter.comments.getImages() through
 * AppUtils.buildLocalMediaList, and the selector is created from adapter.owner.fragment.
 */
package app.home.adapter;

import android.view.View;

import com.lannenix.lannenix.R;
import com.luck.picture.lib.PictureSelector;

import app.display.AppUtils;
import app.home.adapter.base.ViewHolder;
import app.live.overlay.ImageEngineFactory;

public class ImagePreviewClickListener implements View.OnClickListener {
    public final RoundImageAdapter adapter;
    public final ViewHolder holder;

    public ImagePreviewClickListener(RoundImageAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getAdapterPosition();
        if (position < 0) {
            position = 0;
        }
        PictureSelector.create(adapter.owner.fragment)
                .themeStyle(R.style.picture_style)
                .imageEngine(ImageEngineFactory.create())
                .openExternalPreview(position, AppUtils.buildLocalMediaList(true, adapter.comments.getImages()));
    }
}
