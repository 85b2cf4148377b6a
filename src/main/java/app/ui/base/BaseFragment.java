/*
 * Base for fragments that keep one root view for their whole life. The first onCreateView inflates
 * the subclass layout, binds ButterKnife views and calls initViews, and later calls return that
 * same view. Because the view outlives onDestroyView, binding is undone and DeepLinkUtils requests
 * tagged with the fragment are cancelled only in onDestroy. The host activity is cached in
 * onAttach. Loading and rationale dialogs use the child fragment manager, and onCancel reacts only
 * to the rationale tag.
 */
package app.ui.base;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.ui.dialog.listener.SpecDialogListener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.dialog.AlertDialogFragment;
import com.lannenix.lannenix.newworld.dialog.LoadingDialogFragment;

import androidx.fragment.app.DialogFragment;

public abstract class BaseFragment extends Fragment implements SpecDialogListener {
    public LoadingDialogFragment loadingDialog;
    /**
     * 避免继承BaseFragment的业务Fragment在onCreateView中每次new一个新的View
     */
    public View rootView;
    public Unbinder unbinder;
    // onAttach时传入的Activity
    public Activity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached through a context that is
        // not an Activity.
        activity = (Activity) context;
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    @Override
    public void onConfirm(DialogFragment dialog) {

    }

    @Override
    public void onCancel(DialogFragment dialog) {
        if ("permission_base_fragment".equals(dialog.getTag())) {
            Intent intent = AppUtils.appDetailsIntent("com.lannenix.lannenix");
            startActivity(intent);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews therefore runs once per fragment instance, not each time the view is requested
        // again, such as when the fragment returns from the back stack.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            unbinder = ButterKnife.bind(this, rootView);
            initViews();
        }
        return rootView;
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
        }
    }

    public void showPermissionRationale(String permission, String rationale) {
        // Shown only when the system would not show its own rationale, which is the case before
        // the first request and after a permanent denial.
        if (!shouldShowRequestPermissionRationale(permission)) {
            AlertDialogFragment.newInstance(rationale, null,
                    getString(R.string.cancel), getString(R.string.setting)
            ).show(getChildFragmentManager(), "permission_base_fragment");
        }
    }

    public LoadingDialogFragment showLoading() {
        dismissLoading();
        loadingDialog = new LoadingDialogFragment(true);
        loadingDialog.show(getChildFragmentManager(), null);
        return loadingDialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DeepLinkUtils.cancelRequestsByTag(this);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
