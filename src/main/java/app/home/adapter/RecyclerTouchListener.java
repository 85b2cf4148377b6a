package app.home.adapter;

import android.view.MotionEvent;
import android.view.View;

/**
 * Forwards every touch on the row to the gesture detector. Its result decides whether the touch is
 * consumed.
 */
public class RecyclerTouchListener implements View.OnTouchListener {

    public final d.k.j.e_2 gestureDetector;

    public RecyclerTouchListener(MultiTypeOrderAdapter listener, d.k.j.e_2 gestureDetectorCompat) {

        this.gestureDetector = gestureDetectorCompat;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return ((d.k.j.e_2.b_2) gestureDetector.a).a.onTouchEvent(motionEvent);
    }
}
