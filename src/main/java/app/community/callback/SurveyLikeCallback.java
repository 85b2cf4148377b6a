/*
 * Handles the server reply to a like request made from the survey list screen. It closes the
 * loading dialog on both paths. A failure shows the internet-error toast and a non-success reply
 * shows the server message. On success it shows any non-empty message and broadcasts the article's
 * new like state through EventBus.
 */
package app.community.callback;

import android.text.TextUtils;

import app.net.download.JsonResponseCallback;
import app.ui.toast.ToastUtils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Article;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ArticleLikeEvent;
import com.lannenix.lannenix.newworld.community.activity.SurveyListActivity;

import java.lang.reflect.Type;
import okhttp3.Call;
import org.greenrobot.eventbus.EventBus;

public class SurveyLikeCallback extends JsonResponseCallback {

    public final SurveyListActivity activity;
    public final Article article;

    public SurveyLikeCallback(SurveyListActivity activity, Type type, Article article) {
        super(type);
        this.activity = activity;
        this.article = article;
    }

    @Override
    public void handleSuccess(Object response) {
        Basic basic = (Basic) response;

        // Dismissal happens before the null check, so the dialog closes even when the response is
        // null.
        activity.dismissLoading();

        if (basic == null)
            return;
        if (!"success".equals(basic.getResult())) {
            ToastUtils.showToast(activity, basic.getMsg());
            return;
        }

        // The posted state flips the article's value at request time: is_like 1 becomes 0, and any
        // other value becomes 1.
        String msg = basic.getMsg();
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showToast(activity, msg);
        }
        // Broadcast the toggled like state
        EventBus.getDefault().post(new ArticleLikeEvent(article.getId(), article.getIs_like() == 1 ? 0 : 1));
    }

    @Override
    public void handleFailure(Call call, Exception e) {
        activity.dismissLoading();
        ToastUtils.showToast(activity, R.string.toast_internet_error);
    }
}
