/*
 * Handles the reply to a like request made from MyArticleActivity for one Article. Failure
 * dismisses the loading indicator and toasts the internet error. On "success" any non-empty
 * message is toasted and an ArticleLikeEvent carrying the article id and the inverted like flag is
 * posted. Other results show the server message.
 */
package app.community.callback;

import android.text.TextUtils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Article;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ArticleLikeEvent;
import com.lannenix.lannenix.newworld.community.activity.MyArticleActivity;

import java.lang.reflect.Type;

import app.net.download.JsonResponseCallback;
import app.ui.toast.ToastUtils;
import okhttp3.Call;
import org.greenrobot.eventbus.EventBus;

public class MyArticleLikeCallback extends JsonResponseCallback {
    public final MyArticleActivity activity;
    public final Article article;

    /**
     * The article is held so its id and current is_like can be read once the reply arrives.
     */
    public MyArticleLikeCallback(MyArticleActivity activity, Type type, Article article) {
        super(type);
        this.activity = activity;
        this.article = article;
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
            // Example: is_like 1 gives 0 in the event, and anything else gives 1. The article
            // object keeps its old value here.
            if ("success".equals(bean.getResult())) {
                String msg = bean.getMsg();
                if (!TextUtils.isEmpty(msg)) ToastUtils.showToast(activity, msg);
                // Post the toggled like state
                EventBus.getDefault().post(new ArticleLikeEvent(article.getId(), article.getIs_like() == 1 ? 0 : 1));
            } else ToastUtils.showToast(activity, bean.getMsg());
        }
    }
}
