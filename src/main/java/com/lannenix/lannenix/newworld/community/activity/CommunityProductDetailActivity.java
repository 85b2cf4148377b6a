/*
 * Shows one community product with its experience articles in a two-column staggered list, loading
 * them page by page from experience/team.php. loadPage sends the request and
 * processSuccessResponse turns the reply into adapter items: mode 0 rebuilds the whole list, mode
 * 1 appends the next page. The activity, the adapter and the spacing decoration hold the same
 * items list, so in-place edits by the EventBus handlers for deleted, liked and collected content
 * match the adapter notifications. The floating write-experience button shows only while
 * canWriteExperience is set and the list is not scrolling.
 */
package com.lannenix.lannenix.newworld.community.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.display.AppUtils;
import app.net.download.JsonResponseCallback;
import app.deeplink.DeepLinkUtils;
import app.ui.base.BaseActivity;
import app.community.callback.CommunityProductLikeCallback;
import app.feed.decoration.GridSpacingDecoration;
import app.community.item.CommunityProductItem;
import app.ui.toast.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Article;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.CommunityProductDetailBean;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ArticleDeleteEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ArticleLikeEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.CommunityProductCollectEvent;
import com.lannenix.lannenix.newworld.community.adapter.CommunityProductDetailAdapter;
import com.lannenix.lannenix.newworld.community.adapter.holder.ArticleViewHolder;
import com.lannenix.lannenix.newworld.dialog.LoadingDialogFragment;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunityProductDetailActivity extends BaseActivity implements OnLoadMoreListener,
        CommunityProductDetailAdapter.DetailViewHolder.DetailListener, ArticleViewHolder.ArticleClickListener,
        CommunityProductDetailAdapter.EmptyViewHolder.EmptyListener {

    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.srl)
    public SmartRefreshLayout srl;
    @BindView(R.id.tv_write_experience)
    public TextView tvWriteExperience;
    @BindView(R.id.msv)
    public MultipleStatusView msv;
    /**
     * Last page number loaded successfully; after page 1, onLoadMore asks for page 2.
     */
    public int currentPage;
    public CommunityProductDetailAdapter adapter;
    public String productId;
    public String expId;
    /**
     * Reply of the last successful first load; later pages add their articles to its list, and
     * deletions remove them, so it mirrors the type-2 items.
     */
    public CommunityProductDetailBean detailBean;
    /**
     * Text view inside the status-3 view; a first load whose result is not "success" puts the
     * server message here.
     */
    public TextView msgText;
    public GridSpacingDecoration itemDecoration;
    /**
     * Same list instance the adapter and itemDecoration hold; it stays null until the first
     * successful load, which the event handlers check for.
     */
    public List<CommunityProductItem> items;
    public boolean canWriteExperience = true;

    /**
     * The two extras are read back in onCreate; when expId is null or empty, loadPage sends no
     * exp_id parameter.
     */
    public static Intent createIntent(Context context, String productId, String expId) {
        return new Intent(context, CommunityProductDetailActivity.class).putExtra("productId", productId)
                .putExtra("expId", expId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_product_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        productId = getIntent().getStringExtra("productId");
        expId = getIntent().getStringExtra("expId");
        // A zero change duration makes notifyItemChanged redraw like counts and collect status in
        // place, without the default change animation.
        rv.getItemAnimator().setChangeDuration(0L);
        rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Returns when the bound view has been cleared, as unbind leaves it null.
                if (tvWriteExperience == null) {
                    return;
                }
                // The button hides while a scroll is in progress and comes back at idle only if
                // writing is allowed.
                if (!canWriteExperience || newState != RecyclerView.SCROLL_STATE_IDLE)
                    tvWriteExperience.setVisibility(View.GONE);
                else tvWriteExperience.setVisibility(View.VISIBLE);
            }
        });
        itemDecoration = new GridSpacingDecoration();
        rv.addItemDecoration(itemDecoration);
        adapter = new CommunityProductDetailAdapter();
        adapter.detailListener = this;
        adapter.articleListener = this;
        adapter.emptyListener = this;
        rv.setAdapter(adapter);

        // The status-3 view is replaced by an image-and-text layout so server messages can be
        // shown through msgText.
        View emptyView = getLayoutInflater().inflate(R.layout.status_image_text, msv, false);
        ((ImageView) emptyView.findViewById(R.id.iv_image)).setImageResource(R.drawable.ic_status_sad);
        msgText = emptyView.findViewById(R.id.tv_text);
        msv.replaceStatusView(3, emptyView);

        srl.setOnLoadMoreListener(this);
        loadPage(0, 1);
        // Events that arrive before the first successful load find items or detailBean still null
        // and are ignored.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the bus stops delivering to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }

    @OnClick(R.id.msv)
    public void onMsvClicked() {
        // Status 1, which applyStatus sets when a first load fails, is the only one in which a tap
        // retries from page 1.
        if (msv.getStatus() == 1) {
            loadPage(0, 1);
        }
    }

    @OnClick(R.id.tv_write_experience)
    public void onTvWriteExperienceClicked() {
        if (!DeepLinkUtils.isUserLoggedIn()) {
            AppUtils.startLoginActivity(this);
            return;
        }
        // The product's team object goes to ReleaseActivity as a one-element parcelable list under
        // productList.
        ArrayList teams = new ArrayList<>();
        teams.add(detailBean.getTeam());
        startActivity(new Intent(getApplicationContext(), ReleaseActivity.class)
                .putParcelableArrayListExtra("productList", teams));
    }

    // mode 0 loads the first page, mode 1 appends the next page
    public final void loadPage(int mode, int pageNum) {
        // A load-more leaves the status view alone so the current list stays visible.
        if (mode == 0) {
            msv.setStatus(0);
        }
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("id", productId);
        // For example, the first load sends id and page "1", plus exp_id only when one was passed
        // in.
        params.put("page", pageNum + "");
        if (!TextUtils.isEmpty(expId)) params.put("exp_id", expId);
        DeepLinkUtils.sendGetWithParams("experience/team.php", params, this,
                new JsonResponseCallback(CommunityProductDetailBean.class) {

                    @Override
                    public void handleFailure(okhttp3.Call call, Exception e) {
                        applyStatus(CommunityProductDetailActivity.this, mode);
                        ToastUtils.INSTANCE.showToast(CommunityProductDetailActivity.this, R.string.toast_internet_error);
                    }

                    @Override
                    public void handleSuccess(Object response) {
                        CommunityProductDetailBean bean = (CommunityProductDetailBean) response;
                        // A null bean counts as a silent failure, while a non-success result is
                        // shown: in the status view on a first load, as a toast on a load-more.
                        if (bean == null) {
                            applyStatus(CommunityProductDetailActivity.this, mode);
                        } else if (!"success".equals(bean.getResult())) {
                            if (mode == 0) {
                                msgText.setText(bean.getMsg());
                                msv.setStatus(3);
                            } else {
                                applyStatus(CommunityProductDetailActivity.this, mode);
                                ToastUtils.INSTANCE.showTextToast(CommunityProductDetailActivity.this, bean.getMsg());
                            }
                        } else {
                            processSuccessResponse(mode, pageNum, bean);
                        }
                    }
                });
    }

    /**
     * Static helper taking the activity explicitly: mode 0 sets status 1 so a tap retries, mode 1
     * ends the load-more with a failure flag, and any other mode does nothing.
     */
    public static void applyStatus(CommunityProductDetailActivity wrapper, int mode) {
        switch (mode) {
            case 0:
                wrapper.msv.setStatus(1);
                break;
            case 1:
                wrapper.srl.finishLoadMore(false);
                break;
            default:
                break;
        }
    }

    private void processSuccessResponse(int mode, int pageNum, CommunityProductDetailBean bean) {
        switch (mode) {
            case 0: {
                // The new list always starts with a type-0 and a type-1 item built from the bean,
                // followed by one type-2 item per article or, when there are none, a single type-3
                // item.
                msv.setVisibility(View.GONE);
                detailBean = bean;
                List<CommunityProductItem> temp = new ArrayList<>();
                temp.add(new CommunityProductItem(0, detailBean));
                List<Article> list = detailBean.getList();
                temp.add(new CommunityProductItem(1, detailBean));
                if (list != null && list.size() > 0) {
                    temp.addAll(toItems(list));
                    // The write button is allowed only when articles exist and the team's
                    // buy_btn_flag equals 1.
                    if (detailBean.getTeam().getBuy_btn_flag() == 1) {
                        canWriteExperience = true;
                        tvWriteExperience.setVisibility(View.VISIBLE);
                    } else {
                        canWriteExperience = false;
                        tvWriteExperience.setVisibility(View.GONE);
                    }
                } else {
                    canWriteExperience = false;
                    tvWriteExperience.setVisibility(View.GONE);
                    temp.add(new CommunityProductItem(3, detailBean));
                }
                // One new list is handed to the activity, decoration and adapter together,
                // replacing all earlier items, so a full notifyDataSetChanged is used.
                items = temp;
                itemDecoration.items = temp;
                adapter.items = temp;
                adapter.notifyDataSetChanged();
                break;
            }
            case 1: {
                srl.finishLoadMore();
                // The old size is where appended items start: with 12 items and a page of 10
                // articles, the adapter hears of 10 insertions at position 12.
                int size = items.size();
                List<Article> list = bean.getList();
                // A null page list is treated as empty; nothing is inserted, but currentPage and
                // load-more state are still updated.
                if (list == null) list = new ArrayList<>();
                detailBean.getList().addAll(list);
                items.addAll(toItems(list));
                adapter.notifyItemRangeInserted(size, list.size());
                break;
            }
            default:
                // An unknown mode returns before currentPage or load-more state change.
                return;
        }
        currentPage = pageNum;
        // Load-more stays enabled while pages remain: page 2 of 3 keeps it on, page 3 of 3 turns
        // it off.
        srl.setEnableLoadMore(pageNum < bean.getTotalPage());
    }

    public final List<CommunityProductItem> toItems(List<Article> articles) {
        List<CommunityProductItem> temp = new ArrayList<>();
        for (Article article : articles) {
            temp.add(new CommunityProductItem(2, detailBean, article));
        }
        return temp;
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this, this, "Community Product Review");
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadPage(1, currentPage + 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onArticleDeleteEvent(ArticleDeleteEvent event) {
        if (items == null) return;
        String articleId = event.getArticleId();
        // Matches are collected first and removed afterwards, so the lists are not changed while
        // being indexed.
        List<Article> toBeRemoved = new ArrayList<>();
        List<CommunityProductItem> toBeRemovedItems = new ArrayList<>();
        List<Integer> indices = new ArrayList<>();
        int size = items.size();
        for (int i = 0; i < size; i++) {
            CommunityProductItem item = items.get(i);
            if (item.viewType == 2 && item.article.getId().equals(articleId)) {
                toBeRemoved.add(item.article);
                toBeRemovedItems.add(item);
                indices.add(i);
            }
        }
        int removeCount = indices.size();
        if (removeCount == 0) return;
        List<Article> articles = detailBean.getList();
        // The total count drops by the number of matches, and item 1, which is built from
        // detailBean, is refreshed.
        detailBean.setTotalCount(detailBean.getTotalCount() - toBeRemoved.size());
        adapter.notifyItemChanged(1);
        articles.removeAll(toBeRemoved);
        items.removeAll(toBeRemovedItems);
        int startIndex = indices.get(0);
        // After removal this counts the items from the first removed position to the end: 6 items
        // with a match at index 3 give a removal at 3 and a range change of 2 items from 3.
        int endIndex = items.size() - startIndex;
        // Removals are reported from the highest index down, so each earlier index still names the
        // same position.
        for (int i = indices.size() - 1; i >= 0; i--) {
            adapter.notifyItemRemoved(indices.get(i));
        }
        adapter.notifyItemRangeChanged(startIndex, endIndex);
        // When the last article is gone the list falls back to the type-3 item and the write
        // button is disabled, as after a first load with no articles.
        if (articles.size() == 0) {
            canWriteExperience = false;
            tvWriteExperience.setVisibility(View.GONE);
            items.add(new CommunityProductItem(3, detailBean));
            adapter.notifyItemInserted(items.size() - 1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommunityProductCollectEvent(CommunityProductCollectEvent event) {
        // Collect events for other products, or before the first load, are ignored.
        if (detailBean == null || !productId.equals(event.getProductId())) return;
        // Position 0 holds the type-0 item built from detailBean, so only it is refreshed.
        detailBean.getTeam().setIs_collection(event.getCollectStatus());
        adapter.notifyItemChanged(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onArticleLikeEvent(ArticleLikeEvent event) {
        if (items == null) return;
        int size = items.size();
        for (int i = 0; i < size; i++) {
            CommunityProductItem item = items.get(i);
            if (item.viewType == 2 && item.article.getId().equals(event.getArticleId())) {
                Article article = item.article;
                article.setIs_like(event.getLikeStatus());
                try {
                    // A like status of 1 adds one to the stored count and any other status
                    // subtracts one, so "5" becomes "6" or "4"; a count that does not parse stays
                    // as it is, but the like flag is still set and the item refreshed.
                    int count = Integer.parseInt(article.getLike_count());
                    if (event.getLikeStatus() == 1) {
                        article.setLike_count(String.valueOf(++count));
                    } else article.setLike_count(String.valueOf(--count));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void onLikeClicked(ArticleViewHolder viewHolder, Article article) {
        if (!DeepLinkUtils.isUserLoggedIn()) {
            AppUtils.startLoginActivity(this);
            return;
        }
        // The loading dialog is passed to postForm, and the callback receives this activity and
        // the article.
        LoadingDialogFragment dialogFragment = showLoading();
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("action", "like_experience");
        params.put("exp_id", article.getId());
        DeepLinkUtils.postForm("experience/ajax.php", params, dialogFragment, new CommunityProductLikeCallback(this, Basic.class, article));
    }

    @Override
    public void onArticleClicked(ArticleViewHolder viewHolder, Article article) {
        startActivity(ArticleDetailActivity.createIntent(getApplicationContext(), article.getId()));
    }
}
