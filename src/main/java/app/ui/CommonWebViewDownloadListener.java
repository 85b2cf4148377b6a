/*
 * Handles a web-view download by asking for write-storage permission, then fetching the URL as a
 * decoded image through the Fresco pipeline. The image is saved as a JPEG into a new image entry
 * whose name is the current time in milliseconds plus ".jpg". Results arrive on the UI thread
 * through UiThreadImmediateExecutorService, so toasts are shown directly from the subscriber. Only
 * the url argument is used; user agent, disposition, mime type and length are ignored.
 */
package app.ui;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.DownloadListener;

import app.display.AppUtils;
import app.ui.toast.ToastUtils;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.lannenix.lannenix.CommonWebViewAcy;
import com.lannenix.lannenix.R;

import base.permission.PermissionActivity;

import java.io.IOException;
import java.io.OutputStream;

public class CommonWebViewDownloadListener implements DownloadListener {

    public final CommonWebViewAcy activity;

    public CommonWebViewDownloadListener(CommonWebViewAcy activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Nothing is fetched unless the permission callback reports it granted.
        activity.requestPermission(new PermissionActivity.PermissionCallback() {
            @Override
            public void onGranted() {
                Fresco.getImagePipeline().fetchDecodedImage
                        (ImageRequest.fromUri(url), activity.getApplicationContext()).subscribe(new BaseBitmapDataSubscriber() {
                    @Override
                    public void onNewResultImpl(Bitmap bitmap) {
                        // The bitmap is written out before this method returns, since
                        // BaseBitmapDataSubscriber does not keep it usable afterwards.
                        Uri imageUri = AppUtils.insertImageUri(activity, System.currentTimeMillis() + ".jpg");
                        try {
                            OutputStream out = activity.getContentResolver().openOutputStream(imageUri);
                            boolean res;
                            try {
                                // Quality 100 is the top JPEG quality; compress returns false when
                                // it cannot write the image.
                                res = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                            } finally {
                                // Closing in finally releases the stream even when compress
                                // throws.
                                out.close();
                            }
                            // A false result shows a generic Error toast, and so does any
                            // IOException from opening or closing the stream.
                            if (res) {
                                ToastUtils.showToast(activity, R.string.save_qrcode_success);
                            } else {
                                ToastUtils.showTextToast(activity, "Error");
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.showTextToast(activity, "Error");
                        }
                    }

                    @Override
                    public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                        // A failure to fetch or decode ends here with the same Error toast.
                        ToastUtils.showTextToast(activity, "Error");
                    }
                }, UiThreadImmediateExecutorService.getInstance());
            }
        }, R.string.permission_tip_write_storage, "android.permission.WRITE_EXTERNAL_STORAGE");
    }
}
