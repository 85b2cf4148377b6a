/*
 * Sizes the brand introduction text once it has been laid out, since its line count is only known
 * after layout. Text longer than three lines shows the expand arrow and is either shown in full or
 * clipped to three lines, depending on isIntroduceExpanded. Shorter text hides the arrow.
 */
package a.i.a.callbacks;

import android.view.View;
import android.view.ViewTreeObserver;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.BrandDetailAcy;

public class BrandIntroLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final BrandDetailAcy activity;

    public BrandIntroLayoutListener(BrandDetailAcy acy) {
        this.activity = acy;
    }

    @Override
    public void onGlobalLayout() {
        // The listener is removed first so the max-lines changes below, which cause a new layout,
        // do not call it again.
        activity.tv_brandIntroduce.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (activity.tv_brandIntroduce.getLineCount() > 3) {
            activity.iv_expand.setVisibility(View.VISIBLE);
            if (activity.isIntroduceExpanded) {
                activity.tv_brandIntroduce.setMaxLines(Integer.MAX_VALUE);
                activity.iv_expand.setImageResource(R.drawable.ic_expand_up);
            } else {
                activity.tv_brandIntroduce.setMaxLines(3);
                activity.iv_expand.setImageResource(R.drawable.ic_expand_down);
            }
        } else {
            activity.tv_brandIntroduce.setMaxLines(4);
            activity.iv_expand.setVisibility(View.GONE);
        }
    }
}
