/*
 * Runs after layout to clamp a RecyclerView's height: if the view is taller than 300dp converted
 * to pixels, its layout params are set to that cap; a view at or under the cap keeps its measured
 * size.
 */
package app.norbezo.orderdetail.provider;

import app.display.AppUtils;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class ImageHeightLimiter implements Runnable {
    public final BaseViewHolder holder;
    public final RecyclerView view;

    @Override
    public final void run() {
        // Caps the list height at 300dp
        int maxHeight = kotlin.math.MathKt.roundToInt(AppUtils.dpToPx(holder.itemView.getContext(), 300.0F));
        // Only shrinks, never grows: the layout params are left untouched unless the measured
        // height exceeds the cap.
        if (view.getHeight() > maxHeight) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = maxHeight;
            view.setLayoutParams(layoutParams);
        }
    }

    public ImageHeightLimiter(BaseViewHolder holder, RecyclerView view) {
        this.holder = holder;
        this.view = view;
    }
}
