/*
 * Binds one segment's view to its index: a click selects that index in the SegmentedLayout through
 * setSelectedIndex, so each segment gets its own listener.
 */
package app.text;

import android.view.View;

import com.lannenix.lannenix.rebuild.widget.SegmentedLayout;

public final class SegmentClickListener implements View.OnClickListener {

    public final SegmentedLayout layout;
    public final int index;

    public SegmentClickListener(SegmentedLayout layout, int index) {
        this.layout = layout;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        layout.setSelectedIndex(index);
    }
}
