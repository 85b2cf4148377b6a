/*
 * On click, removes extra views from the receipt screen's main layout through DeepLinkUtils and
 * then reloads the receipt detail, in that order, so the reload runs after the layout is cleared.
 */
package app.ui;

import android.view.View;

import app.deeplink.DeepLinkUtils;

import com.lannenix.lannenix.UploadReceiptActivity;

public final class ReceiptSubmitListener implements View.OnClickListener {

    public final UploadReceiptActivity activity;

    @Override
    public final void onClick(View v) {
        UploadReceiptActivity act = activity;
        DeepLinkUtils.removeExtraViews(act.mainLayout);
        act.loadReceiptDetail();
    }

    public ReceiptSubmitListener(UploadReceiptActivity activity) {
        this.activity = activity;
    }

}
