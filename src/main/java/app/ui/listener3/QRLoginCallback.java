/*
 * Handles the server reply to a QR login request, and the loading indicator is dismissed in every
 * outcome. A network failure or a non-success result shows a one-button alert with the error text
 * or the server message. On success, ScanLoginActivity is started with the token and the scanner
 * screen is closed. A null parsed response only dismisses loading.
 */
package app.ui.listener3;

import android.content.Intent;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.newworld.activity.QRCodeScanActivity;
import com.lannenix.lannenix.newworld.activity.ScanLoginActivity;
import com.lannenix.lannenix.newworld.dialog.AlertDialogFragment;

import java.lang.reflect.Type;

import app.net.download.JsonResponseCallback;
import okhttp3.Call;

public class QRLoginCallback extends JsonResponseCallback {
    /**
     * Token forwarded unchanged to ScanLoginActivity as the token extra on success.
     */
    public final String token;
    public final QRCodeScanActivity activity;

    @Override
    public void handleFailure(Call call, Exception e) {
        this.activity.dismissLoading();
        AlertDialogFragment.newInstance(this.activity.getString(R.string.toast_internet_error), null, null, this.activity.getString(R.string.confirm)).show(this.activity.getSupportFragmentManager(), null);
    }

    @Override
    public void handleSuccess(Object response) {
        Basic basic = (Basic) response;
        this.activity.dismissLoading();
        if (basic != null) {
            if (!"success".equals(basic.getResult())) {
                AlertDialogFragment.newInstance(basic.getMsg(), null, null, this.activity.getString(R.string.confirm)).show(this.activity.getSupportFragmentManager(), null);
                return;
            }
            QRCodeScanActivity qRCodeScanActivity = this.activity;
            String token = this.token;
            // The intent is built on the application context, but the activity itself starts it
            // and then finishes, so the scanner does not stay on the back stack.
            qRCodeScanActivity.startActivity(new Intent(qRCodeScanActivity.getApplicationContext(), ScanLoginActivity.class).putExtra("token", token));
            qRCodeScanActivity.finish();
        }
    }

    public QRLoginCallback(QRCodeScanActivity activity, Type type, String token) {
        super(type);
        this.activity = activity;
        this.token = token;
    }
}
