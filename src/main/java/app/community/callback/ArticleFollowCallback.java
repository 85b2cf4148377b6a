/*
 * Handles the reply to a follow action on ArticleDetailActivity. Failure hides the loading
 * indicator and toasts the internet error. On "success" no toast is shown; the user returned by
 * the server is turned into an id string through MessageBuilders.appendUserId with a fresh
 * StringBuilder, and that string is posted in a CommunityFollowEvent together with the user's
 * follow_status. Other results toast the server message.
 */
package app.community.callback;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.FollowBean;
import com.lannenix.lannenix.bean.UserInfoEntity;
import com.lannenix.lannenix.bean.eventBusMessageEvent.CommunityFollowEvent;
import com.lannenix.lannenix.newworld.community.activity.ArticleDetailActivity;

import java.lang.reflect.Type;

import app.net.download.JsonResponseCallback;
import app.ui.toast.ToastUtils;
import app.ui.util.MessageBuilders;
import okhttp3.Call;
import org.greenrobot.eventbus.EventBus;

public class ArticleFollowCallback extends JsonResponseCallback {
    public final ArticleDetailActivity activity;

    public ArticleFollowCallback(ArticleDetailActivity activity, Type type) {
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
        FollowBean bean = (FollowBean) object;
        activity.dismissLoading();
        if (bean != null) {
            if ("success".equals(bean.getResult())) {
                UserInfoEntity user = bean.getUser();
                // The posted follow status comes from the server's user, not from flipping local
                // state as the like and collect callbacks do.
                EventBus.getDefault().post(new CommunityFollowEvent(MessageBuilders.appendUserId(user, new StringBuilder(), ""), user.getFollow_status()));
            } else ToastUtils.showToast(activity, bean.getMsg());
        }
    }
}
