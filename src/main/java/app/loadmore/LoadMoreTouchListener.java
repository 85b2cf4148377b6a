package app.loadmore;

import android.view.MotionEvent;
import android.view.View;

public class LoadMoreTouchListener implements View.OnTouchListener{

    public final LoadMoreAdapterWrapper w;

    public LoadMoreTouchListener(LoadMoreAdapterWrapper wrapper) {
        this.w = wrapper;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // getAction() here returns the raw action, so a multi-touch action is matched by neither
        // case.
        switch (motionEvent.getAction()){
            case MotionEvent.ACTION_MOVE:
                float deltaY = motionEvent.getY() - w.lastY;
                // swiping up at the bottom of the list while "see more" is shown starts loading
                if (deltaY < 0 && w.state == 1 && !w.recyclerView.canScrollVertically(1) && !w.loading) {
                    w.setState(2);
                }
                // falls through to remember the position
            case MotionEvent.ACTION_DOWN:
                w.lastY = motionEvent.getY();
        }

        // Returning false leaves the event unconsumed, so the RecyclerView still scrolls normally.
        return false;
    }
}
