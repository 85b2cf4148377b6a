/*
 * Animates the selection indicator of a SegmentedLayout. On each frame, selectionBounds is set
 * from the indicator view's current edges. Each edge is shifted by its delta scaled by the
 * animated fraction and rounded to whole pixels, and then layout is requested. At fraction 0 the
 * bounds equal the view's own edges, and at fraction 1 they are offset by the full deltas.
 */
package app.text;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import com.lannenix.lannenix.rebuild.widget.SegmentedLayout;

import kotlin.math.MathKt;

public final class IndicatorAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final View indicatorView;
    public final SegmentedLayout segmentLayout;
    public final int deltaLeft, deltaTop, deltaRight, deltaBottom;

    public IndicatorAnimatorUpdateListener(final SegmentedLayout segmentLayout, View indicatorView, int deltaLeft, int deltaTop, int deltaRight, int deltaBottom) {
        this.segmentLayout = segmentLayout;
        this.indicatorView = indicatorView;
        this.deltaLeft = deltaLeft;
        this.deltaTop = deltaTop;
        this.deltaRight = deltaRight;
        this.deltaBottom = deltaBottom;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The cast requires the indicator to be a TextView; any other view throws
        // ClassCastException.
        TextView textView = (TextView) indicatorView;
        // Each edge is the view's edge plus delta times fraction: left 100, deltaLeft 60, fraction
        // 0.5 gives 130 before rounding.
        segmentLayout.selectionBounds.set(
                MathKt.roundToInt(textView.getLeft() + ((float) deltaLeft * animator.getAnimatedFraction())),
                MathKt.roundToInt(textView.getTop() + ((float) deltaTop * animator.getAnimatedFraction())),
                MathKt.roundToInt(textView.getRight() + ((float) deltaRight * animator.getAnimatedFraction())),
                MathKt.roundToInt(textView.getBottom() + ((float) deltaBottom * animator.getAnimatedFraction()))
        );
        // Layout is requested after every frame so the SegmentedLayout gets the new bounds.
        segmentLayout.requestLayout();
    }
}
