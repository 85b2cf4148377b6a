/*
 * Handles the server's reply to a delete request made from the article detail more-options dialog,
 * using the dialog held in a final field for context and article data. Both outcomes close the
 * dialog's loading indicator first. Failure shows a network-error toast. A "success" result shows
 * a delete toast and posts an ArticleDeleteEvent on the default EventBus.
 */
package app.community.callback2;

import app.net.download.JsonResponseCallback;
import app.ui.toast.ToastUtils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ArticleDeleteEvent;
import com.lannenix.lannenix.newworld.community.dialog.ArticleDetailMoreDialogFragment;

import java.lang.reflect.Type;

import okhttp3.Call;
import org.greenrobot.eventbus.EventBus;

public class DeleteArticleCallback extends JsonResponseCallback {
    public final ArticleDetailMoreDialogFragment dialogFragment;

    public DeleteArticleCallback(ArticleDetailMoreDialogFragment dialogFragment, Type mType) {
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
        // Runs before the null check so a null body still clears the indicator, with no toast and
        // no event.
        dialogFragment.dismissLoading();
        if (basic == null) {
            return;
        }
        if ("success".equals(basic.getResult())) {
            ToastUtils.showToast(dialogFragment.getContext(), R.string.toast_delete_successful);
            // The event carries the article id and the author's user id turned into a String, so
            // article.getUser() must not be null here.
            EventBus.getDefault().post(new ArticleDeleteEvent(dialogFragment.article.getId(), "" + dialogFragment.article.getUser().getId()));
        } else {
            ToastUtils.showToast(dialogFragment.getContext(), basic.getMsg());
        }
    }
}
