/*
 * Saves an image offered as a WebView download to the device's image store, and the messages call
 * it a QR code. A download first asks for write-storage permission. Once permission is granted,
 * Fresco fetches and decodes the URL, and the bitmap is written as a JPEG to a new image entry
 * named after the current time. Every outcome of the fetch ends in a toast: the success string or
 * "Error".
 */
package app.pay.client;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.pay.PayAcy;

import app.display.AppUtils;
import base.permission.PermissionActivity;
import app.ui.toast.ToastUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;

public class QrCodeDownloadListener implements DownloadListener {
    public final PayAcy activity;

    public QrCodeDownloadListener(PayAcy activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(final String url, String str2, String str3, String str4, long j2) {
        this.activity.requestPermission(new PermissionActivity.PermissionCallback() {
            @Override
            public void onGranted() {
                // The application context, not the activity, is passed as the caller context for
                // the image request.
                DataSource<CloseableReference<CloseableImage>> fetchDecodedImage = Fresco.getImagePipeline().fetchDecodedImage(ImageRequest.fromUri(url), QrCodeDownloadListener.this.activity.getApplicationContext());
                // The immediate UI-thread executor runs these callbacks on the main thread, so the
                // toasts can be shown directly.
                fetchDecodedImage.subscribe(new BaseBitmapDataSubscriber() {

                    @Override
                    public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                        ToastUtils.showToastText(activity, "Error");
                    }

                    @Override
                    public void onNewResultImpl(Bitmap bitmap) {
                        // The file name is the millisecond clock plus ".jpg", for example
                        // 123456.jpg.
                        Uri insertImageUri = AppUtils.insertImageUri(activity, System.currentTimeMillis() + ".jpg");
                        // try-with-resources closes the stream whether compress succeeds, fails or
                        // throws.
                        try (OutputStream outputStream = activity.getContentResolver().openOutputStream(insertImageUri)) {
                            // Quality 100 is the highest JPEG quality. A false return from
                            // compress is treated like an exception.
                            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)) {
                                ToastUtils.showToast(activity, R.string.save_qrcode_success);
                            } else {
                                ToastUtils.showToastText(activity, "Error");
                            }
                        } catch (FileNotFoundException e2) {
                            e2.printStackTrace();
                            ToastUtils.showToastText(activity, "Error");
                        } catch (IOException e2) {
                            e2.printStackTrace();
                            ToastUtils.showToastText(activity, "Error");
                        }
                    }
                }, UiThreadImmediateExecutorService.getInstance());
            }
        }, R.string.permission_tip_write_storage, "android.permission.WRITE_EXTERNAL_STORAGE");
    }
}
