/*
 * Runnable that passes the etRemark field of a GiftRemarkDialogFragment to AppUtils.showKeyboard.
 * The field is read when run() executes, not at construction.
 */
package app.ui.dialog.listener;

import app.display.AppUtils;

import com.lannenix.lannenix.newworld.dialog.GiftRemarkDialogFragment;

public final class RemarkFocusRunnable implements Runnable {
    public final GiftRemarkDialogFragment fragment;

    public RemarkFocusRunnable(GiftRemarkDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        AppUtils.showKeyboard(fragment.etRemark);
    }
}
