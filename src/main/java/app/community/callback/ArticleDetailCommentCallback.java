/*
 * Handles the reply to a comment sent from ArticleDetailActivity. Failure hides the loading
 * indicator and toasts the internet error. On "success" the input is cleared, any non-empty
 * message is toasted, and a CommunityCommentEvent is posted with the article's id and its author's
 * id as text. Unlike the comment-screen callback, the article is taken from the activity's loaded
 * detail bean. A non-success result shows the server message.
 */
package app.community.callback;

import android.text.TextUtils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Article;
import com.lannenix.lannenix.bean.ArticleCommentListBean;
import com.lannenix.lannenix.bean.eventBusMessageEvent.CommunityCommentEvent;
import com.lannenix.lannenix.newworld.community.activity.ArticleDetailActivity;

import java.lang.reflect.Type;

import app.net.download.JsonResponseCallback;
import app.ui.toast.ToastUtils;
import okhttp3.Call;
import org.greenrobot.eventbus.EventBus;

public class ArticleDetailCommentCallback extends JsonResponseCallback {
    public final ArticleDetailActivity activity;

    public ArticleDetailCommentCallback(ArticleDetailActivity activity, Type type) {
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
        if (bean != null) {
            if ("success".equals(bean.getResult())) {
                activity.etComment.setText(null);
                String msg = bean.getMsg();
                if (!TextUtils.isEmpty(msg)) ToastUtils.showToast(activity, msg);
                // The detail bean and its experience must already be loaded before a comment is
                // sent, or reading the article here throws.
                Article article = activity.detailBean.getExperience();
                EventBus.getDefault().post(new CommunityCommentEvent(article.getId(), article.getUser().getId() + ""));
            } else ToastUtils.showToast(activity, bean.getMsg());
        }
    }
}
