package app.brand;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * applies a fixed duration to all scroller actions
 *
 */
public class FixedDurationScroller extends Scroller {

    /**
     * Every scroll lasts this many milliseconds, whatever duration the caller passes. Set it
     * before the scroll starts.
     */
    public int duration = 1500;

    public FixedDurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        //ignore given duration and use fixed duration value
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int x, int y, int dx, int dy) {
        //ignore given duration and use fixed duration value
        super.startScroll(x, y, dx, dy, this.duration);
    }
}
