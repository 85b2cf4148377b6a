/*
 * A dialog that fills the screen width and the screen height minus the status bar, showing an
 * image. The save button asks the hosting activity for write-storage permission. Once granted, it
 * writes the dialog's bitmap as a JPEG at quality 100 into a new media Uri named from the current
 * time, then shows a toast and dismisses on success. The back button, wired through the same
 * handler by the binding, only dismisses.
 */
package com.lannenix.lannenix.view.dig;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.ui.toast.ToastUtils;
import base.permission.PermissionActivity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;

import java.io.IOException;
import java.io.OutputStream;

public class PictureDig extends Dialog {
    /**
     * Must be set before save is tapped, because onGranted compresses it directly.
     */
    public Bitmap bitmap;
    public Context context;
    @BindView(R.id.sdv_img_pictureDig)
    public SimpleDraweeView sdv_img;
    @OnClick(R.id.tv_saveToAlbum_pictureDig)
    public void onViewClicked(View v) {
        // Ids other than back and save are ignored.
        int id = v.getId();
        if (id != R.id.tv_back_pictureDig) {
            if (id == R.id.tv_saveToAlbum_pictureDig) {
                ((PermissionActivity) this.context).requestPermission(new PermissionActivity.PermissionCallback() { 
                    @Override
                    public void onGranted() {
                        // The file name is the current time in milliseconds plus ".jpg".
                        Uri save2Album = AppUtils.insertImageUri(PictureDig.this.context, System.currentTimeMillis() + ".jpg");
                        // try-with-resources closes the output stream whether compress succeeds,
                        // fails or throws.
                        try (OutputStream outputStream = PictureDig.this.context.getContentResolver().openOutputStream(save2Album)) {
                            // If compress returns false, an error toast is shown and the dialog
                            // stays open.
                            if (PictureDig.this.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)) {
                                ToastUtils.INSTANCE.showToast(PictureDig.this.context, R.string.success);
                                PictureDig.this.dismiss();
                            } else {
                                ToastUtils.INSTANCE.showToast(PictureDig.this.context, "Error");
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            // An I/O failure logs the stack trace and also shows the error toast,
                            // leaving the dialog open.
                            ToastUtils.INSTANCE.showToast(PictureDig.this.context, "Error");
                        }
                    }
                }, R.string.permission_tip_write_storage, "android.permission.WRITE_EXTERNAL_STORAGE");
            }
        } else {
            dismiss();
        }
    }
    public PictureDig(Context context) {
        super(context, R.style.CommonDigSty);
        this.context = context;
        // The height leaves room for the status bar so the content is not placed beneath it.
        setContentView(LayoutInflater.from(this.context).inflate(R.layout.dig_picture, null),
                new ViewGroup.LayoutParams(AppUtils.getScreenWidth(this.context), AppUtils.getScreenHeight(this.context) - DeepLinkUtils.getStatusBarHeight()));
        ButterKnife.bind(this, getWindow().getDecorView());
        // Outside taps are ignored; the back key can still close it.
        setCanceledOnTouchOutside(false);
    }
}
