/*
 * Handles the server reply after a comment is sent from ArticleCommentActivity. Both outcomes
 * first hide the loading indicator, and a network failure shows the generic internet error toast.
 * On a "success" result the comment box is cleared, any non-empty server message is toasted, and a
 * CommunityCommentEvent with the article id and author id is posted on the default EventBus. Any
 * other result toasts the server message.
 */
package app.community.callback;

import android.text.TextUtils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.ArticleCommentListBean;
import com.lannenix.lannenix.bean.eventBusMessageEvent.CommunityCommentEvent;
import com.lannenix.lannenix.newworld.community.activity.ArticleCommentActivity;

import java.lang.reflect.Type;

import app.net.download.JsonResponseCallback;
import app.ui.toast.ToastUtils;
import okhttp3.Call;
import org.greenrobot.eventbus.EventBus;

public class ArticleCommentCallback extends JsonResponseCallback {
    public final ArticleCommentActivity activity;

    public ArticleCommentCallback(ArticleCommentActivity activity, Type type) {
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
        ArticleCommentListBean bean = (ArticleCommentListBean) object;
        activity.dismissLoading();
        // A null bean posts no event and shows no toast; only the loading indicator has been
        // dismissed.
        if (bean != null) {
            if ("success".equals(bean.getResult())) {
                activity.etComment.setText(null);
                String msg = bean.getMsg();
                if (!TextUtils.isEmpty(msg)) ToastUtils.showToast(activity, msg);
                // The author id is turned into text by concatenating it with an empty string
                // before it goes into the event.
                EventBus.getDefault().post(new CommunityCommentEvent(activity.article.getId(), activity.article.getUser().getId()+""));
            } else ToastUtils.showToast(activity, bean.getMsg());
        }
    }
}
