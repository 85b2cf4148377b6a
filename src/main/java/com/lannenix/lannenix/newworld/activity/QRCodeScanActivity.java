/*
 * Shows the back camera's preview on a SurfaceView, animates a scan line over the scan frame, and
 * passes preview frames with a crop rectangle to QrScanThread for decoding. The camera is opened
 * and configured in surfaceCreated and released in surfaceDestroyed. Capture is driven by
 * autofocus: autoFocus leads to onAutoFocus, which arms a one-shot preview callback, and that
 * callback's onPreviewFrame starts a QrScanThread. Cancelling a dialog calls autoFocus again,
 * which arms another capture.
 */
package com.lannenix.lannenix.newworld.activity;

import app.ui.toast.ToastUtils;
import app.ui.base.BaseActivity;
import app.live.overlay.QrScanThread;
import app.display.AppUtils;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;

import androidx.fragment.app.DialogFragment;

import java.io.IOException;
import java.util.List;

public class QRCodeScanActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback, QrScanThread.ScanHost, Camera.AutoFocusCallback {
    /**
     * Used both as the starting index of the preview-size loop and as the zero for exact matches
     * and for the crop argument after cropTop.
     */
    public static final int DEFAULT_INDEX = 0;
    @BindView(R.id.surfaceView)
    public SurfaceView surfaceView;
    @BindView(R.id.fl_scan)
    public FrameLayout flScan;
    @BindView(R.id.scan_line)
    public ImageView scanLine;
    public Camera camera;
    /**
     * Preview size in the camera's own landscape orientation; it is chosen in surfaceCreated and
     * passed with every frame to QrScanThread.
     */
    public int previewWidth;
    public int previewHeight;
    public TranslateAnimation scanAnimation;
    /**
     * The crop values are in preview coordinates and are computed only on the first
     * surfaceCreated, together with the animation.
     */
    public int cropHeight;
    public int cropWidth;
    public int cropTop;

    /**
     * Calling autoFocus again starts another focus, one-shot frame and scan. It is skipped once
     * surfaceDestroyed has released the camera.
     */
    @Override
    public void onCancel(DialogFragment fragment) {
        super.onCancel(fragment);
        if (camera != null) camera.autoFocus(this);
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        if (this.camera != null) camera.setOneShotPreviewCallback(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SurfaceHolder holder = surfaceView.getHolder();
        holder.addCallback(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qrcode_scan;
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this, this, "Scan");
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Opens the first back-facing camera and stops searching. If opening fails, the screen
        // shows a toast and finishes. If there is no back camera, camera stays null and the method
        // returns below.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                try {
                    camera = Camera.open(i);
                } catch (Exception e) {
                    ToastUtils.INSTANCE.showToast(this, R.string.camera_err);
                    finish();
                }
                break;
            }
        }
        if (camera == null) return;
        int surfaceWidth = surfaceView.getWidth();
        int surfaceHeight = surfaceView.getHeight();
        int mWidth = previewWidth;
        int mHeight = previewHeight;
        // Picks the supported size with the smallest summed difference from the surface. For a
        // 1080x1920 surface, a 1280x720 size scores 360 + 640 = 1000, while a 1920x1080 size
        // scores 0 and ends the search at once.
        int dMin = Integer.MAX_VALUE;
        Camera.Parameters params = camera.getParameters();
        List<Camera.Size> sizes = params.getSupportedPreviewSizes();
        // the preview is rotated to portrait, so width and height are compared crosswise
        for (int i = DEFAULT_INDEX; i < sizes.size(); i++) {
            Camera.Size size = sizes.get(i);
            int dHeight = Math.abs(size.height - surfaceWidth);
            int d = dHeight + Math.abs(size.width - surfaceHeight);
            if (d == DEFAULT_INDEX) {
                mWidth = size.width;
                mHeight = size.height;
                break;
            }
            if (d < dMin) {
                mWidth = size.width;
                mHeight = size.height;
                dMin = d;
            }
        }
        // If the list is empty, the previous preview size is kept, which is 0 x 0 on the first
        // run.
        previewWidth = mWidth;
        previewHeight = mHeight;
        params.setPreviewSize(previewWidth, previewHeight);
        camera.setParameters(params);
        try {
            camera.setPreviewDisplay(holder);
            // Rotating the display by 90 degrees is what makes the crosswise size comparison above
            // correct.
            camera.setDisplayOrientation(90);
            camera.startPreview();
            // Starts the focus, frame and scan cycle; an IOException from the steps before it is
            // only printed, and the scan line still starts below.
            camera.autoFocus(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (scanAnimation == null) {
            // Moves the line from just above the frame (minus its own height) to the frame's
            // bottom edge, taking 2000 ms per pass and repeating forever, since -1 is the infinite
            // repeat count.
            scanAnimation = new TranslateAnimation(0, 0, -scanLine.getHeight(), flScan.getHeight());
            scanAnimation.setDuration(2000);
            scanAnimation.setRepeatCount(-1);
            scanLine.startAnimation(scanAnimation);
            // map the scan frame from view coordinates to preview coordinates
            cropHeight = previewHeight;
            // Scale from view pixels to preview pixels, using the preview's long side against the
            // surface height. For example, with previewWidth 1920, surfaceHeight 1920,
            // surfaceWidth 1080, a frame top of 600 and a frame height of 800: scale is 1.0,
            // cropWidth is 1080, and cropTop is (600 - 140) * 1.0 = 460.
            double scale = previewWidth * 1.0 / surfaceHeight;
            cropWidth = (int) (surfaceWidth * scale);
            cropTop = (int) ((flScan.getTop() - (surfaceWidth - flScan.getHeight()) / 2) * scale);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Setting camera to null here is what makes onCancel and onAutoFocus stop calling into a
        // released camera.
        if (camera == null) return;
        camera.release();
        camera = null;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Each frame gets its own new thread, given the frame bytes, the preview size, the crop
        // values and this activity as its host.
        new QrScanThread(data, previewWidth, previewHeight, cropTop, DEFAULT_INDEX,
                cropWidth, cropHeight, false, this).start();
    }

    @OnClick(R.id.iv_close)
    public void onIvCloseClicked() {
        finish();
    }
}
