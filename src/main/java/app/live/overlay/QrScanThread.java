/*
 * Decodes a code from one camera preview frame on a background thread, then acts on the outcome on
 * the thread that built it. The constructor crops the frame into a luminance source and binds a
 * Handler to the constructing thread. run decodes and then always posts postRunnable. With a
 * result, the runnable routes the scanned URL: an unknown host shows a warning; a known host with
 * a path other than /qrcode opens a deep link or web page; /qrcode with action=login posts a
 * scan-login request. Without a result, it asks the camera to autofocus again.
 */
package app.live.overlay;

import app.config.ApiConfig;
import app.deeplink.DeepLinkUtils;
import app.ui.listener3.QRLoginCallback;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Handler;

import com.lannenix.lannenix.CommonWebViewAcy;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.newworld.activity.QRCodeScanActivity;
import com.lannenix.lannenix.newworld.dialog.AlertDialogFragment;
import com.lannenix.lannenix.newworld.dialog.LoadingDialogFragment;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import app.display.AppUtils;

public class QrScanThread extends Thread {

    public PlanarYUVLuminanceSource source;
    public Result result;
    public MultiFormatReader decoder = new MultiFormatReader();

    /**
     * postRunnable casts host to QRCodeScanActivity, so any other host type throws a
     * ClassCastException.
     */
    public ScanHost host;

    public Handler handler;

    public QrScanThread(byte[] data, int dataWidth, int dataHeight, int left, int top,
                        int width, int height, boolean reverseHorizontal, ScanHost host) {
        // A Handler built with no arguments uses the current thread's Looper. The constructor must
        // therefore run on a thread that has one, and the result handling runs there.
        handler = new Handler();

        // The source covers only the width×height region at (left, top) of the
        // dataWidth×dataHeight frame, mirrored when reverseHorizontal is true.
        source = new PlanarYUVLuminanceSource(data, dataWidth, dataHeight,
                         left, top, width, height, reverseHorizontal);
        this.host = host;
    }

    /**
     * result is null here when no code was found in the frame.
     */
    public Runnable postRunnable = new Runnable() {
        @Override
        public void run() {
            if (result != null) {
                QRCodeScanActivity activity = (QRCodeScanActivity) host;
                Objects.requireNonNull(activity);

                String content = result.getText();
                Uri uri = Uri.parse(content);

                String host = uri.getHost();
                // Allowed hosts are ApiConfig.primaryHost, "shop.example" and its subdomains.
                // "m.shop.example" passes, but "othershop.example" fails because the suffix
                // includes the dot. A text without a host yields null and gets the warning.
                if (host == null || !(ApiConfig.primaryHost.equals(host) || "shop.example".equals(host)
                        || host.endsWith(".shop.example"))) {
                    AlertDialogFragment.newInstance(activity.getString(R.string.scan_external_link), null, null,
                            activity.getString(R.string.confirm))
                            .show(activity.getSupportFragmentManager(), null);

                } else {
                    // For any path other than /qrcode, the deep-link intent is used, or a web view
                    // given the raw text as its "url" extra if there is none. The scanner then
                    // finishes.
                    if (!"/qrcode".equals(uri.getPath())) {
                        Intent intent = DeepLinkUtils.buildIntentForUrl(activity, content);
                        if (intent == null) {
                            intent = new Intent(activity, CommonWebViewAcy.class);
                            intent.putExtra("url", content);
                        }

                        activity.startActivity(intent);
                        activity.finish();

                    } else if (!"login".equals(uri.getQueryParameter("action"))) {
                        // A /qrcode link whose action is not "login", including one with no
                        // action, only shows the update notice.
                        AlertDialogFragment.newInstance(activity.getString(R.string.scan_update), null, null,
                                activity.getString(R.string.confirm))
                                .show(activity.getSupportFragmentManager(), null);

                    } else {

                        // Logged-out users go to the login screen and nothing is posted.
                        if (!DeepLinkUtils.isUserLoggedIn()) {
                            AppUtils.startLogin(activity);
                            return;
                        }

                        // getQueryParameter returns null when the link has no token, and that null
                        // is put into the request as is.
                        String token = uri.getQueryParameter("token");

                        LoadingDialogFragment loadingDialog = activity.showLoading();
                        // The cast requires getCommonParams to return a HashMap; any other Map
                        // type throws here.
                        Map<String, String> params = (HashMap<String, String>) AppUtils.getCommonParams();
                        params.put("action", "scan_login");
                        params.put("confirm_login", "0");
                        params.put("token", token);

                        // The loading dialog is passed to postForm, and QRLoginCallback receives
                        // the same token.
                        DeepLinkUtils.postForm("ajax.php", params, loadingDialog,
                                new QRLoginCallback(activity, Basic.class, token));
                    }
                }

            } else {
                QRCodeScanActivity activity = (QRCodeScanActivity) host;

                Camera camera = activity.camera;
                if (camera != null) {
                    // When no code was found, a new autofocus starts, with the activity as the
                    // focus callback.
                    camera.autoFocus(activity);
                }
            }
        }
    };

    @Override
    public void run() {
        super.run();

        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
        try {
            MultiFormatReader decoder = this.decoder;
            // If NotFoundException is thrown, result keeps its initial null, which postRunnable
            // treats as a failed scan.
            result = decoder.decodeWithState(binaryBitmap);
        } catch (NotFoundException e) {
            e.printStackTrace();

        } finally {
            // The post sits in finally, so the main thread gets a callback on success, on a missed
            // code and on any other exception. reset then clears the reader's state.
            handler.post(postRunnable);
            decoder.reset();
        }
    }

    public interface ScanHost {
    }
}
