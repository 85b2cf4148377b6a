/*
 * Plain view holder wrapping one image banner page view.
 */
package app.norbezo.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ImageBannerHolder extends RecyclerView.ViewHolder {
    public ImageBannerHolder(ImageBannerAdapter adapter, View view) {
        super(view);
    }
}
