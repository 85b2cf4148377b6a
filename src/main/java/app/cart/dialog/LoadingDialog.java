/*
 * Builds a progress dialog from a layout holding a message text and a loading image, and shows or
 * hides it without letting exceptions escape. Both factories inflate the same layout and hide the
 * message when it is blank. They also store the context and image view on the instance. showSafely
 * needs those two fields, because it loads the animated GIF into the image each time the dialog
 * goes from hidden to shown.
 */
package app.cart.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.display.AppUtils;

import com.lannenix.lannenix.R;

public class LoadingDialog extends Dialog {

    /**
     * Set only by the factories; showSafely loads the GIF into it, using context to get the image
     * request manager.
     */
    public ImageView loadingImage;
    public Context context;

    public LoadingDialog(Context context) {
        super(context, R.style.CommonDigSty);
    }

    /**
     * Builds the dialog without showing it, so the caller shows it later with showSafely; the
     * cancel listener is set here even when null.
     */
    public static LoadingDialog createDialog(Context context, CharSequence message, boolean cancelable,
                                             OnCancelListener onCancelListener) {
        LoadingDialog digProgress = new LoadingDialog(context);
        digProgress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.my_progress_dialog_layout, null);
        TextView textview_msg = (TextView) view.findViewById(R.id.tv_msg_loadingDig);
        ImageView loadingImage = (ImageView) view.findViewById(R.id.iv_loading);
        if (AppUtils.isNotBlankText(message)) {
            textview_msg.setText(message);
        } else {
            textview_msg.setVisibility(View.GONE);
        }
        digProgress.setContentView(view);
        // The cancelable flag controls only outside touches; back-key cancellation keeps the
        // Dialog default.
        digProgress.setCanceledOnTouchOutside(cancelable);
        digProgress.setOnCancelListener(onCancelListener);
        digProgress.loadingImage = loadingImage;
        digProgress.context = context;
        return digProgress;
    }

    /**
     * Same setup as createDialog, but it skips a null cancel listener and shows the dialog before
     * returning it.
     */
    public static LoadingDialog createAndShowDialog(Context context, CharSequence message, boolean cancelable, OnCancelListener onCancelListener) {
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.my_progress_dialog_layout, null);
        TextView textview_msg = (TextView) view.findViewById(R.id.tv_msg_loadingDig);
        ImageView loadingImage = (ImageView) view.findViewById(R.id.iv_loading);
        if (AppUtils.isNotBlankText(message)) {
            textview_msg.setText(message);
        } else {
            textview_msg.setVisibility(View.GONE);
        }
        loadingDialog.setContentView(view);
        loadingDialog.setCanceledOnTouchOutside(cancelable);
        if (onCancelListener != null) {
            loadingDialog.setOnCancelListener(onCancelListener);
        }
        loadingDialog.loadingImage = loadingImage;
        loadingDialog.context = context;
        loadingDialog.showSafely();
        return loadingDialog;
    }

    /**
     * Dismisses only while showing and logs any exception instead of rethrowing it, so callers may
     * call it more than once.
     */
    public void dismissSafely() {
        try {
            if (this.isShowing()) {
                this.dismiss();
            }
        } catch (Exception e) {
            AppUtils.logJsonError("LoadingDig", "dismissDig", Log.getStackTraceString(e));
        }
    }

    /**
     * Does nothing when already showing, so repeat calls do not reload the GIF. Failures,
     * including those from a null context or image view on a dialog built with the bare
     * constructor, are logged.
     */
    public void showSafely() {
        try {
            if (!this.isShowing()) {
                AppUtils.getImageRequestManagerForContext(context).asGif()
                        .load(R.drawable.lannenix_loading)
                        .skipMemoryCache(true)
                        .into(loadingImage);
                show();
            }
        } catch (Exception e) {
            AppUtils.logJsonError("LoadingDig", "showDig", Log.getStackTraceString(e));
        }
    }
}
