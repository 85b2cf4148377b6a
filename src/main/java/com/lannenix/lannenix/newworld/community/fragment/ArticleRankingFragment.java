/*
 * Shows a ranked list of articles in a RecyclerView and keeps it in sync with like and comment
 * changes made elsewhere. loadRanking fetches the ranking, turns the response into header, article
 * and footer rows, and hands one shared list to the adapter and the divider decoration. Taps on an
 * article open its comments, and taps on like post a request when the user is logged in. EventBus
 * events then edit the articles in that shared list and redraw it. The fragment registers for
 * events in initViews and unregisters in onDestroy.
 */
package com.lannenix.lannenix.newworld.community.fragment;

import app.display.AppUtils;
import app.net.download.JsonResponseCallback;
import app.ui.base.BaseFragment;
import app.community.listener.ArticleRankingLikeCallback;
import app.feed.decoration.ListDividerDecoration;
import app.community.item.ArticleRankingItem;
import app.deeplink.DeepLinkUtils;
import app.ui.toast.ToastUtils;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Article;
import com.lannenix.lannenix.bean.ArticleRankingBean;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ArticleLikeEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.CommunityCommentEvent;
import com.lannenix.lannenix.newworld.community.activity.ArticleCommentActivity;
import com.lannenix.lannenix.newworld.community.adapter.ArticleRankingAdapter;
import com.lannenix.lannenix.newworld.dialog.LoadingDialogFragment;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ArticleRankingFragment extends BaseFragment implements ArticleRankingAdapter.ArticleViewHolder.ArticleActionListener {
    public static final int DEFAULT_STATUS = 0;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.msv)
    public MultipleStatusView msv;
    /**
     * Gets its rows from loadRanking and reports item and like taps back to this fragment as its
     * listener.
     */
    public ArticleRankingAdapter adapter;
    public ListDividerDecoration decoration;
    /**
     * Null until the first successful load, which the event handlers use to skip updates.
     * Afterwards it is the same list object as adapter.items and decoration.items.
     */
    public List<ArticleRankingItem> rankingItems;
    public ArticleRankingBean rankingBean;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ranking;
    }

    /**
     * A tap in any other status does nothing, so a load already in progress is not restarted.
     */
    @OnClick({R.id.msv})
    public void onMsvClicked() {
        // status 1 is the error state; a click there retries the load
        if (msv.getStatus() == 1) {
            loadRanking();
        }
    }

    @Override
    public void initViews() {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        decoration = new ListDividerDecoration();
        decoration.setColor(ContextCompat.getColor(getContext(), R.color.bg_base));
        rv.addItemDecoration(decoration);
        adapter = new ArticleRankingAdapter();
        adapter.listener = this;
        rv.setAdapter(adapter);
        // The load starts before the EventBus subscription. Events that arrive before the response
        // are dropped by the null check on rankingItems.
        loadRanking();
        EventBus.getDefault().register(this);
    }

    /**
     * Resets the status view, then requests the ranking with GET and the action "review". It
     * rebuilds every row from the response, or switches to status 1 on a null result, a
     * non-"success" result or a network failure.
     */
    public final void loadRanking() {
        msv.setStatus(DEFAULT_STATUS);

        Map<String, String> commonParams = AppUtils.getCommonParams();
        // The cast points at the same map object, so the "action" put below ends up in the map
        // sent on the next line.
        HashMap<String, String> params = (HashMap<String, String>) commonParams;
        params.put("action", "review");
        DeepLinkUtils.sendGetWithParams("experience/rank.php", commonParams, this, new JsonResponseCallback(ArticleRankingBean.class) {
            @Override
            public void handleSuccess(Object response) {
                ArticleRankingBean bean = (ArticleRankingBean) response;
                if (bean == null) {
                    msv.setStatus(1);
                } else {
                    if (!"success".equals(bean.getResult())) {
                        msv.setStatus(1);
                        ToastUtils.showToast(getContext(), bean.getMsg());
                    } else {
                        msv.setVisibility(View.GONE);
                        rankingBean = bean;
                        List<ArticleRankingItem> items = new ArrayList<>();
                        // The last constructor argument tells the two type-0 rows apart: 0 for the
                        // limit-time header and 1 for the update-rule footer. For example, a set
                        // limit_time, three articles and an empty update_rule give four rows: one
                        // header and three type-1 rows.
                        if (!TextUtils.isEmpty(rankingBean.getLimit_time())) {
                            items.add(new ArticleRankingItem(0, rankingBean, 0));
                        }
                        List<ArticleRankingItem> articleItems = new ArrayList<>();
                        for (Article article : rankingBean.getList()) {
                            articleItems.add(new ArticleRankingItem(1, rankingBean, article));
                        }
                        items.addAll(articleItems);
                        if (!TextUtils.isEmpty(rankingBean.getUpdate_rule())) {
                            items.add(new ArticleRankingItem(0, rankingBean, 1));
                        }
                        // All three holders share one list, so edits made later by the event
                        // handlers show up after notifyDataSetChanged without a new load.
                        rankingItems = items;
                        decoration.items = items;
                        adapter.items = items;
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void handleFailure(Call call, Exception e) {
                msv.setStatus(1);
                ToastUtils.showToastRes(getContext(), R.string.toast_internet_error);
            }
        });
    }

    public void onItemClick(ArticleRankingAdapter.ArticleViewHolder holder, ArticleRankingItem item) {
        startActivity(new Intent(getContext(), ArticleCommentActivity.class).putExtra("article", (Parcelable) item.article));
    }

    /**
     * A logged-out user is sent to login and no request is made. Otherwise the like request is
     * posted with the article id while a loading dialog shows, and the response goes to
     * ArticleRankingLikeCallback along with this fragment and the article.
     */
    public void onLikeClick(ArticleRankingAdapter.ArticleViewHolder holder, ArticleRankingItem item) {
        if (!DeepLinkUtils.isUserLoggedIn()) {
            AppUtils.startLoginActivity(getActivity());
            return;
        }
        Article article = item.article;

        LoadingDialogFragment loadingDialogFragment = showLoading();
        Map<String, String> commonParams = AppUtils.getCommonParams();
        HashMap<String, String> params = (HashMap<String, String>) commonParams;
        params.put("action", "like_experience");
        params.put("exp_id", article.getId());
        DeepLinkUtils.postForm("experience/ajax.php", commonParams, loadingDialogFragment, new ArticleRankingLikeCallback(this, Basic.class, article));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onArticleLikeEvent(ArticleLikeEvent likeEvent) {
        if (rankingItems == null) {
            return;
        }
        int rankingItemsSize = rankingItems.size();
        // The loop does not stop at the first match, so every type-1 row with the same id is
        // updated.
        for (int i = 0; i < rankingItemsSize; i++) {
            ArticleRankingItem rankingItem = rankingItems.get(i);
            if (rankingItem.viewType == 1) {
                Article article = rankingItem.article;
                if (article.getId().equals(likeEvent.getArticleId())) {
                    int likeStatus = likeEvent.getLikeStatus();
                    // The like flag is set before the count is parsed. If the count is not a
                    // number, the exception is swallowed and only the flag changes.
                    article.setIs_like(likeStatus);
                    try {
                        int likeCount = Integer.parseInt(article.getLike_count());
                        // A status of 1 adds one and any other value takes one away. For example,
                        // "12" becomes "13" on a like and "11" otherwise.
                        if (likeStatus == 1) {
                            ++likeCount;
                            article.setLike_count(String.valueOf(likeCount));
                        } else {
                            --likeCount;
                            article.setLike_count(String.valueOf(likeCount));
                        }
                    } catch (Exception ignore) {
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommunityCommentEvent(CommunityCommentEvent event) {
        if (rankingItems == null) {
            return;
        }
        int rankingItemsSize = rankingItems.size();
        for (int i = 0; i < rankingItemsSize; i++) {
            ArticleRankingItem rankingItem = rankingItems.get(i);
            if (rankingItem.viewType == 1) {
                Article article = rankingItem.article;
                if (article.getId().equals(event.getArticleId())) {
                    try {
                        // Each event adds exactly one comment, so "4" becomes "5". A count that
                        // can't be parsed is left as it was.
                        int commentNum = Integer.parseInt(article.getComment_count());
                        article.setComment_count(String.valueOf(++commentNum));
                    } catch (Exception ignore) {
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This is paired with the register call in initViews, so the fragment stops getting events
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
