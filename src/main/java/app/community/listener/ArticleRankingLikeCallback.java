/*
 * Handles the server reply to a like request from ArticleRankingFragment. The loading dialog is
 * closed on every path. A failure shows a network error toast, and a "success" reply posts an
 * ArticleLikeEvent carrying the article id and its flipped like flag, so any screen listening on
 * EventBus can update.
 */
package app.community.listener;

import android.text.TextUtils;

import app.net.download.JsonResponseCallback;
import app.ui.toast.ToastUtils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Article;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ArticleLikeEvent;
import com.lannenix.lannenix.newworld.community.fragment.ArticleRankingFragment;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Type;

public class ArticleRankingLikeCallback extends JsonResponseCallback {
    public final ArticleRankingFragment fragment;
    public final Article article;

    public ArticleRankingLikeCallback(ArticleRankingFragment articleRankingFragment, Type type, Article article) {
        super(type);
        this.fragment = articleRankingFragment;
        this.article = article;
    }

    @Override // app.net.download.JsonResponseCallback
    public void handleFailure(Call call, Exception exc) {
        this.fragment.dismissLoading();
        ToastUtils.showToast(this.fragment.getContext(), R.string.toast_internet_error);
    }

    @Override // app.net.download.JsonResponseCallback
    public void handleSuccess(Object result) {
        Basic basic = (Basic) result;
        this.fragment.dismissLoading();
        // A null body ends here with the dialog closed and nothing shown.
        if (basic != null) {
            if ("success".equals(basic.getResult())) {
                String msg = basic.getMsg();
                // An empty success message is skipped, but the event below is still posted.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(this.fragment.getContext(), msg);
                }
                // Example: is_like 1 posts 0 (unlike), while 0 or any other value posts 1. The
                // article object is left as it was.
                EventBus.getDefault().post(new ArticleLikeEvent(this.article.getId(), this.article.getIs_like() == 1 ? 0 : 1));
                return;
            }
            // A non-success result surfaces the server's message as a toast.
            ToastUtils.showToast(this.fragment.getContext(), basic.getMsg());
        }
    }
}
