/*
 * Treats a tap on a child view of a tag article row as a like request. A logged-out user is sent
 * to login. Otherwise it shows a loading dialog, posts a like_experience form with the common
 * params and the article id, and hands the reply to CommunityTagLikeCallback.
 */
package app.community.callback;

import android.view.View;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;

import com.lannenix.lannenix.bean.Article;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.newworld.community.activity.CommunityTagDetailActivity;
import com.lannenix.lannenix.newworld.dialog.LoadingDialogFragment;

import java.util.Map;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class CommunityTagLikeClick implements OnItemChildClickListener {
    public final CommunityTagDetailActivity activity;

    public CommunityTagLikeClick(CommunityTagDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The login check comes first, so no loading dialog or request is started for a guest.
        if (!DeepLinkUtils.isUserLoggedIn()) {
            AppUtils.startLogin(activity);
            return;
        }

        Article article = (Article) activity.articleAdapter.getData().get(position);
        LoadingDialogFragment loadingDialogFragment = activity.showLoading();
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("action", "like_experience");
        params.put("exp_id", article.getId());
        // The loading dialog goes along with the request, and the callback gets the tapped article
        // and is told to parse the reply as Basic.
        DeepLinkUtils.postForm("experience/ajax.php", params, loadingDialogFragment, new CommunityTagLikeCallback(activity, Basic.class, article));
    }
}
