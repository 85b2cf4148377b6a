/*
 * Handles the reply to the birthday update. A failure dismisses the loading dialog and shows a
 * network error toast. A "success" reply posts ChangeBirthdayMessageEvent with the submitted
 * birthday on the default EventBus and closes the activity; any other result shows the server's
 * message.
 */
package app.ui;

import app.net.download.JsonCallback;
import app.ui.toast.ToastUtils;

import android.app.Activity;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.SelectBirthdayAcy;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ChangeBirthdayMessageEvent;
import okhttp3.Call;
import org.greenrobot.eventbus.EventBus;

public class BirthdayUpdateCallback extends JsonCallback {

    public final SelectBirthdayAcy activity;

    /**
     * classz and both Activity arguments go to JsonCallback unchanged; BirthdayDateListener passes
     * Basic.class and the same activity for all three.
     */
    public BirthdayUpdateCallback(SelectBirthdayAcy activity, Class classz, Activity handleLoginTokenActivity, Activity retryActivity) {
        super(classz, handleLoginTokenActivity, retryActivity);
        this.activity = activity;
    }

    @Override
    public void onFail(Call call, Exception e) {
        SelectBirthdayAcy act = activity;
        act.loadingDialog.dismissSafely();
        ToastUtils.INSTANCE.showToast(activity, R.string.toast_internet_error);
    }

    @Override
    public void onSuccess(Object response) {
        SelectBirthdayAcy act = activity;
        Basic basic = (Basic) response;
        act.loadingDialog.dismissSafely();
        // A null reply only dismisses the dialog, with no toast, unlike onFail.
        if (basic == null) return;
        if ("success".equals(basic.getResult())) {
            // The birthday comes from the activity field set by BirthdayDateListener before the
            // request was sent.
            EventBus.getDefault().post(new ChangeBirthdayMessageEvent(activity.selectedBirthday,true));
            activity.finish();
        } else {
            ToastUtils.INSTANCE.showToast(activity, basic.getMsg());
        }
    }

}
