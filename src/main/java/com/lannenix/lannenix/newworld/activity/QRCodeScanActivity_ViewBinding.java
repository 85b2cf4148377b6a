/*
 * ButterKnife binding for the scan screen. The constructor looks up the required views by id,
 * casts them into the activity's fields, and wires the close icon to onIvCloseClicked. unbind
 * clears those fields and the listener, and it may run only once.
 */
package com.lannenix.lannenix.newworld.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QRCodeScanActivity_ViewBinding implements Unbinder {
    public QRCodeScanActivity target;
    /**
     * Kept only so that unbind can remove the click listener from the close icon.
     */
    public View ivCloseView;

    public QRCodeScanActivity_ViewBinding(QRCodeScanActivity target, View view) {
        this.target = target;
        target.surfaceView = Utils.castView(Utils.findRequiredView(view, R.id.surfaceView, "field 'surfaceView'"),
            R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
        target.flScan = Utils.castView(Utils.findRequiredView(view, R.id.fl_scan, "field 'flScan'"),
            R.id.fl_scan, "field 'flScan'", FrameLayout.class);
        target.scanLine = Utils.castView(Utils.findRequiredView(view, R.id.scan_line, "field 'scanLine'"),
            R.id.scan_line, "field 'scanLine'", ImageView.class);
        // The close icon is bound only for its click and gets no field. The debounced listener
        // drops repeat taps that come in quick succession.
        View view2 = Utils.findRequiredView(view, R.id.iv_close, "method 'onIvCloseClicked'");
        ivCloseView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onIvCloseClicked();
            }
        });
    }

    @Override
    public void unbind() {
        QRCodeScanActivity target = this.target;
        // A second unbind throws instead of clearing the views a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.surfaceView = null;
        target.flScan = null;
        target.scanLine = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
