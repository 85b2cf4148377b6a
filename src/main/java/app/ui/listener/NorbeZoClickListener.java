/*
 * Shows the fragment's ScreenPopup as a drop-down under the sticky header. The first click creates
 * the popup and finds the dimming background view, and the fragment keeps both for later clicks.
 */
package app.ui.listener;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import app.cart.popup.ScreenPopup;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.fragment.NorbeZoHomeFragment;

public final class NorbeZoClickListener implements View.OnClickListener {
    public final NorbeZoHomeFragment fragment;

    public NorbeZoClickListener(NorbeZoHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The popup is created once and reused. Its dismiss listener, which hides bgView again, is
        // attached only here at creation.
        if (fragment.popupWindow == null) {
            fragment.popupWindow = new ScreenPopup(fragment.activity, ViewGroup.LayoutParams.WRAP_CONTENT);
            fragment.popupWindow.setOnDismissListener(new NorbeZoDismissListener(fragment));
        }
        if (fragment.bgView == null) {
            // If rootView has no view_bg, bgView stays null and the setVisibility call below
            // throws.
            fragment.bgView = fragment.rootView.findViewById(R.id.view_bg);
        }
        // The background is shown before the popup opens. NorbeZoDismissListener hides it
        // again.
        fragment.bgView.setVisibility(View.VISIBLE);
        fragment.popupWindow.showAsDropDown(fragment.stickyHeader, 0, 0, Gravity.BOTTOM);
    }
}
