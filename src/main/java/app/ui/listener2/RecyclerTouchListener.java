/*
 * Abstract item-touch listener that leaves onRequestDisallowInterceptTouchEvent and onTouchEvent
 * empty, so subclasses only need to implement onInterceptTouchEvent.
 */
package app.ui.listener2;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }
}
