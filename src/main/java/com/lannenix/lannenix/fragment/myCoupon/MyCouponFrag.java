/*
 * Shows the user's coupons for the status given in the Category argument, paged from mycoupon3.php
 * and optionally narrowed by one of three category filter tabs. onCreateView builds the view once,
 * wires the three tab listeners and the retry listener, and calls loadData, which sends the first
 * request only when the fragment is loaded and visible. requestCoupons uses the loadingMore flag
 * to tell first, reload and load-more responses apart, and builds the adapters on the first
 * non-empty page. selectCategory toggles a tab, resets page to 1 and reloads from the start.
 */
package com.lannenix.lannenix.fragment.myCoupon;

import app.display.AppUtils;
import app.net.download.JsonCallback;
import app.ui.listener.LazyLoadFragment;
import app.coupon.adapter.NorbeZoFilterClickListener;
import app.coupon.adapter.BrandFilterClickListener;
import app.coupon.adapter.CouponAdapter;
import app.coupon.adapter.CouponRefreshListener;
import app.coupon.adapter.CouponRetryListener;
import app.coupon.adapter.LannenixFilterClickListener;
import app.deeplink.DeepLinkUtils;
import app.loadmore.LoadMoreAdapterWrapper;
import app.ui.toast.ToastUtils;
import app.survey.decor.LinearItemDecoration;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Coupon;
import com.lannenix.lannenix.bean.CouponModule;
import com.lannenix.lannenix.view.LoadStatusView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyCouponFrag extends LazyLoadFragment {

    public static final int defaultState = 0;

    @BindView(R.id.rv_myCouponFrag)
    public RecyclerView rv;
    @BindView(R.id.lsv_myCouponFrag)
    public LoadStatusView lsv;
    @BindView(R.id.tv_my_coupon_lannenix)
    public TextView tvLannenix;
    @BindView(R.id.tv_my_coupon_brand)
    public TextView tvBrand;
    @BindView(R.id.tv_my_coupon_beauty_deal)
    public TextView tvNorbeZo;

    /**
     * One-based and reset to 1 by selectCategory; after a failed load-more, showLoadError steps it
     * back by one.
     */
    public int page = 1;
    /**
     * Comes from the arguments and is sent as the status parameter; without arguments it stays
     * null.
     */
    public String category;
    /**
     * Decides whether a success appends or replaces the list, and whether a failure changes the
     * footer or the full status view.
     */
    public boolean loadingMore;
    public RecyclerView.Adapter adapter;
    public LoadMoreAdapterWrapper loadMoreWrapper;
    /**
     * Created together with the adapters on the first non-empty page, then cleared or extended in
     * place.
     */
    public List<CouponModule> coupons;
    /**
     * An empty string means no category filter. Otherwise it holds "lannenix", "brand" or
     * "norbezo".
     */
    public String selectedCategory = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept across view recreation, so the tabs and listeners are set up once and
        // later calls only rebind the views.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_my_coupon, null);
            ButterKnife.bind(this, rootView);
            lsv.initViews(true, true, true);
            lsv.setDataView(rv);
            Bundle bundle = getArguments();
            if (bundle != null) {
                category = bundle.getString("Category");
            }
            // loaded is set before the loadData call below, so that call can send the first
            // request if the fragment is already visible.
            loaded = true;
            tvLannenix.setOnClickListener(new LannenixFilterClickListener(this));
            tvBrand.setOnClickListener(new BrandFilterClickListener(this));
            tvNorbeZo.setOnClickListener(new NorbeZoFilterClickListener(this));
            loadData();
            setupRetry();
        } else {
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public void loadData() {
        // Once set, this blocks every later call, so reloads and filter changes go through
        // requestCoupons directly.
        if (dataLoaded) {
            return;
        }
        if (loaded && userVisible) {
            requestCoupons();
            // dataLoaded is set only after a request is actually sent, so a later call made
            // while visible still triggers the first load.
            dataLoaded = true;
        }
    }

    public final void requestCoupons() {
        // Status 0, loading, appears for a first load, a reload or a category change, but not
        // during load-more, which keeps the list on screen.
        if (!loadingMore) {
            lsv.setLoadStatus(0);
        }
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("status", category);
        params.put("page", page + "");
        // coupon_category is empty when no tab is selected.
        params.put("coupon_category", selectedCategory);
        DeepLinkUtils.sendGetWithParams("mycoupon3.php", params, this, new JsonCallback(Coupon.class, activity, activity) {
            @Override
            public void onFail(okhttp3.Call call, Exception exception) {
                showLoadError(MyCouponFrag.this);
            }

            @Override
            public void onSuccess(Object result) {
                Coupon data = (Coupon) result;
                // The flag is read before the branches below clear it, so the scroll check at the
                // end still knows whether this response was a load-more.
                boolean appending = loadingMore;
                if (data == null) {
                    showLoadError(MyCouponFrag.this);
                } else if (AppUtils.isStringEqual(data.getResult(), "success")) {
                    List<CouponModule> couponModules = data.getData();
                    if (AppUtils.isNotEmpty(couponModules)) {
                        // adapter stays null until the first non-empty success, so an empty first
                        // response builds nothing and the next non-empty one builds everything.
                        if (null == adapter) {
                            coupons = new ArrayList<>();
                            coupons.addAll(couponModules);
                            adapter = new CouponAdapter(MyCouponFrag.this, MyCouponFrag.this.activity, R.layout.item_my_coupon, coupons);
                            loadMoreWrapper = new LoadMoreAdapterWrapper(MyCouponFrag.this.activity, rv, adapter);
                            loadMoreWrapper.loadMoreListener = new CouponRefreshListener(MyCouponFrag.this);
                            rv.setLayoutManager(new LinearLayoutManager(MyCouponFrag.this.activity, LinearLayoutManager.VERTICAL, false));
                            // The decoration gets a negative spacing of 10 dp, converted to
                            // pixels.
                            rv.addItemDecoration(new LinearItemDecoration((int) AppUtils.dpToPx(MyCouponFrag.this.activity, -10.0f)));
                            // One page gives footer state 4 and more pages give 1; a total page of
                            // 1 gives 4.
                            if (data.getTotal_page() > 1) {
                                loadMoreWrapper.setState(1);
                            } else {
                                loadMoreWrapper.setState(4);
                            }
                            rv.setAdapter(loadMoreWrapper);
                            lsv.setLoadStatus(3);
                        } else {
                            if (loadingMore) {
                                // Only the appended range is inserted, starting at the old size;
                                // 20 shown plus 10 new inserts positions 20 to 29.
                                int positionStart = coupons.size();
                                coupons.addAll(couponModules);
                                // Reaching the total page ends paging with state 4; page 2 of 5
                                // leaves the footer at 1.
                                if (page == data.getTotal_page()) {
                                    loadMoreWrapper.setState(4);
                                } else {
                                    loadMoreWrapper.setState(1);
                                }
                                loadMoreWrapper.notifyItemRangeInserted(positionStart, couponModules.size());
                                loadingMore = false;
                            } else {
                                // A reload or category change with data already shown replaces the
                                // list and recomputes the footer from the new total page.
                                coupons.clear();
                                coupons.addAll(couponModules);
                                if (data.getTotal_page() > 1) {
                                    loadMoreWrapper.setState(1);
                                } else {
                                    loadMoreWrapper.setState(4);
                                }
                                loadMoreWrapper.notifyDataSetChanged();
                                lsv.setLoadStatus(3);
                            }
                        }
                    } else if (loadingMore) {
                        // An empty load-more page ends paging and keeps the current list.
                        loadMoreWrapper.setState(4);
                        loadingMore = false;
                    } else {
                        // An empty first page, reload or filtered result shows empty status 2, and
                        // any list built earlier stays in the adapter behind it.
                        lsv.setLoadStatus(2);
                    }
                    // Runs after every success response except load-more.
                    if (!appending) {
                        rv.scrollToPosition(0);
                    }
                } else {
                    // A non-success result shows the failure state and then shows the server's
                    // message as a toast.
                    showLoadError(MyCouponFrag.this);
                    ToastUtils.INSTANCE.showMessage(MyCouponFrag.this.activity, data.getMsg());
                }
            }
        });
    }

    /**
     * Undoes the in-flight request: a failed load-more puts the footer in state 3 and steps page
     * back by one, and anything else shows failure status 1.
     */
    public static void showLoadError(MyCouponFrag frag) {
        if (frag.loadingMore) {
            frag.loadMoreWrapper.setState(3);
            frag.loadingMore = false;
            frag.page--;
        } else {
            frag.lsv.setLoadStatus(1);
        }
    }

    public void setupRetry() {
        // The failure view's click is handled by a CouponRetryListener that holds this fragment.
        lsv.setOnLoadFailClickListener(new CouponRetryListener(this));
    }

    /**
     * Tapping the selected tab clears the filter and greys that tab; tapping another tab
     * highlights it, greys the other two and selects it. With brand selected, tapping brand sets
     * the filter to empty and tapping norbezo sets it to norbezo. Any other string leaves the tabs
     * unchanged but still reloads.
     */
    public final void selectCategory(String category) {
        switch (category) {
            case "lannenix":
                if (TextUtils.equals(category, selectedCategory)) {
                    tvLannenix.setTextColor(Color.BLACK);
                    tvLannenix.setBackgroundResource(R.drawable.bg_my_coupon_type_gray);
                    selectedCategory = "";
                } else {
                    tvLannenix.setTextColor(Color.WHITE);
                    tvLannenix.setBackgroundResource(R.drawable.bg_my_coupon_type_main_color);
                    tvBrand.setTextColor(Color.BLACK);
                    tvBrand.setBackgroundResource(R.drawable.bg_my_coupon_type_gray);
                    tvNorbeZo.setTextColor(Color.BLACK);
                    tvNorbeZo.setBackgroundResource(R.drawable.bg_my_coupon_type_gray);
                    selectedCategory = "lannenix";
                }
                break;
            case "brand":
                if (TextUtils.equals(category, selectedCategory)) {
                    tvBrand.setTextColor(Color.BLACK);
                    tvBrand.setBackgroundResource(R.drawable.bg_my_coupon_type_gray);
                    selectedCategory = "";
                } else {
                    tvBrand.setTextColor(Color.WHITE);
                    tvBrand.setBackgroundResource(R.drawable.bg_my_coupon_type_main_color);
                    tvLannenix.setTextColor(Color.BLACK);
                    tvLannenix.setBackgroundResource(R.drawable.bg_my_coupon_type_gray);
                    tvNorbeZo.setTextColor(Color.BLACK);
                    tvNorbeZo.setBackgroundResource(R.drawable.bg_my_coupon_type_gray);
                    selectedCategory = "brand";
                }
                break;
            case "norbezo":
                if (TextUtils.equals(category, selectedCategory)) {
                    tvNorbeZo.setTextColor(Color.BLACK);
                    tvNorbeZo.setBackgroundResource(R.drawable.bg_my_coupon_type_gray);
                    selectedCategory = "";
                } else {
                    tvNorbeZo.setTextColor(Color.WHITE);
                    tvNorbeZo.setBackgroundResource(R.drawable.bg_my_coupon_type_main_color);
                    tvBrand.setTextColor(Color.BLACK);
                    tvBrand.setBackgroundResource(R.drawable.bg_my_coupon_type_gray);
                    tvLannenix.setTextColor(Color.BLACK);
                    tvLannenix.setBackgroundResource(R.drawable.bg_my_coupon_type_gray);
                    selectedCategory = "norbezo";
                }
                break;
        }
        // Every call restarts from page 1 with the current filter; loadingMore is not set, so the
        // response replaces the list and scrolls to the top.
        page = 1;
        requestCoupons();
    }
}
