/*
 * Click handler that closes the given SurpriseGiftBoxDialogFragment on any tap, without looking at
 * which view was clicked.
 */
package app.ui.dialog.listener;

import android.view.View;

import com.lannenix.lannenix.newworld.dialog.SurpriseGiftBoxDialogFragment;

public final class DismissClickListener implements View.OnClickListener {
    public final SurpriseGiftBoxDialogFragment fragment;

    public DismissClickListener(SurpriseGiftBoxDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        fragment.dismiss();
    }
}
