/*
 * Shows the screen that follows publishing a post, as a two-column staggered list. The first row
 * is a header for the post. When the post bean carries related articles, a section title row and
 * one row per article follow. The adapter and the spacing decoration share one row list, so the
 * event handlers edit it in place and then notify the adapter. Scrolling to the end requests the
 * next page, a like first checks login and then posts a form, and bus events for deleted or liked
 * articles remove or refresh rows. A share dialog opens as soon as the screen is created.
 */
package com.lannenix.lannenix.newworld.community.activity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import app.display.AppUtils;
import app.deeplink.DeepLinkUtils;
import app.ui.base.BaseActivity;
import app.community.callback.ReleaseLikeCallback;
import app.community.callback.ReleaseSuccessCallback;
import app.feed.decoration.StaggeredGridSpacingDecoration;
import app.community.item.ReleaseSuccessItem;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Article;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.ReleaseSuccessBean;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ArticleDeleteEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ArticleLikeEvent;
import com.lannenix.lannenix.newworld.community.adapter.ReleaseSuccessAdapter;
import com.lannenix.lannenix.newworld.community.adapter.holder.ArticleViewHolder;
import com.lannenix.lannenix.newworld.dialog.LoadingDialogFragment;
import com.lannenix.lannenix.newworld.dialog.ReleaseSuccessShareDialogFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReleaseSuccessActivity extends BaseActivity implements OnLoadMoreListener,
        ReleaseSuccessAdapter.ShareViewHolder.ShareClickListener,
        ArticleViewHolder.ArticleClickListener {
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.srl)
    public SmartRefreshLayout srl;

    /**
     * Read from the "releaseSuccess" intent extra, and onCreate uses it without a null check, so
     * the extra must be present.
     */
    public ReleaseSuccessBean successBean;
    /**
     * The last page loaded. onCreate starts it at 1, and onLoadMore asks for page + 1.
     */
    public int page;
    public StaggeredGridSpacingDecoration itemDecoration;
    public ReleaseSuccessAdapter adapter;
    /**
     * Row model list, where view type 0 is the post header, 1 the section title and 2 an article.
     */
    public List<ReleaseSuccessItem> items;

    @Override
    public int getLayoutId() {
        return R.layout.activity_release_success;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        successBean = intent.getParcelableExtra("releaseSuccess");
        // A zero change duration makes notifyItemChanged, which runs after a like, rebind the row
        // without a cross-fade.
        rv.getItemAnimator().setChangeDuration(0L);

        rv.setLayoutManager(new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL));
        itemDecoration = new StaggeredGridSpacingDecoration();
        rv.addItemDecoration(itemDecoration);
        adapter = new ReleaseSuccessAdapter();
        adapter.shareListener = this;
        adapter.articleListener = this;

        List<ReleaseSuccessItem> data = new ArrayList<>();
        // The header row always comes first. The title and article rows are added only for a
        // non-empty article list, so the title row sits at position 1 when present.
        data.add(new ReleaseSuccessItem(0, successBean));
        List<Article> articles = successBean.getList();
        if (articles != null && articles.size() > 0) {
            data.add(new ReleaseSuccessItem(1, successBean));
            data.addAll(toItems(articles));
        }
        // All three references point to the same list, so removals in onArticleDeleteEvent reach
        // the adapter and the decoration without copying.
        items = data;
        itemDecoration.items = data;
        adapter.items = data;

        rv.setAdapter(adapter);
        page = 1;
        // Load-more stays on only while more pages exist: totalPage 3 gives 1 < 3 and enables it,
        // while totalPage 1 disables it.
        srl.setEnableLoadMore(page < successBean.getTotalPage());
        srl.setOnLoadMoreListener(this);

        ReleaseSuccessShareDialogFragment.newInstance(
                successBean.getShare_title(),
                successBean.getShare_link(),
                "community review",
                successBean.getExp_id())
                .show(getSupportFragmentManager(), null);
        // Registered here and unregistered in onDestroy, so the @Subscribe methods receive events
        // only while the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, so coming back from an article detail screen logs the view
        // again.
        AppUtils.logScreenView(this, this, "Post Success");
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // This method does not advance page; nextPage goes to the callback along with the request.
        int nextPage = page + 1;
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("action", "get_experience_relate");
        params.put("exp_id", successBean.getExp_id());
        params.put("page", nextPage + "");
        DeepLinkUtils.sendGetWithParams("experience/ajax.php", params, this,
                new ReleaseSuccessCallback(this, ReleaseSuccessBean.class, nextPage));
    }

    @Override
    public void onLikeClicked(ArticleViewHolder holder, Article article) {
        // A user who is not logged in is sent to login, and no loading dialog or request is
        // started.
        if (!DeepLinkUtils.isUserLoggedIn()) {
            AppUtils.startLoginActivity(this);
            return;
        }
        LoadingDialogFragment fragment = showLoading();
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("action", "like_experience");
        params.put("exp_id", article.getId());
        // The loading fragment returned by showLoading goes with the request, and the callback
        // receives the article being liked.
        DeepLinkUtils.postForm("experience/ajax.php", params, fragment,
                new ReleaseLikeCallback(this, Basic.class, article));
    }

    /**
     * Wraps each article as a type-2 row that also carries the shared post bean, keeping the input
     * order.
     */
    public final List<ReleaseSuccessItem> toItems(List<Article> articles) {
        List<ReleaseSuccessItem> items = new ArrayList<>();
        for (Article article : articles) {
            items.add(new ReleaseSuccessItem(2, successBean, article));
        }
        return items;
    }

    @Override
    public void onArticleClicked(ArticleViewHolder holder, Article article) {
        startActivity(ArticleDetailActivity
                .createIntent(getApplicationContext(), article.getId()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onArticleDeleteEvent(ArticleDeleteEvent event) {
        String articleId = event.getArticleId();
        // Deleting the published post itself closes the screen instead of editing rows.
        if (successBean.getExp_id().equals(articleId)) {
            finish();
            return;
        }

        List<Article> deleteArticles = new ArrayList<>();
        List<ReleaseSuccessItem> deleteItems = new ArrayList<>();
        List<Integer> positionList = new ArrayList<>();
        // Collects every article row whose id matches, along with its position before any removal.
        for (int i = 0, size = items.size(); i < size; i++) {
            ReleaseSuccessItem item = items.get(i);
            if (item.viewType == 2) {
                Article article = item.article;
                if (article.getId().equals(articleId)) {
                    deleteArticles.add(article);
                    deleteItems.add(item);
                    positionList.add(i);
                }
            }
        }
        if (positionList.size() == 0) {
            return;
        }

        List<Article> restList = successBean.getList();
        int positionStart;
        int itemCount;
        // removeAll drops every element equal to a collected one, from both the bean's article
        // list and the row list.
        restList.removeAll(deleteArticles);
        items.removeAll(deleteItems);
        if (restList.size() == 0) {
            // No articles left: the section title above them goes too
            positionStart = positionList.get(0) - 1;
            // For example, rows [header, title, a] with a deleted leave [header, title].
            // positionStart is 2 - 1 = 1, the title at 1 is removed as well, and itemCount 2
            // covers the title and the article.
            itemCount = deleteItems.size() + 1;
            items.remove(positionStart);
            adapter.notifyItemRangeRemoved(positionStart, itemCount);
        } else {
            // For example, rows [header, title, a, b] with a deleted become [header, title, b],
            // giving positionStart 2 and itemCount 3 - 2 = 1.
            positionStart = positionList.get(0);
            itemCount = items.size() - positionStart;
            // Removals are reported from the highest position down, so each lower position is
            // still valid when it is reported.
            for (int j = positionList.size() - 1; j >= 0; j--) {
                adapter.notifyItemRemoved(positionList.get(j));
            }
        }
        // Rebinds rows from positionStart onward so that views whose positions shifted are
        // redrawn.
        adapter.notifyItemRangeChanged(positionStart, itemCount);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onArticleLikeEvent(ArticleLikeEvent event) {
        // The loop does not stop at the first match, so every row that shows the same article is
        // updated.
        for (int i = 0, size = items.size(); i < size; i++) {
            ReleaseSuccessItem item = items.get(i);
            if (item.viewType != 2) {
                continue;
            }
            Article article = item.article;
            if (article.getId().equals(event.getArticleId())) {
                int likeStatus = event.getLikeStatus();
                article.setIs_like(likeStatus);
                // like_count is a string, so "12" becomes "13" when likeStatus is 1 and "11"
                // otherwise. If it does not parse, the count stays as is, while is_like is still
                // set and the row still rebinds.
                try {
                    int likeCount = Integer.parseInt(article.getLike_count());
                    if (likeStatus == 1) {
                        likeCount++;
                        article.setLike_count(String.valueOf(likeCount));
                    } else {
                        likeCount--;
                        article.setLike_count(String.valueOf(likeCount));
                    }
                } catch (Exception e) {
                }
                adapter.notifyItemChanged(i);
            }
        }
    }
}
