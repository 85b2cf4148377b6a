/*
 * Handles the reply to a report submission, and every path dismisses the loading dialog. A failed
 * call shows the internet-error toast, and a non-success reply shows the server message. A success
 * opens an alert dialog with the report-successful title, a prompt and a close button, tagged
 * reportFinish.
 */
package app.community.callback;

import app.net.download.JsonResponseCallback;
import app.ui.toast.ToastUtils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.newworld.community.activity.ReportActivity;
import com.lannenix.lannenix.newworld.dialog.AlertDialogFragment;

import java.lang.reflect.Type;
import okhttp3.Call;

public class ReportCallback extends JsonResponseCallback {

    public final ReportActivity activity;

    public ReportCallback(ReportActivity activity, Type type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Object response) {
        Basic basic = (Basic) response;

        activity.dismissLoading();

        // A null response ends here without any message, after the dialog has already been
        // dismissed.
        if (basic == null)
            return;
        if (!"success".equals(basic.getResult())) {
            ToastUtils.showToast(activity, basic.getMsg());
            return;
        }

        AlertDialogFragment.newInstance(activity.getString(R.string.alert_report_successful),
                activity.getString(R.string.alert_report_prompt), activity.getString(R.string.close), null)
                .show(activity.getSupportFragmentManager(), "reportFinish");
    }

    @Override
    public void handleFailure(Call call, Exception e) {
        activity.dismissLoading();
        ToastUtils.showToast(activity, R.string.toast_internet_error);
    }
}
