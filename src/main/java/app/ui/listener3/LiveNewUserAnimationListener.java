/*
 * Animation listener that hides the live screen's new-user text when its animation ends; the start
 * and repeat callbacks do nothing.
 */
package app.ui.listener3;

import android.view.View;
import android.view.animation.Animation;

import com.lannenix.lannenix.newworld.activity.LiveActivity;

public class LiveNewUserAnimationListener implements Animation.AnimationListener {

    public final LiveActivity activity;

    public LiveNewUserAnimationListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE removes the view from layout as well as from sight, so it no longer takes space.
        activity.tvNewUser.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
