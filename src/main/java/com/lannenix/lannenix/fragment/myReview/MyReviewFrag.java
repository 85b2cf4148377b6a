/*
 * Shows the user's reviews as a paged RecyclerView, filled from my_review.php for the order id and
 * category passed in the arguments. onCreateView sets the layout up once and calls loadData, which
 * fetches only when no load is in flight and the fragment is loaded and user visible. The
 * fetchReviews callback builds the adapter and its load-more wrapper on the first success, appends
 * entity rows while loadingMore is set, and otherwise rebuilds every row. Every failure path goes
 * through resetLoadState, and two EventBus events reset page to 1 and fetch again.
 */
package com.lannenix.lannenix.fragment.myReview;

import app.display.AppUtils;
import app.net.download.JsonCallback;
import app.ui.listener.LazyLoadFragment;
import a.i.a.myreview.listener.MyReviewAdapter;
import a.i.a.myreview.listener.MyReviewRefreshListener;
import a.i.a.myreview.listener.MyReviewTypeSelector;
import app.ui.toast.ToastUtils;
import app.loadmore.LoadMoreAdapterWrapper;
import app.deeplink.DeepLinkUtils;
import app.survey.decor.LinearItemDecoration;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannenix.lannenix.MyReviewActivity;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.MyReview;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ReleaseSuccessEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.UpdateMyReviewDataMsgEvt;
import com.lannenix.lannenix.bean.response.HomeModuleData;
import com.lannenix.lannenix.bean.response.MyReviewItem;
import com.lannenix.lannenix.view.LoadStatusView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyReviewFrag extends LazyLoadFragment {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Rows the adapter shows; created on the first successful response and afterwards changed in
     * place, so the adapter keeps the same list object.
     */
    public List<MyReviewItem> items;
    public RecyclerView.Adapter adapter;
    /**
     * Wraps adapter and is the adapter actually set on rv, so every notify call goes to it.
     */
    public LoadMoreAdapterWrapper loadMoreAdapter;

    @BindView(R.id.rv_myReviewFrag) public RecyclerView rv;
    @BindView(R.id.lsv_myReviewFrag) public LoadStatusView lsv;

    /**
     * Sent as "page", starting at 1; the events set it back to 1 and resetLoadState lowers it
     * after a failed load-more.
     */
    public int page = 1;
    /**
     * When true, fetchReviews leaves the status view alone and appends the response instead of
     * replacing the rows.
     */
    public boolean loadingMore;
    public int orderId;
    /**
     * Read from the "Category" argument and sent as "s"; the value "unreview" also enables the tip
     * row in buildItems.
     */
    public String category;


    /**
     * Shared failure handling, static so the anonymous callback can pass MyReviewFrag.this. A
     * failed load-more sets footer state 3, clears loadingMore and lowers page by one, keeping the
     * rows already shown; any other failure sets status 1 on the status view.
     */
    public static void resetLoadState(MyReviewFrag f) {
        if (f.loadingMore) {
            f.loadMoreAdapter.setState(3);
            f.loadingMore = false;
            f.page--;
        } else {
            f.lsv.setLoadStatus(1);
        }
    }

    @Override
    public void onAttach(Context c) {
        super.onAttach(c);
        // Registered here and unregistered in onDestroy, so the two event handlers run from attach
        // until destroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater i, ViewGroup c, Bundle savedInstanceState) {
        // rootView is kept across view re-creation, so the layout, arguments and first load are
        // handled only once; later calls just rebind rv and lsv.
        if (rootView == null) {
            rootView = i.inflate(R.layout.frag_my_review, null);
            ButterKnife.bind(this, rootView);
            lsv.initViews(true, true, true);
            lsv.setDataView(rv);

            Bundle b = getArguments();

            if (b != null) {
                orderId = b.getInt("OrderId");
                category = b.getString("Category");
            }

            // Set before loadData so its loaded check passes on this first call.
            this.loaded = true;

            loadData();
            initLoadFailClick();
        } else { ButterKnife.bind(this, rootView); }

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Clearing loading and loadingMore keeps loadData's guard from blocking the refresh, and page
     * 1 makes the response replace all rows once an adapter exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReleaseSuccessEvent(ReleaseSuccessEvent e) {
        this.page = 1;
        loading = false;
        loadingMore = false;
        loadData();
    }

    @Override
    public void loadData() {
        // A load already marked in flight, a view not yet created, or a fragment that is not user
        // visible each stop the request here.
        if (loading) { return; }
        if (!loaded || !userVisible) { return; }

        fetchReviews();
        loading = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMyReviewData(UpdateMyReviewDataMsgEvt e) {
        this.page = 1;
        loading = false;
        loadingMore = false;
        loadData();
    }

    /**
     * Rows come in order: an optional tip row (type 0), one type 1 row per banner, then the review
     * rows. For example, category "unreview" with a non-empty tip, two banners and no reviews
     * gives four rows: tip, banner, banner and the type 2 placeholder.
     */
    public final List<MyReviewItem> buildItems(MyReview review) {
        List<MyReviewItem> list = new ArrayList<>();

        if ("unreview".equals(category) && !TextUtils.isEmpty(review.getUncommunity_tips())) {
            list.add(new MyReviewItem(0, review.getUncommunity_tips()));
        }

        List<HomeModuleData.DataBean> banner = review.getBanner();
        List<MyReviewItem> bannerItems = new ArrayList<>();

        if (banner != null) {
            for (HomeModuleData.DataBean db : banner) {
                bannerItems.add(new MyReviewItem(1, db));
            }
        }

        list.addAll(bannerItems);

        List<MyReviewItem> entityItems = buildEntityItems(review.getMyReview());
        list.addAll(entityItems);

        return list;
    }

    /**
     * A null or empty list gives one type 2 placeholder row, otherwise one type 3 row per entity
     * in order. The load-more path passes only non-empty lists, so the placeholder appears only on
     * a full rebuild.
     */
    public final List<MyReviewItem> buildEntityItems(List<MyReview.MyReviewEntity> list) {
        List<MyReviewItem> items = new ArrayList<>();

        if (list == null || list.size() == 0) {
            items.add(new MyReviewItem(2));
        } else {
            for (MyReview.MyReviewEntity e : list) {
                items.add(new MyReviewItem(3, e));
            }
        }

        return items;
    }

    public final void fetchReviews() {
        // During load-more the list stays visible; only a first load or refresh switches the
        // status view to status 0.
        if (!loadingMore) { lsv.setLoadStatus(0); }
        Map<String, String> params = AppUtils.getCommonParams();

        StringBuilder sbOrderId = new StringBuilder();
        sbOrderId.append(orderId).append("");
        params.put("order_id", sbOrderId.toString());

        StringBuilder sbPage = new StringBuilder();
        sbPage.append(page).append("");
        params.put("page", sbPage.toString());

        params.put("s", category);

        DeepLinkUtils.sendGetWithParams("my_review.php", params, this, new JsonCallback(MyReview.class, this.activity, this.activity) {
            @Override
            public void onFail(Call call, Exception e) { resetLoadState(MyReviewFrag.this); }

            @Override
            public void onSuccess(Object o) {
                MyReview review = (MyReview) o;

                if (review == null) {
                    resetLoadState(MyReviewFrag.this);
                    return;
                }

                // A non-success result also toasts the response message; rows already shown stay
                // as they are.
                if (!AppUtils.isStringEqual(review.getResult(), "success")) {
                    resetLoadState(MyReviewFrag.this);
                    ToastUtils.showToast(activity, review.getMsg());
                    return;
                }

                // show or hide the tag with the tips for reviews not yet written
                if (activity instanceof MyReviewActivity) {
                    MyReviewActivity reviewActivity = (MyReviewActivity) activity;
                    String unreviewTips = review.getUnreview_tips();
                    if (AppUtils.hasText(unreviewTips)) {
                        reviewActivity.tvNotReviewTag.setText(unreviewTips);
                        reviewActivity.tvNotReviewTag.setVisibility(View.VISIBLE);
                    } else {
                        reviewActivity.tvNotReviewTag.setVisibility(View.GONE);
                    }
                }

                List<MyReview.MyReviewEntity> entities = review.getMyReview();

                // First success: the adapter, wrapper, layout manager and 10 dp decoration are set
                // up only here, so the decoration is never added twice.
                if (adapter == null) {
                    items = buildItems(review);
                    adapter = new MyReviewAdapter(MyReviewFrag.this, activity, items, new MyReviewTypeSelector(MyReviewFrag.this));
                    loadMoreAdapter = new LoadMoreAdapterWrapper(activity, rv, adapter);
                    loadMoreAdapter.loadMoreListener = new MyReviewRefreshListener(MyReviewFrag.this);

                    rv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                    rv.setItemAnimator(null);

                    LinearItemDecoration decor = new LinearItemDecoration((int) AppUtils.dpToPx(activity, 10.0F));
                    decor.includeTopEdge = true;
                    rv.addItemDecoration(decor);

                    if (review.getTotalPage() > 1) {
                        loadMoreAdapter.setState(1);
                    } else {
                        loadMoreAdapter.setState(0);
                    }

                    rv.setAdapter(loadMoreAdapter);
                    lsv.setLoadStatus(3);
                } else {

                    if (loadingMore) {
                        // The insert range starts at the old row count; with 12 rows and 10 new
                        // entities the call is notifyItemRangeInserted(12, 10). An empty page
                        // notifies a range of 0.
                        int startIndex = items.size();
                        if (entities != null && !entities.isEmpty()) { items.addAll(buildEntityItems(entities)); }

                        // Only an exact match with totalPage gives footer state 4; any other page
                        // number keeps state 1.
                        if (page == review.getTotalPage()) {
                            loadMoreAdapter.setState(4);
                        } else {
                            loadMoreAdapter.setState(1);
                        }

                        loadMoreAdapter.notifyItemRangeInserted(startIndex, items.size() - startIndex);
                        loadingMore = false;
                    } else {
                        // Refills the same list object that was given to the adapter rather than
                        // assigning a new one.
                        items.clear();
                        items.addAll(buildItems(review));

                        if (review.getTotalPage() > 1) {
                            loadMoreAdapter.setState(1);
                        } else {
                            loadMoreAdapter.setState(0);
                        }

                        loadMoreAdapter.notifyDataSetChanged();
                        lsv.setLoadStatus(3);
                    }
                }
            }
        });
    }

    /**
     * The retry tap calls fetchReviews directly, skipping the checks in loadData and reusing the
     * current page and loadingMore values.
     */
    public void initLoadFailClick() {
        lsv.setOnLoadFailClickListener(new LoadStatusView.LoadFailClickListener() {
            @Override
            public void onLoadFailClick() {
                fetchReviews();
            }
        });
    }
}
