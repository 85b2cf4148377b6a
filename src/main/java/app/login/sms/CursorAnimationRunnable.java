/*
 * Moves HomeFragment's two cursor views horizontally to the left position that getTabLeft returns
 * for the current tabIndex, then makes both visible.
 */
package app.login.sms;

import android.view.View;

import com.lannenix.lannenix.newworld.fragment.HomeFragment;

public final class CursorAnimationRunnable implements Runnable {
    public final HomeFragment homeFragment;

    public CursorAnimationRunnable(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void run() {
        HomeFragment fragment = homeFragment;
        // While vp is null nothing happens, so the cursors keep their previous position and
        // visibility.
        if (fragment.vp != null) {
            fragment.ivCursor.setTranslationX(fragment.getTabLeft(fragment.tabIndex));
            fragment.vCursor.setTranslationX(fragment.getTabLeft(fragment.tabIndex));
            fragment.ivCursor.setVisibility(View.VISIBLE);
            fragment.vCursor.setVisibility(View.VISIBLE);
        }
    }
}
