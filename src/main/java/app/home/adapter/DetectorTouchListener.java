/*
 * Adapts a GestureDetectorCompat to View.OnTouchListener so gestures can be detected on any view.
 * The detector's result becomes the return value, which tells the view whether the event was
 * consumed.
 */
package app.home.adapter;

import android.view.MotionEvent;
import androidx.core.view.GestureDetectorCompat;
import android.view.View;

public final class DetectorTouchListener implements View.OnTouchListener {
    public final GestureDetectorCompat detector;

    public DetectorTouchListener(GestureDetectorCompat detector) {
        this.detector = detector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // forward to the wrapped gesture detector
        return this.detector.onTouchEvent(event);
    }
}
