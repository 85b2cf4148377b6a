/*
 * Shows the user's recently viewed products, loading them in pages of ten ids from a list saved on
 * the device. onCreate reads the ids and works out the page count. buildIdsParam turns the current
 * page into a comma-separated id string, and loadTeams sends it to the server. The first good
 * response builds the RecyclerView and its load-more wrapper; later pages are appended while
 * `loading` is true. EventBus results for this screen drive the arrival-notice dialog and the
 * fly-to-cart animation, which uses screen points captured in onWindowFocusChanged.
 */
package com.lannenix.lannenix;

import app.display.AppUtils;
import app.ui.RecentlyViewCartListener;
import app.ui.RecentlyViewCartRefreshListener;
import app.ui.RecentlyViewClearListener;
import app.ui.RecentlyViewItemListener;
import app.ui.RecentlyViewLoadListener;
import app.ui.RecentlyViewScrollListener;
import app.activity.base.BaseActivity;
import app.home.adapter.TeamProductAdapter;
import app.net.download.JsonResponseCallback;
import app.loadmore.LoadMoreAdapterWrapper;
import app.deeplink.DeepLinkUtils;
import app.filter.decoration.BottomLineDecoration;
import app.ui.toast.ToastUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.bean.ArrivalNoticeBean;
import com.lannenix.lannenix.bean.RecentViews;
import com.lannenix.lannenix.bean.TeamEntity;
import com.lannenix.lannenix.bean.eventBusMessageEvent.HttpRequestResultMessageEvent;
import com.lannenix.lannenix.view.LoadStatusView;
import com.lannenix.lannenix.view.MessageView;
import com.lannenix.lannenix.view.dig.CommonDig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecentlyViewActivity extends BaseActivity {
    @BindView(R.id.rv_recentlyViewAcy)
    public RecyclerView rv;
    @BindView(R.id.lsv_recentlyViewAcy)
    public LoadStatusView lsv;
    @BindView(R.id.mv_shopCart_recentlyViewAcy)
    public MessageView mv_shopCart;
    @BindView(R.id.iv_scrollToTop_recentlyViewAcy)
    public ImageView iv_scrollToTop;
    @BindView(R.id.sdv_centerImg_recentlyViewAcy)
    public SimpleDraweeView sdv_centerImg;
    public List<Integer> viewedIds;//商品id集合
    public int pageCount;//总页数
    public int page = 1;//当前页，从1开始
    public int pageSize = 10;//一页商品条目数
    public String recentIds;//请求参数
    public List<TeamEntity> teams;
    public TeamProductAdapter teamAdapter;
    public LoadMoreAdapterWrapper loadMoreAdapter;
    /**
     * True only while a later page is being fetched. It decides whether a response is appended to
     * the list and whether a failure shows on the load-more footer or on the full-screen status
     * view.
     */
    public boolean loading;
    /**
     * Set to true when a successful add-to-cart starts the fly-to-cart animation.
     */
    public boolean cartBusy;
    /**
     * Passed to the arrival-notice dialog when the check result arrives, so it has to hold the
     * product that was checked.
     */
    public int productId;
    public LinearLayoutManager layoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestTag = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acy_recently_view);
        ButterKnife.bind(this);
        // Registration here pairs with the unregister in onDestroy; the subscriber method below
        // only receives events between the two.
        EventBus.getDefault().register(this);

        // The file holds a raw List; a missing or unreadable file gives null, which is replaced by
        // an empty list so the size checks below are safe.
        viewedIds = AppUtils.readObjectFromFile(this, "recent_view_ids.ca", List.class);
        if (viewedIds == null) {
            viewedIds = new ArrayList<>();
        }
        lsv.initViews(true, true, true);
        lsv.setDataView(rv);
        lsv.setOnLoadFailClickListener(new RecentlyViewLoadListener(this));
        if (AppUtils.isNotEmpty(viewedIds)) {
            viewedIds.size();
            // Ceiling division: 23 ids gives 23 % 10 = 3, so 23 / 10 + 1 = 3 pages, while 20 ids
            // gives exactly 2.
            pageCount = viewedIds.size() % pageSize == 0 ? viewedIds.size() / pageSize : viewedIds.size() / pageSize + 1;
            buildIdsParam();
            loadTeams();
        } else {
            // With no saved ids no request is made, and the view shows the same status used when
            // the server returns no products.
            lsv.setLoadStatus(2);
        }
    }

    /**
     * Slices the ids for `page` in steps of ten and joins them with commas. For example, page 3 of
     * 23 ids gives start 20 and end 30, which is clamped to 23, so three ids are joined and the
     * trailing comma is dropped.
     */
    public final void buildIdsParam() {
        int rangeStart = (page - 1) * 10;
        int rangeEnd = rangeStart + 10;
        if (rangeEnd >= viewedIds.size()) {
            rangeEnd = viewedIds.size();
        }
        StringBuilder idsBuilder = new StringBuilder();
        for (int i = rangeStart; i < rangeEnd; ++i) {
            idsBuilder.append(viewedIds.get(i)).append(",");
        }
        recentIds = idsBuilder.deleteCharAt(idsBuilder.length() - 1).toString();
    }

    /**
     * 请求接口（分页），获得商品集合
     */
    public final void loadTeams() {
        // The full-screen loading state is shown only for the first request; a load-more keeps the
        // existing list visible.
        if (!loading) {
            lsv.setLoadStatus(0);
        }
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("ids", recentIds);
        DeepLinkUtils.sendGetWithParams("get_team_info.php", params, this, new JsonResponseCallback(RecentViews.class) {

            @Override
            public void handleFailure(Call call, Exception e) {
                resetLoadingState(RecentlyViewActivity.this);
            }

            @Override
            public void handleSuccess(Object res) {
                RecentViews result = (RecentViews) res;
                if (result == null) {
                    resetLoadingState(RecentlyViewActivity.this);
                } else {
                    // Any result other than "success" goes through the same failure reset and also
                    // shows the server's message as a toast.
                    if (AppUtils.isStringEqual(result.getResult(), "success")) {
                        List<TeamEntity> teams = result.getTeam();
                        if (AppUtils.isNotEmpty(teams)) {
                            // A null adapter means this is the first page. The list, adapter,
                            // load-more wrapper, layout manager, decoration and scroll listener
                            // are created once here and reused for every later page.
                            if (teamAdapter == null) {
                                RecentlyViewActivity.this.teams = new ArrayList<>();
                                RecentlyViewActivity.this.teams.addAll(teams);
                                teamAdapter = new TeamProductAdapter(RecentlyViewActivity.this, R.layout.item_list_1, RecentlyViewActivity.this.teams);
                                teamAdapter.callback = new RecentlyViewItemListener(RecentlyViewActivity.this);
                                loadMoreAdapter = new LoadMoreAdapterWrapper(RecentlyViewActivity.this, rv, teamAdapter);
                                loadMoreAdapter.loadMoreListener = new RecentlyViewCartListener(RecentlyViewActivity.this);
                                layoutManager = new LinearLayoutManager(RecentlyViewActivity.this, LinearLayoutManager.VERTICAL, false);//垂直布局
                                rv.setLayoutManager(layoutManager);
                                rv.setItemAnimator(null);
                                BottomLineDecoration decoration = new BottomLineDecoration();
                                decoration.skipLast = true;
                                rv.addItemDecoration(decoration);
                                rv.addOnScrollListener(new RecentlyViewScrollListener(RecentlyViewActivity.this));
                                // The footer starts in state 1 only when more pages exist. A
                                // single page starts in state 0.
                                if (pageCount > 1) {
                                    loadMoreAdapter.setState(1);
                                } else {
                                    loadMoreAdapter.setState(0);
                                }
                                rv.setAdapter(loadMoreAdapter);
                                lsv.setLoadStatus(3);
                            } else if (loading) {
                                // The insert position is the size before the append. With 10 shown
                                // and 10 new items, rows 10 to 19 are reported as inserted.
                                int position = RecentlyViewActivity.this.teams.size();
                                RecentlyViewActivity.this.teams.addAll(teams);
                                if (page == pageCount) {
                                    loadMoreAdapter.setState(4);
                                } else {
                                    loadMoreAdapter.setState(1);
                                }
                                loadMoreAdapter.notifyItemRangeInserted(position, teams.size());
                                loading = false;
                            }
                        } else if (loading) {
                            loadMoreAdapter.setState(page == pageCount ? 4 : 1);
                            loading = false;
                        } else {//提示无数据
                            lsv.setLoadStatus(2);
                        }
                    } else {
                        resetLoadingState(RecentlyViewActivity.this);
                        ToastUtils.INSTANCE.showToast(RecentlyViewActivity.this, result.getMsg());
                    }
                }
            }
        });
    }

    /**
     * For a failed load-more, the footer goes to state 3 and page steps back by one, because that
     * page never arrived. For a failed first load, the full-screen view goes to status 1, whose
     * retry click is handled by RecentlyViewLoadListener.
     */
    public static void resetLoadingState(RecentlyViewActivity activity) {
        if (activity.loading) {
            activity.loadMoreAdapter.setState(3);
            activity.loading = false;
            activity.page--;
        } else {
            activity.lsv.setLoadStatus(1);
        }
    }

    @OnClick({R.id.tvp_right_commonToolBar, R.id.mv_shopCart_recentlyViewAcy, R.id.iv_scrollToTop_recentlyViewAcy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvp_right_commonToolBar:
                // Clearing is offered only when products are shown. The dialog and its listener
                // are created on first use and reused after that.
                if (AppUtils.isNotEmpty(teams)) {
                    if (warningDialog == null) {
                        warningDialog = new CommonDig(this);
                        negativeAction = new RecentlyViewClearListener(this);
                    }
                    AppUtils.showResConfirmDialog(warningDialog, R.string.is_clear_browsing, negativeAction);
                }
                break;
            case R.id.mv_shopCart_recentlyViewAcy:
                AppUtils.goToShoppingCart(this);
                break;
            case R.id.iv_scrollToTop_recentlyViewAcy:
                rv.scrollToPosition(0);
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // resumable gates a one-time measurement after the window has focus, when the views have
        // been laid out. The start point is the centre image; the end point is the cart badge,
        // raised by 15dp. animateView uses these points after a successful add-to-cart.
        if (resumable) {
            final int[] location = new int[2];
            sdv_centerImg.getLocationOnScreen(location);
            lastX = location[0];
            lastY = location[1];
            mv_shopCart.getLocationOnScreen(location);
            downX = location[0];
            downY = location[1] - AppUtils.dpToPx(RecentlyViewActivity.this, 15.0F);
            resumable = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void httpRequestResultMessageEvent(HttpRequestResultMessageEvent event) {
        // Compares by identity so that results of requests started by other screens are ignored.
        if (event.getSponsor() != null && event.getSponsor() == this) {
            if (event.getHttpRequestTag().equals("checkIsAddArrivalNotice")) {//获取是否已添加到到货通知
                loadingDialog.dismiss();
                if (event.isSuccess()) {
                    ArrivalNoticeBean arrivalNoticeBean = (ArrivalNoticeBean) event.getResponse();
                    AppUtils.showArrivalNoticeDialog(getSupportFragmentManager(), productId, arrivalNoticeBean);
                }
            } else if (event.getHttpRequestTag().equals("addToCart")) {//加入购物车
                // The loading dialog is dismissed only for a logged-in user.
                if (event.isUserLogin()) {
                    loadingDialog.dismiss();
                }
                if (event.isSuccess()) {
                    cartBusy = true;
                    AppUtils.animateView(sdv_centerImg, lastX, lastY, downX, downY,new RecentlyViewCartRefreshListener(this));
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this,this,"View Recently");
        // Refreshed on every resume, so the badge picks up cart changes made on other screens.
        AppUtils.refreshCartCount(mv_shopCart);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
