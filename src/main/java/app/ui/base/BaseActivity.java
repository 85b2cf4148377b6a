/*
 * Base for the app's activities: onCreate inflates the subclass layout, binds ButterKnife views
 * and registers the activity, and onDestroy undoes each of those steps and also cancels
 * DeepLinkUtils requests tagged with the activity. The loading helpers keep at most one
 * LoadingDialogFragment referenced in loadingDialog, replacing any earlier one.
 * showPermissionRationale and onCancel are linked by a fragment tag: the dialog is shown under
 * that tag, and only a cancel from that dialog opens the app-details screen. finish reopens
 * MainActivity when the finishing activity is the only one registered and is not MainActivity.
 */
package app.ui.base;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.ui.dialog.listener.SpecDialogListener;
import app.ui.toast.LocaleContextWrapper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.MainActivity;
import com.lannenix.lannenix.newworld.dialog.AlertDialogFragment;
import com.lannenix.lannenix.newworld.dialog.LoadingDialogFragment;
import com.lannenix.lannenix.rebuild.LannenixApplication;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;

/**
 * Subclasses supply the layout. Each instance sits in LannenixApplication.listeners from onCreate
 * until onDestroy.
 */
public abstract class BaseActivity extends AppCompatActivity implements SpecDialogListener {
    public LoadingDialogFragment loadingDialog;
    public Unbinder unbinder;

    public abstract int getLayoutId();

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context before anything else uses it means every context lookup made
        // through the activity reaches LocaleContextWrapper first.
        super.attachBaseContext(new LocaleContextWrapper(newBase));
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            // dismissAllowingStateLoss does not throw if the activity has already saved its state,
            // and clearing the field makes repeated calls no-ops.
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
        }
    }

    public void showPermissionRationale(String permission, String rationale) {
        // shouldShowRequestPermissionRationale is false both before a permission was ever
        // requested and after the user chose not to be asked again, so this dialog appears only in
        // those cases.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            // The tag must match the one checked in onCancel, or the settings shortcut is never
            // taken.
            AlertDialogFragment.newInstance(rationale, null,
                    getString(R.string.cancel), getString(R.string.setting)
            ).show(getSupportFragmentManager(), "permission_base_activity");
        }
    }

    @Override
    public void onConfirm(DialogFragment dialog) {

    }

    @Override
    public void onCancel(DialogFragment dialog) {
        if ("permission_base_activity".equals(dialog.getTag())) {
            Intent intent = AppUtils.appDetailsIntent("com.lannenix.lannenix");
            startActivity(intent);
        }
    }

    public LoadingDialogFragment showLoading() {
        // Dismissing first means a second call replaces the visible dialog instead of leaving an
        // untracked one on screen.
        dismissLoading();
        loadingDialog = new LoadingDialogFragment(true);
        loadingDialog.show(getSupportFragmentManager(), null);
        return loadingDialog;
    }

    public LoadingDialogFragment showLoadingCancelable(boolean cancelable) {
        dismissLoading();
        loadingDialog = new LoadingDialogFragment(cancelable);
        loadingDialog.show(getSupportFragmentManager(), null);
        return loadingDialog;
    }

    @Override
    public void finish() {
        super.finish();
        // super.finish does not run onDestroy at once, so this activity is still in the list, and
        // a size of 1 means it is the only one left.
        if (LannenixApplication.listeners.size() == 1
                && LannenixApplication.listeners.get(0) instanceof MainActivity == false) {
            // 如果Activity栈中只有一个页面，且不是MainActivity，
            // 则finish后启动MainActivity
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must come after setContentView, since the views it looks up exist only once the
        // layout is inflated into the decor view.
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());
        LannenixApplication.listeners.add(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LannenixApplication.listeners.remove(this);
        DeepLinkUtils.cancelRequestsByTag(this);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
