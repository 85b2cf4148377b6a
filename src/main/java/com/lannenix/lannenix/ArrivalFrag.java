/*
 * Shows a paged list of arrival-reminder teams that is fetched from "arrival_reminder.php", using
 * the number of teams already held as the offset. loadData is the lazy entry point: it sends a
 * request only once the view exists (loaded) and the fragment is visible. The first non-empty page
 * builds the adapter, the load-more wrapper and the RecyclerView setup, and later pages are
 * appended while loadingMore is true. Results of other requests (checkIsAddArrivalNotice,
 * addToCart) arrive over EventBus and are filtered by sponsor. A global-layout listener records
 * the screen coordinates that the add-to-cart animation uses.
 */
package com.lannenix.lannenix;

import app.ui.ArrivalDeleteAction;
import com.lannenix.lannenix.view.dig.CommonDig;
import app.display.AppUtils;
import app.home.adapter.TeamProductAdapter;
import app.loadmore.LoadMoreAdapterWrapper;
import app.deeplink.DeepLinkUtils;
import app.filter.decoration.BottomLineDecoration;
import app.net.download.JsonCallback;
import app.ui.ArrivalCartCallback;
import app.ui.ArrivalItemCallback;
import app.ui.ArrivalRefreshListener;
import app.ui.ArrivalScrollListener;
import app.ui.listener.LazyLoadFragment;
import app.ui.toast.ToastUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.bean.ArrivalNoticeBean;
import com.lannenix.lannenix.bean.Favorite;
import com.lannenix.lannenix.bean.TeamEntity;
import com.lannenix.lannenix.bean.eventBusMessageEvent.HttpRequestResultMessageEvent;
import com.lannenix.lannenix.view.LoadStatusView;
import com.lannenix.lannenix.view.MessageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 上新提醒页
 */
public class ArrivalFrag extends LazyLoadFragment {

    /**
     * Offset sent when no list exists yet, so the first request starts from 0.
     */
    public static final int defaultValue = 0;

    @BindView(R.id.rv_arrivalFrag)
    public RecyclerView rv;
    @BindView(R.id.lsv_arrivalFrag)
    public LoadStatusView lsv;
    @BindView(R.id.mv_shopCart_arrivalFrag)
    public MessageView mv_shopCart;
    @BindView(R.id.iv_scrollToTop_arrivalFrag)
    public ImageView iv_scrollToTop;
    @BindView(R.id.sdv_centerImg_arrivalFrag)
    public SimpleDraweeView sdv_centerImg;

