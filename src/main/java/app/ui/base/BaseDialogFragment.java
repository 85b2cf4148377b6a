/*
 * Base for dialog fragments. onCreateDialog strips the title and makes the window transparent,
 * onCreateView inflates the subclass layout and binds ButterKnife views to it, and onDestroyView
 * unbinds and cancels DeepLinkUtils requests tagged with the fragment, so bindings and requests
 * last only as long as the view. Loading and permission dialogs go to the child fragment manager.
 * The rationale dialog uses its own tag, which onCancel checks before opening the app-details
 * screen.
 */
package app.ui.base;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.ui.dialog.listener.SpecDialogListener;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.dialog.AlertDialogFragment;
import com.lannenix.lannenix.newworld.dialog.LoadingDialogFragment;

import androidx.fragment.app.DialogFragment;

public abstract class BaseDialogFragment extends DialogFragment implements SpecDialogListener {
    public LoadingDialogFragment loadingDialog;
    public Unbinder unbinder;

    public abstract int getLayoutId();

    @Override
    public void onConfirm(DialogFragment dialog) {

    }

    @Override
    public void onCancel(DialogFragment dialog) {
        if ("permission_base_dialog".equals(dialog.getTag())) {
            Intent intent = AppUtils.appDetailsIntent("com.lannenix.lannenix");
            startActivity(intent);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The no-title request has to be made before the dialog's content is set, and that happens
        // only after onCreateDialog returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets only the inflated layout's own background show.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Unlike BaseFragment, this inflates and binds a new view on each call, matching the
        // unbind in onDestroyView.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
        }
    }

    public void showPermissionRationale(String permission, String rationale) {
        if (!shouldShowRequestPermissionRationale(permission)) {
            AlertDialogFragment.newInstance(rationale, null,
                    getString(R.string.cancel), getString(R.string.setting)
            ).show(getChildFragmentManager(), "permission_base_dialog");
        }
    }

    public LoadingDialogFragment showLoading() {
        dismissLoading();
        loadingDialog = new LoadingDialogFragment(true);
        loadingDialog.show(getChildFragmentManager(), null);
        return loadingDialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        DeepLinkUtils.cancelRequestsByTag(this);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
