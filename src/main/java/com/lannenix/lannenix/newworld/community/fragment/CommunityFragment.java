/*
 * Builds the community home screen: a banner carousel, a horizontally scrolling hot-tag grid with
 * its own scroll thumb, sort tabs, and a two-column staggered article list with paging, swipe
 * refresh and a status view. loadCommunity is the single entry point for network loads. Its mode
 * (0 initial, 1 append next page, 2 refresh that ends the swipe spinner, 3 behind a blocking
 * loading dialog) decides three things: which progress UI is shown, how a failure is reported
 * through onLoadFailed, and how refreshCommunity merges the response. communityData and
 * articleSource share one list instance, so the EventBus delete and like handlers edit that list
 * in place and then notify the wrapper adapter. The first load starts either at the end of
 * initViews or later in setUserVisibleHint, whichever first finds the view created and the page
 * visible.
 */
package com.lannenix.lannenix.newworld.community.fragment;

import app.display.AppUtils;
import app.deeplink.DeepLinkUtils;
import app.loadmore.LoadMoreAdapterWrapper;
import app.net.download.JsonResponseCallback;
import app.ui.base.BaseFragment;
import app.article.adapter.ArticleListAdapter;
import app.community.listener.AppBarOffsetListener;
import app.community.listener.CommunityBannerAdapter;
import app.community.listener.CommunityLikeCallback;
import app.community.listener.CommunityPageLoadListener;
import app.community.listener.CommunityRefreshListener;
import app.survey.decor.StaggeredSpacingDecoration;
import app.ui.toast.ToastUtils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Article;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.CommunityBean;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ArticleDeleteEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ArticleLikeEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.LoginOutMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.LoginSuccessMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.SetTopEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.SetTopVisibilityEvent;
import com.lannenix.lannenix.bean.response.HomeModuleData;
import com.lannenix.lannenix.newworld.community.activity.ArticleDetailActivity;
import com.lannenix.lannenix.newworld.community.activity.RankingActivity;
import com.lannenix.lannenix.newworld.community.activity.ReleaseActivity;
import com.lannenix.lannenix.newworld.community.activity.SurveyListActivity;
import com.lannenix.lannenix.newworld.community.adapter.CommunitySortTabAdapter;
import com.lannenix.lannenix.newworld.community.adapter.CommunityTagTabAdapter;
import com.lannenix.lannenix.newworld.community.adapter.holder.ArticleViewHolder;
import com.lannenix.lannenix.newworld.dialog.LoadingDialogFragment;
import com.lannenix.lannenix.newworld.fragment.HomeFragment;
import com.lannenix.lannenix.newworld.view.FloatingView;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunityFragment extends BaseFragment implements CommunityTagTabAdapter.ViewHolder.TagListener, CommunitySortTabAdapter.ViewHolder.SortListener, ArticleViewHolder.ArticleClickListener {
    /**
     * Mode value for the first full-screen load. The other modes appear as bare numbers 1, 2 and 3
     * in loadCommunity, dismissLoading, onLoadFailed and refreshCommunity, so a new mode must be
     * added to all four switches.
     */
    public static final int MODE_INITIAL = 0;

    /**
     * Gates re-enabling swipe refresh in the article list scroll listener; while false, scrolling
     * back to the top leaves the refresh gesture disabled.
     */
    public boolean canRefresh;
    @BindView(R.id.abl)
    public AppBarLayout abl;
    /**
     * Sent in a SetTopVisibilityEvent each time this page becomes visible.
     */
    public boolean topVisible;
    @BindView(R.id.fl_list_title)
    public FrameLayout flListTitle;
    @BindView(R.id.tv_survey)
    public TextView tvSurvey;
    @BindView(R.id.ccb_list)
    public Banner<HomeModuleData.DataBean, BannerAdapter<HomeModuleData.DataBean, RecyclerView.ViewHolder>> ccbList;

    @BindView(R.id.tv_tag)
    public TextView tvTag;
    @BindView(R.id.rv_tag)
    public RecyclerView rvTag;
    public CommunityTagTabAdapter tagTabAdapter;
    @BindView(R.id.fl_scrollbar)
    public FrameLayout flScrollbar;
    @BindView(R.id.v_scrollbar)
    public View vScrollbar;

    @BindView(R.id.rv_sort)
    public RecyclerView rvSort;
    public CommunitySortTabAdapter sortTabAdapter;
    @BindView(R.id.tv_review)
    public TextView tvReview;
    @BindView(R.id.rv)
    public RecyclerView rv;
    public LoadMoreAdapterWrapper articleAdapter;
    public ArticleListAdapter articleSource;
    @BindView(R.id.srl)
    public SwipeRefreshLayout srl;
    @BindView(R.id.msv)
    public MultipleStatusView msv;
    @BindView(R.id.fv_create)
    public FloatingView fvCreate;

    /**
     * Page number of the last successful load; only refreshCommunity sets it.
     */
    public int currentPage;
    /**
     * Sort key of the last full or sort reload, reused by the login and logout refreshes; null or
     * empty means no sort parameter is sent.
     */
    public String currentSort;
    public boolean userVisible;
    /**
     * Set true as soon as any load starts, not when it succeeds. A failed first load therefore
     * still blocks the lazy load in setUserVisibleHint, and a retry goes through a tap on the
     * status view.
     */
    public boolean dataLoaded;
    public boolean viewCreated;
    /**
     * Last full response; null until the first mode 0 or 2 load succeeds. Modes 1 and 3
     * dereference it, so they must not run before then. Its list is the same object held by
     * articleSource.items.
     */
    public CommunityBean communityData;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community;
    }

    @Override
    public void initViews() {
        // Marks the view as ready so setUserVisibleHint may start the lazy load.
        viewCreated = true;

        abl.addOnOffsetChangedListener(new AppBarOffsetListener(this));

        // 官方调研
        tvSurvey.getPaint().setFakeBoldText(true);

        // 轮播条
        ViewGroup.LayoutParams ccbLp = ccbList.getLayoutParams();
        // Banner height keeps a 2.36 width-to-height ratio of the screen width minus the 10 dp
        // margin on each side; e.g. at 1080 px wide with dpToPx(10) giving 30 px, (1080 - 60) /
        // 2.36 ≈ 432 px.
        ccbLp.height = (int) ((AppUtils.getScreenWidth(getContext()) - AppUtils.dpToPx(getContext(), 10.0f) * 2.0f) / 2.36f);

        // 标签选择列表
        // 标签
        tvTag.getPaint().setFakeBoldText(true);
        // Three rows laid out horizontally, so tags fill columns and scroll sideways.
        StaggeredGridLayoutManager rvTagSlm = new StaggeredGridLayoutManager(3, LinearLayoutManager.HORIZONTAL);
        rvTag.setLayoutManager(rvTagSlm);
        rvTag.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                // Moves the thumb along its track in proportion to the scrolled fraction; e.g.
                // track 100 px, thumb 40 px, range 1500, extent 1000 and offset 250 give 250 / 500
                // × 60 = 30 px. When the content fits, scrollable is 0 and the thumb stays at 0
                // instead of dividing by zero.
                float slideDistance = flScrollbar.getWidth() - vScrollbar.getWidth();
                int scrollable = rv.computeHorizontalScrollRange() - rv.computeHorizontalScrollExtent();
                vScrollbar.setTranslationX(scrollable > 0 ? 1.0f * rv.computeHorizontalScrollOffset() / scrollable * slideDistance : 0.0f);
            }
        });
        StaggeredSpacingDecoration rvTagDecoration = new StaggeredSpacingDecoration((int) AppUtils.dpToPx(getContext(), 10.0f));
        rvTagDecoration.includeLeftEdge = true;
        rvTagDecoration.includeTopEdge = false;
        rvTagDecoration.includeRightEdge = true;
        rvTagDecoration.includeBottomEdge = false;
        rvTag.addItemDecoration(rvTagDecoration);
        tagTabAdapter = new CommunityTagTabAdapter();
        tagTabAdapter.tagListener = this;
        rvTag.setAdapter(tagTabAdapter);
        // 排序
        LinearLayoutManager rvSortLm = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvSort.setLayoutManager(rvSortLm);
        sortTabAdapter = new CommunitySortTabAdapter();
        sortTabAdapter.sortListener = this;
        rvSort.setAdapter(sortTabAdapter);

        // 精彩点评
        tvReview.getPaint().setFakeBoldText(true);
        // 最佳点评列表
        rv.getItemAnimator().setChangeDuration(0L);
        // Together with the change duration above, item adds, removes and changes apply instantly,
        // without animation.
        rv.getItemAnimator().setRemoveDuration(0L);
        rv.getItemAnimator().setAddDuration(0L);
        StaggeredGridLayoutManager rvLm = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rv.setLayoutManager(rvLm);
        StaggeredSpacingDecoration rvDecoration = new StaggeredSpacingDecoration((int) AppUtils.dpToPx(getContext(), 10.0f));
        rvDecoration.includeLeftEdge = true;
        rvDecoration.includeTopEdge = true;
        rvDecoration.includeRightEdge = true;
        rvDecoration.includeBottomEdge = true;
        rv.addItemDecoration(rvDecoration);
        articleSource = new ArticleListAdapter();
        articleSource.listener = this;
        // Every notify call in this class goes to this wrapper, using positions from
        // communityData's list unchanged.
        articleAdapter = new LoadMoreAdapterWrapper(activity, rv, articleSource);
        articleAdapter.loadMoreListener = new CommunityPageLoadListener(this);
        rv.setAdapter(articleAdapter);

        // 刷新 + 空态 + 浮层
        srl.setColorSchemeColors(ContextCompat.getColor(activity, R.color.main));
        srl.setOnRefreshListener(new CommunityRefreshListener(this));
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                // Swipe refresh is allowed only while the list is at its very top and canRefresh
                // is true; any scroll away from the top disables it.
                if (rv.canScrollVertically(-1)) {
                    srl.setEnabled(false);
                } else if (canRefresh) {
                    srl.setEnabled(true);
                }
            }
        });
        // Status 0 is the same state loadCommunity sets for an initial load.
        msv.setStatus(0);
        // Pulses the create button between 100% and 90% scale on both axes, forever, one cycle per
        // 1000 ms.
        AnimatorSet as = new AnimatorSet();
        ObjectAnimator cxAnimator = ObjectAnimator.ofFloat(fvCreate, "scaleX", 1.0f, 0.9f, 1.0f);
        cxAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        ObjectAnimator cyAnimator = ObjectAnimator.ofFloat(fvCreate, "scaleY", 1.0f, 0.9f, 1.0f);
        cyAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        as.play(cxAnimator).with(cyAnimator);
        as.setDuration(1000);
        as.start();

        // If the page was already visible before the view existed, load now; otherwise
        // setUserVisibleHint does it later.
        if (userVisible) {
            loadCommunity(MODE_INITIAL, 1, null);
        }

        // Registered last, after every view and adapter the handlers touch exists; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
    }

    /**
     * Builds the form from the common params plus page and an optional sort, then posts it. On
     * success it hands the parsed bean to dismissLoading and then refreshCommunity. Mode 1 also
     * sends review_ids, every loaded article id followed by a comma (ids 7 and 9 give "7,9,").
     * Modes 1 and 3 need communityData from an earlier successful load.
     */
    public final void loadCommunity(int mode, int page, String sort) {
        dataLoaded = true;
        LoadingDialogFragment loadingDialog = null;
        switch (mode) {
            case MODE_INITIAL:
                msv.setStatus(0);
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                // Only mode 3 blocks with a dialog, and that dialog rather than the fragment is
                // then passed to postForm.
                loadingDialog = showLoading();
                break;
        }
        // 构造请求参数
        Map<String, String> form = AppUtils.getCommonParams();
        form.put("page", page + "");
        if (!TextUtils.isEmpty(sort)) {
            form.put("sort", sort);
        }
        if (mode == 1 && communityData.getList() != null) {
            StringBuilder reviewIds = new StringBuilder();
            for (Article article : communityData.getList()) {
                reviewIds.append(article.getId()).append(",");
            }
            form.put("review_ids", reviewIds.toString());
        }
        // 发起页面加载请求
        DeepLinkUtils.postForm("experience/index.php", form, (loadingDialog == null ? this : loadingDialog), new JsonResponseCallback(CommunityBean.class) {
            @Override
            public void handleFailure(Call call, Exception e) {
                // Network failure: the per-mode failure UI is applied, then a generic internet
                // error toast is shown.
                onLoadFailed(CommunityFragment.this, mode);
                ToastUtils.showToast(CommunityFragment.this.getContext(), R.string.toast_internet_error);
            }

            @Override
            public void handleSuccess(Object result) {
                CommunityBean data = (CommunityBean) result;
                // A null parse result fails without a toast; a result other than "success" fails
                // and toasts the server's msg.
                if (data == null) {
                    onLoadFailed(CommunityFragment.this, mode);
                    return;
                }
                if (!"success".equals(data.getResult())) {
                    onLoadFailed(CommunityFragment.this, mode);
                    ToastUtils.showToast(CommunityFragment.this.getContext(), data.getMsg());
                    return;
                }

                // Only when nested in HomeFragment does the parent's header get this page's search
                // hint.
                if (CommunityFragment.this.getParentFragment() instanceof HomeFragment) {
                    String hintKeyword = CommunityFragment.this.getString(R.string.hint_community_search);
                    ((HomeFragment) CommunityFragment.this.getParentFragment()).onHeaderChanged(2, hintKeyword);
                }
                // Progress UI is cleared before the data is applied; on failure, onLoadFailed
                // clears it instead.
                dismissLoading(mode);
                refreshCommunity(mode, data, page, sort);
            }
        });
    }

    /**
     * Per-mode teardown of the progress UI on success: mode 0 hides the status view entirely, 2
     * stops the swipe spinner, and 3 closes the dialog through the no-argument dismissLoading.
     * Mode 1 leaves the paging state for refreshCommunity to set.
     */
    private void dismissLoading(int mode) {
        switch (mode) {
            case MODE_INITIAL:
                msv.setVisibility(View.GONE);
                break;
            case 1:
                break;
            case 2:
                srl.setRefreshing(false);
                break;
            case 3:
                dismissLoading();
                break;
        }
    }

    /**
     * Failure counterpart of dismissLoading: mode 0 sets the status view to 1, which onMsvClicked
     * treats as retryable; mode 1 sets the wrapper state to 3; mode 2 stops the spinner; mode 3
     * closes the dialog.
     */
    public static void onLoadFailed(CommunityFragment fragment, int mode) {
        switch (mode) {
            case MODE_INITIAL:
                fragment.msv.setStatus(1);
                break;
            case 1:
                fragment.articleAdapter.setState(3);
                break;
            case 2:
                fragment.srl.setRefreshing(false);
                break;
            case 3:
                fragment.dismissLoading();
                break;
        }
    }

    /**
     * Merges a successful response by mode, then records the page and sets paging state 4 once
     * page reaches the total page count and 1 otherwise; e.g. page 3 of 3 gives 4. Unknown modes
     * return before either is touched.
     */
    private void refreshCommunity(int mode, CommunityBean data, int page, String sort) {
        switch (mode) {
            case MODE_INITIAL:
            case 2:
                // Modes 0 and 2 replace communityData and, further down, point articleSource.items
                // at the same list, so later in-place edits show in the adapter.
                communityData = data;
                currentSort = sort;
                // 轮播广告
                List<HomeModuleData.DataBean> banner = data.getBanner();
                if (banner != null && banner.size() > 0) {
                    CommunityBannerAdapter bannerAdapter = new CommunityBannerAdapter(this, banner);
                    // The circle indicator is configured only when there are two or more banners.
                    if (banner.size() > 1) {
                        int indicatorWidth = (int) AppUtils.dpToPx(activity, 6.0f);
                        ccbList.setAdapter(bannerAdapter)
                                .setIndicator(new CircleIndicator(activity))
                                .setIndicatorWidth(indicatorWidth, indicatorWidth)
                                .setIndicatorNormalColor(0xFFFFFFFF)
                                .setIndicatorSelectedColor(ContextCompat.getColor(activity, R.color.main));
                    } else {
                        ccbList.setAdapter(bannerAdapter);
                    }
                    // The list title frame is shown and hidden together with the banner.
                    flListTitle.setVisibility(View.VISIBLE);
                    ccbList.setVisibility(View.VISIBLE);
                } else {
                    flListTitle.setVisibility(View.GONE);
                    ccbList.setVisibility(View.GONE);
                }

                // 热门标签
                if (data.getHot_tags() != null && data.getHot_tags().size() > 0) {
                    // The tag list returns to its start before its items are swapped.
                    rvTag.scrollToPosition(0);
                    tagTabAdapter.items = data.getHot_tags();
                    tagTabAdapter.notifyDataSetChanged();
                    tvTag.setVisibility(View.VISIBLE);
                    rvTag.setVisibility(View.VISIBLE);
                    flScrollbar.setVisibility(View.VISIBLE);
                } else {
                    tvTag.setVisibility(View.GONE);
                    rvTag.setVisibility(View.GONE);
                    flScrollbar.setVisibility(View.GONE);
                }

                sortTabAdapter.items = data.getSort_tabs();
                sortTabAdapter.notifyDataSetChanged();
                rv.scrollToPosition(0);
                articleSource.items = data.getList();
                articleAdapter.notifyDataSetChanged();
                break;
            // Mode 3 keeps communityData and replaces its list contents in place, so the list
            // object stays shared with articleSource; the banner and tags stay as they were.
            case 3:
                currentSort = sort;
                sortTabAdapter.items = data.getSort_tabs();
                sortTabAdapter.notifyDataSetChanged();
                rv.scrollToPosition(0);
                // 刷新文章列表
                communityData.getList().clear();
                communityData.getList().addAll(data.getList());
                articleAdapter.notifyDataSetChanged();
                break;
            case 1:
                // Mode 1 appends and notifies only the new range, starting at the old size; e.g.
                // 20 loaded plus 10 new gives notifyItemRangeInserted(20, 10). currentSort is left
                // unchanged.
                int startIndex = communityData.getList().size();
                List<Article> loadMoreData = data.getList();
                communityData.getList().addAll(loadMoreData);
                articleAdapter.notifyItemRangeInserted(startIndex, loadMoreData.size());
                break;
            default:
                return;
        }
        currentPage = page;
        articleAdapter.setState(page >= data.getTotalPage() ? 4 : 1);
    }

    @OnClick(R.id.fl_list_title)
    public void onFlListTitleClicked() {
        startActivity(new Intent(getContext(), SurveyListActivity.class));
    }

    @OnClick(R.id.msv)
    public void onMsvClicked() {
        // Taps retry only in the failed status 1 set by onLoadFailed.
        if (msv.getStatus() == 1) {
            loadCommunity(MODE_INITIAL, 1, null);
        }
    }

    @OnClick(R.id.fv_create)
    public void onFvCreateClicked() {
        // Creating a post requires login; otherwise the login screen opens.
        if (DeepLinkUtils.isUserLoggedIn()) {
            startActivity(ReleaseActivity.createIntent(activity));
        } else {
            AppUtils.startLoginActivity(activity);
        }
    }

    @OnClick(R.id.fv_hot_now)
    public void onFvHotNowClicked() {
        startActivity(RankingActivity.createIntent(activity));
    }

    /**
     * 响应文章条目点击事件。
     */
    @Override
    public void onArticleClicked(ArticleViewHolder vh, Article article) {
        startActivity(ArticleDetailActivity.createIntent(getContext(), article.getId()));
    }

    /**
     * 响应点赞按钮点击事件。
     */
    @Override
    public void onLikeClicked(ArticleViewHolder vh, Article article) {
        // When not logged in, opens login and sends nothing. Otherwise posts a like_experience
        // action for the article's id behind a blocking dialog, and CommunityLikeCallback receives
        // the article.
        if (!DeepLinkUtils.isUserLoggedIn()) {
            AppUtils.startLoginActivity(getActivity());
            return;
        }
        LoadingDialogFragment loadingDialog = showLoading();
        Map<String, String> form = AppUtils.getCommonParams();
        form.put("action", "like_experience");
        form.put("exp_id", article.getId());
        DeepLinkUtils.postForm("experience/ajax.php", form, loadingDialog, new CommunityLikeCallback(this, Basic.class, article));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOut(LoginOutMessageEvent loginOutMessageEvent) {
        // 监听登出事件
        if (dataLoaded) {
            // Login state changes reload page 1 as a mode 2 refresh with the current sort, but
            // only once a first load has started, so a page never shown stays unloaded.
            loadCommunity(2, 1, currentSort);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessMessageEvent loginSuccessMessageEvent) {
        // 监听登录成功事件
        if (dataLoaded) {
            loadCommunity(2, 1, currentSort);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onArticleDeleteEvent(ArticleDeleteEvent event) {
        // Removes every article whose id matches the event, not only the first; nothing happens
        // before the first full load.
        if (communityData == null) {
            return;
        }
        String articleId = event.getArticleId();
        ArrayList<Article> removed = new ArrayList<>();
        ArrayList<Integer> positions = new ArrayList<>();
        List<Article> articles = communityData.getList();
        int size = articles.size();
        for (int i = 0; i < size; i++) {
            Article article = articles.get(i);
            if (article.getId().equals(articleId)) {
                removed.add(article);
                positions.add(i);
            }
        }
        if (positions.size() == 0) {
            return;
        }
        articles.removeAll(removed);
        int firstPosition = positions.get(0);
        int count = articles.size() - firstPosition;
        // Removals are notified from the highest original position down, so each index is still
        // valid when it is notified.
        for (int j = positions.size() - 1; j >= 0; j--) {
            articleAdapter.notifyItemRemoved(positions.get(j));
        }
        // Items after the first removal are rebound because their positions moved; e.g. removing
        // index 1 from 5 items leaves 4, so 3 items starting at position 1 are marked changed.
        articleAdapter.notifyItemRangeChanged(firstPosition, count);
        if (articles.size() == 0) {
            // An emptied list switches the status view to status 2.
            msv.setStatus(2);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onArticleLikeEvent(ArticleLikeEvent event) {
        if (communityData == null) {
            return;
        }
        // Updates every article with the event's id: it sets is_like, then moves like_count up by
        // one for status 1 or down by one for any other status ("12" becomes "13"). A non-numeric
        // count is left as it is, but the flag still changes and the item is still rebound.
        List<Article> articles = communityData.getList();
        int size = articles.size();
        for (int i = 0; i < size; i++) {
            Article article = articles.get(i);
            if (article.getId().equals(event.getArticleId())) {
                int likeStatus = event.getLikeStatus();
                article.setIs_like(likeStatus);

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
                    // 不处理
                }

                articleAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(getContext(), null, "Community Home");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // Lazy first load: runs once the page is shown with its view created and no load started
        // yet; initViews covers the reverse order.
        if (isVisibleToUser && viewCreated && !dataLoaded) {
            loadCommunity(MODE_INITIAL, 1, null);
        }

        if (isVisibleToUser && viewCreated) {
            // Each time the page shows, it reports its topVisible flag.
            EventBus.getDefault().post(new SetTopVisibilityEvent(topVisible));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTopEvent(SetTopEvent event) {
        // Only the visible page reacts, and the null checks skip the call after the views are
        // unbound.
        if (userVisible && abl != null && rv != null) {
            abl.setExpanded(true);
            rv.scrollToPosition(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call at the end of initViews.
        EventBus.getDefault().unregister(this);
    }
}
