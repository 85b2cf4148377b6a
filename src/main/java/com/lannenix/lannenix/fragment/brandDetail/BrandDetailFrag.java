/*
 * Shows one tab of a brand page in one of two modes. When a url argument is given it is a web page
 * in a NestedScrollWebView; otherwise it is a native grid of home-style modules fetched from
 * brandview6.php. onCreateView reads the arguments and the starting sort tab. loadData then either
 * reuses the BrandDetailAcy's already loaded BrandDetail for the matching tag or calls
 * requestBrandDetail, whose response goes to applyBrandDetail to build or refresh moduleItems
 * behind a HomeModuleAdapter wrapped in a LoadMoreAdapterWrapper. The brand request and the
 * per-category product request share page, totalPage and loadingMore, and their failure paths step
 * page back. A flash sale title strip and its countdown trigger reloads through
 * reloadFlashSaleList, guarded by reloadPending, with a delayed retry from scheduleRefresh.
 */
package com.lannenix.lannenix.fragment.brandDetail;

import app.ui.util.MessageBuilders;
import app.display.AppUtils;
import app.home.adapter.FlashSaleTitleAdapter;
import app.home.adapter.HomeModuleAdapter;
import app.net.download.JsonResponseCallback;
import app.ui.dialog.listener.SpecDialogListener;
import app.ui.listener.LazyLoadFragment;
import app.brand.detail.callback.BrandDetailListener;
import app.brand.detail.callback.BrandDetailRetryListener;
import app.ui.listener2.HomeModuleListener;
import app.loadmore.LoadMoreAdapterWrapper;
import app.deeplink.DeepLinkUtils;
import app.ui.toast.ToastUtils;
import app.brand.NestedScrollWebView;
import app.filter.decoration.HomeModuleSpacingDecoration;
import app.cart.dialog.LoadingDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannenix.lannenix.CommonWebViewAcy;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.BrandDetailAcy;
import com.lannenix.lannenix.bean.NorbeZoTeamModuleCategory;
import com.lannenix.lannenix.bean.BrandDetail;
import com.lannenix.lannenix.bean.CollectCouponBean;
import com.lannenix.lannenix.bean.CouponModule;
import com.lannenix.lannenix.bean.Image;
import com.lannenix.lannenix.bean.ModuleCategory;
import com.lannenix.lannenix.bean.SingleModuleBean;
import com.lannenix.lannenix.bean.TeamEntity;
import com.lannenix.lannenix.bean.TeamModuleCategory;
import com.lannenix.lannenix.bean.eventBusMessageEvent.LoginSuccessMessageEvent;
import com.lannenix.lannenix.bean.response.FlashSaleListTitle;
import com.lannenix.lannenix.bean.response.HomeModuleData;
import com.lannenix.lannenix.bean.response.HomeModuleItem;
import com.lannenix.lannenix.bean.track.AddToCartTrackData;
import com.lannenix.lannenix.newworld.dialog.AlertDialogFragment;
import com.lannenix.lannenix.view.BaseWebView;
import com.lannenix.lannenix.view.CountDownTextViewPlus;
import com.lannenix.lannenix.view.LoadStatusView;
import com.lannenix.lannenix.view.ScrollGridLayoutManager;
import com.lannenix.lannenix.view.ScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import androidx.fragment.app.DialogFragment;
import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment receives dialog callbacks as a SpecDialogListener; only onCancel acts, and only for
 * the dialog tagged collectCoupon.
 */
public class BrandDetailFrag extends LazyLoadFragment implements SpecDialogListener {

    /**
     * url is the raw argument, and webUrl is url with user parameters appended by DeepLinkUtils; a
     * non-blank webUrl puts loadData into web mode.
     */
    public String url;
    public String webUrl;
    /**
     * tagId is compared with the activity's selectedTagId to reuse its data, shows the sort bar
     * when it is "all_product", and is sent as f_selected_tag.
     */
    public String tagId;
    /**
     * Created lazily by loadData the first time web mode runs and kept afterwards; a non-null
     * webView makes reloadContent reload the page instead of requesting native data.
     */
    public BaseWebView webView;

    /**
     * These values are copied from the fragment arguments in onCreateView and sent as request
     * parameters; of them, only orderBy is changed later, by the sort tabs.
     */
    public int brandId;
    public int filterId;
    public String sign;
    public int productId;
    public String categoryIds;
    public String orderBy;
    public int isPromotion;
    public int isNew;

    /**
     * Direction of the price tab; only "price_asc" and "price_desc" are ever assigned, and a
     * second tap on the selected price tab swaps them.
     */
    public String sortOrder = "price_asc";
    /**
     * The sort tab currently marked selected; switching tabs deselects it first, so exactly one
     * tab keeps the selected state.
     */
    public View selectedSortView;
    /**
     * Module number of the last list item when that item is type 100 or 101, otherwise -1; it is
     * passed to buildHomeModuleItems when a further page is appended.
     */
    public int pinnedModuleNo = -1;
    /**
     * page is 1-based. onLoadMore raises it before the request, and every failed load-more lowers
     * it again, so it always names the last page actually shown.
     */
    public int page = 1;
    public int totalPage = 1;

    /**
     * Only assigned once, at the first build, and afterwards cleared, appended to or refilled in
     * place; the adapter, the span lookup and the spacing decoration all read this list.
     */
    public List<HomeModuleItem> moduleItems;
    /**
     * Snapshot of moduleItems taken at the first filter tap so that removed filter items can be
     * put back; it is reset to null whenever the list is rebuilt.
     */
    public List<HomeModuleItem> moduleItemsBackup;
    /**
     * Set when the response's last module is type 31 and has a selected category. While both are
     * non-null, onLoadMore pages through loadCategoryProducts instead of requestBrandDetail.
     */
    public HomeModuleData selectedModule;
    public TeamModuleCategory selectedCategory;
    /**
     * True from onLoadMore until the response is handled; every success and failure branch checks
     * it to choose between footer handling and full-page handling.
     */
    public boolean loadingMore;

    public List<FlashSaleListTitle> flashSaleTitles;
    public FlashSaleTitleAdapter flashSaleTitleAdapter;
    public ScrollGridLayoutManager gridLayoutManager;
    public HomeModuleAdapter moduleAdapter;
    public LoadMoreAdapterWrapper listAdapter;
    /**
     * Banner bean held while the points confirmation dialog is open, so that onCancel can collect
     * that coupon.
     */
    public HomeModuleData.DataBean pendingCouponBean;
    public RecyclerView recyclerView;
    /**
     * Result of buildHomeModuleItems; when true, a countdown message is posted on the default
     * EventBus after each build.
     */
    public boolean hasPinnedModule;

    /**
     * Either the response of the last successful request or the copy the activity already loaded
     * for this tag.
     */
    public BrandDetail brandDetail;

