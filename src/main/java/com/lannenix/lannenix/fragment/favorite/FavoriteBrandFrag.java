/*
 * Shows the user's followed brands in a paged RecyclerView behind a LoadStatusView, fetching pages
 * from ajax.php with the getLikeShop2 action. onCreateView sets up the status view and fires the
 * first request directly, so loading here does not wait for loadData. requestBrands builds the
 * adapter and LoadMoreAdapterWrapper on the first non-empty page, then appends a page or replaces
 * the list depending on loadingMore. EventBus registration spans onAttach to onDetach. A follow
 * event with tag 0 for brandId sets needsRefresh, and onResume then removes the row at
 * selectedPosition.
 */
package com.lannenix.lannenix.fragment.favorite;

import app.display.AppUtils;
import app.deeplink.DeepLinkUtils;
import app.ui.listener.LazyLoadFragment;
import app.favorite.ui.BrandListAdapter;
import app.favorite.ui.BrandLoginCallback;
import app.favorite.ui.BrandRetryListener;
import app.loadmore.LoadMoreAdapterWrapper;
import app.net.download.JsonCallback;
import app.filter.decoration.BottomLineDecoration;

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
import com.lannenix.lannenix.bean.eventBusMessageEvent.FollowBrandMessageEvent;
import com.lannenix.lannenix.bean.response.FavoriteBrand;
import com.lannenix.lannenix.view.LoadStatusView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收藏的品牌Fragment
 */
public class FavoriteBrandFrag extends LazyLoadFragment {
    @BindView(R.id.lsv_favorite)
    public LoadStatusView lsv;

    @BindView(R.id.rv_favorite)
    public RecyclerView rv;

    public List<FavoriteBrand.BrandData> brands;

    /**
     * Compared with the brand id of incoming FollowBrandMessageEvent objects to decide whether a
     * row must go.
     */
    public int brandId;
    public static final int DEFAULT_PAGE = 0;
    /**
     * Count of rows already loaded, recomputed before each request and sent as the paging offset.
     */
    public int offset = DEFAULT_PAGE;
    public RecyclerView.Adapter adapter;

