/*
 * Shows the user's collected products in a paged RecyclerView behind a LoadStatusView, fetching
 * pages from collection.php with an offset parameter. Unlike the brand list, the first request
 * goes through loadData, so it starts only once the inherited loaded and userVisible flags are
 * both set; dataLoaded then stops repeats. requestProducts builds the TeamProductAdapter and
 * LoadMoreAdapterWrapper on the first non-empty page, then appends or replaces rows depending on
 * loadingMore. EventBus registration spans onAttach to onDetach. A collect event with tag 0 for
 * productId sets needsRefresh, and onResume removes the row at selectedPosition.
 */
package com.lannenix.lannenix.fragment.favorite;

import app.display.AppUtils;
import app.home.adapter.TeamProductAdapter;
import app.deeplink.DeepLinkUtils;
import app.ui.listener.LazyLoadFragment;
import app.favorite.ui.ProductItemListener;
import app.favorite.ui.ProductLoginCallback;
import app.favorite.ui.ProductRetryListener;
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
import com.lannenix.lannenix.bean.Favorite;
import com.lannenix.lannenix.bean.TeamEntity;
import com.lannenix.lannenix.bean.eventBusMessageEvent.CollectProductSuccessMessageEvent;
import com.lannenix.lannenix.view.LoadStatusView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收藏的产品Fragment
 */
public class FavoriteProductFrag extends LazyLoadFragment {
    @BindView(R.id.lsv_favorite)
    public LoadStatusView lsv;
    @BindView(R.id.rv_favorite)
    public RecyclerView rv;

    public TeamProductAdapter adapter;

    public List<TeamEntity> products;

    public LoadMoreAdapterWrapper loadMoreWrapper;

    public static final int DEFAULT_PAGE = 0;

    /**
     * Compared with the team id of incoming CollectProductSuccessMessageEvent objects.
     */
    public int productId;

    /**
     * Row dropped by removeSelectedProduct; values outside 0..size-1 are ignored there.
     */
    public int selectedPosition;

    /**
     * Rows already held by the wrapper, recomputed before every request and sent as the offset
     * parameter.
     */
    public int offset = DEFAULT_PAGE;

    /**
     * Marks an appended-page request. It selects footer states over the full status view and is
     * reset after every paged response, whether the response succeeds or fails.
     */
    public boolean loadingMore;

    /**
     * Deferred-removal flag, set from the event handler and cleared in onResume after the row is
     * removed.
     */
    public boolean needsRefresh;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void collectProductSuccessMessageEvent(CollectProductSuccessMessageEvent event) {
        // Only tag 0 for the same product id marks the list stale; all other events leave it
        // untouched.
        if (event.getCollectTag() == 0 && productId == event.getTeamId()) {
            needsRefresh = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated once and cached; later calls only rebind, so the adapter and rows survive.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_favorite, null);
            ButterKnife.bind(this, rootView);
            loaded = true;
            lsv.setEmptyViewId(R.string.no_favorite_products);
            lsv.initViews(true, true, true);
            lsv.setDataView(rv);
            // A tap on the failure state retries through ProductRetryListener.
            lsv.setOnLoadFailClickListener(new ProductRetryListener(this));
            // Requests the first page only if the fragment is already visible; otherwise a later
            // loadData call starts it.
            loadData();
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
        // Applies the pending removal once and clears the flag.
        if (needsRefresh) {
            removeSelectedProduct();
            needsRefresh = false;
        }
    }

    @Override
    public void loadData() {
        if (dataLoaded) {
            return;
        }
        // dataLoaded is set right after the request starts, so further calls do nothing even while
        // the request is pending or after it fails.
        if (loaded && userVisible) {
            requestProducts();
            dataLoaded = true;
        }
    }

    /**
     * 移除已收藏商品
     */
    public final void removeSelectedProduct() {
        // Bounds check against the current list size; the wrapper is told about the same index
        // that left the list.
        if (selectedPosition >= 0 && selectedPosition < products.size()) {
            products.remove(selectedPosition);
            loadMoreWrapper.notifyItemRemoved(selectedPosition);
            if (!AppUtils.isNotEmpty(products)) {
                // 无数据
                lsv.setLoadStatus(2);
            }
        }
    }