    public static final int ZERO = 0;

    @BindView(R.id.rl_root)
    public ConstraintLayout rlRoot;
    @BindView(R.id.lsv_brandDetailFrag)
    public LoadStatusView lsv;
    @BindView(R.id.fl_dataView_brandDetailAcy)
    public FrameLayout fl_dataView;
    @BindView(R.id.iv_bg_img)
    public ImageView ivBgImg;
    @BindView(R.id.tv_default_brandDetailAcy)
    public TextView tv_default;
    @BindView(R.id.tv_price_brandDetailAcy)
    public TextView tv_price;
    /**
     * tv_defatvult is the tab selected when orderBy is "newest".
     */
    @BindView(R.id.tv_newest_brandDetailAcy)
    public TextView tv_defatvult;
    @BindView(R.id.tv_popular_brandDetailAcy)
    public TextView tv_popular;
    @BindView(R.id.ll_sort_brandDetailAcy)
    public LinearLayout ll_sort;
    @BindView(R.id.v_sort_brandDetailAcy)
    public View v_sort;
    @BindView(R.id.rv_flashSaleListTitle_brandDetailFrag)
    public RecyclerView rv_flashSaleListTitle;
    @BindView(R.id.cdtvp_flashSaleListCountDown_brandDetailFrag)
    public CountDownTextViewPlus cdtvp_flashSaleListCountDown;
    /**
     * Index into flashSaleTitles, -1 for none; every use checks it against the list bounds first.
     */
    public int flashSaleSelectedIndex = -1;
    /**
     * Position in moduleItems that the grid scrolls to after a flash sale reload, when the title
     * strip is visible and the value is in range.
     */
    public int flashSaleScrollIndex = -1;
    /**
     * Session id passed to the last flash sale reload; when a reload follows a finished countdown,
     * it is compared with the newly selected title to detect a stale response.
     */
    public String flashSaleId = "";
    /**
     * Set by reloadFlashSaleList and cleared by bindFlashSaleTitles or onBrandDetailFailed; while
     * set, further flash sale reloads are refused.
     */
    public boolean reloadPending;
    /**
     * Set when the countdown finishes. flashSaleStatus holds the expired session's status so that
     * applyBrandDetail can tell whether the server has moved on.
     */
    public boolean flashSaleNeedsReload;
    public int flashSaleStatus = -1;
    /**
     * Created lazily by scheduleRefresh; onDestroy removes any pending run of refreshRunnable.
     */
    public Handler handler;
    public Runnable refreshRunnable;

    /**
     * Once a load has started, a later call only runs reloadContent, and only when shown was set
     * by a login event. Otherwise loading needs both the created view (loaded) and a visible page
     * (userVisible).
     */
    @Override
    public void loadData() {
        if (loading) {
            if (shown) {
                reloadContent();
            }
            return;
        }
        if (loaded && userVisible) {
            loading = true;
            if (AppUtils.isNotBlank(webUrl)) {
                if (webView == null) {
                    webView = new NestedScrollWebView(activity);
                    webView.setLoadUrlByCurrentWebView(true);
                    webView.setBaseWebViewListener(new BrandDetailListener(BrandDetailFrag.this));
                }
                // The container may be empty on the first run, may already hold this web view on a
                // return visit (then it only reloads the url and returns), or may hold something
                // else, which is removed first.
                if (fl_dataView.getChildCount() == 0) {
                    fl_dataView.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                } else if (fl_dataView.getChildCount() == 1 && fl_dataView.getChildAt(0) instanceof BaseWebView) {
                    webView.loadUrl(webUrl);
                    return;
                } else {
                    fl_dataView.removeAllViews();
                    fl_dataView.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                }
                webView.loadUrl(webUrl);
            } else {
                // Reuse the data the activity already loaded for this tag, if any
                BrandDetailAcy brandDetailAcy = (BrandDetailAcy) activity;
                // The cast requires the host to be BrandDetailAcy, and tagId must be non-null
                // here. The activity's data is reused only when its selected tag is this
                // fragment's tag; otherwise this tab requests its own.
                brandDetail = tagId.equals(brandDetailAcy.selectedTagId) ? brandDetailAcy.brandDetail : null;
                if (brandDetail != null) {
                    applyBrandDetail(brandDetail);
                } else {
                    requestBrandDetail();
                }
            }
        }
    }

    /**
     * Repeats the current load after a login event. Web mode recomputes webUrl from url so the
     * user parameters are appended again; native mode restarts at page 1.
     */
    public final void reloadContent() {
        if (webView != null) {
            webUrl = DeepLinkUtils.appendUserParams(activity, url);
            webView.loadUrl(webUrl);
        } else {
            page = 1;
            requestBrandDetail();
        }
        // Clearing shown consumes the reload flag set by loginSuccess, so onResume does not reload
        // a second time.
        shown = false;
    }

