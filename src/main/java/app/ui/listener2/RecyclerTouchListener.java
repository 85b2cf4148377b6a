package app.ui.listener2;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Both callbacks do nothing by default; subclasses override only what they use.
 */
public class RecyclerTouchListener implements RecyclerView.s {
    @Override
    public void c(boolean disallowIntercept) {

    }

    @Override
    public void b(RecyclerView rv, MotionEvent e) {

    }
}
