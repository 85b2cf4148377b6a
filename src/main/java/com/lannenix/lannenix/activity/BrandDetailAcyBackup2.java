/*
 * Shows a brand's page by requesting its detail with a POST built from intent extras and the
 * current sort, category filter, flags and page. The response is rendered either as a web page
 * inside the container or as a native grid of home-style modules with paging, a header, a
 * flash-sale tab strip and a category drawer. Every brand-detail reload goes through
 * loadBrandDetail. The flags loadingMore and flashSaleLoading are set before that call, and
 * bindModules uses them to decide whether the response appends a page, swaps content after a
 * flash-sale switch, or replaces the list. Drawer checks are committed on confirm or rolled back
 * on close. Add-to-cart and arrival-notice actions finish through EventBus results matched to this
 * activity, followed by a fly-to-cart animation using screen positions captured on first window
 * focus.
 */
package com.lannenix.lannenix.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.dialog.LoadingDialog;
import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.filter.decoration.HomeModuleSpacingDecoration;
import app.home.adapter.BrandCategoryAdapter;
import app.home.adapter.FlashSaleTitleAdapter;
import app.home.adapter.HomeModuleAdapter;
import app.loadmore.LoadMoreAdapterWrapper;
import app.net.download.JsonCallback;
import app.net.download.JsonResponseCallback;
import app.ui.callback.OnConfirmCallback;
import app.ui.listener2.BaseWebViewListener;
import app.ui.listener2.DrawerStateListener;
import app.ui.listener2.HomeModuleListener;
import app.ui.toast.ToastUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.SearchInputActivity;
import app.activity.base.BaseActivity;
import com.lannenix.lannenix.bean.AppTempData;
import com.lannenix.lannenix.bean.BrandDetail;
import com.lannenix.lannenix.bean.ArrivalNoticeBean;
import com.lannenix.lannenix.bean.BrandInfo;
import com.lannenix.lannenix.bean.CategoryEntity;
import com.lannenix.lannenix.bean.TeamEntity;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ChangShoppingCartNumInBrandDetailMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.FollowBrandMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.HttpRequestResultMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.LoginSuccessMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.StartGlobalCountDownMessage;
import com.lannenix.lannenix.bean.response.BrandDetailCategoryItem;
import com.lannenix.lannenix.bean.response.FlashSaleListTitle;
import com.lannenix.lannenix.bean.response.FollowBrandResponse;
import com.lannenix.lannenix.bean.response.HomeModuleData;
import com.lannenix.lannenix.bean.response.HomeModuleItem;
import com.lannenix.lannenix.bean.track.AddToCartTrackData;
import com.lannenix.lannenix.util.analytics.AnalyticsTracker;
import com.lannenix.lannenix.view.BaseWebView;
import com.lannenix.lannenix.view.CountDownTextViewPlus;
import com.lannenix.lannenix.view.LoadStatusView;
import com.lannenix.lannenix.view.MessageView;
import com.lannenix.lannenix.view.ScrollGridLayoutManager;
import com.lannenix.lannenix.view.ScrollLinearLayoutManager;
import com.lannenix.lannenix.view.TextViewPlus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BrandDetailAcyBackup2 extends BaseActivity {

    @BindView(R.id.iv_back_brandDetailAcy)
    ImageView iv_back;
    @BindView(R.id.iv_filter_brandDetailAcy)
    ImageView iv_filter;
    @BindView(R.id.mv_shopCart_brandDetailAcy)
    MessageView mv_shopCart;

    /**
     * Container that receives the web view when a response carries a web view URL; the loading
     * view also uses it as its data view.
     */
    CoordinatorLayout ctl;
    /**
     * Parent to which the product RecyclerView is added on the first native bind.
     */
    LinearLayout fl_dataView;
    AppBarLayout abl;
    RecyclerView rv_flashSaleListTitle;
    CountDownTextViewPlus cdtvp_flashSaleListCountDown;
    RadioGroup rg_brand_home_products;
    RadioButton rb_brand_home;
    RadioButton rb_brand_products;
    View tag_brand_home_products;
    SimpleDraweeView sdv_topBanner;
    SimpleDraweeView sdv_brandLogo;
    TextViewPlus tvp_brandName;
    TextViewPlus tvp_followers;
    TextView tv_follow;
    TextView tv_brandIntroduce;
    TextView tv_expand;//展开收起
    LinearLayout ll_sort;
    TextView tv_default;//默认排序
    TextView tv_price;//按价格排序
    TextView tv_all_products_title;
    View v_all_products_title_top;
    View v_all_products_title_bottom;
    View v_sort;
    ImageView iv_scrollToTop;

    private RecyclerView productRecyclerView;
    private HomeModuleAdapter moduleAdapter;
    private LoadMoreAdapterWrapper loadMoreAdapter;
    DrawerLayout dl;
    RecyclerView rv_category;
    LoadStatusView lsv;
    SimpleDraweeView sdv_centerImg;
    private BaseWebView webView;

    private ScrollGridLayoutManager gridLayoutManager;
    private FlashSaleTitleAdapter flashSaleTitleAdapter;

    /**
     * Flattened rows shown by the module adapter; the span lookup, the item decoration and the
     * scroll logic all index into this same list, so it must stay in step with adapter
     * notifications.
     */
    private List<HomeModuleItem> homeModules;

    private List<FlashSaleListTitle> flashSaleTitles;
    private boolean hasFlashSale;

    /**
     * Child category ids currently applied to the request; the baseline both for detecting a
     * change on confirm and for restoring checks on cancel.
     */
    private List<Integer> selectedCategoryIds;
    /**
     * Scratch list filled with the checked child ids during collectSelectedCategories.
     */
    private List<Integer> tempCategoryIds;
    /**
     * Drawer rows in server order, headers followed by their children; each row's checked flag
     * holds the not yet confirmed selection.
     */
    private List<BrandDetailCategoryItem> categoryItems;
    private BrandCategoryAdapter categoryAdapter;

    /**
     * Set when a flash-sale countdown ends; tells the next flash-sale response to check whether
     * the server has switched tabs yet.
     */
    private boolean flashSaleRefreshPending;
    /**
     * True while a flash-sale switch request is in flight; blocks further switches and routes the
     * response to the flash-sale branch of bindModules.
     */
    private boolean flashSaleLoading;
    /**
     * True while a next-page request is in flight; makes the response append rows and keeps
     * brandInfo from being replaced.
     */
    private boolean loadingMore;
    /**
     * Set by the confirm button just before the drawer closes, so onDrawerClosed knows to apply
     * instead of revert.
     */
    private boolean filterConfirmed;
    /**
     * Set on any drawer check toggle; lets syncCategoryChecks skip work when nothing was touched.
     */
    private boolean categoryChanged;
    /**
     * Screen positions of the cart icon and the product image, captured once in
     * onWindowFocusChanged for the fly-to-cart animation.
     */
    private float cartTargetX, cartTargetY;
    private float cartStartX, cartStartY;
    /**
     * True while the fly-to-cart animation runs; new add-to-cart taps from the module list are
     * ignored meanwhile.
     */
    private boolean cartAnimating;
    /**
     * Module number of the trailing paged product list (type 100 or 101), or -1 when the last row
     * is neither; used to find the all-products row and passed on when building later pages.
     */
    private int flashSaleModuleNo = -1;

    /**
     * 1-based page of the product list; page 1 is sent without a page parameter.
     */
    private int pageNumber = 1;
    private int brandId = 0;
    private int brandFid = 0;
    private String brandSign = "";
    private int flashSaleSelectedIndex = -1;
    private int flashSaleScrollIndex = -1;
    private String flashSaleId = "";
    private int flashSaleStatus = -1;
    private int isNewFlag;
    private int isPromotionFlag;
    private int categoryParentId;
    private String sortOrder = "default";
    private String categoryIdsFilter = "";
    private boolean introduceExpanded;
    private boolean firstFocus = true;

    private View selectedSortView;
    private DisplayMetrics displayMetrics;

    private BrandDetail brandDetail;
    private String webViewUrl;
    private BrandInfo brandInfo;
    /**
     * Price order the next price-sort request uses; it flips only when the price tab is tapped
     * while already selected.
     */
    private String priceSortOrder = "price_desc";
    /**
     * Adapter index of the first row of the paged product list, recomputed in the item decoration;
     * -1 until found.
     */
    private int allProductsPosition = -1;
    /**
     * Guard one-time binding of the header and of the drawer contents across reloads.
     */
    boolean headerBound = false;
    boolean categoriesLoaded = false;
    private int selectedTeamId;
    private Handler retryHandler;
    private Runnable retryRunnable;
    /**
     * Snapshot of homeModules taken before the first filter result is applied, so rows removed by
     * one filter can be found and reinserted by the next; reset to null whenever the list is
     * rebuilt from a response.
     */
    private List<HomeModuleItem> originalHomeModules;




    /**
     * Creates the web view once, wires its callbacks, and makes it the single child of ctl before
     * loading webViewUrl. If ctl already holds just the web view, it reloads in place and returns
     * early. Any other content is removed first, so native views never sit beside the web page.
     */
    private void setupWebView() {
        if (webView == null) {
            webView = new BaseWebView(BrandDetailAcyBackup2.this);
            webView.setLoadUrlByCurrentWebView(true);
            // load status: 0 loading, 1 failed, 3 loaded
            webView.setBaseWebViewListener(new BaseWebViewListener() {
                @Override
                public void onReload() {
                    lsv.setLoadStatus(0);
                }

                @Override
                public void onErrorReceived(int progress) {
                    // While still loading, a report of 85 or more sets the status to loaded so the
                    // loading state goes away.
                    if (lsv.getLoadStatus() == 0 && progress >= 85) {
                        lsv.setLoadStatus(3);
                    }
                }

                @Override
                public void onScrollChanged(int scrollX, int scrollY) {
                    // The scroll-to-top button appears once the page is scrolled 200 px or more.
                    if (webView.getScrollY() >= 200) {
                        iv_scrollToTop.setVisibility(View.VISIBLE);
                    } else {
                        iv_scrollToTop.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onPageFinished() {
                    lsv.setLoadStatus(1);
                }

                @Override
                public void onPageEvent(int teamId, float price, int position, String skuId, String imgUrl) {
                    // The loading dialog is shown only for logged-in users, and
                    // httpRequestResultMessageEvent dismisses it only when the add-to-cart result
                    // reports a logged-in user, so these two checks must stay matched.
                    boolean owned = false;
                    selectedTeamId = teamId;
                    if (DeepLinkUtils.isLoggedIn()) {
                        owned = true;
                        showLoadingDialog();
                    }
                    final String center_image_small = "TeamId:" + teamId;
                    final AddToCartTrackData addToCartTrackData = new AddToCartTrackData(teamId, center_image_small, price, 1, "BrandDetail", null, null);
                    AppUtils.addToCart(BrandDetailAcyBackup2.this, BrandDetailAcyBackup2.this, owned, teamId, 20, addToCartTrackData);
                }

                @Override
                public void onProgressChanged(int teamId) {
                    // selectedTeamId is kept so the arrival-notice result handler can pass it to
                    // the dialog.
                    selectedTeamId = teamId;
                    showLoadingDialog();
                    AppUtils.checkArrivalNotice(BrandDetailAcyBackup2.this, BrandDetailAcyBackup2.this, teamId);
                }
            });
        }
        // Empty container: just attach. Container holding only the web view: reload without
        // reattaching.
        if (ctl.getChildCount() == 0) {
            ctl.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else if (ctl.getChildCount()==1&&ctl.getChildAt(0) instanceof BaseWebView) {
            webView.loadUrl(webViewUrl);
            return;
        } else {
            ctl.removeAllViews();
            ctl.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        webView.loadUrl(webViewUrl);
    }

    /**
     * Re-requests brand detail after 1500 ms. The handler and runnable are created lazily and
     * reused, so repeated calls post the same runnable; onDestroy removes all pending posts.
     */
    private void scheduleRetry() {
        if (retryHandler == null || retryRunnable == null) {
            retryHandler = new Handler();
            retryRunnable = new Runnable() {
                @Override
                public void run() {
                    loadBrandDetail();
                }
            };
        }
        retryHandler.postDelayed(retryRunnable, 1500);
    }

    /**
     * A failed next page marks the footer as errored and undoes the increment from onLoadMore, so
     * the retry asks for the same page: page 2 failing sets pageNumber back to 1, and the next
     * onLoadMore makes it 2 again. Any other failure shows the failed state and a network toast.
     */
    private void handleLoadError() {
        // load more state: 0 none, 1 can load, 3 error, 4 no more
        if (loadingMore) {
            loadMoreAdapter.setState(3);
            loadingMore = false;
            pageNumber--;
        } else {
            lsv.setLoadStatus(1);
            ToastUtils.showToast(this, R.string.toast_internet_error);
        }
    }

    /**
     * Native path after a successful response. It logs the visit with the brand's name, binds the
     * header and the drawer once each, and rebinds modules on every response. It needs brandInfo,
     * which loadBrandDetail sets before calling here.
     */
    private void onBrandDetailLoaded() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("brandName",brandInfo.getEname());
        AnalyticsTracker.trackEvent("Product Action", "Enter Brand Detail", brandInfo.getEname());
        AnalyticsTracker.logEvent("Enter Brand Detail",map);
        if (!headerBound) {
            bindBrandHeader();
        }
        if (!categoriesLoaded) {
            buildCategoryList();
        }
        bindModules(brandDetail);
        lsv.setLoadStatus(3);
    }

    /**
     * Toggles following on the server for the loaded brand. On success it broadcasts the new state
     * with the brand id and refreshes the follower label from the response counts; a non-success
     * result shows the server message. Before the first load brandDetail is null, and the method
     * returns at once.
     */
    private void followBrand() {
        if (brandDetail == null) {
            return;
        }
        loadingDialog.showSafely();
        Map<String, String> params = AppUtils.createParams();
        params.put("action", "likeShop");
        params.put("brand_id", brandDetail.getBrandInfo().getBrandId());
        OkHttpUtils.post().url("https://shop.example/app/ajax.php").params(params).tag(BrandDetailAcyBackup2.this).build().execute(new JsonCallback<FollowBrandResponse>(FollowBrandResponse.class, this, BrandDetailAcyBackup2.this) {

            @Override
            public void onSuccess(FollowBrandResponse response) {
                loadingDialog.dismissSafely();
                if (response == null) {
                    return;
                }
                if (AppUtils.isStringEqual(response.getResult(), "success")) {
                    EventBus.getDefault().post(new FollowBrandMessageEvent(Integer.parseInt(brandDetail.getBrandInfo().getBrandId()), response.getIs_like()));
                    updateFollowers(response.getIs_like(), response.getLike_count());
                } else {
                    ToastUtils.showToast(BrandDetailAcyBackup2.this, response.getMsg());
                }
            }

            @Override
            public void onFail(Call call, Exception e) {
                loadingDialog.dismissSafely();
                ToastUtils.showToast(BrandDetailAcyBackup2.this, R.string.toast_internet_error);
            }
        });
    }

    /**
     * The request behind every brand-detail reload: first load, sort, filter, next page,
     * flash-sale switch, retry, and resume after login. It sends the brand identifiers from the
     * intent plus the current sort, category filter and flags. The caller's flags decide how the
     * response is merged.
     */
    private void loadBrandDetail() {
        lsv.setLoadStatus(0);
        // The filter icon shows as checked whenever a category filter string is in force,
        // including one taken from the intent.
        if (AppUtils.isNotBlank(categoryIdsFilter)) {
            iv_filter.setImageResource(R.mipmap.list_filter_checked);
        } else {
            iv_filter.setImageResource(R.mipmap.list_filter_unchecked);
        }


        Map<String, String> params = AppUtils.createParams();
        params.put("id", "" + brandId);
        params.put("fid", "" + brandFid);
        params.put("sign", brandSign);
        params.put("orderby", sortOrder);
        params.put("filter", "1");
        params.put("pid", "" + categoryParentId);
        params.put("cateIds", categoryIdsFilter);
        params.put("is_promotion", "" + isPromotionFlag);
        params.put("is_new", "" + isNewFlag);
        // Page 1 omits the parameter; for example, the third page sends page=3.
        if (pageNumber > 1) {
            params.put("page", "" + pageNumber);
        }
        OkHttpUtils.post().url("https://shop.example/app/brandview6.php").params(params).tag(BrandDetailAcyBackup2.this).build().execute(new JsonResponseCallback<BrandDetail>(BrandDetail.class) {

            @Override
            public void handleSuccess(BrandDetail response) {
                if (response == null) {
                    lsv.setLoadStatus(1);
                    return;
                }
                if ("success".equals(response.getResult())) {
                    brandDetail = response;
                    // Next-page responses keep the header info from the first page.
                    if (!loadingMore) {
                        brandInfo = response.getBrandInfo();
                    }
                    // User parameters are appended to the web URL. A non-blank result switches to
                    // the web view path instead of native modules.
                    webViewUrl = DeepLinkUtils.appendUserParams(getApplicationContext(), response.getWebViewURL());
                    if (AppUtils.isNotBlank(webViewUrl)) {
                        setupWebView();
                    } else {
                        onBrandDetailLoaded();
                    }
                } else {
                    lsv.setLoadStatus(1);
                }
            }

            @Override
            public void handleFailure(Call call, Exception e) {
                // Clearing the flash-sale flag keeps a later tab switch from being blocked in
                // loadFlashSaleEvent.
                flashSaleLoading = false;
                handleLoadError();
            }
        });
    }

    /**
     * Rebuilds the drawer rows from the response: a header row for each top-level category,
     * followed by its children. Children the server marks with checked == 1 seed
     * selectedCategoryIds, which becomes the baseline for change detection. After the first call
     * the lists are cleared and reused, so the adapter keeps the same references.
     */
    private void buildCategoryList() {
        categoriesLoaded = true;
        if (categoryItems == null) {
            selectedCategoryIds = new ArrayList<>();
            tempCategoryIds = new ArrayList<>();
            categoryItems = new ArrayList<>();
        } else {
            selectedCategoryIds.clear();
            tempCategoryIds.clear();
            categoryItems.clear();
        }

        // item type 2: category header (full row), 1: child category (half row)
        for (int i = 0; i < brandDetail.getCategory().size(); i++) {
            CategoryEntity categoryEntity = brandDetail.getCategory().get(i);
            String cn = categoryEntity.getShow_name();
            categoryItems.add(new BrandDetailCategoryItem(2, cn, categoryEntity.getId(), false));
            for (int j = 0; j < categoryEntity.getChilds().size(); j++) {
                CategoryEntity.ChildsEntity childsBean = categoryEntity.getChilds().get(j);
                String childName = childsBean.getShow_name();
                // For example, children 12 and 15 marked checked give selectedCategoryIds [12, 15]
                // and two checked rows.
                boolean isChecked = childsBean.getChecked() == 1;
                if (isChecked) {
                    selectedCategoryIds.add(childsBean.getId());
                }
                categoryItems.add(new BrandDetailCategoryItem(1, childName, childsBean.getId(), isChecked));
            }
        }

        // The item type doubles as the span size in the two-column grid, so headers take both
        // columns and children one; positions outside the list get a full row. Item animation is
        // off so toggles redraw without a fade.
        if (categoryAdapter == null) {
            categoryAdapter = new BrandCategoryAdapter(this, categoryItems);
            categoryAdapter.listener = new BrandCategoryAdapter.BrandCategoryCallback() {
                @Override
                public void onCategoryClick(int position) {
                    // Only the row's checked flag changes here; the request filter stays as it is
                    // until the drawer closes after confirm.
                    categoryChanged = true;
                    categoryItems.get(position).setChecked(!categoryItems.get(position).isChecked());
                    categoryAdapter.notifyItemChanged(position);
                }
            };
            GridLayoutManager manager = new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false);
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (position >= 0 && position < categoryItems.size()) {
                        return categoryItems.get(position).getItemType();
                    }
                    return 2;
                }
            });
            rv_category.setItemAnimator(null);
            rv_category.setLayoutManager(manager);
            rv_category.setAdapter(categoryAdapter);
        } else {
            categoryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reads brand identity and the initial query state from the intent, prepares the drawer and
     * the loading view, selects the default sort tab and starts the first request. A brand needs
     * at least one of id, fid or a non-blank sign; with none, a toast is shown and finish is
     * called.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        brandId = intent.getIntExtra("id", 0);
        brandFid = intent.getIntExtra("fid", 0);
        String sign = intent.getStringExtra("sign");
        if (AppUtils.isNotBlank(sign)) {
            brandSign = sign;
        }
        if (brandId == 0 && brandFid == 0 && !AppUtils.isNotBlank(brandSign)) {
            ToastUtils.showToast(this, "Not Such Brand Info");
            finish();
        }
        categoryParentId = intent.getIntExtra("pid", 0);
        int categoryId = intent.getIntExtra("cateId", 0);
        // A single category from the intent becomes the initial filter; for example, cateId 42
        // sends cateIds=42.
        if (categoryId != 0) {
            categoryIdsFilter = categoryId + "";
        }
        String orderBy = intent.getStringExtra("orderby");
        if (AppUtils.isNotBlank(orderBy)) {
            sortOrder = orderBy;
        }
        isPromotionFlag = intent.getIntExtra("IsPromotion", 0);
        isNewFlag = intent.getIntExtra("IsNew", 0);

        // Swiping cannot open the drawer; the filter button opens it with openDrawer.
        dl.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        lsv.initViews(true, true, false);
        lsv.setShowDataViewWhenLoading(true);
        lsv.setDataView(ctl);
        tv_default.setSelected(true);
        selectedSortView = tv_default;
        loadBrandDetail();
    }

    private void setupListeners() {
        lsv.setOnLoadFailClickListener(new LoadStatusView.LoadFailClickListener() {
            @Override
            public void onLoadFailClick() {
                loadBrandDetail();
            }
        });

        dl.addDrawerListener(new DrawerStateListener() {

            @Override
            public void onDrawerClosed(View drawerView) {
                // Confirm plus a real difference in checked children reloads from page 1 with the
                // new filter. Confirm with no difference, or closing by cancel or swipe, restores
                // the checks to the applied selection. The flag is cleared either way, so the next
                // close starts fresh.
                if (filterConfirmed && collectSelectedCategories()) {
                    pageNumber = 1;
                    loadBrandDetail();
                    filterConfirmed = false;
                } else {
                    syncCategoryChecks();
                    filterConfirmed = false;
                }
            }
        });
    }

    /**
     * Fills the brand header: banner, logo, name, followers and introduction. On the first page it
     * also sets up the home/products tabs and their sliding indicator.
     */
    private void bindBrandHeader() {
        headerBound = true;
        if (brandInfo.getBlock() != null) {
            sdv_topBanner.setVisibility(View.VISIBLE);
            // Banner height follows its aspect ratio: on a 1080 px wide screen with ratio 2.0 it
            // is 540 px.
            sdv_topBanner.getLayoutParams().height = (int) (AppUtils.getScreenWidth(this) / brandInfo.getBlock().getRatio());
            sdv_topBanner.requestLayout();
            DeepLinkUtils.loadImage(sdv_topBanner, brandInfo.getBlock().getImg());
        } else {
            sdv_topBanner.setVisibility(View.GONE);
        }
        if (AppUtils.isNotBlank(brandInfo.getLogo())) {
            DeepLinkUtils.loadImage(sdv_brandLogo, brandInfo.getLogo());
        }
        tvp_brandName.setText(brandInfo.getShow_name());
        updateFollowers(brandInfo.getIsFollowing(), brandInfo.getTotalFollowsCount());
        if (AppUtils.isNotBlank(brandInfo.getSummary())) {
            tv_brandIntroduce.setVisibility(View.VISIBLE);
            tv_expand.setVisibility(View.VISIBLE);
            // Collapsed shows 3 lines and expanded up to 100. The two glyphs on tv_expand mirror
            // the same toggle in onViewClicked, so the state survives a rebind.
            if (introduceExpanded) {
                tv_brandIntroduce.setMaxLines(100);
                tv_expand.setText("\ufe3f");
            } else {
                tv_brandIntroduce.setMaxLines(3);
                tv_expand.setText("\ufe40");
            }
            tv_brandIntroduce.setText(brandInfo.getSummary());
        } else {
            tv_brandIntroduce.setVisibility(View.GONE);
            tv_expand.setVisibility(View.GONE);
        }
        if (!loadingMore) {
            List<HomeModuleData> brandModules = brandDetail.getModules();
            if (AppUtils.isNotEmpty(brandModules)) {
                // A first module of type 7 hides the home/products tabs and their indicator.
                if (brandModules.get(0).getType() == 7) {
                    rg_brand_home_products.setVisibility(View.GONE);
                    tag_brand_home_products.setVisibility(View.GONE);
                } else {
                    rg_brand_home_products.setVisibility(View.VISIBLE);
                    tag_brand_home_products.setVisibility(View.VISIBLE);
                    // The indicator sits at the quarter point minus half of 15 dp. With 1080 px
                    // width and density 3, 1080 / 4 = 270, minus 22.5 gives 247.5. The products
                    // tab uses 270 * 3 = 810, giving 787.5. The width is divided as an integer
                    // before the float subtraction.
                    tag_brand_home_products.setTranslationX(displayMetrics.widthPixels / 4 - displayMetrics.density * 15.0F / 2.0F);

                    // Both tabs collapse the app bar and scroll the list: home to the top,
                    // products to allProductsPosition.
                    rb_brand_home.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            abl.setExpanded(false);
                            productRecyclerView.smoothScrollToPosition(0);
                        }
                    });

                    rb_brand_products.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            abl.setExpanded(false);
                            productRecyclerView.smoothScrollToPosition(allProductsPosition);
                        }
                    });

                    rg_brand_home_products.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            switch (checkedId) {
                                case R.id.rb_brand_home:
                                    tag_brand_home_products.setTranslationX(displayMetrics.widthPixels / 4 - displayMetrics.density * 15.0F / 2.0F);
                                    break;
                                case R.id.rb_brand_products:
                                    tag_brand_home_products.setTranslationX(displayMetrics.widthPixels / 4 * 3 - displayMetrics.density * 15.0F / 2.0F);
                                    break;
                            }
                        }
                    });
                }
            }
        }

    }

    /**
     * Compares the applied selection with the drawer's checked children as comma-joined strings,
     * both in list order. If they differ, the checked set becomes the new filter and the applied
     * selection, and true is returned. Example: applied [12, 15] gives "12,15", and checked
     * children 12, 15 and 20 give "12,15,20"; they differ, so categoryIdsFilter becomes
     * "12,15,20". Unchecking everything yields an empty filter. Returns false before the drawer
     * list exists.
     */
    private boolean collectSelectedCategories() {
        if (categoryItems == null) {
            return false;
        }
        StringBuilder selectedStr = new StringBuilder();
        for (int i = 0; i < selectedCategoryIds.size(); i++) {
            selectedStr.append(selectedCategoryIds.get(i)).append(",");
        }
        // Drop the trailing comma.
        if (AppUtils.isNotBlank(selectedStr.toString())) {
            selectedStr.deleteCharAt(selectedStr.length() - 1);
        }
        tempCategoryIds.clear();
        StringBuilder currentStr = new StringBuilder();
        for (int i = 0; i < categoryItems.size(); i++) {
            if (categoryItems.get(i).getItemType() == 1 && categoryItems.get(i).isChecked()) {
                tempCategoryIds.add(categoryItems.get(i).getItemId());
                currentStr.append(categoryItems.get(i).getItemId()).append(",");
            }
        }
        if (AppUtils.isNotBlank(currentStr.toString())) {
            currentStr.deleteCharAt(currentStr.length() - 1);
        }
        if (!currentStr.toString().equals(selectedStr.toString())) {
            categoryIdsFilter = currentStr.toString();
            selectedCategoryIds.clear();
            selectedCategoryIds.addAll(tempCategoryIds);
            return true;
        }
        return false;
    }

    /**
     * Undoes unconfirmed toggles by resetting each child row's check from selectedCategoryIds.
     * Skipped when no row was toggled since the last sync.
     */
    private void syncCategoryChecks() {
        if (categoryChanged) {
            StringBuilder currentStr = new StringBuilder();
            for (int i = 0; i < selectedCategoryIds.size(); i++) {
                // Every id is followed by a comma and the string starts with one, so [12, 15]
                // becomes ",12,15,". Each child is then looked up as "," + id + ",".
                currentStr.append(selectedCategoryIds.get(i)).append(",");
            }
            String currentStrFinal = "," + currentStr.toString();
            for (int i = 0; i < categoryItems.size(); i++) {
                BrandDetailCategoryItem item = categoryItems.get(i);
                if (item.getItemType() == 1) {
                    if (currentStrFinal.contains("," + item.getItemId() + ",")) {
                        item.setChecked(true);
                    } else {
                        item.setChecked(false);
                    }
                }
            }
            categoryAdapter.notifyDataSetChanged();
            categoryChanged = false;
        }
    }

    /**
     * Cancelling the dialog cancels every request tagged with this activity. The first call
     * creates the dialog, and later calls show it again.
     */
    private void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.createDialog(BrandDetailAcyBackup2.this, null, false, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    DeepLinkUtils.cancelRequestsByTag(BrandDetailAcyBackup2.this);
                }
            });
        } else {
            loadingDialog.show();
        }
    }

    /**
     * Moves the product image from the captured start point to the cart icon. When it ends, the
     * cart badge refreshes and new add-to-cart taps are accepted again.
     */
    private void playCartAnimation() {
        cartAnimating = true;
        AppUtils.playAddToCartAnimation(sdv_centerImg, cartStartX, cartStartY, cartTargetX, cartTargetY, new OnConfirmCallback() {
            @Override
            public void onConfirm() {
                AppUtils.refreshCartCount(mv_shopCart);
                cartAnimating = false;
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeShoppingCartNumMessageEvent(ChangShoppingCartNumInBrandDetailMessageEvent event) {
        // Another screen changed the cart, so the badge is refreshed.
        AppUtils.refreshCartCount(mv_shopCart);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void httpRequestResultMessageEvent(HttpRequestResultMessageEvent event) {
        // Results are routed by tag, and events raised for another screen are dropped by an
        // identity check on the sponsor.
        if (event.getSponsor() == null || event.getSponsor() != this) {
            return;
        }
        if (event.getHttpRequestTag().equals("checkIsAddArrivalNotice")) {
            loadingDialog.dismissSafely();
            if (event.isSuccess()) {
                AppUtils.showArrivalNoticeDialog(getSupportFragmentManager(), selectedTeamId, (ArrivalNoticeBean) event.getResponse());
            }
        } else if (event.getHttpRequestTag().equals("addToCart")) {
            // The dialog was shown only on the logged-in add-to-cart path, so it is dismissed only
            // then.
            if (event.isUserLogin()) {
                loadingDialog.dismissSafely();
            }
            if (event.isSuccess()) {
                playCartAnimation();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessMessageEvent event) {
        // The flag makes the next onResume request the page again and then clear it.
        dialogOpen = true;
    }

    /**
     * Applies a category filter (request code 0) or a brand filter (1) chosen on another screen to
     * one filter module. Rows of type 2 with that module's number are found in a snapshot of the
     * full list and all removed. Then only the matching rows are reinserted at the first one's
     * position, or all of them if nothing was selected. Choosing one kind of filter clears the
     * other kind's selections.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    int position = data.getIntExtra("position", -1);
                    List<HomeModuleData.FilterBean> categories = data.getParcelableArrayListExtra("categoriesList");
                    if (position > -1 && AppUtils.isNotEmpty(categories)) {
                        // The snapshot is taken once, so rows hidden by an earlier filter can come
                        // back.
                        if (originalHomeModules == null) {
                            originalHomeModules = new ArrayList<>(homeModules);
                        }
                        List<HomeModuleItem> items = new ArrayList<>();
                        int startPosition = -1;
                        for (HomeModuleItem item : originalHomeModules) {
                            if (item.getModuleNo() == homeModules.get(position).getModuleNo() && item.getType() == 2) {
                                if (startPosition == -1) {
                                    // Position in the live list where the filtered rows go back.
                                    startPosition = homeModules.indexOf(item);
                                }
                                items.add(item);
                            }
                        }
                        HomeModuleData.DataBean data1 = homeModules.get(position).getSingleModuleData();
                        for (HomeModuleData.BrandsBean brandsBean : data1.getBrandSections()) {
                            for (HomeModuleData.FilterBean filterBean : brandsBean.getBrands()) {
                                filterBean.setIs_selected(0);
                            }
                        }
                        data1.setCategories(categories);
                        homeModules.removeAll(items);
                        List<String> selectedCategoryIds = new ArrayList<>();
                        for (HomeModuleData.FilterBean filterBean : categories) {
                            if (filterBean.getIs_selected() > 0) {
                                selectedCategoryIds.add(filterBean.getId());
                            }
                        }
                        if (selectedCategoryIds.size() > 0) {
                            List<HomeModuleItem> selectedItems = new ArrayList<>();
                            for (int i = 0; i < items.size(); i++) {
                                for (String id : selectedCategoryIds) {
                                    // Example: rows for categories "3", "5" and "7" with only "5"
                                    // selected leave just the "5" row in the list.
                                    if (id.equals(items.get(i).getSingleModuleData().getCategory_id())) {
                                        selectedItems.add(items.get(i));
                                        break;
                                    }
                                }
                            }
                            homeModules.addAll(startPosition, selectedItems);
                        } else {
                            homeModules.addAll(startPosition, items);
                        }
                        loadMoreAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case 1:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    int position = data.getIntExtra("position", -1);
                    List<HomeModuleData.BrandsBean> brandSections = data.getParcelableArrayListExtra("brandsList");
                    if (position > -1 && AppUtils.isNotEmpty(brandSections)) {
                        if (originalHomeModules == null) {
                            originalHomeModules = new ArrayList<>(homeModules);
                        }
                        List<HomeModuleItem> items = new ArrayList<>();
                        int startPosition = -1;
                        for (HomeModuleItem item : originalHomeModules) {
                            if (item.getModuleNo() == homeModules.get(position).getModuleNo() && item.getType() == 2) {
                                if (startPosition == -1) {
                                    startPosition = homeModules.indexOf(item);
                                }
                                items.add(item);
                            }
                        }
                        HomeModuleData.DataBean data1 = homeModules.get(position).getSingleModuleData();
                        for (HomeModuleData.FilterBean filterBean : data1.getCategories()) {
                            filterBean.setIs_selected(0);
                        }
                        data1.setBrandSections(brandSections);
                        homeModules.removeAll(items);
                        List<String> selectedBrandIds = new ArrayList<>();
                        for (HomeModuleData.BrandsBean brandsBean : brandSections) {
                            for (HomeModuleData.FilterBean filterBean : brandsBean.getBrands()) {
                                if (filterBean.getIs_selected() > 0) {
                                    selectedBrandIds.add(filterBean.getId());
                                }
                            }
                        }
                        if (selectedBrandIds.size() > 0) {
                            List<HomeModuleItem> selectedItems = new ArrayList<>();
                            for (int i = 0; i < items.size(); i++) {
                                for (String id : selectedBrandIds) {
                                    if (id.equals(items.get(i).getSingleModuleData().getBrand_id())) {
                                        selectedItems.add(items.get(i));
                                        break;
                                    }
                                }
                            }
                            homeModules.addAll(startPosition, selectedItems);

                        } else {
                            homeModules.addAll(startPosition, items);
                        }
                        loadMoreAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppUtils.logScreenView(this, this, "Brand Detail");
        requestTag = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.backup_acy_brand_detail2);
        ButterKnife.bind(this);
        // EventBus registration comes before readIntentExtras, which sends the first request, so
        // result events can reach this activity.
        EventBus.getDefault().register(this);
        displayMetrics = getResources().getDisplayMetrics();
        readIntentExtras();
        setupListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing pending callbacks stops a queued retry from calling loadBrandDetail after the
        // activity is gone.
        EventBus.getDefault().unregister(this);
        if (retryHandler != null) {
            retryHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cart badge refreshes on every resume; a flag set by loginSuccess triggers a single
        // reload and is then cleared.
        AppUtils.refreshCartCount(mv_shopCart);

        if (dialogOpen) {
            loadBrandDetail();
            dialogOpen = false;
        }
    }

    @OnClick({R.id.sdv_topBanner_brandDetailAcy,
            R.id.iv_back_brandDetailAcy, R.id.iv_filter_brandDetailAcy,
            R.id.fl_search_brandDetailAcy,
            R.id.mv_shopCart_brandDetailAcy,
            R.id.tv_confirm_brandDetailAcy,
            R.id.tv_cancel_brandDetailAcy,
            R.id.tv_default_brandDetailAcy,
            R.id.tv_newest_brandDetailAcy,
            R.id.tv_popular_brandDetailAcy,
            R.id.tv_price_brandDetailAcy,
            R.id.tv_expand_brandDetailAcy,
            R.id.tv_brandIntroduce_brandDetailAcy,
            R.id.tv_follow_brandDetailAcy,
            R.id.iv_scrollToTop_brandDetailAcy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scrollToTop_brandDetailAcy:
                if (productRecyclerView != null) {
                    productRecyclerView.scrollToPosition(0);
                } else if (webView != null) {
                    webView.scrollTo(0, 0);
                }
                break;
            case R.id.iv_back_brandDetailAcy:
                onBackPressed();
                break;
            // Search needs the loaded brand data, so taps are ignored until the load status is 3.
            case R.id.fl_search_brandDetailAcy:
                if (lsv.getLoadStatus() == 3) {
                    AppTempData.setBrandDefaultList(brandDetail.getDefaultList());
                    Intent intent = new Intent(BrandDetailAcyBackup2.this, SearchInputActivity.class);
                    intent.putExtra("IsComeFromBrandDetail", true);
                    intent.putExtra("BrandId", brandInfo.getBrandId());
                    startActivity(intent);
                }
                break;
            case R.id.tv_cancel_brandDetailAcy:
                dl.closeDrawer(Gravity.RIGHT);
                break;
            case R.id.tv_confirm_brandDetailAcy:
                // The flag must be set before closing, because onDrawerClosed reads it.
                filterConfirmed = true;
                dl.closeDrawer(Gravity.RIGHT);
                break;
            // The banner is visible only when the brand has a block, so its URL is available when
            // this is tapped.
            case R.id.sdv_topBanner_brandDetailAcy:
                DeepLinkUtils.openUrl(this, brandInfo.getBlock().getUrl());
                break;
            case R.id.mv_shopCart_brandDetailAcy:
                AppUtils.openShoppingCart(this);
                break;
            case R.id.iv_filter_brandDetailAcy:
                dl.openDrawer(Gravity.RIGHT);
                break;
            case R.id.tv_expand_brandDetailAcy:
            case R.id.tv_brandIntroduce_brandDetailAcy:
                // Tapping either the text or the toggle flips between 3 and 100 lines, matching
                // the state bindBrandHeader restores.
                if (introduceExpanded) {
                    tv_brandIntroduce.setMaxLines(3);
                    tv_expand.setText("\ufe40");
                } else {
                    tv_brandIntroduce.setMaxLines(100);
                    tv_expand.setText("\ufe3f");
                }
                introduceExpanded = !introduceExpanded;
                break;
            case R.id.tv_default_brandDetailAcy:
            case R.id.tv_popular_brandDetailAcy:
            case R.id.tv_newest_brandDetailAcy:
                // These sort tabs carry their sort key as a view tag. Switching tabs resets the
                // price label to its plain text, and tapping the already selected tab still
                // reloads.
                if (view.getTag() != null) {
                    if (!view.isSelected()) {
                        selectedSortView.setSelected(false);
                        view.setSelected(true);
                        selectedSortView = view;
                        tv_price.setText(R.string.price);
                    }
                    sortBy(view.getTag().toString());
                }
                break;
            case R.id.tv_price_brandDetailAcy:
                String sort;
                // Tapping the selected price tab flips the order and shows the arrow for the new
                // order; tapping it from another tab keeps the stored order. From the initial
                // "price_desc", the first tap shows ↓ and sorts price_desc, and the second shows ↑
                // and switches to price_asc.
                if (view.isSelected()) {
                    if (priceSortOrder.equals("price_asc")) {
                        sort = AppUtils.getString(R.string.price) + " ↓";
                    } else {
                        sort = AppUtils.getString(R.string.price) + " ↑";
                    }
                    priceSortOrder = priceSortOrder.equals("price_asc") ? "price_desc" : "price_asc";
                    tv_price.setText(sort);
                } else {
                    selectedSortView.setSelected(false);
                    view.setSelected(true);
                    selectedSortView = view;
                    if (priceSortOrder.equals("price_asc")) {
                        sort = AppUtils.getString(R.string.price) + " ↑";
                    } else {
                        sort = AppUtils.getString(R.string.price) + " ↓";
                    }
                    tv_price.setText(sort);
                }
                sortBy(priceSortOrder);
                break;
            case R.id.tv_follow_brandDetailAcy:
                // Following needs a login; without one, the login screen opens instead.
                if (DeepLinkUtils.isLoggedIn()) {
                    followBrand();
                } else {
                    AppUtils.startLogin(this);
                }
                break;
        }
    }

    /**
     * On the first focus the views are laid out, so their screen positions are captured once as
     * the animation start and end points. The target is raised 15 dp above the cart icon. Later
     * focus changes keep these values.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (firstFocus) {
            int[] loca = new int[2];
            sdv_centerImg.getLocationOnScreen(loca);
            cartStartX = loca[0];
            cartStartY = loca[1];
            mv_shopCart.getLocationOnScreen(loca);
            cartTargetX = loca[0];
            cartTargetY = loca[1] - AppUtils.dp2px(this, 15);
            firstFocus = false;
        }
    }

    /**
     * Shows the flash-sale tab strip when the response has titles. The adapter gets its own list,
     * which is refilled in place later. Selecting a tab requests that sale's data. A countdown
     * starts only when flashSaleSelectedIndex points inside the list. An empty list hides the
     * strip and stops the ticking. In every case the flash-sale loading flag is cleared here.
     */
    private void bindFlashSaleTitles(List<FlashSaleListTitle> flashSaleListTitle) {
        if (AppUtils.isNotEmpty(flashSaleListTitle)) {
            rv_flashSaleListTitle.setVisibility(View.VISIBLE);
            if (flashSaleTitleAdapter == null) {
                flashSaleTitles = new ArrayList<>();
                flashSaleTitles.addAll(flashSaleListTitle);
                flashSaleTitleAdapter = new FlashSaleTitleAdapter(this, R.layout.item_flash_sale_title_list, flashSaleTitles);
                flashSaleTitleAdapter.listener = new FlashSaleTitleAdapter.OnTitleSelectedListener() {
                    @Override
                    public void onSelected(int position) {
                        loadFlashSaleEvent(flashSaleTitles.get(position).getId());
                    }
                };
                rv_flashSaleListTitle.setItemAnimator(null);
                rv_flashSaleListTitle.setLayoutManager(new ScrollLinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                rv_flashSaleListTitle.setAdapter(flashSaleTitleAdapter);
            } else {
                flashSaleTitles.clear();
                flashSaleTitles.addAll(flashSaleListTitle);
                flashSaleTitleAdapter.notifyDataSetChanged();
            }
            if (flashSaleSelectedIndex >= 0 && flashSaleSelectedIndex < flashSaleTitles.size()) {
                startFlashSaleCountdown(flashSaleTitles.get(flashSaleSelectedIndex).getCron_time());
            }

        } else {
            rv_flashSaleListTitle.setVisibility(View.GONE);
            cdtvp_flashSaleListCountDown.setEnableTick(false);
        }
        flashSaleLoading = false;
    }

    /**
     * Ignored while the page is loading or a switch is pending. An in-flight next page is
     * cancelled and the footer reset so paging can resume. The list then reloads from page 1.
     */
    private void loadFlashSaleEvent(String flashSaleId) {
        if (lsv.getLoadStatus() == 0 || flashSaleLoading) {
            return;
        }
        if (loadingMore) {
            DeepLinkUtils.cancelRequestsByTag(this);
            loadingMore = false;
            loadMoreAdapter.setState(1);
        }

        flashSaleLoading = true;
        pageNumber = 1;
        this.flashSaleId = flashSaleId;
        loadBrandDetail();

    }

    /**
     * Any sort change restarts at page 1.
     */
    public void sortBy(String sortOrder) {
        this.sortOrder = sortOrder;
        pageNumber = 1;
        loadBrandDetail();
    }

    /**
     * Colours the label from its first space to the end: with the label "Followers" and 120
     * followers, " 120" is coloured. isFollowing == 1 selects the button and switches its text.
     */
    private void updateFollowers(int isFollowing, int followers) {
        String followerString = AppUtils.getString(R.string.followers) + " " + followers;
        tvp_followers.setText(DeepLinkUtils.createColorSpannable(followerString, followerString.indexOf(" "), followerString.length(), R.color.main));
        tv_follow.setSelected(isFollowing == 1);
        tv_follow.setText(isFollowing == 1 ? R.string.following : R.string.follow);
    }

    /**
     * Called with the visible range when scrolling stops; if a flash-sale title row is on screen,
     * the tab strip scrolls to the selected tab.
     */
    private void scrollToFlashSaleTitle(int startPosition, int endPosition) {
        try {
            if (startPosition < 0 || startPosition >= homeModules.size() ||
                    endPosition < 0 || endPosition >= homeModules.size() ||
                    endPosition < startPosition) {
                return;
            }
            // endPosition is inclusive. The strip scrolls only when a flash sale title item is in
            // view. Errors are logged, not thrown.
            for (int i = startPosition; i <= endPosition; i++) {
                // 105: flash sale title item
                if (homeModules.get(i).getType() == 105) {
                    if (rv_flashSaleListTitle.getVisibility() == View.VISIBLE &&
                            flashSaleTitleAdapter != null &&
                            flashSaleSelectedIndex >= 0 && flashSaleSelectedIndex < flashSaleTitles.size()) {
                        rv_flashSaleListTitle.smoothScrollToPosition(flashSaleSelectedIndex);
                    }
                    break;
                }
            }
        } catch (Exception e) {
            AppUtils.logJsonError("HomeInternalFrag", "scrollToSelectedFlashSaleTitle", Log.getStackTraceString(e));
        }
    }

    /**
     * Turns a successful response into the module list. The first native response builds the
     * RecyclerView, the adapter, the paging wrapper, the grid and the scroll handling. Later
     * responses take one of three paths chosen by flags: append a page, swap content after a
     * flash-sale switch, or rebuild after sort, filter or reload. An empty module list goes to the
     * error handler.
     */
    private void bindModules(BrandDetail brandDetail) {
        if (AppUtils.isNotEmpty(brandDetail.getModules())) {
            if (moduleAdapter == null) {
                homeModules = new ArrayList<>();
                // The returned flag decides whether a global countdown start is posted below.
                hasFlashSale = AppUtils.buildHomeModuleItems(this, brandDetail.getModules(), homeModules, -1);
                HomeModuleItem lastBrandModuleItem = homeModules.get(homeModules.size() - 1);
                // 100 / 101: paged product lists that load more
                if (lastBrandModuleItem.getType() == 100 ||
                        lastBrandModuleItem.getType() == 101) {
                    flashSaleModuleNo = lastBrandModuleItem.getModuleNo();
                } else {
                    flashSaleModuleNo = -1;
                }
                productRecyclerView = new RecyclerView(this);
                if (AppUtils.isNotBlank(brandDetail.getBackground())) {
                    // Server-supplied background colour string; blank falls back to transparent.
                    productRecyclerView.setBackgroundColor(Color.parseColor(brandDetail.getBackground()));
                } else {
                    productRecyclerView.setBackgroundColor(Color.TRANSPARENT);
                }
                fl_dataView.addView(productRecyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                moduleAdapter = new HomeModuleAdapter(this, null, homeModules, "brand");
                moduleAdapter.bannerController = new HomeModuleListener() {
                    @Override
                    public void showTeam(final TeamEntity team) {
                        // Taps are ignored while the fly-to-cart animation runs.
                        if (cartAnimating) {
                            return;
                        }
                        selectedTeamId = team.getId();
                        DeepLinkUtils.loadImage(sdv_centerImg, team.getImage1());
                        // Normal items are added to the cart. Logged-out users go to login first
                        // when the item's score is above 0, and otherwise add as guests. Sold-out
                        // items check arrival notice, which needs a login.
                        if (team.getStatus().equals("normal")) {
                            final AddToCartTrackData addToCartTrackData = new AddToCartTrackData(selectedTeamId, team.getProduct(), team.getTeam_price(), 1, "BrandDetail", team.getBanner_id(), team.getBrand_name());
                            if (DeepLinkUtils.isLoggedIn()) {
                                showLoadingDialog();
                                AppUtils.addToCart(BrandDetailAcyBackup2.this, BrandDetailAcyBackup2.this, true, selectedTeamId, team.getStock(), addToCartTrackData);
                            } else {
                                if (team.getScore() > 0) {
                                    AppUtils.startLogin(BrandDetailAcyBackup2.this);
                                } else {
                                    AppUtils.addToCart(BrandDetailAcyBackup2.this, BrandDetailAcyBackup2.this, false, selectedTeamId, team.getStock(), addToCartTrackData);
                                }
                            }
                        } else if (team.getStatus().equals("soldout")) {
                            if (DeepLinkUtils.isLoggedIn()) {
                                showLoadingDialog();
                                AppUtils.checkArrivalNotice(BrandDetailAcyBackup2.this, BrandDetailAcyBackup2.this, selectedTeamId);
                            } else {
                                AppUtils.startLogin(BrandDetailAcyBackup2.this);
                            }
                        }
                    }

                    @Override
                    public void onTimeUpdated(long cron_time) {
                        startFlashSaleCountdown(cron_time);
                    }
                };

                loadMoreAdapter = new LoadMoreAdapterWrapper(this, productRecyclerView, moduleAdapter);
                // The module adapter gets a back reference to the paging wrapper.
                moduleAdapter.moduleAdapter = loadMoreAdapter;
                loadMoreAdapter.loadMoreListener = new LoadMoreAdapterWrapper.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        Log.d("loadMore", "onLoadMore");
                        // The flag and the page are set before the request, so the response
                        // appends and handleLoadError can roll the page back.
                        loadingMore = true;
                        pageNumber++;
                        loadBrandDetail();
                    }
                };
                // A 60-span grid lets modules share a row: types 3 and 101 take 30 (two per row),
                // 18 takes 20 (three), 5 and 19 take 15 (four), 11 takes 12 (five), and every
                // other type a full row.
                gridLayoutManager = new ScrollGridLayoutManager(this, 60, RecyclerView.VERTICAL, false);
                gridLayoutManager.speedScale = 0.05f;
                gridLayoutManager.snapMode = 0;
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (position < 0 || position >= homeModules.size()) {
                            return 60;
                        }
                        switch (homeModules.get(position).getType()) {
                            case 3:
                                return 30;
                            case 5:
                            case 19:
                                return 15;
                            case 11:
                                return 12;
                            case 101:
                                return 30;
                            case 18:
                                return 20;
                            default:
                                return 60;
                        }
                    }
                });
                productRecyclerView.setLayoutManager(gridLayoutManager);
                productRecyclerView.addItemDecoration(new HomeModuleSpacingDecoration(homeModules) {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        int position = parent.getChildAdapterPosition(view);
                        for (int i = 0; i < homeModules.size(); i++) {
                            // allProductsPosition is recomputed on every offset pass, before the
                            // check that uses it.
                            if (homeModules.get(i).getModuleNo() == flashSaleModuleNo) {
                                allProductsPosition = i;
                                break;
                            }
                        }
                        // leave room above the first row of the product list for the title and sort bar
                        if (position >= allProductsPosition && position < allProductsPosition + gridLayoutManager.getSpanCount() / gridLayoutManager.getSpanSizeLookup().getSpanSize(allProductsPosition)) {
                            // The number of items offset is the span count divided by the span of
                            // the first product row: if that row is type 101 (span 30), 60 / 30 =
                            // 2 items get 80.5 dp on top. When no product module is found, no item
                            // matches.
                            outRect.top = (int) (80.5 * displayMetrics.density);
                        }
                    }
                });
                productRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        // When scrolling stops, the visible range is passed on so the tab strip
                        // follows a visible flash-sale title.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            int firstPosition = gridLayoutManager.findFirstVisibleItemPosition();
                            int lastPosition = gridLayoutManager.findLastVisibleItemPosition();
                            scrollToFlashSaleTitle(firstPosition, lastPosition);
                        }
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        // Scroll-to-top shows once the first row is off screen.
                        if (gridLayoutManager.findFirstVisibleItemPosition() >= 1) {
                            iv_scrollToTop.setVisibility(View.VISIBLE);
                        } else {
                            iv_scrollToTop.setVisibility(View.GONE);
                        }
                        View view = gridLayoutManager.findViewByPosition(allProductsPosition);
                        if (view != null) {
                            ll_sort.setVisibility(View.VISIBLE);
                            v_sort.setVisibility(View.VISIBLE);
                            // The sort bar follows the product header down until it nears the top
                            // and then stays pinned at 0; the title sits 36 dp above it. With
                            // density 2 and the row at y = 300: distance = 300 − 89 = 211, so the
                            // bar moves to 211 and the title to 139.
                            float distance = view.getY() - 44.5f * displayMetrics.density;
                            if (distance > 0) {
                                ll_sort.setTranslationY(distance);
                                v_sort.setTranslationY(distance);
                            } else {
                                ll_sort.setTranslationY(0);
                                v_sort.setTranslationY(0);
                            }
                            v_all_products_title_top.setVisibility(View.VISIBLE);
                            tv_all_products_title.setVisibility(View.VISIBLE);
                            v_all_products_title_bottom.setVisibility(View.VISIBLE);
                            v_all_products_title_top.setTranslationY(distance - 36 * displayMetrics.density);
                            tv_all_products_title.setTranslationY(distance - 36 * displayMetrics.density);
                            v_all_products_title_bottom.setTranslationY(distance - 36 * displayMetrics.density);
                        } else {
                            v_all_products_title_top.setVisibility(View.GONE);
                            tv_all_products_title.setVisibility(View.GONE);
                            v_all_products_title_bottom.setVisibility(View.GONE);
                            // Header off screen: before it, hide the bar; past it, keep the bar
                            // pinned.
                            if (gridLayoutManager.findFirstVisibleItemPosition() < allProductsPosition) {
                                ll_sort.setVisibility(View.GONE);
                                v_sort.setVisibility(View.GONE);
                            } else {
                                ll_sort.setTranslationY(0);
                                v_sort.setTranslationY(0);
                            }
                        }
                    }
                });

                if (brandDetail.getTotalPage() > 1) {
                    // More than one page enables loading more.
                    loadMoreAdapter.setState(1);
                } else {
                    loadMoreAdapter.setState(0);
                }
                productRecyclerView.setAdapter(loadMoreAdapter);
                if (hasFlashSale) {
                    EventBus.getDefault().post(new StartGlobalCountDownMessage());
                }
                bindFlashSaleTitles(brandDetail.getFlash_deal_nav());
                lsv.setLoadStatus(3);
                lsv.clearLoadingBackground();
                lsv.setLoadingTip("");
            } else {
                if (loadingMore) {
                    // New rows are built with flashSaleModuleNo so they continue the existing
                    // product module, then inserted after the current end. Reaching the last page,
                    // for example page 3 of 3, switches the footer to no more.
                    int startPosition = homeModules.size();
                    List<HomeModuleItem> tempHomeModules = new ArrayList<>();
                    AppUtils.buildHomeModuleItems(this, brandDetail.getModules(), tempHomeModules, flashSaleModuleNo);
                    homeModules.addAll(tempHomeModules);
                    if (pageNumber == brandDetail.getTotalPage()) {
                        loadMoreAdapter.setState(4);
                    } else {
                        loadMoreAdapter.setState(1);
                    }
                    loadMoreAdapter.notifyItemRangeInserted(startPosition, tempHomeModules.size());
                    loadingMore = false;
                } else if (flashSaleLoading) {
                    if (flashSaleRefreshPending) {
                        // the server may not have switched the flash sale yet; retry until it does
                        List<FlashSaleListTitle> titleList = brandDetail.getFlash_deal_nav();
                        if (AppUtils.isNotEmpty(titleList)) {
                            for (int i = 0; i < titleList.size(); i++) {
                                FlashSaleListTitle title = titleList.get(i);
                                if (title.getSelected() == 1) {
                                    // With a saved status of 0, the switch counts as pending while
                                    // the selected tab has both the same id and the same status;
                                    // otherwise the same id alone means the server has not moved
                                    // on. Each case retries in 1.5 s and leaves the list as it is.
                                    // Only the first selected title is checked.
                                    if (flashSaleStatus == 0) {
                                        if (AppUtils.isStringEqual(title.getId(), flashSaleId) && title.getStatus() == flashSaleStatus) {
                                            Log.d("test", "getEventData即将开始");
                                            scheduleRetry();
                                            return;
                                        }
                                    } else {
                                        if (AppUtils.isStringEqual(title.getId(), flashSaleId)) {
                                            Log.d("test", "getEventDataById即将结束");
                                            scheduleRetry();
                                            return;
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                        // The switch is confirmed, or there was nothing to check, so the pending
                        // state is cleared before rebuilding.
                        flashSaleRefreshPending = false;
                        flashSaleStatus = -1;
                    }
                    homeModules.clear();
                    // A full rebuild leaves the filter snapshot out of step with the list, so it
                    // is dropped.
                    originalHomeModules = null;
                    hasFlashSale = AppUtils.buildHomeModuleItems(this, brandDetail.getModules(), homeModules, -1);
                    HomeModuleItem lastBrandModuleItem = homeModules.get(homeModules.size() - 1);
                    if (lastBrandModuleItem.getType() == 100 ||
                            lastBrandModuleItem.getType() == 101) {
                        flashSaleModuleNo = lastBrandModuleItem.getModuleNo();
                    } else {
                        flashSaleModuleNo = -1;
                    }
                    moduleAdapter.clearScrollPositions();

                    if (brandDetail.getTotalPage() > 1) {
                        loadMoreAdapter.setState(1);
                    } else {
                        loadMoreAdapter.setState(0);
                    }
                    loadMoreAdapter.notifyDataSetChanged();
                    if (hasFlashSale) {
                        EventBus.getDefault().post(new StartGlobalCountDownMessage());
                    }
                    bindFlashSaleTitles(brandDetail.getFlash_deal_nav());
                    lsv.setLoadStatus(3);
                    if (rv_flashSaleListTitle.getVisibility() == View.VISIBLE && flashSaleScrollIndex >= 0 && flashSaleScrollIndex < homeModules.size()) {
                        productRecyclerView.smoothScrollToPosition(flashSaleScrollIndex);
                    }
                } else {
                    // Sort, filter or plain reload replace the background and all rows. If the
                    // user had scrolled to or past the product list, the view jumps back to its
                    // first row so the new results are in view.
                    if (AppUtils.isNotBlank(brandDetail.getBackground())) {
                        productRecyclerView.setBackgroundColor(Color.parseColor(brandDetail.getBackground()));
                    } else {
                        productRecyclerView.setBackgroundColor(Color.TRANSPARENT);
                    }
                    homeModules.clear();
                    originalHomeModules = null;
                    hasFlashSale = AppUtils.buildHomeModuleItems(this, brandDetail.getModules(), homeModules, -1);
                    if (AppUtils.isNotEmpty(homeModules)) {
                        HomeModuleItem lastBrandModuleItem = homeModules.get(homeModules.size() - 1);
                        if (lastBrandModuleItem.getType() == 100 ||
                                lastBrandModuleItem.getType() == 101) {
                            flashSaleModuleNo = lastBrandModuleItem.getModuleNo();
                        } else {
                            flashSaleModuleNo = -1;
                        }

                        if (brandDetail.getTotalPage() > 1) {
                            loadMoreAdapter.setState(1);
                        } else {
                            loadMoreAdapter.setState(0);
                        }
                        if (hasFlashSale) {
                            EventBus.getDefault().post(new StartGlobalCountDownMessage());
                        }
                        bindFlashSaleTitles(brandDetail.getFlash_deal_nav());
                        loadMoreAdapter.notifyDataSetChanged();
                        lsv.setLoadStatus(3);
                        if (gridLayoutManager.findFirstVisibleItemPosition() >= allProductsPosition) {
                            productRecyclerView.scrollToPosition(allProductsPosition);
                        }
                    }
                }
            }
        } else {
            handleLoadError();
        }
    }

    /**
     * Restarts the countdown for the given time, and the finish listener is attached only once.
     * When the count ends with the strip visible, the selected tab's id and status are saved and
     * marked pending. A switch request follows, so bindModules can retry until the server reports
     * the change.
     */
    private void startFlashSaleCountdown(long cron_time) {
        cdtvp_flashSaleListCountDown.startCountDown(3, cron_time, 4);
        if (cdtvp_flashSaleListCountDown.getOnTickFinishedListener() == null) {
            cdtvp_flashSaleListCountDown.setOnTickFinishedListener(new CountDownTextViewPlus.OnTickFinishedListener() {
                @Override
                public void onTickFinished() {
                    if (rv_flashSaleListTitle.getVisibility() == View.VISIBLE) {
                        if (flashSaleSelectedIndex >= 0 && flashSaleSelectedIndex < flashSaleTitles.size()) {
                            flashSaleId = flashSaleTitles.get(flashSaleSelectedIndex).getId();
                            flashSaleStatus = flashSaleTitles.get(flashSaleSelectedIndex).getStatus();
                            flashSaleRefreshPending = true;
                        }
                        loadFlashSaleEvent(flashSaleId);
                    }
                }
            });
        }
    }
}
