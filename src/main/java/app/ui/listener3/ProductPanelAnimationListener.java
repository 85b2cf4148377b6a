/*
 * Hides the live screen's clProduct, clService and clMin panels when an animation ends, and
 * ignores start and repeat events. hide_showing attaches it to the exit animation of whichever
 * panel is visible.
 */
package app.ui.listener3;

import android.view.View;
import android.view.animation.Animation;

import com.lannenix.lannenix.newworld.activity.LiveActivity;

public class ProductPanelAnimationListener implements Animation.AnimationListener {
    public final LiveActivity activity;


    public ProductPanelAnimationListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.clProduct.setVisibility(View.GONE);
        activity.clService.setVisibility(View.GONE);
        activity.clMin.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

}
