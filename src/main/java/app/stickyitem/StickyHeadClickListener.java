/*
 * Click listener built from a StickyHeadContainer; it keeps no reference to the container and
 * changes no state.
 */
package app.stickyitem;

import android.view.View;

import com.lannenix.lannenix.stickyitemdecoration.StickyHeadContainer;

public class StickyHeadClickListener implements View.OnClickListener {

    public StickyHeadClickListener(StickyHeadContainer container) {
    }

    @Override
    public void onClick(View view) {
    }
}
