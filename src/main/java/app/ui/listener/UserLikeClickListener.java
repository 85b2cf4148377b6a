/*
 * Handles a like tap on an article item in the user page list. A logged-out user is sent to login
 * and no request is made. Otherwise a loading dialog is shown, and a like_experience request with
 * the article id is posted to experience/ajax.php. ArticleLikeCallback then handles the reply,
 * given the fragment and the same article.
 */
package app.ui.listener;

import android.view.View;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lannenix.lannenix.bean.Article;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.fragment.UserFragment;
import com.lannenix.lannenix.newworld.dialog.LoadingDialogFragment;

import java.util.Map;

public final class UserLikeClickListener implements OnItemChildClickListener {

    private final UserFragment fragment;

    public UserLikeClickListener(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (!DeepLinkUtils.isUserLoggedIn()) {
            AppUtils.startLoginActivity(fragment.activity);
            return;
        }
        // position indexes fragment.articleList directly, so the adapter list and articleList must stay
        // in the same order.
        Article article = fragment.articleList.get(position);
        // The dialog is handed to the request, so it stays tied to that call rather than being
        // closed here.
        LoadingDialogFragment loadingDialog = fragment.showLoading();
        // The shared request parameters come first, and the action and article id are added to
        // that map.
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("action", "like_experience");
        params.put("exp_id", article.getId());
        DeepLinkUtils.postRequest("experience/ajax.php", params, loadingDialog,
                new ArticleLikeCallback(fragment, Basic.class, article));
    }
}
