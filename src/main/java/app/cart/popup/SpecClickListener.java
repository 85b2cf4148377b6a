/*
 * Click listener made for one spec row that forwards that spec's id to the popup's selectListener,
 * unless the spec is already marked selected.
 */
package app.cart.popup;

import android.view.View;

import com.lannenix.lannenix.bean.Team;

// Spec selection.
public final class SpecClickListener implements View.OnClickListener {
    public final Team.DataEntity.Spec spec;
    public final SpecItemAdapter adapter;

    @Override
    public final void onClick(View view) {

        // Clicking the already selected spec does nothing.
        if (this.spec.isSelected())
            return;

        // Only the id is passed on; no selected flag is changed here.
        this.adapter.popup.selectListener.onSpecSelected(this.spec.getId());
    }

    public SpecClickListener(SpecItemAdapter adapter, Team.DataEntity.Spec spec) {
        this.adapter = adapter;
        this.spec = spec;
    }
}
