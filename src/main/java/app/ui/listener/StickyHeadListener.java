package app.ui.listener;

import android.view.View;

import app.stickyitem.StickyHeadCallback;

import com.lannenix.lannenix.fragment.NorbeZoHomeFragment;

public class StickyHeadListener implements StickyHeadCallback {
    public final NorbeZoHomeFragment norbeZoFragment;

    public StickyHeadListener(NorbeZoHomeFragment norbeZoFragment) {
        this.norbeZoFragment = norbeZoFragment;
    }

    @Override
    public void onOffsetChanged(int offset) {
        norbeZoFragment.stickyHeader.updateOffset(offset);
        // Each offset update makes the header visible again after onStickyHidden.
        norbeZoFragment.stickyHeader.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStickyHidden() {
        // INVISIBLE rather than GONE keeps the header's layout size while it is hidden.
        norbeZoFragment.stickyHeader.lastOffset = Integer.MIN_VALUE;
        norbeZoFragment.stickyHeader.setVisibility(View.INVISIBLE);
    }
}
