/*
 * Feeds every touch event on a view to a GestureDetectorCompat and returns its result. The
 * detector's listener decides which gestures count and whether the event is consumed. The adapter
 * passed to the constructor is not kept.
 */
package app.home.adapter;

import android.view.MotionEvent;
import androidx.core.view.GestureDetectorCompat;
import android.view.View;

public class RecyclerTouchListener implements View.OnTouchListener {

    public final GestureDetectorCompat gestureDetector;

    public RecyclerTouchListener(MultiTypeOrderAdapter listener, GestureDetectorCompat gestureDetectorCompat) {

        this.gestureDetector = gestureDetectorCompat;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return gestureDetector.onTouchEvent(motionEvent);
    }
}
