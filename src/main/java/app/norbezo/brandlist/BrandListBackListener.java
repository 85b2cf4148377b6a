/*
 * Closes the brand list screen when the back view is tapped.
 */
package app.norbezo.brandlist;

import android.view.View;

import app.ui.base.BaseActivity;

import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoBrandListActivity;

public final class BrandListBackListener implements View.OnClickListener {
    public final NorbeZoBrandListActivity activity;

    public BrandListBackListener(NorbeZoBrandListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only finish() is needed, so the field is read through its BaseActivity supertype.
        BaseActivity activity = this.activity;
        activity.finish();
    }
}