    public String category;
    public int itemsPerPage;
    public LinearLayoutManager layoutManager;
    /**
     * Chooses where load results are shown: the load-more footer when true, the whole-page
     * LoadStatusView when false; each load-more response or error clears it.
     */
    public boolean loadingMore;
    /**
     * Recomputed on every request and sent as the offset parameter.
     */
    public int loadedCount = 0;
    public List<TeamEntity> teams;
    public TeamProductAdapter adapter;
    public LoadMoreAdapterWrapper loadMoreController;
    public int scrollPosition;
    /**
     * The list item the user last acted on, the cart badge state and the delete confirmation,
     * set by ArrivalItemCallback and ArrivalCartCallback.
     */
    public int selectedTeamId;
    public boolean shopCartShown;
    public CommonDig deleteDialog;
    public ArrivalDeleteAction deleteAction;
    /**
     * Static reference to the most recently attached instance, set in onAttach.
     */
    public static ArrivalFrag currentFragment;
    public boolean clicking;
    public int deletePosition;
    public int deleteTeamId;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void httpRequestResultMessageEvent(HttpRequestResultMessageEvent event) {
        // Subscribers receive every posted HttpRequestResultMessageEvent, so only events sponsored
        // by this exact instance are handled and those from other screens are ignored.
        if (event.getSponsor() == null || event.getSponsor() != this) {
            return;
        }
        if (event.getHttpRequestTag().equals("checkIsAddArrivalNotice")) {
            loadingDialog.dismiss();
            if (event.isSuccess()) {
                // The dialog is opened only on success, for the team id stored in selectedTeamId
                // before the check was sent.
                AppUtils.showArrivalNoticeDialog(getChildFragmentManager(), selectedTeamId, (ArrivalNoticeBean) event.getResponse());
            }
        } else if (event.getHttpRequestTag().equals("addToCart")) {
            // The loading dialog is dismissed only when the event reports a logged-in user.
            if (event.isUserLogin()) {
                loadingDialog.dismiss();
            }
            if (!event.isSuccess()) {
                return;
            }
            refreshing = true;
            // Runs the animation with the coordinates recorded by the layout listener, passing the
            // end pair before the start pair; ArrivalCartCallback receives control afterwards.
            AppUtils.animateView(sdv_centerImg, endX, endY, startX, startY, new ArrivalCartCallback(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        // Registration here is paired with unregistration in onDetach, so events are delivered
        // only while the fragment is attached.
        currentFragment = this;
        requestTag = this;
        super.onAttach(context);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and set up only once; when it already exists, only the fields are
        // bound again, so no second layout listener is added and no reload starts.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_arrival, null);
            //记录加入购物车动画所需的坐标
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Layout callbacks fire repeatedly, so the coordinates are measured once each
                    // time animated is true. Example at density 2: a cart badge at y=1000px gives
                    // startY = 1000 - 185 - 30 = 785.
                    if (animated) {
                        int[] location = new int[2];
                        sdv_centerImg.getLocationOnScreen(location);
                        endX = location[0];
                        endY = location[1] - AppUtils.dpToPx(activity, 92.5f);
                        mv_shopCart.getLocationOnScreen(location);
                        startX = location[0];
                        startY = location[1] - AppUtils.dpToPx(activity, 92.5f) - AppUtils.dpToPx(activity, 15f);
                        animated = false;
                    }
                }
            });
            // Binding must happen before lsv is used on the next lines.
            ButterKnife.bind(ArrivalFrag.this, rootView);

            lsv.initViews(true, true, true);
            lsv.setDataView(rv);

            Bundle bundle = getArguments();
            if (bundle != null) {
                category = bundle.getString("Category");
            }

            // Set before loadData because loadData sends a request only when loaded and
            // userVisible are both true.
            loaded = true;
            loadData();

            //绑定重试按钮点击事件
            bindRetryListener();
        } else {
            ButterKnife.bind(ArrivalFrag.this, rootView);
        }
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.refreshMessageView(mv_shopCart);
    }

    @OnClick({R.id.iv_scrollToTop_arrivalFrag, R.id.mv_shopCart_arrivalFrag})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scrollToTop_arrivalFrag:
                rv.scrollToPosition(0);
                break;
            case R.id.mv_shopCart_arrivalFrag:
                AppUtils.goToShoppingCart(activity);
                break;
        }
    }

    @Override
    public void loadData() {
        // Keeps repeated lazy-load calls from sending duplicate requests.
        if (loading) {
            return;
        }
        if (loaded && userVisible) {
            requestArrivals();
            // Set after sending, so any later loadData call returns early.
            loading = true;
        }
    }

    public void bindRetryListener() {
        lsv.setOnLoadFailClickListener(new LoadStatusView.LoadFailClickListener() {
            @Override
            public void onLoadFailClick() {
                // Retry calls requestArrivals directly and so skips the loading and visibility
                // checks in loadData.
                requestArrivals();
            }
        });
    }

    public final void requestArrivals() {
        // A load-more request keeps the current list on screen; only a full load switches the page
        // to status 0.
        if (!loadingMore) {
            lsv.setLoadStatus(0);
        }
        // Example: with 20 teams held, offset "20" is sent; with no list, defaultValue gives "0".
        loadedCount = teams != null ? teams.size() : defaultValue;
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("s", category);
        params.put("offset", loadedCount + "");
        DeepLinkUtils.sendGetWithParams("arrival_reminder.php", params, this, new JsonCallback(Favorite.class, activity, activity) {
            @Override
            public void onFail(Call call, Exception e1) {
                //请求失败
                showLoadError(ArrivalFrag.this);
            }

            @Override
            public void onSuccess(Object response) {
                // The callback is built with Favorite.class, so the parsed response is cast to it.
                Favorite rsp = (Favorite) response;
                if (rsp == null) {
                    //未知原因失败
                    showLoadError(ArrivalFrag.this);
                    return;
                }

                // Any result other than "success" shows the error state and also shows the
                // server's message as a toast.
                if (!AppUtils.isStringEqual(rsp.getResult(), "success")) {
                    showLoadError(ArrivalFrag.this);
                    ToastUtils.INSTANCE.showToast(activity, rsp.getMsg());
                    return;
                }

                List<TeamEntity> team = rsp.getTeam();
                if (AppUtils.isNotEmpty(team)) {
                    // A null adapter marks the first non-empty page, so all one-time setup of the
                    // list happens only in this branch.
                    if (adapter == null) {
                        teams = new ArrayList<TeamEntity>();
                        teams.addAll(team);
                        adapter = new TeamProductAdapter(activity, R.layout.item_list_1, teams);
                        adapter.callback = new ArrivalItemCallback(ArrivalFrag.this);

                        loadMoreController = new LoadMoreAdapterWrapper(activity, rv, adapter);
                        loadMoreController.loadMoreListener = new ArrivalRefreshListener(ArrivalFrag.this);

                        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                        rv.setLayoutManager(layoutManager);
                        rv.addOnScrollListener(new ArrivalScrollListener(ArrivalFrag.this));
                        //去掉动画
                        rv.setItemAnimator(null);
                        BottomLineDecoration decoration = new BottomLineDecoration();
                        decoration.skipLast = true;
                        rv.addItemDecoration(decoration);

                        // The footer starts in state 0 when getLoadDone is 1, and in state 1
                        // otherwise.
                        if (rsp.getLoadDone() != 1) {
                            loadMoreController.setState(1);
                        } else {
                            loadMoreController.setState(0);
                        }
                        // The wrapper, not the raw adapter, is attached, so the load-more footer
                        // is part of the list.
                        rv.setAdapter(loadMoreController);
                        lsv.setLoadStatus(3);
                    } else {
                        // Later pages are appended only while a load-more is running.
                        if (loadingMore) {
                            int oldSize = teams.size();
                            teams.addAll(team);
                            if (rsp.getLoadDone() == 1) {
                                loadMoreController.setState(4);
                            } else {
                                loadMoreController.setState(1);
                            }
                            // Example: 20 held plus 10 new gives an insertion at position 20 with
                            // count 10, notified on the wrapper that the RecyclerView uses.
                            loadMoreController.notifyItemRangeInserted(oldSize, team.size());
                            loadingMore = false;
                        }
                    }
                } else if (loadingMore) {
                    // An empty page during load-more puts the footer in state 4, the same state
                    // used when a page reports getLoadDone of 1.
                    loadMoreController.setState(4);
                    loadingMore = false;
                } else {
                    // An empty first page, or an empty full reload, shows status 2 instead of a
                    // list.
                    lsv.setLoadStatus(2);
                }
            }
        });
    }

    /**
     * Static and given the fragment explicitly so the anonymous callback can call it. The error
     * goes to the footer (state 3) during load-more and to the page (status 1) otherwise.
     */
    public static void showLoadError(ArrivalFrag frag) {
        if (frag.loadingMore) {
            frag.loadMoreController.setState(3);
            frag.loadingMore = false;
        } else {
            frag.lsv.setLoadStatus(1);
        }
    }
}
