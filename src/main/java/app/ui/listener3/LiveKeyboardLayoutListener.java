/*
 * Runs on each layout pass of the live screen and guesses whether the soft keyboard is open from
 * the visible window frame. While it is open, the question input bar is shown just above it;
 * otherwise the bar is hidden.
 */
package app.ui.listener3;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.lannenix.lannenix.newworld.activity.LiveActivity;

import java.util.Objects;

public final class LiveKeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final LiveActivity activity;

    public LiveKeyboardLayoutListener(LiveActivity liveActivity) {
        this.activity = liveActivity;
    }

    @Override
    public final void onGlobalLayout() {
        LiveActivity this_ = this.activity;
        Objects.requireNonNull(this_);
        Rect rect = new Rect();
        this_.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // The keyboard counts as open when the root layout is taller than the visible frame. For
        // example, with a visible height of 1200 and an input height of 100, the bar moves down
        // 1100.
        if (this_.clRoot.getHeight() > rect.height()) {
            // keyboard is open: place the input bar just above it
            this_.llAsk.setTranslationY((float) (rect.height() - this_.etAsk.getHeight()));
            this_.llAsk.setVisibility(View.VISIBLE);
            return;
        }
        // keyboard closed: back to immersive full screen
        this_.getWindow().getDecorView().setSystemUiVisibility(4100);
        // Hiding the bar here means it shows only while the root is taller than the visible frame.
        this_.llAsk.setVisibility(View.GONE);
    }
}
