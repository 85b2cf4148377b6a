package app.ui.listener3;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import com.lannenix.lannenix.newworld.activity.MyReviewDetailsActivity;

/**
 * Runs on every layout pass, so the shift is worked out again each time the visible frame changes.
 */
public final class ReviewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MyReviewDetailsActivity activity;

    public ReviewLayoutListener(MyReviewDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        MyReviewDetailsActivity activity = this.activity;
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int[] location = new int[2];
        activity.tvCount.getLocationOnScreen(location);
        // Taking off the current translation keeps the result from building on the previous shift
        // across passes.
        int top = location[1];
        // bottom of tvCount as it would be without the current translation
        float countBottom = activity.tvCount.getHeight() + top - activity.sv.getTranslationY();
        ScrollView sv = activity.sv;
        // Example: top 1500 plus height 100, less a translation of -200, gives 1800. A visible
        // bottom of 1200 then gives a translation of -600.
        float visibleBottom = rect.bottom;
        // shift the scroll view up just enough to keep tvCount inside the visible frame
        sv.setTranslationY(visibleBottom < countBottom ? visibleBottom - countBottom : 0.0F);
    }
}
