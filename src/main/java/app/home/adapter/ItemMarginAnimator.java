/*
 * On each animation frame, sets the left margin of every view in the cart adapter's teamContainers
 * list. The margin slides from 0 up to leftMarginPx while marginEnabled is set, and from
 * leftMarginPx back to 0 otherwise.
 */
package app.home.adapter;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

public class ItemMarginAnimator implements android.animation.ValueAnimator.AnimatorUpdateListener {
    public final CartAdapter owner;

    @Override
    public void onAnimationUpdate(ValueAnimator animation){
        float animPercent = animation.getAnimatedFraction();
        int currentMargin;
        if (owner.marginEnabled) {
            // IntEvaluator computes start + fraction * (end - start). With leftMarginPx 40 and
            // fraction 0.25, the margin is 10 when enabling and 30 when disabling.
            currentMargin = owner.intEvaluator.evaluate(animPercent, 0, owner.leftMarginPx);
        } else {
            currentMargin = owner.intEvaluator.evaluate(animPercent, owner.leftMarginPx, 0);
        }
        for (int i = 0; i < owner.teamContainers.size(); i++) {
            ((FrameLayout.LayoutParams) owner.teamContainers.get(i).getLayoutParams()).setMargins(currentMargin, 0, 0, 0);
            owner.teamContainers.get(i).requestLayout();
        }
    }

    public ItemMarginAnimator(CartAdapter owner) {
        this.owner = owner;
    }
}
