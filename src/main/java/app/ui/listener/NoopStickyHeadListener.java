/*
 * Shared stateless DataCallback for StickyHeadContainer whose bindData does nothing, so the header
 * view is left as it is.
 */
package app.ui.listener;

import android.view.View;

import com.lannenix.lannenix.stickyitemdecoration.StickyHeadContainer;

public final class NoopStickyHeadListener implements StickyHeadContainer.DataCallback {
    /**
     * One instance serves every caller, since there is no state.
     */
    public static final NoopStickyHeadListener INSTANCE = new NoopStickyHeadListener();

    @Override
    public void bindData(View headView, int pos) {
        // No-op
    }
}
