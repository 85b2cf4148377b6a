/*
 * Shows a paged list of the user's lottery entries for one state taken from the fragment
 * arguments, fetched from my_product_lottery.php. onCreateView inflates the layout once and keeps
 * it across view recreations. loadData sends the first request only once, and only when the
 * fragment is loaded and visible; the listener from setupLoadListener drives refresh and load-more
 * through requestLotteryList. The flags refreshing5 and loadingMore mark which kind of request is
 * in flight, and the response handler and showLoadError branch on them to update the list, the
 * load-more footer and the status view.
 */
package com.lannenix.lannenix.fragment.luckDraw;

import app.display.AppUtils;
import app.net.download.JsonCallback;
import app.ui.listener.LazyLoadFragment;
import app.luckydraw.adapter.LuckyDrawAdapter;
import app.luckydraw.adapter.LuckyDrawRetryListener;
import app.deeplink.DeepLinkUtils;
import app.loadmore.LoadMoreAdapterWrapper;
import app.ui.toast.ToastUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ChangeLotteryStatusMessageEvent;
import com.lannenix.lannenix.bean.response.MyLuckyDrawData;
import com.lannenix.lannenix.view.LoadStatusView;
import com.lannenix.lannenix.view.RvSrLmLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public class LuckyDrawFrag extends LazyLoadFragment {

    public static final int defaultState = 0;

    @BindView(R.id.rv_luckyDrawFrag)
    public RecyclerView rv;
    @BindView(R.id.rvSrLm_luckyDrawFrag)
    public RvSrLmLayout rvSrLm;
    @BindView(R.id.lsv_luckyDrawFrag)
    public LoadStatusView lsv;

    /**
     * The swipe listener sets these flags before a request, and the response or error handler
     * clears them; when neither is set, the request is a first load or a plain reload and shows
     * the full loading status.
     */
    public boolean refreshing5 = false;
    public boolean loadingMore = false;
    /**
     * page is one-based and sent with each request; load-more increments it before sending and the
     * error path steps it back by one, so a failed page is requested again next time.
     */
    public int page = 1;
    public int state;
    /**
     * Holds the page reached before a refresh reset page to 1, so a failed refresh can restore it;
     * after loading page 3, a refresh sets page to 1 and a failure puts it back to 3.
     */
    public int savedPage;
    public RecyclerView.Adapter adapter;
    public LoadMoreAdapterWrapper loadMoreWrapper;
    /**
     * Stays null until the first non-empty success, and the handler uses that null to decide
     * whether to build the layout manager and adapters.
     */
    public List<MyLuckyDrawData.MyLotterysBean> lotterys;
    /**
     * Index of the entry that changeLotteryStaus updates; it is checked against the list bounds
     * before use.
     */
    public int position;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering here and unregistering in onDetach ties the event subscription to attachment
        // rather than to the view's lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView survives view recreation, so this setup runs once and later calls only rebind
        // the views to the kept layout.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_lucky_draw, null);
            ButterKnife.bind(this, rootView);
            // loaded must be true before loadData runs, because loadData refuses to send a request
            // until the layout exists.
            loaded = true;
            lsv.initViews(true, true, true);
            lsv.setDataView(rvSrLm);
            lsv.setOnLoadFailClickListener(new LuckyDrawRetryListener(this));
            rvSrLm.setColorSchemeColors(androidx.core.content.ContextCompat.getColor(activity, R.color.main));
            Bundle bundle = getArguments();
            // Without arguments, state keeps its default of 0 and no first request is made here.
            if (bundle != null) {
                state = bundle.getInt("State");
                loadData();
            }
            setupLoadListener();
        } else {
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void loadData() {
        // dataLoaded allows one request through this entry point. Refresh and load-more call
        // requestLotteryList directly.
        if (dataLoaded) {
            return;
        }
        // A fragment that is created but not yet shown returns here without setting dataLoaded, so
        // a later call made once it is visible still sends the first request.
        if (!loaded || !userVisible) {
            return;
        }
        dataLoaded = true;
        requestLotteryList();
    }

    public final void requestLotteryList() {
        if (!refreshing5 && !loadingMore) {
            // Status 0 is the full loading status; refresh and load-more keep the list visible and
            // rely on their own indicators.
            lsv.setLoadStatus(0);
        }
        Map<String, String> params = AppUtils.getCommonParams();
        // state and page are sent as decimal strings, so state 2 on page 3 sends state=2 and
        // page=3.
        String type = state + "";
        params.put("state", type);
        params.put("page", page + "");
        DeepLinkUtils.sendGetWithParams("my_product_lottery.php", params, this,
                new JsonCallback(MyLuckyDrawData.class, activity, activity) {
                    @Override
                    public void onFail(okhttp3.Call call, Exception exception) {
                        showLoadError(LuckyDrawFrag.this);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        MyLuckyDrawData data = (MyLuckyDrawData) result;
                        if (data == null) {
                            showLoadError(LuckyDrawFrag.this);
                        } else if ("success".equals(data.getResult())) {
                            if (AppUtils.isNotEmpty(data.getMyLotterys())) {
                                List<MyLuckyDrawData.MyLotterysBean> lotteries = data.getMyLotterys();
                                if (null == lotterys) {
                                    // 第一次加载
                                    rv.setLayoutManager(new LinearLayoutManager(LuckyDrawFrag.this.activity, LinearLayoutManager.VERTICAL, false));
                                    // Item animations are turned off for this list.
                                    rv.setItemAnimator(null);
                                    lotterys = new ArrayList<>();
                                    lotterys.addAll(lotteries);
                                    adapter = new LuckyDrawAdapter(LuckyDrawFrag.this, LuckyDrawFrag.this.activity, R.layout.item_rv_my_lucky_draw_frag, lotterys);
                                    loadMoreWrapper = new LoadMoreAdapterWrapper(LuckyDrawFrag.this.activity, rv, adapter);
                                    rvSrLm.setRvLoadMoreAdapterWrapper(loadMoreWrapper);
                                    // The footer starts in state 1 when more pages exist and in
                                    // state 0 otherwise: a total page of 3 gives 1, and a total
                                    // page of 1 gives 0.
                                    if (data.getTotalPage() > 1) {
                                        loadMoreWrapper.setState(1);
                                    } else {
                                        loadMoreWrapper.setState(0);
                                    }
                                    rv.setAdapter(loadMoreWrapper);
                                    // A refresh that lands before the first list is built ends
                                    // here, so its flag and spinner are cleared as well; status 3
                                    // shows the data view.
                                    refreshing5 = false;
                                    rvSrLm.setRefreshing(false);
                                    lsv.setLoadStatus(3);
                                } else {
                                    if (refreshing5) {
                                        // 刷新
                                        rvSrLm.setRefreshing(false);
                                        lotterys.clear();
                                        lotterys.addAll(lotteries);
                                        if (data.getTotalPage() > 1) {
                                            loadMoreWrapper.setState(1);
                                        } else {
                                            loadMoreWrapper.setState(0);
                                        }
                                        loadMoreWrapper.notifyDataSetChanged();
                                        refreshing5 = false;
                                    } else if (loadingMore) {
                                        // 加载更多
                                        int positionStart = lotterys.size();
                                        lotterys.addAll(lotteries);
                                        // On the last page the footer goes to state 4, otherwise
                                        // back to 1; page 3 of 3 gives 4.
                                        if (page == data.getTotalPage()) {
                                            loadMoreWrapper.setState(4);
                                        } else {
                                            loadMoreWrapper.setState(1);
                                        }
                                        loadMoreWrapper.notifyItemRangeInserted(positionStart, lotteries.size());
                                        loadingMore = false;
                                    } else {
                                        // A plain reload with data already shown replaces the list
                                        // in place and shows the data view.
                                        lotterys.clear();
                                        lotterys.addAll(lotteries);
                                        loadMoreWrapper.notifyDataSetChanged();
                                        lsv.setLoadStatus(3);
                                    }
                                }
                            } else if (loadingMore) {
                                // An empty next page ends load-more and keeps the list shown.
                                loadMoreWrapper.setState(4);
                                loadingMore = false;
                            } else {
                                // An empty or missing list otherwise shows the empty status.
                                refreshing5 = false;
                                rvSrLm.setRefreshing(false);
                                lsv.setLoadStatus(2);
                            }
                        } else {
                            showLoadError(LuckyDrawFrag.this);
                        }
                    }
                });
    }

    /**
     * Undoes the in-flight request according to its flag: a refresh restores the saved page, a
     * load-more sets the footer to state 3 and steps page back by one, and any other request shows
     * failure status 1. The network-error toast appears in every case, including a non-success
     * result.
     */
    public static void showLoadError(LuckyDrawFrag frag) {
        if (frag.refreshing5) {
            frag.refreshing5 = false;
            frag.page = frag.savedPage;
            frag.rvSrLm.setRefreshing(false);
        } else if (frag.loadingMore) {
            frag.loadMoreWrapper.setState(3);
            frag.loadingMore = false;
            frag.page--;
        } else {
            frag.lsv.setLoadStatus(1);
        }
        ToastUtils.INSTANCE.showToast(frag.activity, R.string.toast_internet_error);
    }

    public void setupLoadListener() {
        // The layout calls loadData for the next page and onRefresh for a pull; each sets its flag
        // before calling requestLotteryList, so the response handler takes the matching branch.
        rvSrLm.setOnLoadDataListener(new RvSrLmLayout.OnLoadDataListener() {
            @Override
            public void loadData() {
                loadingMore = true;
                page++;
                requestLotteryList();
            }

            @Override
            public void onRefresh() {
                refreshing5 = true;
                savedPage = page;
                page = 1;
                requestLotteryList();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeLotteryStaus(ChangeLotteryStatusMessageEvent m) {
        if (state != 2) {
            return;
        }
        // Ignores events that arrive before the first list is built or that carry a position
        // outside the list.
        if (lotterys == null || position < 0 || position >= lotterys.size()) {
            return;
        }
        lotterys.get(position).setStatus(3);
        loadMoreWrapper.notifyItemChanged(position);
    }
}
