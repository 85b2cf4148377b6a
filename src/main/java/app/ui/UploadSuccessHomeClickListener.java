/*
 * From the receipt upload success screen, opens MainActivity through the throttled start helper
 * and finishes this screen so going back does not return to it.
 */
package app.ui;

import app.deeplink.DeepLinkUtils;

import android.view.View;

import com.lannenix.lannenix.UploadReceiptSuccessfullyAcy;
import com.lannenix.lannenix.activity.MainActivity;

/**
 * 上传收据成功页面点击监听器
 */
public final class UploadSuccessHomeClickListener implements View.OnClickListener {

    private final UploadReceiptSuccessfullyAcy activity;

    @Override
    public final void onClick(View aView) {
        DeepLinkUtils.startActivityThrottled(activity, MainActivity.class);
        activity.finish();
    }

    public UploadSuccessHomeClickListener(UploadReceiptSuccessfullyAcy acy) {
        activity = acy;
    }
}
