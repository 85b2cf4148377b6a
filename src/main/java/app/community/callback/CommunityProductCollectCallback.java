/*
 * Handles the reply to a collect request on CommunityProductDetailActivity. Failure hides the
 * loading indicator and toasts the internet error. On "success" it posts a
 * CommunityProductCollectEvent for activity.productId with the collection flag inverted from the
 * loaded detail. Success shows no toast. Other results toast the server message.
 */
package app.community.callback;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.eventBusMessageEvent.CommunityProductCollectEvent;
import com.lannenix.lannenix.newworld.community.activity.CommunityProductDetailActivity;

import java.lang.reflect.Type;

import app.net.download.JsonResponseCallback;
import app.ui.toast.ToastUtils;
import okhttp3.Call;
import org.greenrobot.eventbus.EventBus;

public class CommunityProductCollectCallback extends JsonResponseCallback {
    public final CommunityProductDetailActivity activity;

    public CommunityProductCollectCallback(CommunityProductDetailActivity activity, Type type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void handleFailure(Call call, Exception e) {
        activity.dismissLoading();
        ToastUtils.showToast(activity, R.string.toast_internet_error);
    }

    @Override
    public void handleSuccess(Object object) {
        Basic bean = (Basic) object;
        activity.dismissLoading();
        if (bean != null) {
            // Example: a detail showing is_collection 1 posts 0; any other value, 0 included,
            // posts 1. The activity's detailBean is read here, not changed.
            if ("success".equals(bean.getResult()))
                // Post the toggled collection state
                EventBus.getDefault().post(new CommunityProductCollectEvent(activity.productId, activity.detailBean.getTeam().getIs_collection() == 1 ? 0 : 1));
            else ToastUtils.showToast(activity, bean.getMsg());
        }
    }
}
