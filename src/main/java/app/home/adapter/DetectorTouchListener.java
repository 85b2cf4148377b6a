package app.home.adapter;

import android.view.MotionEvent;
import android.view.View;

/**
 * The boolean returned tells the view whether the touch was consumed.
 */
public final class DetectorTouchListener implements View.OnTouchListener {
    public final d.k.j.e_2 detector;

    public DetectorTouchListener(d.k.j.e_2 detector) {
        this.detector = detector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // forward to the wrapped gesture detector
        return ((d.k.j.e_2.b_2) this.detector.a).a.onTouchEvent(event);
    }
}
