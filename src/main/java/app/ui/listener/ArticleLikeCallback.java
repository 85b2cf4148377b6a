/*
 * Handles the server's reply to a like or unlike request for one article shown in a UserFragment.
 * The fragment's loading dialog is dismissed first in every case. A network failure shows the
 * internet-error toast. A "success" reply shows its message, if it has one, and posts an
 * ArticleLikeEvent with the flipped state on EventBus. Any other reply shows the server message.
 */
package app.ui.listener;

import android.text.TextUtils;

import app.net.download.JsonResponseCallback;
import app.ui.toast.ToastUtils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Article;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ArticleLikeEvent;
import com.lannenix.lannenix.fragment.UserFragment;

import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;
import okhttp3.Call;

public class ArticleLikeCallback extends JsonResponseCallback {

    public final UserFragment fragment;
    public final Article article;

    public ArticleLikeCallback(UserFragment fragment, Type resultType, Article article) {
        super(resultType);
        this.fragment = fragment;
        this.article = article;
    }

    @Override
    public void handleFailure(Call call, Exception ex) {
        fragment.dismissLoading();
        ToastUtils.INSTANCE.showToast(fragment.activity, R.string.toast_internet_error);
    }

    @Override
    public void handleSuccess(Object response) {
        // The cast requires the Type given to the constructor to deserialise to Basic; any other
        // class throws ClassCastException here.
        Basic result = (Basic) response;
        fragment.dismissLoading();
        if (result == null) {
            return;
        }
        if ("success".equals(result.getResult())) {
            String msg = result.getMsg();
            // An empty or null message only skips the toast; the like event below is still posted.
            // The new state is computed from the article passed in: is_like 1 posts 0, and any
            // other value posts 1.
            if (!TextUtils.isEmpty(msg)) {
                ToastUtils.INSTANCE.showToast(fragment.activity, msg);
            }
            // Toggle the like state of the article
            EventBus.getDefault().post(new ArticleLikeEvent(article.getId(), article.getIs_like() == 1 ? 0 : 1));
        } else {
            ToastUtils.INSTANCE.showToast(fragment.activity, result.getMsg());
        }
    }
}