    /**
     * 请求 商品列表
     */
    public final void requestProducts() {
        // The full loading status 0 is shown only for a first or full load; paging keeps the rows
        // visible.
        if (!loadingMore) {
            // 加载中
            lsv.setLoadStatus(0);
        }
        Map<String, String> param = AppUtils.getCommonParams();
        // Example: after 15 rows the offset sent is "15"; before the wrapper exists it is 0.
        offset = loadMoreWrapper != null ? loadMoreWrapper.getDataCount() : DEFAULT_PAGE;
        param.put("offset", new StringBuilder().append(offset).append("").toString());
        DeepLinkUtils.sendGetWithParams("collection.php", param, this, new JsonCallback(Favorite.class, activity,
                activity) {
            @Override
            public void onSuccess(Object o) {
                Favorite favorites = (Favorite) o;
                if (favorites == null) {
                    handleLoadError(FavoriteProductFrag.this);
                } else {
                    if (AppUtils.isStringEqual(favorites.getResult(), "success")) {
                        List<TeamEntity> result = favorites.getTeam();
                        if (AppUtils.isNotEmpty(result)) {
                            // The first non-empty page creates the product list, the adapter with
                            // its item callback and the paging wrapper.
                            if (adapter == null) {
                                products = new ArrayList<>();
                                products.addAll(result);
                                adapter = new TeamProductAdapter(activity, R.layout.item_list_1,
                                        products);
                                adapter.callback = new ProductItemListener(FavoriteProductFrag.this);
                                loadMoreWrapper = new LoadMoreAdapterWrapper(activity, rv, adapter);
                                loadMoreWrapper.loadMoreListener = new ProductLoginCallback(FavoriteProductFrag.this);
                                rv.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
                                final BottomLineDecoration decoration = new BottomLineDecoration();
                                // Unlike the brand list, the line decoration here has skipLast
                                // set.
                                decoration.skipLast = true;
                                rv.addItemDecoration(decoration);
                                rv.setItemAnimator(null);

                                // A loadDone other than 1 sets wrapper state 1; a value of 1 sets
                                // state 0 here and state 4 on an appended page.
                                if (favorites.getLoadDone() != 1) {
                                    loadMoreWrapper.setState(1);
                                } else {
                                    loadMoreWrapper.setState(0);
                                }
                                rv.setAdapter(loadMoreWrapper);

                                // 已获取数据
                                lsv.setLoadStatus(3);
                                lsv.clearLoadingBackground();
                                lsv.setLoadingTip("");
                                // From now on, loads keep the data view on screen without a
                                // loading background or tip.
                                lsv.setShowDataViewWhenLoading(true);
                            } else {
                                if (loadingMore) {
                                    // Size taken before appending. With 15 rows and 5 new ones,
                                    // positions 15 to 19 are reported as inserted.
                                    final int start = FavoriteProductFrag.this.products.size();

                                    products.addAll(result);
                                    if (favorites.getLoadDone() != 1) {
                                        loadMoreWrapper.setState(1);
                                    } else {
                                        loadMoreWrapper.setState(4);
                                    }
                                    loadMoreWrapper.notifyItemRangeInserted(start, result.size());
                                    loadingMore = false;
                                } else {
                                    // A full reload refills the same list object that the adapter
                                    // holds rather than creating a new one.
                                    products.clear();
                                    products.addAll(result);
                                    if (favorites.getLoadDone() != 1) {
                                        loadMoreWrapper.setState(1);
                                    } else {
                                        loadMoreWrapper.setState(0);
                                    }
                                    loadMoreWrapper.notifyDataSetChanged();
                                    lsv.setLoadStatus(3);
                                }
                            }
                        } else if (loadingMore) {
                            // An empty page while loading more keeps the list and ends paging.
                            loadMoreWrapper.setState(4);
                            loadingMore = false;
                        } else {
                            lsv.setLoadStatus(2);
                        }
                    } else {
                        // A result other than "success" takes the same error path as a null
                        // response or onFail.
                        handleLoadError(FavoriteProductFrag.this);
                    }
                }
            }

            @Override
            public void onFail(Call call, Exception e) {
                handleLoadError(FavoriteProductFrag.this);
            }
        });
    }

    // 分页加载失败时标记加载更多失败，否则显示加载失败
    public static void handleLoadError(FavoriteProductFrag frag) {
        // loadingMore is cleared on a failed page so that the flag is never left set after an
        // error.
        if (frag.loadingMore) {
            frag.loadMoreWrapper.setState(3);
            frag.loadingMore = false;
        } else {
            frag.lsv.setLoadStatus(1);
        }
    }
}
