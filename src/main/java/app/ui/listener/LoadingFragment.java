package app.ui.listener;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.cart.dialog.LoadingDialog;
import app.deeplink.DeepLinkUtils;
import app.ui.callback.OnCancelCallback;
import com.lannenix.lannenix.view.dig.CommonDig;

/**
 * Base fragment that tracks hidden and resumed state and holds a loading dialog whose cancel
 * aborts the requests tagged with requestTag.
 */
public class LoadingFragment extends Fragment {
    public LoadingDialog loadingDialog;
    public Activity activity;
    public View rootView;

    public boolean hidden = true;
    public boolean resumed;

    public boolean shown;
    public boolean loading;
    public boolean refreshing;
    public boolean animated = true;

    public float startX, startY, endX, endY;

    public int loadCount;

    public Object requestTag;

    public boolean cancelable = true;
    public OnCancelCallback presenter;
    public CommonDig commonDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hidden = false;
        // The context must be an Activity, or this cast throws ClassCastException.
        activity = (Activity) context;
        // The dialog is built only if requestTag is set before attach; otherwise loadingDialog
        // stays null.
        if (requestTag != null) {
            loadingDialog = LoadingDialog.createDialog(context, null, false, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    DeepLinkUtils.cancelRequestsByTag(requestTag);
                }
            });
            loadingDialog.setCancelable(cancelable);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Here the fragment itself is the tag, while the dialog's cancel uses requestTag.
        DeepLinkUtils.cancelRequestsByTag(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        resumed = false;
    }

    /** Shows the loading dialog when the fragment has one (see onAttach); a showing dialog stays as it is. */
    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.showSafely();
        }
    }
}
