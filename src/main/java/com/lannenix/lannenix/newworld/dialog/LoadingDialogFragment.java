/*
 * Shows a loading dialog with an animated GIF. Cancelling it, for example with the back key,
 * cancels the network requests tagged with this fragment. The constructor flag, applied in
 * onStart, removes the dimming behind the dialog.
 */
package com.lannenix.lannenix.newworld.dialog;

import app.display.AppUtils;
import app.ui.base.BaseDialogFragment;
import app.deeplink.DeepLinkUtils;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.lannenix.lannenix.R;

public class LoadingDialogFragment extends BaseDialogFragment {

    /**
     * Despite the name, true sets the dim amount to zero, so the background stays undimmed; false
     * keeps the window's default.
     */
    public boolean dimBackground = false;

    @BindView(R.id.iv_loading)
    public ImageView ivLoading;

    public LoadingDialogFragment() {
    }

    public LoadingDialogFragment(boolean dimBackground) {
        this.dimBackground = dimBackground;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_loading;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The GIF is loaded fresh each time, skipping the memory cache.
        AppUtils.getImageRequestManagerForContext(getContext())
                .asGif()
                .load(R.drawable.lannenix_loading)
                .skipMemoryCache(true)
                .into(ivLoading);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling the dialog also drops the pending requests tagged with this fragment, so
        // their callbacks don't run after the loader goes away.
        DeepLinkUtils.cancelRequestsByTag(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        // when set, the area behind the dialog is not dimmed
        if (dimBackground) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = 0f;
            window.setAttributes(lp);
        }
    }
}
