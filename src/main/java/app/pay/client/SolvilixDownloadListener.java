/*
 * Saves an image offered as a download by the payment web view into the device's image storage.
 * Each download first asks the activity for write storage permission through requestPermission,
 * and only the granted path is handled here. On grant, the URL is fetched and decoded through the
 * Fresco image pipeline, and the bitmap is written as a JPEG into a new media entry. Success and
 * failure are both reported by toast. Only the URL is used; the user agent, content disposition,
 * MIME type and length are ignored.
 */
package app.pay.client;

import android.Manifest;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.pay.SolvilixPayAcy;

import app.display.AppUtils;
import app.ui.toast.ToastUtils;
import base.permission.PermissionActivity;

import java.io.IOException;
import java.io.OutputStream;

public class SolvilixDownloadListener implements DownloadListener {

    public final SolvilixPayAcy activity;

    public SolvilixDownloadListener(SolvilixPayAcy activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        activity.requestPermission(new PermissionActivity.PermissionCallback() {
            @Override
            public void onGranted() {
                // The URL is always treated as an image, whatever the mimeType says.
                ImageRequest imageRequest = ImageRequest.fromUri(url);
                ImagePipeline imagePipeline = Fresco.getImagePipeline();
                DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(imageRequest, activity.getApplicationContext());
                // Callbacks run on the UI thread executor, so the toasts and the content resolver
                // write happen there. The bitmap must be used inside onNewResultImpl, because the
                // subscriber releases it once that method returns.
                dataSource.subscribe(new BaseBitmapDataSubscriber() {
                    @Override
                    public void onNewResultImpl(Bitmap bitmap) {
                        // The file name is the current time in milliseconds, for example
                        // 1234567890123.jpg.
                        Uri uri = AppUtils.insertImageUri(activity, System.currentTimeMillis() + ".jpg");
                        // The stream is closed by the try-with-resources block even when compress
                        // returns false. Quality 100 is the highest JPEG quality.
                        try (OutputStream outputStream = activity.getContentResolver().openOutputStream(uri)) {
                            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)) {
                                ToastUtils.INSTANCE.showToast(activity, R.string.save_qrcode_success);
                            } else {
                                ToastUtils.INSTANCE.showToast(activity, "Error");
                            }
                        } catch (IOException e) {
                            // A failed write gets the same generic "Error" toast as a failed
                            // compress.
                            e.printStackTrace();
                            ToastUtils.INSTANCE.showToast(activity, "Error");
                        }
                    }

                    @Override
                    public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                        // This path is reached when fetching or decoding the image fails.
                        ToastUtils.INSTANCE.showToast(activity, "Error");
                    }
                }, UiThreadImmediateExecutorService.getInstance());
            }
        }, R.string.permission_tip_write_storage, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
