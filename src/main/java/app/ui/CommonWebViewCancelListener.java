/*
 * When the dialog is cancelled, cancels every network request tagged with the activity.
 */
package app.ui;

import android.content.DialogInterface;

import app.deeplink.DeepLinkUtils;

import com.lannenix.lannenix.CommonWebViewAcy;

public class CommonWebViewCancelListener implements DialogInterface.OnCancelListener {

    public final CommonWebViewAcy activity;

    public CommonWebViewCancelListener(CommonWebViewAcy activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        DeepLinkUtils.cancelRequestsByTag(activity);
    }
}
