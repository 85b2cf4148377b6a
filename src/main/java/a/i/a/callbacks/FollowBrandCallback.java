/*
 * Handles the reply to a follow or unfollow request on the brand detail screen. Each outcome
 * dismisses the activity's loading dialog. A "success" result broadcasts the new follow state over
 * EventBus with the brand id, then updates the activity's follow state and count. Any other result
 * shows the server's message.
 */
package a.i.a.callbacks;

import android.app.Activity;

import app.display.AppUtils;
import app.net.download.JsonCallback;
import app.ui.toast.ToastUtils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.BrandDetailAcy;
import com.lannenix.lannenix.bean.eventBusMessageEvent.FollowBrandMessageEvent;
import com.lannenix.lannenix.bean.response.FollowBrandResponse;
import okhttp3.Call;
import org.greenrobot.eventbus.EventBus;

public class FollowBrandCallback extends JsonCallback {

    public final BrandDetailAcy activity;

    public FollowBrandCallback(BrandDetailAcy activity, Class<FollowBrandResponse> responseClass, Activity finishActivity, Activity context) {
        super(responseClass, finishActivity, context);
        this.activity = activity;
    }

    @Override
    public void onFail(Call call, Exception e) {
        activity.loadingDialog.dismissSafely();
        ToastUtils.showToast(activity, R.string.toast_internet_error);
    }

    @Override
    public void onSuccess(Object result) {
        FollowBrandResponse response = (FollowBrandResponse) result;
        activity.loadingDialog.dismissSafely();
        // A null response only closes the dialog, with no message.
        if (response != null) {
            if (AppUtils.isStringEqual(response.getResult(), "success")) {
                //通知关注状态改变
                EventBus.getDefault().post(new FollowBrandMessageEvent(Integer.parseInt(activity.brandDetail.getBrandInfo().getBrandId()), response.getIs_like()));
                activity.updateFollowState(response.getIs_like(), response.getLike_count());
            } else {
                ToastUtils.showToast(activity, response.getMsg());
            }
        }
    }

}
