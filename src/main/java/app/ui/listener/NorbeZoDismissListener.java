package app.ui.listener;

import android.view.View;
import android.widget.PopupWindow;

import com.lannenix.lannenix.fragment.NorbeZoHomeFragment;

public final class NorbeZoDismissListener implements PopupWindow.OnDismissListener {
    public final NorbeZoHomeFragment fragment;

    public NorbeZoDismissListener(NorbeZoHomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Hides the background view that NorbeZoClickListener showed before opening the popup.
     */
    @Override
    public final void onDismiss() {
        fragment.bgView.setVisibility(View.GONE);
    }
}