    public LoadMoreAdapterWrapper loadMoreWrapper;
    /**
     * Row removed by removeSelectedBrand; values outside 0..size-1 are ignored there.
     */
    public int selectedPosition;
    /**
     * True while an appended page is requested. It routes progress and errors to the list footer
     * instead of the full status view, and it is cleared after each paged response.
     */
    public boolean loadingMore;
    /**
     * Set by the event handler and consumed in onResume, so the removal happens when the fragment
     * resumes rather than when the event arrives.
     */
    public boolean needsRefresh;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Paired with unregister in onDetach, so the subscription lasts as long as the fragment is
        // attached.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void followBrandMessageEvent(FollowBrandMessageEvent event) {
        // Only tag 0 for the same brand marks the list stale; any other tag or brand is ignored.
        if (event.getFollowTag() == 0 && brandId == event.getBrandId()) {
            needsRefresh = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated once and cached; a recreated view only rebinds the fields, keeping the adapter
        // and rows.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_favorite, null);
            ButterKnife.bind(this, rootView);
            lsv.setEmptyViewId(R.string.no_favorite_brands);
            loaded = true;
            lsv.initViews(true, true, true);
            lsv.setDataView(rv);
            // A tap on the failure state retries through BrandRetryListener.
            lsv.setOnLoadFailClickListener(new BrandRetryListener(this));
            // The first page is requested here whether or not the fragment is visible.
            requestBrands();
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
    public void onResume() {
        super.onResume();
        // Runs the deferred removal once, then clears the flag so the next resume does not remove
        // another row.
        if (needsRefresh) {
            removeSelectedBrand();
            needsRefresh = false;
        }
    }

    @Override
    public void loadData() {
        if (dataLoaded) {
            return;
        }
        if (loaded && userVisible) {
            // Only marks data as loaded; no request is made here because onCreateView already
            // started one.
            dataLoaded = true;
        }
    }

    /**
     * 取消收藏店铺
     */
    public final void removeSelectedBrand() {
        // The bounds check skips removal when selectedPosition is stale; the wrapper is notified
        // at the same index as the list removal.
        if (selectedPosition >= 0 && selectedPosition < brands.size()) {
            brands.remove(selectedPosition);
            loadMoreWrapper.notifyItemRemoved(selectedPosition);
            if (!AppUtils.isNotEmpty(brands)) {
                // 无数据
                lsv.setLoadStatus(2);
            }
        }
    }

    /**
     * 请求商铺列表
     */
    public final void requestBrands() {
        // During paging the list stays on screen, so the full loading status 0 is shown only for a
        // full load.
        if (!loadingMore) {
            // 加载中
            lsv.setLoadStatus(0);
        }
        Map<String, String> param = AppUtils.getCommonParams();
        // Example: with 20 rows in the wrapper the offset sent is "20"; before the wrapper exists
        // it is 0.
        offset = loadMoreWrapper != null ? loadMoreWrapper.getDataCount() : DEFAULT_PAGE;
        param.put("action", "getLikeShop2");
        param.put("offset", new StringBuilder().append(offset).append("").toString());
        DeepLinkUtils.sendGetWithParams("ajax.php", param, this, new JsonCallback(FavoriteBrand.class, activity,
                activity) {
            @Override
            public void onSuccess(Object o) {
                // This local shadows the brands field, so the row list is reached through
                // FavoriteBrandFrag.this.
                FavoriteBrand brands = (FavoriteBrand) o;
                if (brands == null) {
                    handleLoadError(FavoriteBrandFrag.this);
                } else {
                    if (AppUtils.isStringEqual(brands.getResult(), "success")) {
                        List<FavoriteBrand.BrandData> list = brands.getList();
                        if (AppUtils.isNotEmpty(list)) {
                            // The first non-empty page builds the adapter, the wrapper with its
                            // load-more listener, the layout manager and the divider decoration.
                            if (adapter == null) {
                                FavoriteBrandFrag.this.brands = new ArrayList<>();
                                FavoriteBrandFrag.this.brands.addAll(list);
                                adapter = new BrandListAdapter(FavoriteBrandFrag.this, activity,
                                        R.layout.item_favorite_brand, FavoriteBrandFrag.this.brands);
                                loadMoreWrapper = new LoadMoreAdapterWrapper(activity, rv, adapter);
                                loadMoreWrapper.loadMoreListener = new BrandLoginCallback(FavoriteBrandFrag.this);
                                rv.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
                                rv.addItemDecoration(new BottomLineDecoration());
                                rv.setItemAnimator(null);

                                // A loadDone other than 1 sets wrapper state 1; a value of 1 sets
                                // state 0 here and state 4 on an appended page.
                                if (brands.getLoadDone() != 1) {
                                    loadMoreWrapper.setState(1);
                                } else {
                                    loadMoreWrapper.setState(0);
                                }
                                rv.setAdapter(loadMoreWrapper);

                                // 已获取数据
                                lsv.setLoadStatus(3);
                                lsv.clearLoadingBackground();
                                lsv.setLoadingTip("");
                                // After the first page, later loads keep the data view visible
                                // without a loading background or tip.
                                lsv.setShowDataViewWhenLoading(true);
                            } else {
                                if (loadingMore) {
                                    // start is the size before appending. With 20 rows and 10 new
                                    // ones, positions 20 to 29 are reported as inserted.
                                    final int start = FavoriteBrandFrag.this.brands.size();
                                    FavoriteBrandFrag.this.brands.addAll(list);
                                    if (brands.getLoadDone() != 1) {
                                        loadMoreWrapper.setState(1);
                                    } else {
                                        loadMoreWrapper.setState(4);
                                    }
                                    loadMoreWrapper.notifyItemRangeInserted(start, list.size());
                                    loadingMore = false;
                                } else {
                                    // A full reload with an existing adapter swaps the contents of
                                    // the same list, so the adapter keeps its reference.
                                    FavoriteBrandFrag.this.brands.clear();
                                    FavoriteBrandFrag.this.brands.addAll(list);
                                    if (brands.getLoadDone() != 1) {
                                        loadMoreWrapper.setState(1);
                                    } else {
                                        loadMoreWrapper.setState(0);
                                    }
                                    loadMoreWrapper.notifyDataSetChanged();
                                    lsv.setLoadStatus(3);
                                }
                            }
                        } else {
                            // An empty page while loading more ends paging and keeps the list.
                            // Otherwise an empty successful response shows the no-data state.
                            if (loadingMore) {
                                loadMoreWrapper.setState(4);
                                loadingMore = false;
                            } else {
                                lsv.setLoadStatus(2);
                            }
                        }
                    } else {
                        // A result other than "success" is handled the same way as a transport
                        // failure.
                        handleLoadError(FavoriteBrandFrag.this);
                    }
                }
            }

            @Override
            public void onFail(Call call, Exception e) {
                handleLoadError(FavoriteBrandFrag.this);
            }
        });
    }

    // 分页加载失败时标记加载更多失败，否则显示加载失败
    public static void handleLoadError(FavoriteBrandFrag frag) {
        // Shared by a null response, a non-success result and onFail. loadingMore is reset here as
        // well, so an appended request always ends with the flag cleared.
        if (frag.loadingMore) {
            frag.loadMoreWrapper.setState(3);
            frag.loadingMore = false;
        } else {
            frag.lsv.setLoadStatus(1);
        }
    }
}
