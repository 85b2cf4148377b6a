package base.permission;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import app.display.AppUtils;

/**
 * Base activity that asks for runtime permissions and runs a callback once they are granted.
 */
public class PermissionActivity extends AppCompatActivity {
    private static final int REQUEST_CODE = 123;

    /**
     * Run when every permission asked for is granted.
     */
    public interface PermissionCallback {
        void onGranted();
    }

    private PermissionCallback pendingCallback;

    /**
     * Runs the callback at once when every permission is held. Otherwise asks for the missing
     * ones, first explaining why with tipRes when the user has refused before.
     */
    public void requestPermission(PermissionCallback callback, int tipRes, String... permissions) {
        final List<String> missing = new ArrayList<>();
        boolean explain = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
                explain |= ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted();
            return;
        }
        pendingCallback = callback;
        if (explain) {
            new AlertDialog.Builder(this).setMessage(tipRes)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> ActivityCompat.requestPermissions(
                            PermissionActivity.this, missing.toArray(new String[0]), REQUEST_CODE))
                    .show();
        } else {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        PermissionCallback callback = pendingCallback;
        pendingCallback = null;
        if (denied.isEmpty()) {
            if (callback != null) {
                callback.onGranted();
            }
        } else {
            onPermissionsDenied(requestCode, denied);
        }
    }

    /**
     * Told which permissions the user refused.
     */
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    /**
     * When one of the denied permissions can no longer be asked for, shows text with a button that
     * opens the app's settings.
     */
    public void showSettingsIfPermanentlyDenied(String text, int positiveButton, int negativeButton,
                                                DialogInterface.OnClickListener negativeListener, List<String> denied) {
        for (String permission : denied) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                new AlertDialog.Builder(this).setMessage(text)
                        .setPositiveButton(positiveButton, (dialog, which) ->
                                startActivity(AppUtils.createAppSettingsIntent(getPackageName())))
                        .setNegativeButton(negativeButton, negativeListener)
                        .show();
                return;
            }
        }
    }
}
