/*
 * Drives the loading indicators of the collection point picker from web view callbacks. Load start
 * and load end set fixed three-part visibility states. Progress moves the bar while it is visible
 * and switches to the VISIBLE, GONE, GONE state once progress reaches 85. This client has no
 * payment outcome logic and no navigation override.
 */
package app.pay.client;

import android.view.View;

import com.lannenix.lannenix.activity.pay.ChooseCollectionPointActivity;

import app.ui.listener2.WebViewCallback;

public class ChooseCollectionPointWebClient extends WebViewCallback {
    public final ChooseCollectionPointActivity activity;

    public ChooseCollectionPointWebClient(ChooseCollectionPointActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShown() {
        ChooseCollectionPointActivity.setLoadingVisibility(activity, View.VISIBLE, View.VISIBLE, View.GONE);
    }

    @Override
    public void onStatusChanged(int newStatus) {
        if (activity.webView != null) {
            if (activity.pb_loading.getVisibility() == View.VISIBLE) {
                activity.pb_loading.setProgress(newStatus);
                // Every update from 85 upward sets the state again, so 85, 90 and 100 each make
                // the same call.
                if (newStatus >= 85) {
                    ChooseCollectionPointActivity.setLoadingVisibility(activity, View.VISIBLE, View.GONE, View.GONE);
                }
            }
        }
    }


    @Override
    public void onDismissed() {
        ChooseCollectionPointActivity.setLoadingVisibility(activity, View.GONE, View.GONE, View.VISIBLE);
    }
}