    /**
     * Inflates, binds and parses the arguments only when rootView is null. A later call rebinds
     * the views to the kept rootView and skips both argument parsing and loadData.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_brand_detail, null);
            ButterKnife.bind(BrandDetailFrag.this, rootView);

            // This must be set before the loadData call below, which checks it.
            loaded = true;
            lsv.initViews(true, true, false);
            lsv.setOnLoadFailClickListener(new BrandDetailRetryListener(this));
            lsv.setShowDataViewWhenLoading(true);
            lsv.setDataView(fl_dataView);

            // getArguments must be non-null; a missing int key yields 0 and a missing string key
            // yields null.
            Bundle arguments = getArguments();
            brandId = arguments.getInt("id");
            filterId = arguments.getInt("fid");
            sign = arguments.getString("sign");
            productId = arguments.getInt("pid");
            categoryIds = arguments.getString("cateIds");
            orderBy = arguments.getString("orderBy");
            isPromotion = arguments.getInt("isPromotion");
            isNew = arguments.getInt("isNew");
            tagId = arguments.getString("tagId");

            url = arguments.getString("url");
            // A blank url leaves webUrl null, which selects native mode in loadData.
            if (AppUtils.isNotBlank(url)) {
                webUrl = DeepLinkUtils.appendUserParams(activity, url);
            }

            // Maps the starting orderBy to a sort tab. For example, "price_desc" selects tv_price,
            // sets sortOrder and labels it with the price string plus " ↓". "newest" and "popular"
            // leave sortOrder at "price_asc", and empty or unknown values select the default tab.
            if (TextUtils.isEmpty(orderBy)) {
                tv_default.setSelected(true);
                selectedSortView = tv_default;
            } else {
                switch (orderBy) {
                    case "price_asc":
                        tv_price.setSelected(true);
                        selectedSortView = tv_price;
                        sortOrder = "price_asc";
                        tv_price.setText(AppUtils.getStringById(R.string.price) + " ↑");
                        break;
                    case "price_desc":
                        tv_price.setSelected(true);
                        selectedSortView = tv_price;
                        sortOrder = "price_desc";
                        tv_price.setText(AppUtils.getStringById(R.string.price) + " ↓");
                        break;
                    case "newest":
                        tv_defatvult.setSelected(true);
                        selectedSortView = tv_defatvult;
                        break;
                    case "popular":
                        tv_popular.setSelected(true);
                        selectedSortView = tv_popular;
                        break;
                    default:
                        tv_default.setSelected(true);
                        selectedSortView = tv_default;
                        break;
                }
            }
            // loaded was set just above, so this call loads at once if the fragment is already
            // visible to the user.
            loadData();
        } else {
            ButterKnife.bind(BrandDetailFrag.this, rootView);
        }
        return rootView;
    }

    /**
     * The button belongs to the activity. It is shown once the first visible grid position is 1 or
     * more, and nothing changes while no grid exists, as in web mode.
     */
    public final void updateScrollToTopButton() {
        if (gridLayoutManager != null) {
            if (gridLayoutManager.findFirstVisibleItemPosition() >= 1) {
                BrandDetailAcy brandDetailAcy = (BrandDetailAcy) activity;
                brandDetailAcy.iv_scrollToTop.setVisibility(View.VISIBLE);
            } else {
                BrandDetailAcy brandDetailAcy = (BrandDetailAcy) activity;
                brandDetailAcy.iv_scrollToTop.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The dialog is created once and shown again on later calls. Cancelling it cancels every
     * request sent with this fragment as the third argument of sendGetWithParams, which covers all
     * three request methods here.
     */
    public final void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.createAndShowDialog(activity, null, false, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    DeepLinkUtils.cancelRequestsByTag(BrandDetailFrag.this);
                }
            });
        } else {
            loadingDialog.show();
        }
    }

    /**
     * Delivered on the main thread while the fragment is registered, between onAttach and
     * onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessMessageEvent messageEvent) {
        // Only marks a reload. It runs in onResume or loadData once the page is visible.
        shown = true;
    }

    /**
     * Confirm has no action here; only the cancel callback of the collectCoupon dialog leads to a
     * coupon request.
     */
    @Override
    public void onConfirm(DialogFragment dialog) {
    }

    @Override
    public void onCancel(DialogFragment dialog) {
        // pendingCouponBean was stored by bindBanner just before the dialog with this tag was
        // shown.
        if ("collectCoupon".equals(dialog.getTag())) {
            collectCoupon(pendingCouponBean);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventBus.getDefault().register(BrandDetailFrag.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(BrandDetailFrag.this);
        // Removing the callbacks keeps a delayed flash sale retry from calling requestBrandDetail
        // after the fragment is destroyed.
        if (handler != null && refreshRunnable != null) {
            handler.removeCallbacks(refreshRunnable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the reload that loginSuccess marked, but only for the tab the user can currently
        // see.
        if (shown && userVisible) {
            reloadContent();
        }
    }

    /**
     * The default, newest and popular tabs carry their orderBy value as the view tag, and a tab
     * without a tag is ignored. Tapping an already selected tab still requests page 1 again.
     */
    @OnClick({R.id.tv_default_brandDetailAcy, R.id.tv_newest_brandDetailAcy, R.id.tv_popular_brandDetailAcy, R.id.tv_price_brandDetailAcy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_default_brandDetailAcy:
            case R.id.tv_newest_brandDetailAcy:
            case R.id.tv_popular_brandDetailAcy:
                if (view.getTag() != null) {
                    if (!view.isSelected()) {
                        selectedSortView.setSelected(false);
                        view.setSelected(true);
                        selectedSortView = view;
                        // Leaving the price tab removes the arrow from its label.
                        tv_price.setText(R.string.price);
                    }
                    orderBy = view.getTag().toString();
                    page = 1;
                    requestBrandDetail();
                }
                break;
            case R.id.tv_price_brandDetailAcy:
                // A second tap on the selected price tab toggles the direction
                if (view.isSelected()) {
                    sortOrder = sortOrder.equals("price_asc") ? "price_desc" : "price_asc";
                } else {
                    selectedSortView.setSelected(false);
                    view.setSelected(true);
                    selectedSortView = view;
                    sortOrder = "price_asc";
                }
                // For example, with price selected as "price_asc", a tap flips to "price_desc",
                // relabels the tab with " ↓" and requests page 1 sorted that way.
                tv_price.setText(sortOrder.equals("price_asc") ? AppUtils.getStringById(R.string.price) + " ↑" : AppUtils.getStringById(R.string.price) + " ↓");
                orderBy = sortOrder;
                page = 1;
                requestBrandDetail();
                break;
            default:
                break;
        }
    }

    /**
     * Requests one page of the native brand tab. Only a first-page load sets status 0 on lsv;
     * during load-more the wrapper's footer state is changed instead by the response handlers.
     */
    public final void requestBrandDetail() {
        if (!loadingMore) {
            lsv.setLoadStatus(0);
        }

        Map<String, String> params = AppUtils.getCommonParams();
        params.put("id", brandId + "");
        params.put("fid", filterId + "");
        params.put("sign", sign);
        params.put("orderby", orderBy);
        params.put("filter", "1");
        params.put("pid", productId + "");
        params.put("cateIds", categoryIds);
        params.put("is_promotion", isPromotion + "");
        params.put("is_new", isNew + "");
        params.put("f_selected_tag", tagId);
        // The page parameter is sent only past page 1, so page 1 uses whatever the server returns
        // without it.
        if (page > 1) {
            params.put("page", page + "");
        }

        DeepLinkUtils.sendGetWithParams("brandview6.php", params, BrandDetailFrag.this, new JsonResponseCallback(BrandDetail.class) {

            @Override
            public void handleSuccess(Object object) {
                BrandDetail response = (BrandDetail) object;
                // A null response, a result other than "success" and a transport failure all end
                // in onBrandDetailFailed.
                if (response == null) {
                    onBrandDetailFailed();
                } else if ("success".equals(response.getResult())) {
                    brandDetail = response;
                    applyBrandDetail(response);
                    lsv.setLoadStatus(3);
                } else {
                    onBrandDetailFailed();
                }
            }

            @Override
            public void handleFailure(Call call, Exception e) {
                onBrandDetailFailed();
            }
        });
    }

    /**
     * Clears reloadPending so that the next flash sale reload is allowed. A failed load-more sets
     * footer state 3 and steps page back; for example, a failed request for page 3 returns page to
     * 2, so the next scroll asks for 3 again.
     */
    private void onBrandDetailFailed() {
        reloadPending = false;
        if (loadingMore) {
            listAdapter.setState(3);
            loadingMore = false;
            page--;
        } else {
            lsv.setLoadStatus(1);
        }
    }

    /**
     * Handles four cases in turn: the first build when moduleAdapter is null, a load-more append,
     * a flash sale reload while reloadPending is set, and a plain refresh after a sort change,
     * login or retry. A response without modules is handled like a failure.
     */
    public final void applyBrandDetail(BrandDetail brandDetail) {
        // The sort bar is only made visible here, and only for the "all_product" tag; nothing in
        // this method hides it.
        if ("all_product".equals(tagId)) {
            ll_sort.setVisibility(View.VISIBLE);
            v_sort.setVisibility(View.VISIBLE);
        }

        if (AppUtils.isNotEmpty(brandDetail.getModules())) {
            // totalPage starts from the response and is replaced by the selected category's page
            // count when the last module is type 31.
            totalPage = brandDetail.getTotalPage();

            // A trailing category module (type 31) pages by its selected category
            HomeModuleData lastModule = brandDetail.getModules().get(brandDetail.getModules().size() - 1);
            if (lastModule.getType() == 31) {
                for (TeamModuleCategory category : lastModule.getCate_nav()) {
                    if (category.getSelected() == 1) {
                        // During load-more the selection chosen at the first load is kept, and
                        // only totalPage is refreshed.
                        if (!loadingMore) {
                            selectedModule = lastModule;
                            selectedCategory = category;
                        }
                        totalPage = category.getTotalPage();
                        break;
                    }
                }
            } else {
                // A last module of another type clears the selection, so load-more returns to
                // requestBrandDetail.
                selectedModule = null;
                selectedCategory = null;
            }

            if (moduleAdapter == null) {
                moduleItems = new ArrayList<>();
                // Builds moduleItems from the modules and records whether a pinned module is
                // present; -1 is passed because a fresh build continues no earlier module.
                hasPinnedModule = AppUtils.buildHomeModuleItems(this, brandDetail.getModules(), moduleItems, -1);

                // When the item MessageBuilders.getFromEnd returns for offset 1 is a product item
                // (type 100 or 101), its module number becomes pinnedModuleNo for later appends.
                HomeModuleItem last = (HomeModuleItem) MessageBuilders.getFromEnd(moduleItems, 1);
                if (last.getType() == 100 || last.getType() == 101) {
                    pinnedModuleNo = last.getModuleNo();
                } else {
                    pinnedModuleNo = -1;
                }

                // The grid is created in code and added to fl_dataView, which is the data view lsv
                // shows.
                recyclerView = new RecyclerView(activity);
                if (AppUtils.isNotBlank(brandDetail.getBackground())) {
                    rlRoot.setBackgroundColor(Color.parseColor(brandDetail.getBackground()));
                } else {
                    rlRoot.setBackgroundColor(ContextCompat.getColor(activity, R.color.bg_base));
                }
                Image bg_img = brandDetail.getBg_img();
                if (bg_img != null) {
                    // The header height is the screen width divided by the ratio, so the ratio
                    // acts as width over height; for example, width 1080 and ratio 2.0 give 540
                    // px.
                    ivBgImg.getLayoutParams().height = (int) (AppUtils.getScreenWidth(activity) / bg_img.getRatio());
                    AppUtils.loadImage(AppUtils.getImageRequestManager(activity), bg_img.getImg()).into(ivBgImg);
                    ivBgImg.setVisibility(View.VISIBLE);
                } else {
                    ivBgImg.setVisibility(View.GONE);
                }
                fl_dataView.addView(recyclerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                moduleAdapter = new HomeModuleAdapter(activity, this, moduleItems, "brand");
                // Callbacks that the module views raise; they act on this fragment's list, dialogs
                // and the host activity.
                moduleAdapter.bannerController = new HomeModuleListener() {
                    // A module passes its end time here, and the shared countdown view restarts
                    // from it.
                    public void onTimeUpdated(long cronTime) {
                        startCountDown(cronTime);
                    }

                    @Override
                    public void bindBanner(HomeModuleData.DataBean bean) {
                        // Coupon status 0 starts collection: a guest is sent to login, a coupon
                        // costing points first asks for confirmation, and a free coupon is
                        // collected at once. Status 1 opens the use link, and any other status
                        // does nothing.
                        CouponModule coupon = bean.getCouponDetail();
                        switch (coupon.getNowStatus()) {
                            case 0:
                                if (!DeepLinkUtils.isUserLoggedIn()) {
                                    AppUtils.startLoginActivity(activity);
                                    return;
                                }
                                if (coupon.getPoints() > 0) {
                                    pendingCouponBean = bean;
                                    AlertDialogFragment.newInstance(getString(R.string.points_collect_coupon), null, getString(R.string.cancel), getString(R.string.confirm)).show(getChildFragmentManager(), "collectCoupon");
                                } else {
                                    collectCoupon(bean);
                                }
                                break;
                            case 1:
                                String useLink = coupon.getUseLink();
                                // When DeepLinkUtils builds no in-app intent for the link, the
                                // link is opened in CommonWebViewAcy instead.
                                Intent intent = DeepLinkUtils.buildIntentForUrl(activity, useLink);
                                if (intent == null) {
                                    intent = new Intent(activity, CommonWebViewAcy.class);
                                    intent.putExtra("url", useLink);
                                    startActivity(intent);
                                } else {
                                    startActivity(intent);
                                }
                                break;
                            default:
                                break;
                        }
                    }

                    // A tap on the already selected category does nothing. A category whose team
                    // list is already held switches locally; otherwise its products are fetched
                    // first.
                    public void bindModuleCategory(HomeModuleData module, TeamModuleCategory category) {
                        if (category.getSelected() == 1) {
                            return;
                        }
                        if (AppUtils.isNotEmpty(category.getTeam())) {
                            switchCategory(module, category);
                        } else {
                            loadCategoryProducts(module, category);
                        }
                    }

                    // Moves the selected flag from currentCategory to category and copies the new
                    // category's content into the module, depending on its subclass; the wrapper
                    // is then notified so every row rebinds.
                    public void bindModules(HomeModuleData module, ModuleCategory currentCategory, ModuleCategory category) {
                        currentCategory.setSelected(0);
                        category.setSelected(1);
                        module.setViewAllUrl(category.getSee_more_link());
                        if (category instanceof NorbeZoTeamModuleCategory) {
                            module.setNorbezo(1);
                            module.setNorbezo_team(((NorbeZoTeamModuleCategory) category).getNorbezo_team());
                        } else if (category instanceof TeamModuleCategory) {
                            module.setNorbezo(0);
                            module.setTeam(((TeamModuleCategory) category).getTeam());
                        }
                        module.setScrollPosition(false);
                        listAdapter.notifyDataSetChanged();
                    }

                    // Ignored while the activity's cart animation runs. The team id is stored in
                    // the activity's arrivalNoticeType, and the team image is loaded into
                    // sdv_centerImg before the status decides the action.
                    public void showTeam(TeamEntity teamEntity) {
                        BrandDetailAcy brandDetailAcy = (BrandDetailAcy) activity;
                        if (brandDetailAcy.isCartAnimating) {
                            return;
                        }
                        brandDetailAcy.arrivalNoticeType = teamEntity.getId();
                        DeepLinkUtils.loadImageWithRetry(brandDetailAcy.sdv_centerImg, teamEntity.getImage1());
                        if (teamEntity.getStatus().equals("normal")) {
                            String banner_id = teamEntity.getBanner_id();
                            String brand_name = teamEntity.getBrand_name();
                            AddToCartTrackData data = new AddToCartTrackData(brandDetailAcy.arrivalNoticeType, teamEntity.getProduct(), teamEntity.getTeam_price(), 1, "Brand Detail", banner_id, brand_name);
                            boolean isLogin = DeepLinkUtils.isUserLoggedIn();
                            // For a "normal" team, a logged-in user gets the loading dialog and an
                            // add-to-cart with true. A guest is sent to login when the team has a
                            // score above 0, and otherwise adds to cart with false.
                            if (isLogin) {
                                brandDetailAcy.loadingDialog.showSafely();
                                AppUtils.addToCart(activity, brandDetailAcy, true, brandDetailAcy.arrivalNoticeType, teamEntity.getLimitNum(), data);
                            } else if (teamEntity.getScore() > 0) {
                                AppUtils.startLoginActivity(activity);
                            } else {
                                AppUtils.addToCart(activity, brandDetailAcy, false, brandDetailAcy.arrivalNoticeType, teamEntity.getLimitNum(), data);
                            }
                        } else if (teamEntity.getStatus().equals("soldout")) {
                            // For a "soldout" team, a logged-in user gets an arrival notice check
                            // and a guest is sent to login; any other status does nothing beyond
                            // the image load.
                            boolean isLogin = DeepLinkUtils.isUserLoggedIn();
                            if (isLogin) {
                                brandDetailAcy.loadingDialog.showSafely();
                                AppUtils.checkArrivalNotice(activity, brandDetailAcy, brandDetailAcy.arrivalNoticeType);
                            } else {
                                AppUtils.startLoginActivity(activity);
                            }
                        }
                    }

                    // moduleNo is used as an index into moduleItems. Every type 2 item with the
                    // same module number is taken from the unfiltered backup, removed from the
                    // list and put back, filtered, at the position where the first of them stood.
                    public void showFilters(int moduleNo, List<HomeModuleData.FilterBean> data) {
                        // Keep an unfiltered copy so a filter can be widened again later
                        if (moduleItemsBackup == null) {
                            moduleItemsBackup = new ArrayList<>(moduleItems);
                        }
                        List<HomeModuleItem> otherFilters = new ArrayList<>();
                        int pos = -1;
                        // pos is the current index of the first matching backup item that is still
                        // in moduleItems; when none of them is shown, the items go right after the
                        // module's own item at moduleNo + 1.
                        for (HomeModuleItem moduleItem : moduleItemsBackup) {
                            if (moduleItem.getModuleNo() == moduleItems.get(moduleNo).getModuleNo() && moduleItem.getType() == 2) {
                                if (pos == -1) {
                                    pos = moduleItems.indexOf(moduleItem);
                                }
                                otherFilters.add(moduleItem);
                            }
                        }
                        moduleItems.removeAll(otherFilters);
                        if (pos == -1) {
                            pos = moduleNo + 1;
                        }
                        List<HomeModuleItem> filterData = new ArrayList<>();
                        String category_id = "0";
                        // When several filters are marked selected, the last one wins, and "0"
                        // means none. For example, with 6 items whose selected filter is "12",
                        // only the items whose category_id is "12" are put back, while "0" puts
                        // all 6 back.
                        for (HomeModuleData.FilterBean filterBean : data) {
                            if (filterBean.getIs_selected() == 1) {
                                category_id = filterBean.getId();
                            }
                        }
                        if (!"0".equals(category_id)) {
                            for (int i = 0; i < otherFilters.size(); i++) {
                                if (category_id.equals(otherFilters.get(i).getSingleModuleData().getCategory_id())) {
                                    filterData.add(otherFilters.get(i));
                                }
                            }
                            moduleItems.addAll(pos, filterData);
                        } else {
                            moduleItems.addAll(pos, otherFilters);
                        }
                        listAdapter.notifyDataSetChanged();
                    }
                };
                // The wrapper adds load-more behaviour around moduleAdapter, and moduleAdapter
                // keeps a reference back to it; the callbacks above notify the wrapper rather than
                // moduleAdapter.
                listAdapter = new LoadMoreAdapterWrapper(activity, recyclerView, moduleAdapter);
                moduleAdapter.moduleAdapter = listAdapter;
                listAdapter.loadMoreListener = new LoadMoreAdapterWrapper.OnLoadMoreListener() {

                    // page is raised before the request is sent, and every failure branch lowers
                    // it again. Paging goes through the selected category whenever
                    // applyBrandDetail recorded one.
                    @Override
                    public void onLoadMore() {
                        loadingMore = true;
                        page++;
                        if (selectedModule == null || selectedCategory == null) {
                            requestBrandDetail();
                        } else {
                            loadCategoryProducts(selectedModule, selectedCategory);
                        }
                    }
                };
                gridLayoutManager = new ScrollGridLayoutManager(activity, 60, 1, false);
                gridLayoutManager.speedScale = 0.05F;
                gridLayoutManager.snapMode = 0;
                // The grid has 60 spans; each module type takes a share of the row
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Positions outside moduleItems take the full 60 spans.
                        if (position < 0 || position >= moduleItems.size()) {
                            return 60;
                        }
                        // Shares of the 60 spans: type 3 and 101 take 30 (two per row), 18 takes
                        // 20 (three), 5 and 19 take 15 (four), 11 takes 12 (five) and 24 takes 10
                        // (six).
                        int type = moduleItems.get(position).getType();
                        switch (type) {
                            case 3:
                                return 30;
                            case 5:
                                return 15;
                            case 11:
                                return 12;
                            case 24:
                                return 10;
                            case 28:
                                // Type 28 divides the row by its column count with integer
                                // division, so 3 columns give 20 spans and 7 columns give 8,
                                // filling 56 of the 60; a count of 0 or less falls back to 15.
                                int columns_num = moduleItems.get(position).getHomeModuleData().getColumns_num();
                                return columns_num > 0 ? 60 / columns_num : 15;
                            case 101:
                                return 30;
                            case 18:
                                return 20;
                            case 19:
                                return 15;
                            default:
                                return 60;
                        }
                    }
                });
                recyclerView.setLayoutManager(gridLayoutManager);
                recyclerView.addItemDecoration(new HomeModuleSpacingDecoration(moduleItems));
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        updateScrollToTopButton();
                        // The header image moves by the same distance as the list; for example,
                        // scrolling down 40 px lowers its translationY by 40, so it leaves the
                        // screen together with the content.
                        ivBgImg.setTranslationY(ivBgImg.getTranslationY() - dy);
                    }

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        // When scrolling stops with a flash sale item (type 105) in view, the
                        // title strip scrolls to the selected title; the loop stops at the first
                        // such item.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            int firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();
                            int lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();
                            if (firstVisibleItem >= 0) {
                                // Any exception while reading positions is logged rather than
                                // thrown out of the scroll callback.
                                try {
                                    if (firstVisibleItem < moduleItems.size()
                                            && lastVisibleItem >= 0 && lastVisibleItem < moduleItems.size()
                                            && lastVisibleItem >= firstVisibleItem) {
                                        for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
                                            int visibleType = moduleItems.get(i).getType();
                                            if (visibleType == 105) {
                                                if (rv_flashSaleListTitle.getVisibility() == View.VISIBLE && flashSaleTitleAdapter != null) {
                                                    if (flashSaleSelectedIndex >= 0 && flashSaleSelectedIndex < flashSaleTitles.size()) {
                                                        rv_flashSaleListTitle.smoothScrollToPosition(flashSaleSelectedIndex);
                                                    }
                                                }
                                                return;
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    AppUtils.logError("HomeInternalFrag", "scrollToSelectedFlashSaleTitle", Log.getStackTraceString(e));
                                }
                            }
                        }
                    }
                });
                // Footer state 1 is used when more pages exist and state 0 when the first page is
                // the only one.
                if (totalPage > 1) {
                    listAdapter.setState(1);
                } else {
                    listAdapter.setState(0);
                }
                recyclerView.setAdapter(listAdapter);
                // Posted after the adapter is set, so the countdown message goes out once the list
                // is attached.
                if (hasPinnedModule) {
                    MessageBuilders.postCountDownMessage(EventBus.getDefault());
                }
                bindFlashSaleTitles(brandDetail.getFlash_deal_nav());
                lsv.setLoadStatus(3);
                lsv.clearLoadingBackground();
                lsv.setLoadingTip("");
            } else {
                // Load-more append: new items are built continuing pinnedModuleNo and added at the
                // end. Reaching the last page sets footer state 4; for example, page 3 of 3 gives
                // 4, and page 2 of 3 keeps 1.
                if (loadingMore) {
                    List<HomeModuleItem> additions = new ArrayList<>();
                    AppUtils.buildHomeModuleItems(BrandDetailFrag.this, brandDetail.getModules(), additions, pinnedModuleNo);
                    moduleItems.addAll(additions);
                    if (page == totalPage) {
                        listAdapter.setState(4);
                    } else {
                        listAdapter.setState(1);
                    }
                    listAdapter.notifyDataSetChanged();
                    loadingMore = false;
                } else if (reloadPending) {
                    // After a countdown expiry, the server may still select the expired session.
                    // In that case the request is retried after 1500 ms with reloadPending left
                    // set, so other reloads stay refused meanwhile.
                    if (flashSaleNeedsReload) {
                        // The server may not have switched sessions yet; retry shortly if it still shows the expired one
                        List<FlashSaleListTitle> newTitles = brandDetail.getFlash_deal_nav();
                        if (AppUtils.isNotEmpty(newTitles)) {
                            for (int i = 0; i < newTitles.size(); i++) {
                                FlashSaleListTitle newTitle = newTitles.get(i);
                                if (newTitle.getSelected() == 1) {
                                    // If the expired session had status 0, a change of either id
                                    // or status counts as moved on; otherwise only a change of id
                                    // does. For example, expired session A still selected with the
                                    // same status leads to a retry, while B selected leads to a
                                    // rebuild.
                                    if (flashSaleStatus == 0) {
                                        if (!AppUtils.isStringEqual(newTitle.getId(), flashSaleId) || newTitle.getStatus() != flashSaleStatus) {
                                            break;
                                        }
                                        scheduleRefresh();
                                        return;
                                    } else {
                                        if (!AppUtils.isStringEqual(newTitle.getId(), flashSaleId)) {
                                            break;
                                        }
                                        scheduleRefresh();
                                        return;
                                    }
                                }
                            }
                        }
                        // Reached when the session changed or no title is selected, so the expiry
                        // check is finished and its state is reset.
                        flashSaleNeedsReload = false;
                        flashSaleStatus = -1;
                    }
                    // A full rebuild for the new session; the filter backup belongs to the old
                    // list and is dropped.
                    moduleItems.clear();
                    moduleItemsBackup = null;
                    hasPinnedModule = AppUtils.buildHomeModuleItems(BrandDetailFrag.this, brandDetail.getModules(), moduleItems, -1);
                    HomeModuleItem last = (HomeModuleItem) MessageBuilders.getFromEnd(moduleItems, 1);
                    if (last.getType() == 100 || last.getType() == 101) {
                        pinnedModuleNo = last.getModuleNo();
                    } else {
                        pinnedModuleNo = -1;
                    }
                    moduleAdapter.clearScrollPositions();
                    if (totalPage > 1) {
                        listAdapter.setState(1);
                    } else {
                        listAdapter.setState(0);
                    }
                    listAdapter.notifyDataSetChanged();
                    if (hasPinnedModule) {
                        MessageBuilders.postCountDownMessage(EventBus.getDefault());
                    }
                    bindFlashSaleTitles(brandDetail.getFlash_deal_nav());
                    lsv.setLoadStatus(3);
                    // The grid scrolls to flashSaleScrollIndex only while the title strip is shown
                    // and the index is inside the new list.
                    if (rv_flashSaleListTitle.getVisibility() == View.VISIBLE) {
                        if (flashSaleScrollIndex >= 0 && flashSaleScrollIndex < moduleItems.size()) {
                            recyclerView.smoothScrollToPosition(flashSaleScrollIndex);
                        }
                    }
                } else {
                    // A plain refresh re-applies the background and header image from the new
                    // response, then rebuilds the list in place.
                    if (AppUtils.isNotBlank(brandDetail.getBackground())) {
                        rlRoot.setBackgroundColor(Color.parseColor(brandDetail.getBackground()));
                    } else {
                        rlRoot.setBackgroundColor(ContextCompat.getColor(activity, R.color.bg_base));
                    }
                    Image bg_img = brandDetail.getBg_img();
                    if (bg_img != null) {
                        ivBgImg.getLayoutParams().height = (int) (AppUtils.getScreenWidth(activity) / bg_img.getRatio());
                        AppUtils.loadImage(AppUtils.getImageRequestManager(activity), bg_img.getImg()).into(ivBgImg);
                        ivBgImg.setVisibility(View.VISIBLE);
                    } else {
                        ivBgImg.setVisibility(View.GONE);
                    }
                    moduleItems.clear();
                    moduleItemsBackup = null;
                    hasPinnedModule = AppUtils.buildHomeModuleItems(this, brandDetail.getModules(), moduleItems, -1);
                    // When the rebuilt list is empty, the pinned number, footer state and adapter
                    // notification are all left as they were.
                    if (AppUtils.isNotEmpty(moduleItems)) {
                        HomeModuleItem last = (HomeModuleItem) MessageBuilders.getFromEnd(moduleItems, 1);
                        if (last.getType() == 100 || last.getType() == 101) {
                            pinnedModuleNo = last.getModuleNo();
                        } else {
                            pinnedModuleNo = -1;
                        }
                        if (totalPage > 1) {
                            listAdapter.setState(1);
                        } else {
                            listAdapter.setState(0);
                        }
                        if (hasPinnedModule) {
                            MessageBuilders.postCountDownMessage(EventBus.getDefault());
                        }
                        bindFlashSaleTitles(brandDetail.getFlash_deal_nav());
                        listAdapter.notifyDataSetChanged();
                        lsv.setLoadStatus(3);
                    }
                }
            }
        } else if (loadingMore) {
            // A load-more that returns no modules sets footer state 3 and steps page back, as a
            // failed request does.
            listAdapter.setState(3);
            loadingMore = false;
            page--;
        } else {
            // A first-page response without modules sets status 1 and shows the network error
            // toast.
            lsv.setLoadStatus(1);
            ToastUtils.showToastById(activity, R.string.toast_internet_error);
        }
    }

    /**
     * Builds items for a single category module and appends them from its first product item (type
     * 100 or 101) onward, so the header rows already in the list are not repeated. With no product
     * item, i equals the size and nothing is appended.
     */
    public final void appendCategoryItems(HomeModuleData module, TeamModuleCategory category) {
        List<HomeModuleData> modules = new ArrayList<>();
        modules.add(module);
        List<HomeModuleItem> newItems = new ArrayList<>();
        AppUtils.buildHomeModuleItems(this, modules, newItems, -1);
        // Only the category's product items (types 100/101) are appended
        int i = 0;
        for (; i < newItems.size(); i++) {
            HomeModuleItem newItem = newItems.get(i);
            if (newItem.getType() == 100 || newItem.getType() == 101) {
                break;
            }
        }
        moduleItems.addAll(newItems.subList(i, newItems.size()));
        HomeModuleItem last = (HomeModuleItem) MessageBuilders.getFromEnd(moduleItems, 1);
        if (last.getType() == 100 || last.getType() == 101) {
            pinnedModuleNo = last.getModuleNo();
        } else {
            pinnedModuleNo = -1;
        }
        // The footer follows the category's own page count. For example, page 2 of 5 gives state 1
        // and page 5 of 5 gives state 0.
        totalPage = category.getTotalPage();
        if (page < totalPage) {
            listAdapter.setState(1);
        } else {
            listAdapter.setState(0);
        }
        listAdapter.notifyDataSetChanged();
    }

    /**
     * Fetches one page of a category's products. A first fetch shows the loading dialog and always
     * asks for page 1, while load-more asks for the current page.
     */
    public final void loadCategoryProducts(final HomeModuleData module, final TeamModuleCategory category) {
        if (!loadingMore) {
            showLoadingDialog();
        }
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("action", "footer_category_product");
        params.put("related_type", "event");
        params.put("page", (loadingMore ? page : 1) + "");
        params.put("module_id", module.getModule_id());
        params.put("footer_read_id", category.getId());

        DeepLinkUtils.sendGetWithParams("banner/ajax.php", params, BrandDetailFrag.this, new JsonResponseCallback(SingleModuleBean.class) {

            @Override
            public void handleSuccess(Object object) {
                SingleModuleBean response = (SingleModuleBean) object;
                if (response != null) {
                    if ("success".equals(response.getResult())) {
                        // The first entry of the returned cate_nav is taken as the requested
                        // category; its page count and team list are copied into the local
                        // category object.
                        List<TeamModuleCategory> categories = response.getModule().getCate_nav();

                        category.setTotalPage(categories.get(0).getTotalPage());

                        // Load-more extends the category's held team list and appends only the new
                        // page's items. A first fetch replaces the team list and goes through
                        // switchCategory, which swaps the products shown.
                        if (loadingMore) {
                            category.getTeam().addAll(categories.get(0).getTeam());
                            appendCategoryItems(response.getModule(), category);
                            loadingMore = false;
                        } else {
                            loadingDialog.dismissSafely();
                            category.setTeam(categories.get(0).getTeam());
                            switchCategory(module, category);
                        }
                    } else if (loadingMore) {
                        // Any unsuccessful load-more sets footer state 3 and steps page back; a
                        // first fetch instead closes the dialog and shows the server message or
                        // the network error.
                        listAdapter.setState(3);
                        loadingMore = false;
                        page--;
                    } else {
                        loadingDialog.dismissSafely();
                        ToastUtils.showToast(activity, response.getMsg());
                    }
                } else if (loadingMore) {
                    listAdapter.setState(3);
                    loadingMore = false;
                    page--;
                } else {
                    loadingDialog.dismissSafely();
                    ToastUtils.showToastById(activity, R.string.toast_internet_error);
                }
            }

            @Override
            public void handleFailure(Call call, Exception e) {
                if (loadingMore) {
                    listAdapter.setState(3);
                    loadingMore = false;
                    page--;
                } else {
                    loadingDialog.dismissSafely();
                    ToastUtils.showToastById(activity, R.string.toast_internet_error);
                }
            }
        });
    }

    /**
     * Called once the category's team list is held. It swaps the selected flag, restores the new
     * category's page and replaces the trailing product rows with the new category's products.
     */
    public final void switchCategory(HomeModuleData module, TeamModuleCategory category) {
        // Remember the page of the previously selected category before switching
        for (TeamModuleCategory current : module.getCate_nav()) {
            if (current.getSelected() == 1) {
                current.setPage(page);
                current.setSelected(0);
                break;
            }
        }
        category.setSelected(1);
        selectedCategory = category;
        // A saved page below 1 becomes 1, so a category visited before resumes load-more after the
        // pages it had shown.
        page = Math.max(category.getPage(), 1);
        List<HomeModuleItem> categoryItems = new ArrayList<>();
        // Collects the trailing run of product items (type 100 or 101) from the end of the list
        // and stops at the first other type. For example, 20 product rows after a category header
        // are all removed before the new ones are appended.
        for (int i = moduleItems.size() - 1; i >= 0; i--) {
            HomeModuleItem item = moduleItems.get(i);
            if (item.getType() != 100 && item.getType() != 101) {
                break;
            }
            categoryItems.add(item);
        }
        moduleItems.removeAll(categoryItems);
        appendCategoryItems(module, category);
    }

    /**
     * Always shows the loading dialog. The request names the banner id and the "brand" related
     * type, and every response path dismisses the dialog first.
     */
    public final void collectCoupon(final HomeModuleData.DataBean bean) {
        showLoadingDialog();

        Map<String, String> params = AppUtils.getCommonParams();
        params.put("action", "getBannerCoupon");
        params.put("banner_id", bean.getId());
        params.put("related_type", "brand");

        DeepLinkUtils.sendGetWithParams("banner/ajax.php", params, BrandDetailFrag.this, new JsonResponseCallback(CollectCouponBean.class) {

            @Override
            public void handleSuccess(Object object) {
                CollectCouponBean response = (CollectCouponBean) object;
                loadingDialog.dismissSafely();
                if (response != null) {
                    if ("success".equals(response.getResult())) {
                        CouponModule newCoupon = response.getCouponDetail();
                        String msg = newCoupon.getMsg();
                        if (AppUtils.isNotBlank(msg)) {
                            ToastUtils.showToast(activity, msg);
                        }
                        // Copying the new status into the banner's own coupon changes how the next
                        // tap is handled; for example, a status going from 0 to 1 makes bindBanner
                        // open the use link instead of collecting again.
                        CouponModule coupon = bean.getCouponDetail();
                        coupon.setNowStatus(newCoupon.getNowStatus());
                        coupon.setCanUse(newCoupon.getCanUse());
                        listAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast(activity, response.getMsg());
                    }
                }
            }

            @Override
            public void handleFailure(Call call, Exception e) {
                loadingDialog.dismissSafely();
                ToastUtils.showToastById(activity, R.string.toast_internet_error);
            }
        });
    }

    /**
     * The first non-empty list creates the strip's adapter over a private copy, which is refilled
     * in place later. An empty or null list hides the strip and stops the countdown from ticking.
     */
    public final void bindFlashSaleTitles(List<FlashSaleListTitle> titles) {
        if (AppUtils.isNotEmpty(titles)) {
            rv_flashSaleListTitle.setVisibility(View.VISIBLE);
            if (flashSaleTitleAdapter == null) {
                flashSaleTitles = new ArrayList<>();
                flashSaleTitles.addAll(titles);
                flashSaleTitleAdapter = new FlashSaleTitleAdapter(activity, R.layout.item_flash_sale_title_list, flashSaleTitles);
                flashSaleTitleAdapter.listener = new FlashSaleTitleAdapter.OnTitleSelectedListener() {

                    @Override
                    public void onSelected(int position) {
                        // A tapped title reloads the page for that session, subject to the guards
                        // in reloadFlashSaleList.
                        reloadFlashSaleList(BrandDetailFrag.this, flashSaleTitles.get(position).getId());
                    }
                };
                rv_flashSaleListTitle.setItemAnimator(null);
                rv_flashSaleListTitle.setLayoutManager(new ScrollLinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                rv_flashSaleListTitle.setAdapter(flashSaleTitleAdapter);
            } else {
                flashSaleTitles.clear();
                flashSaleTitles.addAll(titles);
                flashSaleTitleAdapter.notifyDataSetChanged();
            }
            // The countdown starts only when flashSaleSelectedIndex points inside the refilled
            // list.
            if (flashSaleSelectedIndex >= 0 && flashSaleSelectedIndex < flashSaleTitles.size()) {
                startCountDown(flashSaleTitles.get(flashSaleSelectedIndex).getCron_time());
            }
        } else {
            rv_flashSaleListTitle.setVisibility(View.GONE);
            cdtvp_flashSaleListCountDown.setEnableTick(false);
        }
        // Every call ends here, which is how a completed flash sale reload allows the next one.
        reloadPending = false;
    }

    /**
     * Restarts the shared countdown on each call. The finish listener is attached only on the
     * first call, and later calls keep it.
     */
    public final void startCountDown(long endTime) {
        cdtvp_flashSaleListCountDown.startCountDown(3, endTime, 4);
        if (cdtvp_flashSaleListCountDown.getOnTickFinishedListener() == null) {
            cdtvp_flashSaleListCountDown.setOnTickFinishedListener(new CountDownTextViewPlus.OnTickFinishedListener() {

                @Override
                public void onTickFinished() {
                    // When the current session ends, reload the list
                    if (rv_flashSaleListTitle.getVisibility() == View.VISIBLE) {
                        // With a selected title in range, the expired session's id and status are
                        // recorded for the stale-response check; otherwise the reload reuses the
                        // previous flashSaleId without that check.
                        if (flashSaleSelectedIndex >= 0 && flashSaleSelectedIndex < flashSaleTitles.size()) {
                            flashSaleId = flashSaleTitles.get(flashSaleSelectedIndex).getId();
                            flashSaleStatus = flashSaleTitles.get(flashSaleSelectedIndex).getStatus();
                            flashSaleNeedsReload = true;
                        }
                        reloadFlashSaleList(BrandDetailFrag.this, flashSaleId);
                    }
                }
            });
        }
    }

    public final void scheduleRefresh() {
        // The no-argument Handler constructor binds to the looper of the thread that first calls
        // this method.
        if (handler == null || refreshRunnable == null) {
            handler = new android.os.Handler();
            refreshRunnable = new Runnable() {

                @Override
                public void run() {
                    requestBrandDetail();
                }
            };
        }
        // Each call posts the same runnable once more, so one removeCallbacks in onDestroy removes
        // every pending post of it.
        handler.postDelayed(refreshRunnable, 1500);
    }

    // Reloads the page for the given flash sale unless a load is already running
    public static void reloadFlashSaleList(BrandDetailFrag fragment, String flashSaleId) {
        // A reload is refused while a first-page load shows loading status 0, or while an earlier
        // reload has not yet reached bindFlashSaleTitles or failed; both clear reloadPending.
        if (fragment.lsv.getLoadStatus() != 0 && !fragment.reloadPending) {
            // A running load-more is cancelled together with every other request tagged with this
            // fragment, and its footer goes back to state 1 so that page 1 can load.
            if (fragment.loadingMore) {
                DeepLinkUtils.cancelRequestsByTag(fragment);
                fragment.loadingMore = false;
                fragment.listAdapter.setState(1);
            }
            // Setting reloadPending before the request blocks further reloads until
            // bindFlashSaleTitles or onBrandDetailFailed clears it.
            fragment.reloadPending = true;
            fragment.page = 1;
            fragment.flashSaleId = flashSaleId;
            fragment.requestBrandDetail();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The scroll-to-top button is shared through the activity, so its visibility is recomputed
        // from this fragment's grid whenever this fragment becomes visible.
        if (isVisibleToUser) {
            updateScrollToTopButton();
        }
    }
}
