/*
 * Handles the server's reply to a request made from the article detail more-options dialog and
 * posts the article's flipped collection state. It keeps the dialog in a final field and reads its
 * context, its article and its loading indicator. Either outcome first closes that indicator. A
 * failure shows a network-error toast. A success result shows a toast and posts an
 * ArticleCollectEvent on the default EventBus.
 */
package app.community.callback2;

import app.net.download.JsonResponseCallback;
import app.ui.toast.ToastUtils;

import android.text.TextUtils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ArticleCollectEvent;
import com.lannenix.lannenix.newworld.community.dialog.ArticleDetailMoreDialogFragment;

import java.lang.reflect.Type;

import okhttp3.Call;
import org.greenrobot.eventbus.EventBus;

public class CollectArticleCallback extends JsonResponseCallback {
    public final ArticleDetailMoreDialogFragment dialogFragment;

    public CollectArticleCallback(ArticleDetailMoreDialogFragment dialogFragment, Type mType) {
        super(mType);
        this.dialogFragment = dialogFragment;
    }

    @Override
    public void handleFailure(Call call, Exception e) {
        dialogFragment.dismissLoading();
        ToastUtils.showToast(dialogFragment.getContext(), R.string.toast_internet_error);
    }

    @Override
    public void handleSuccess(Object t) {
        Basic basic = (Basic) t;
        // The indicator is closed before the null check, so a null parsed body still clears it but
        // shows no toast and posts nothing.
        dialogFragment.dismissLoading();
        if (basic == null) {
            return;
        }
        // Only the exact string "success" counts; a null result falls to the else branch.
        if ("success".equals(basic.getResult())) {
            if (!TextUtils.isEmpty(basic.getMsg())) {
                ToastUtils.showToast(dialogFragment.getContext(), basic.getMsg());
            } else {
                // The generic success string is used only when the server message is null or
                // empty.
                ToastUtils.showToast(dialogFragment.getContext(), R.string.success);
            }
            // The collection state flips: a collected article becomes uncollected and vice versa
            EventBus.getDefault().post(new ArticleCollectEvent(dialogFragment.article.getId(), dialogFragment.article.getIs_collection() == 1 ? 0 : 1));
        } else {
            ToastUtils.showToast(dialogFragment.getContext(), basic.getMsg());
        }
    }
}
