/*
 * Restarts the brand list load when tapped, reading the loading view's state from the owning
 * activity's binding first.
 */
package app.norbezo.brandlist;

import android.view.View;

import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoBrandListActivity;

import ui.binding.NorbeZoBrandListBinding;
import kotlin.jvm.internal.Intrinsics;

public final class BrandListLoadClickListener implements View.OnClickListener {
    public final NorbeZoBrandListActivity activity;

    public BrandListLoadClickListener(NorbeZoBrandListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NorbeZoBrandListBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Only status 1 triggers a reload, and it uses loadType 0. The load-more path instead uses
        // loadType 1 and advances page.
        if (binding.loadingView.getStatus() == 1) {
            activity.loadType = 0;
            activity.loadData();
        }
    }
}
