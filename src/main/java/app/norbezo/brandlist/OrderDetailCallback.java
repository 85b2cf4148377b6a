/*
 * Handles a Result<String> response on the order detail screen. Success triggers a fresh loadData
 * on the activity. A non-success result hides loading and shows the server message, and a network
 * failure hides loading and shows the internet error toast.
 */
package app.norbezo.brandlist;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Result;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoOrderDetailActivity;

import java.lang.reflect.Type;

import app.net.download.JsonResponseCallback;
import app.ui.toast.ToastUtils;
import okhttp3.Call;

public class OrderDetailCallback extends JsonResponseCallback {
    public final NorbeZoOrderDetailActivity activity;

    public OrderDetailCallback(NorbeZoOrderDetailActivity activity, Type ty) {
        super(ty);
        this.activity = activity;
    }

    @Override
    public void handleFailure(Call call, Exception e) {
        activity.dismissLoading();
        ToastUtils.showToast(activity, R.string.toast_internet_error);
    }

    @Override
    public void handleSuccess(Object result) {
        Result<String> res = (Result) result;
        // A null result does nothing, so loading is neither hidden nor reloaded.
        if (res != null) {
            if (!"success".equals(res.getResult())) {
                activity.dismissLoading();
                ToastUtils.showToast(activity, res.getMsg());
            } else {
                activity.loadData();
            }
        }
    }
}
