/*
 * Sends a like request when a child view in a MyArticleFragment row is tapped. A logged-out user
 * is sent to login and no request goes out. Otherwise the fragment's loading dialog is shown and a
 * "like_experience" post goes to the experience endpoint; MyArticleLikeCallback handles the reply
 * and closes that dialog.
 */
package app.community.listener;

import android.view.View;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import com.lannenix.lannenix.bean.Article;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.newworld.community.fragment.MyArticleFragment;
import com.lannenix.lannenix.newworld.dialog.LoadingDialogFragment;

import java.util.Map;

public final class ArticleLikeClickListener implements OnItemChildClickListener {
    public final MyArticleFragment fragment;

    public ArticleLikeClickListener(MyArticleFragment myArticleFragment) {
        this.fragment = myArticleFragment;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemChildClickListener
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        MyArticleFragment myArticleFragment = this.fragment;
        if (!DeepLinkUtils.isLoggedIn()) {
            AppUtils.startLogin(myArticleFragment.activity);
            return;
        }
        // The adapter position indexes fragment.articles directly, so both must hold the same rows
        // in the same order.
        Article article = myArticleFragment.articles.get(position);
        LoadingDialogFragment loadingDialog = myArticleFragment.showLoading();
        Map<String, String> params = AppUtils.createParams();
        params.put("action", "like_experience");
        params.put("exp_id", article.getId());
        // The article is handed to the callback so it can compute the toggled like state from the
        // article's current is_like.
        DeepLinkUtils.post("experience/ajax.php", params, loadingDialog, new MyArticleLikeCallback(myArticleFragment, Basic.class, article));
    }
}
