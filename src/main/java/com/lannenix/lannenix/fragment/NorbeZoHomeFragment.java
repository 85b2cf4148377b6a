/*
 * Shows a home screen fed by "norbezo/index.php". It first tries to get one location fix, or loads
 * without one if permission is refused. A response that carries modules becomes a native grid
 * list: HomeModuleAdapter inside LoadMoreAdapterWrapper, under a pull-to-refresh layout. A
 * response without modules swaps the list for a BaseWebView that loads the returned webview_url.
 * The flags isRefreshing, isLoadingMore and flashSaleLoading decide how applyHomeData treats each
 * response (first build, refresh, append or flash-sale switch), and handleLoadError uses the same
 * flags to roll back page counters. A trailing category module pages through loadCategoryPage
 * instead. A flash-sale title strip with a countdown can reload the list and poll every 1500 ms
 * until the server's selection changes.
 */
package com.lannenix.lannenix.fragment;

import app.cart.popup.ScreenPopup;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import app.ui.util.MessageBuilders;
import app.display.AppUtils;
import app.home.adapter.FlashSaleTitleAdapter;
import app.home.adapter.HomeModuleAdapter;
import app.net.download.JsonResponseCallback;
import app.ui.toast.ToastUtils;
import app.ui.listener.NorbeZoClickListener;
import app.ui.listener.NorbeZoHomeListener;
import app.ui.listener.NorbeZoRetryListener;
import app.ui.listener.NorbeZoScrollListener;
import app.ui.listener.NorbeZoSpanSizeLookup;
import app.ui.listener.NorbeZoWebListener;
import app.ui.listener.LoadingFragment;
import app.ui.listener.NoopStickyHeadListener;
import app.ui.listener.StickyHeadListener;
import app.loadmore.LoadMoreAdapterWrapper;
import app.deeplink.DeepLinkUtils;
import app.ui.dialog.listener.SpecDialogListener;
import app.live.overlay.LiveOverlay;
import app.stickyitem.StickyItemDecoration;
import app.filter.decoration.HomeModuleSpacingDecoration;
import app.cart.dialog.LoadingDialog;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.gson.reflect.TypeToken;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.ArrivalNoticeBean;
import com.lannenix.lannenix.bean.CollectCouponBean;
import com.lannenix.lannenix.bean.CouponModule;
import com.lannenix.lannenix.bean.Image;
import com.lannenix.lannenix.bean.Module;
import com.lannenix.lannenix.bean.Result;
import com.lannenix.lannenix.bean.SingleModuleBean;
import com.lannenix.lannenix.bean.TeamModuleCategory;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ChangShoppingCartNumMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.HttpRequestResultMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.LoginOutMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.LoginSuccessMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.RecordFlashSaleListTitleIndexMsgEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.SetTopEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.SetTopVisibilityEvent;
import com.lannenix.lannenix.bean.response.FlashSaleListTitle;
import com.lannenix.lannenix.bean.response.HomeModuleData;
import com.lannenix.lannenix.bean.response.HomeModuleItem;
import com.lannenix.lannenix.newworld.fragment.HomeFragment;
import com.lannenix.lannenix.newworld.view.FloatingView;
import com.lannenix.lannenix.rebuild.LannenixApplication;
import com.lannenix.lannenix.stickyitemdecoration.StickyHeadContainer;
import com.lannenix.lannenix.view.BaseWebView;
import com.lannenix.lannenix.view.CountDownTextViewPlus;
import com.lannenix.lannenix.view.LoadStatusView;
import com.lannenix.lannenix.view.RvSrLmLayout;
import com.lannenix.lannenix.view.ScrollGridLayoutManager;
import com.lannenix.lannenix.view.ScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 美容交易首页：原生模块列表或 WebView，支持下拉刷新、加载更多与 Flash Sale 标题切换
 */
public class NorbeZoHomeFragment extends LoadingFragment implements SpecDialogListener {

    @BindView(R.id.sdv_centerImg)
    public SimpleDraweeView sdv_centerImg;
    /**
     * Wraps srl as its data view. As used below, status 0 means loading, 1 means failed with a
     * retry click, and 3 means content shown.
     */
    @BindView(R.id.lsv)
    public LoadStatusView lsv;
    /**
     * Hosts the content child: the RecyclerView built in applyHomeData or the WebView added in
     * loadHomeData. Its refresh and load-more gestures call the listener set in initLoadListener.
     */
    @BindView(R.id.srl)
    public RvSrLmLayout srl;
    @BindView(R.id.rl_root)
    ConstraintLayout rlRoot;
    @BindView(R.id.iv_bg_img)
    public ImageView ivBgImg;

    // Live overlay ImageView
    @BindView(R.id.sdv_live_image)
    SimpleDraweeView sdv_live_image;
    // Live overlay 圆形 ImageView
    @BindView(R.id.sdv_live_image1)
    SimpleDraweeView sdv_live_image1;

    // Near me ImageView
    @BindView(R.id.sdv_ad)
    SimpleDraweeView sdv_ad;

    // FloatingView 容器（拖动动画的父视图）
    @BindView(R.id.fv_live)
    FloatingView fv_live;
    /**
     * Circular live banner container used for type-2 live data; it pulses via liveAnimator.
     */
    @BindView(R.id.fv_live1)
    FloatingView fv_live1;
    /**
     * Near-me banner container, shown only when the module data carries ad_popup.
     */
    @BindView(R.id.fv_ad)
    FloatingView fv_ad;

    /**
     * Set by onRefresh or refreshData before the request. It is cleared once the refresh result is
     * applied or fails, so only one refresh result path runs.
     */
    public boolean isRefreshing = false;
    /**
     * Set just before a next-page request and cleared after its items are appended or the request
     * fails. While true, applyHomeData appends instead of rebuilding.
     */
    private boolean isLoadingMore = false;
    /**
     * One-based page of the list or selected category. It is incremented before a load-more
     * request and decremented again if that request fails, so it always names the last page that
     * loaded.
     */
    private int currentPage = 1;
    // 下拉刷新失败时恢复的页码
    private int savedPage;
    private RecyclerView recyclerView;
    /**
     * Grid with 60 spans; each item's span count comes from NorbeZoSpanSizeLookup.
     */
    public ScrollGridLayoutManager gridLayoutManager;
    public LoadMoreAdapterWrapper adapter;
    private HomeModuleAdapter itemAdapter;

    /**
     * The one list shared by itemAdapter and HomeModuleSpacingDecoration. It is always changed in
     * place (clear, addAll, removeAll), never replaced after the first build, and each change is
     * followed by an adapter notify.
     */
    public List<HomeModuleItem> items;
    /**
     * Module number of the tail item when that item is of type 100, 101 or 29, and -1 otherwise.
     * It is passed to buildHomeModuleItems when plain load-more pages are appended.
     */
    private int headerModuleNo = -1;
    public StickyHeadContainer stickyHeader;
    public ScreenPopup popupWindow;
    public View bgView;

    /**
     * Page count for load-more. It comes from the home response, but is overridden by the selected
     * category's total whenever a category module with a selection is present.
     */
    private int totalPages = 1;
    /**
     * Value returned by buildHomeModuleItems; when true, a countdown message is posted on the
     * default EventBus after the list is built.
     */
    private boolean hasMoreItems;
    /**
     * Trailing type-31 module that has a selected category. While both it and selectedCategory are
     * non-null, load-more goes to loadCategoryPage instead of loadHomeData.
     */
    private HomeModuleData teamModuleData;
    private TeamModuleCategory selectedCategory;
    private String currentUrl;

    /**
     * Mirrors setUserVisibleHint. It gates the first location request and the scroll-to-top event.
     */
    public boolean userVisible = true;
    /**
     * Becomes true once onCreateView returns a view, so setUserVisibleHint does not start loading
     * before the views are bound.
     */
    private boolean viewCreated;
    public boolean topVisible;

    /**
     * Status of the top title recorded when its countdown ended; -1 means no pending confirmation.
     * A value of 0 makes the confirmation check also compare the status.
     */
    private int pendingFlashSaleStatus = -1;
    /**
     * Index into flashSaleTitles whose cron time drives the countdown, set through
     * RecordFlashSaleListTitleIndexMsgEvent; -1 means none.
     */
    public int topTitleIndex = -1;
    /**
     * List position to scroll to after a flash-sale switch; -1 means no scroll.
     */
    private int listTitleIndex = -1;

    @BindView(R.id.rv_flashSaleListTitle)
    public RecyclerView rv_flashSaleListTitle;
    @BindView(R.id.cdtvp_flashSaleListCountDown)
    CountDownTextViewPlus cdtvp_flashSaleListCountDown;
    public List<FlashSaleListTitle> flashSaleTitles;
    public FlashSaleTitleAdapter flashSaleTitleAdapter;
    /**
     * True from a countdown finish until a response shows the server no longer selects the
     * recorded title.
     */
    private boolean pendingFlashSaleSelection;
    /**
     * Blocks further title selections while one switch is in flight. It is cleared by
     * updateFlashSaleTitles or handleLoadError.
     */
    private boolean flashSaleLoading;
    /**
     * Id of the title asked for last; the flash-sale branch of applyHomeData compares it with the
     * server's selected title.
     */
    private String selectedTitleId = "";

    // Module 数据
    private Module moduleData;

    /**
     * Product used when the arrival-notice dialog opens after a "checkIsAddArrivalNotice" result.
     */
    public int productId;

    // Banner 数据缓存
    private HomeModuleData.DataBean liveBanner;
    /**
     * Stored so the banner click handlers can open its url after showBanners has run.
     */
    private HomeModuleData.DataBean adBanner;
    // 圆形 Live Banner 的闪烁动效
    private AnimatorSet liveAnimator;

    // 根据模块数据填充 Banner
    private void showBanners(HomeModuleData.DataBean liveBannerData, HomeModuleData.DataBean adBannerData) {
        // Both banners are kept even when null, so click handlers can check for missing data
        // instead of opening a stale url.
        liveBanner = liveBannerData;
        adBanner = adBannerData;

        // Live Banner
        if (liveBannerData != null && !LiveOverlay.isShowing()) {
            // Type 2 uses the circular container with a pulse. Any other type uses the plain
            // container, sized from the image ratio.
            if (liveBannerData.getType() == 2) {
                // 原图圆形 Live Banner + 闪烁动效（使用 fv_live1）
                sdv_live_image1.setAspectRatio(liveBannerData.getRatio());
                DeepLinkUtils.loadImageWithRetry(sdv_live_image1, liveBannerData.getImg());
                fv_live.setVisibility(View.GONE);
                fv_live1.setVisibility(View.VISIBLE);

                // 闪烁动效：缩小到0.9再放大到1
                if (liveAnimator != null)
                    liveAnimator.cancel();
                // The previous set was cancelled first, so at most one pulsing set drives
                // fv_live1's scale at a time.
                AnimatorSet animatorSet = new AnimatorSet();
                liveAnimator = animatorSet;
                // Each child animator repeats without end, so the set never finishes on its own.
                // Each 1.0 to 0.9 to 1.0 cycle takes the 1000 ms set below, until a later call
                // cancels liveAnimator.
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(fv_live1, "scaleX", 1.0f, 0.9f, 1.0f);
                scaleX.setRepeatCount(ValueAnimator.INFINITE);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(fv_live1, "scaleY", 1.0f, 0.9f, 1.0f);
                scaleY.setRepeatCount(ValueAnimator.INFINITE);
                animatorSet.play(scaleX).with(scaleY);
                animatorSet.setDuration(1000);
                animatorSet.start();
            } else {
                // 普通 Live Banner
                float ratio = liveBannerData.getRatio();
                ViewGroup.LayoutParams params = sdv_live_image.getLayoutParams();
                // A wide image keeps the height fixed at 76dp and lets the aspect ratio derive the
                // width. For example, ratio 2 gives a view 76dp tall and about 152dp wide; a tall
                // image instead fixes the width at 76dp.
                if (ratio > 1) {
                    // 横图：宽自适应(wrap_content)，高固定设计值
                    params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    params.height = (int) AppUtils.dpToPx(activity, 76);
                } else {
                    // 竖图：宽固定设计值，高自适应(wrap_content)
                    params.width = (int) AppUtils.dpToPx(activity, 76);
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                sdv_live_image.setLayoutParams(params);
                sdv_live_image.setAspectRatio(ratio);
                DeepLinkUtils.loadImageWithRetry(sdv_live_image, liveBannerData.getImg());
                fv_live.setVisibility(View.VISIBLE);
                fv_live1.setVisibility(View.GONE);

                // The circular container is hidden here, so both a view animation and the pulse
                // set are stopped to keep it from animating while gone.
                if (fv_live1.getAnimation() != null)
                    fv_live1.getAnimation().cancel();
                if (liveAnimator != null)
                    liveAnimator.cancel();
            }
        } else {
            // No live data, or a live overlay already on screen, hides both live containers and
            // stops the pulse.
            fv_live.setVisibility(View.GONE);
            fv_live1.setVisibility(View.GONE);

            if (fv_live1.getAnimation() != null)
                fv_live1.getAnimation().cancel();
            if (liveAnimator != null)
                liveAnimator.cancel();
        }

        // Near Me Banner
        if (adBannerData != null) {
            sdv_ad.setAspectRatio(adBannerData.getRatio());
            DeepLinkUtils.loadImageWithRetry(sdv_ad, adBannerData.getImg());
            fv_ad.setVisibility(View.VISIBLE);
        } else {
            fv_ad.setVisibility(View.GONE);
        }

        // 重置 FloatingView 拖动偏移
        fv_live.setTranslationX(0);
        fv_live.setTranslationY(0);
        fv_ad.setTranslationX(0);
        fv_ad.setTranslationY(0);
        fv_live1.setTranslationX(0);
        fv_live1.setTranslationY(0);
    }

    // 定位相关
    private LocationCallback locationCallback;
    /**
     * Created on the first granted location request and reused. onDestroy removes updates through
     * it.
     */
    private FusedLocationProviderClient locationClient;

    // 重试相关变量
    private Handler retryHandler;
    /**
     * One runnable reused by scheduleRetry, so onDetach can remove the pending retry with the same
     * reference.
     */
    private Runnable retryRunnable;

    // Webview 相关变量
    public BaseWebView webView;
    private static final int WEBVIEW_STATE_LIST = 0;
    private static final int WEBVIEW_STATE_WEBVIEW = 1;
    /**
     * WEBVIEW after loadWebUrl, and set back to LIST when a flash-sale title is chosen.
     */
    public int webViewState;
    /**
     * Set to null whenever items is rebuilt by a refresh or a flash-sale switch.
     */
    public List<HomeModuleItem> pendingItems;
    /**
     * Last webview_url from a response that had no modules; loadWebUrl appends user params to it.
     */
    private String webviewUrl;

    /**
     * Cancelling the dialog tagged "collectCoupon" is what starts the claim for couponBanner;
     * other dialog tags are ignored.
     */
    @Override
    public void onCancel(androidx.fragment.app.DialogFragment dialog) {
        if ("collectCoupon".equals(dialog.getTag())) {
            collectCoupon(couponBanner);
        }
    }

    /**
     * Must be non-null by the time a "collectCoupon" dialog is cancelled, because collectCoupon
     * reads its id at once.
     */
    public HomeModuleData.DataBean couponBanner;

    /**
     * Claims the coupon of one banner. On success it copies nowStatus and canUse from the returned
     * detail into the banner's own couponDetail and redraws the whole list.
     */
    public void collectCoupon(HomeModuleData.DataBean banner) {
        showLoadingDialog();
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("action", "getBannerCoupon");
        params.put("banner_id", banner.getId());
        params.put("related_type", "norbezo");
        // The request is tagged with this fragment, so cancelling the loading dialog cancels it
        // through cancelRequestsByTag.
        DeepLinkUtils.sendGetWithParams("norbezo/banner/ajax.php", params, this,
                new JsonResponseCallback(CollectCouponBean.class) {
                    @Override
                    public void handleSuccess(Object response) {
                        CollectCouponBean collectCouponBean = (CollectCouponBean) response;
                        // Dismissed before the null check, so a null body does not leave the
                        // dialog on screen.
                        loadingDialog.dismissSafely();
                        if (collectCouponBean == null) return;
                        if ("success".equals(collectCouponBean.getResult())) {
                            CouponModule newCouponDetail = collectCouponBean.getCouponDetail();
                            String msg = newCouponDetail.getMsg();
                            if (AppUtils.isNotBlank(msg))
                                ToastUtils.showToast(activity, msg);
                            // The banner's existing detail object is updated in place rather than
                            // replaced, then the list is redrawn.
                            CouponModule couponDetail = banner.getCouponDetail();
                            couponDetail.setNowStatus(newCouponDetail.getNowStatus());
                            couponDetail.setCanUse(newCouponDetail.getCanUse());
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showToast(activity, collectCouponBean.getMsg());
                        }
                    }

                    @Override
                    public void handleFailure(okhttp3.Call call, Exception e) {
                        loadingDialog.dismissSafely();
                        ToastUtils.showToast(activity, R.string.toast_internet_error);
                    }
                });
    }

    // ========== Flash Sale 标题选择 ==========

    private void selectFlashSaleTitle(String titleId) {
        // Ignored while the full-screen loading status is on, while a refresh runs, or while
        // another switch is pending. This keeps two reloads from writing into items at once.
        if (lsv.getLoadStatus() == 0 || isRefreshing || flashSaleLoading) return;
        // A pending load-more would append its page to the list about to be rebuilt. So every
        // request tagged with this fragment is cancelled and the footer goes back to state 1.
        if (isLoadingMore) {
            DeepLinkUtils.cancelRequestsByTag(this);
            isLoadingMore = false;
            adapter.setState(1);
        }
        // This flag sends the coming response to the flash-sale branch of applyHomeData, which
        // rebuilds from page 1.
        flashSaleLoading = true;
        currentPage = 1;
        // Kept for the confirmation check in applyHomeData; the request itself carries only the
        // location params and the page.
        selectedTitleId = titleId;
        webViewState = WEBVIEW_STATE_LIST;
        loadHomeData();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void recordFlashSaleListTitleIndex(RecordFlashSaleListTitleIndexMsgEvent msgEvent) {
        // Several fragments may share the bus, so only indexes sponsored by this instance are
        // recorded.
        if (msgEvent.getSponsor() != null && msgEvent.getSponsor() == this) {
            topTitleIndex = msgEvent.getTopSelectedTitleIndex();
            listTitleIndex = msgEvent.getListCountDownTitleIndex();
        }
    }

    // ========== 数据加载 ==========

    public void loadHomeData() {
        // 下拉刷新和加载更多有各自的加载提示
        if (!isRefreshing && !isLoadingMore)
            lsv.setLoadStatus(0);

        // Location-based common params, plus the current page as a string, for example "1" after a
        // refresh or a title switch.
        Map<String, String> params = AppUtils.getLocationParams();
        params.put("page", currentPage + "");

        DeepLinkUtils.sendGetWithParams("norbezo/index.php", params, this,
                new JsonResponseCallback(new TypeToken<Result<Module>>() {
                }.getType()) {
                    @Override
                    public void handleSuccess(Object response) {
                        Result<Module> result = (Result<Module>) response;

                        // A null parse result is handled like a network failure, so the page
                        // counters roll back.
                        if (result == null) {
                            handleLoadError();
                            return;
                        }
                        if ("success".equals(result.getResult())) {
                            // 通知父 fragment 更新 header
                            if (getParentFragment() instanceof HomeFragment)
                                ((HomeFragment) getParentFragment()).onHeaderChanged(1, getString(R.string.search));

                            // 初始化/刷新 module 数据
                            moduleData = result.getData();
                            // May be overridden in applyHomeData by the selected category's own
                            // total.
                            totalPages = moduleData.getTotalPage();

                            // Only a first load or a flash-sale switch may fall back to the
                            // WebView. Refresh and load-more responses always go to applyHomeData,
                            // which treats an empty module list as an error.
                            if (!isRefreshing && !isLoadingMore) {
                                if (AppUtils.isNotEmpty(moduleData.getModule())) {
                                    applyHomeData(moduleData.getModule(), moduleData.getFlash_deal_nav());
                                } else {
                                    // 无 module 时加载 webview_url
                                    webviewUrl = moduleData.getWebview_url();
                                    // The WebView is created once. Any RecyclerView is removed so
                                    // srl holds one content child, and later responses only load a
                                    // new url into the same view.
                                    if (webView == null) {
                                        webView = new BaseWebView(activity);
                                        webView.setBaseWebViewListener(new NorbeZoWebListener(NorbeZoHomeFragment.this));
                                        RecyclerView list = recyclerView;
                                        if (list != null) {
                                            try {
                                                srl.removeView(list);
                                            } catch (Exception e) {
                                                AppUtils.logJsonError("HomeInternalFrag", "addWebViewAndLoad",
                                                        Log.getStackTraceString(e));
                                            }
                                        }
                                        srl.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                                    }
                                    loadWebUrl();
                                }
                            } else {
                                // Refresh and load-more replies go straight to applyHomeData,
                                // whatever their module list holds.
                                applyHomeData(moduleData.getModule(), moduleData.getFlash_deal_nav());
                            }
                        } else {
                            handleLoadError();
                        }
                    }

                    @Override
                    public void handleFailure(okhttp3.Call call, Exception e) {
                        handleLoadError();
                    }
                });
    }

    /**
     * 构建并应用原生模块列表：首次加载、下拉刷新、加载更多或 Flash Sale 切换。
     */
    private void applyHomeData(List<HomeModuleData> homeModuleDataList, List<FlashSaleListTitle> flashSaleTitles) {
        if (AppUtils.isNotEmpty(homeModuleDataList)) {
            // Extract team_module (category data) from module list
            HomeModuleData categoryModule = (HomeModuleData) MessageBuilders.getFromEnd(homeModuleDataList, 1);
            if (categoryModule.getType() == 31) {
                List<TeamModuleCategory> cate_nav = categoryModule.getCate_nav();
                // Category paging is used only when some entry is marked selected; otherwise the
                // module leaves the category fields as they were.
                if (cate_nav.stream().anyMatch(category -> category.getSelected() == 1)) {
                    // A load-more reply keeps the stored module and category, so paging still
                    // refers to the list already on screen.
                    if (!isLoadingMore) {
                        teamModuleData = categoryModule;
                        TeamModuleCategory selectedCate = cate_nav.stream()
                                .filter(category -> category.getSelected() == 1)
                                .findFirst()
                                .orElse(null);
                        selectedCategory = selectedCate;
                    }
                    TeamModuleCategory selectedCate2 = cate_nav.stream()
                            .filter(category -> category.getSelected() == 1)
                            .findFirst()
                            .orElse(null);
                    // The selected category's page count replaces the module page count. For
                    // example, 5 module pages but 2 category pages means load-more stops after
                    // page 2.
                    totalPages = selectedCate2.getTotalPage();
                }
            } else {
                // No team_module: reset
                teamModuleData = null;
                selectedCategory = null;
            }

            // A null itemAdapter means nothing has been built yet, so every view and adapter is
            // created here, whichever flag is set.
            if (itemAdapter == null) {
                showBanners(moduleData.getLive_popup(), moduleData.getAd_popup());

                items = new ArrayList<>();
                hasMoreItems = AppUtils.buildHomeModuleItems(this, homeModuleDataList, items, -1);
                // The item that getFromEnd picks decides headerModuleNo. Types 100, 101 and 29
                // keep its module number for later appends; any other type resets it to -1.
                HomeModuleItem lastItem = (HomeModuleItem) MessageBuilders.getFromEnd(items, 1);
                if (lastItem.getType() == 100
                        || lastItem.getType() == 101
                        || lastItem.getType() == 29) {
                    headerModuleNo = lastItem.getModuleNo();
                } else {
                    headerModuleNo = -1;
                }

                recyclerView = new RecyclerView(activity);

                // Set background color and image from module data
                if (AppUtils.isNotBlank(moduleData.getBackground())) {
                    // The background must be a colour string that Color.parseColor accepts, such
                    // as "#RRGGBB"; otherwise parseColor throws.
                    rlRoot.setBackgroundColor(Color.parseColor(moduleData.getBackground()));
                } else {
                    rlRoot.setBackgroundColor(androidx.core.content.ContextCompat.getColor(activity, R.color.bg_base));
                }

                // Load background image
                Image bgImg = moduleData.getBg_img();
                if (bgImg != null) {
                    // Height keeps the image's ratio at full screen width. For example, a 1080px
                    // wide screen and ratio 2.0 give a height of 540px.
                    ivBgImg.getLayoutParams().height = (int) (AppUtils.getScreenWidth(activity) / bgImg.getRatio());
                    AppUtils.loadImage(AppUtils.getImageLoader(getActivity()), bgImg.getImg()).into(ivBgImg);
                    ivBgImg.setVisibility(View.VISIBLE);
                } else {
                    ivBgImg.setVisibility(View.GONE);
                }

                // Added only after any WebView was left out, since this branch runs only when
                // modules exist.
                srl.addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                itemAdapter = new HomeModuleAdapter(activity, this, items, "norbezo");
                itemAdapter.bannerController = new NorbeZoHomeListener(this);
                adapter = new LoadMoreAdapterWrapper(activity, recyclerView, itemAdapter);
                // The inner adapter keeps a back reference to the wrapper, so its items can notify
                // through the wrapper that the RecyclerView actually holds.
                itemAdapter.moduleAdapter = adapter;

                gridLayoutManager = new ScrollGridLayoutManager(activity,
                        60, GridLayoutManager.VERTICAL, false);
                gridLayoutManager.speedScale = 0.05f;
                gridLayoutManager.snapMode = 0;
                gridLayoutManager.setSpanSizeLookup(new NorbeZoSpanSizeLookup(this));

                recyclerView.setLayoutManager(gridLayoutManager);

                // The sticky header view lives in the layout, not in the list.
                // StickyItemDecoration fills and positions it while scrolling, and clicks go to
                // NorbeZoClickListener.
                stickyHeader = rootView.findViewById(R.id.shc);
                TextView tvDate = stickyHeader.findViewById(R.id.tv_date);
                stickyHeader.setDataCallback(NoopStickyHeadListener.INSTANCE);
                stickyHeader.setOnClickListener(new NorbeZoClickListener(this));
                StickyItemDecoration decoration = new StickyItemDecoration(stickyHeader, 47);
                decoration.callback = new StickyHeadListener(this);

                recyclerView.addItemDecoration(decoration);
                // The decoration gets the shared items list, so in-place changes reach it without
                // rebinding.
                recyclerView.addItemDecoration(new HomeModuleSpacingDecoration(items));
                recyclerView.addOnScrollListener(new NorbeZoScrollListener(this));

                // Gives the layout the wrapper, so it can show the footer and start loadData when
                // the end is reached.
                srl.setRvLoadMoreAdapterWrapper(adapter);

                // Footer state 1 means more pages can load and 0 means no more. For example,
                // totalPages 3 gives 1 and totalPages 1 gives 0.
                if (totalPages > 1) {
                    adapter.setState(1);
                } else {
                    adapter.setState(0);
                }

                recyclerView.setAdapter(adapter);

                if (hasMoreItems)
                    MessageBuilders.postCountDownMessage(org.greenrobot.eventbus.EventBus.getDefault());

                // Also clears isRefreshing, because a refresh can lead to this first build when no
                // list existed yet.
                updateFlashSaleTitles(flashSaleTitles);
                lsv.setLoadStatus(3);
                lsv.clearLoadingBackground();
                lsv.setLoadingTip("");
                srl.setRefreshing(false);
                isRefreshing = false;
            } else if (isRefreshing) {
                // Update banner views
                showBanners(moduleData.getLive_popup(), moduleData.getAd_popup());

                if (AppUtils.isNotBlank(moduleData.getBackground())) {
                    rlRoot.setBackgroundColor(Color.parseColor(moduleData.getBackground()));
                } else {
                    rlRoot.setBackgroundColor(androidx.core.content.ContextCompat.getColor(activity, R.color.bg_base));
                }

                // Reload background image
                Image bgImg = moduleData.getBg_img();
                if (bgImg != null) {
                    ivBgImg.getLayoutParams().height = (int) (AppUtils.getScreenWidth(activity) / bgImg.getRatio());
                    AppUtils.loadImage(AppUtils.getImageLoader(getActivity()), bgImg.getImg()).into(ivBgImg);
                    ivBgImg.setVisibility(View.VISIBLE);
                } else {
                    ivBgImg.setVisibility(View.GONE);
                }

                srl.setRefreshing(false);
                // Cleared in place so the adapter and decoration keep the same list object.
                items.clear();
                pendingItems = null;
                hasMoreItems = AppUtils.buildHomeModuleItems(this, homeModuleDataList, items, -1);
                HomeModuleItem modOfLast = (HomeModuleItem) MessageBuilders.getFromEnd(items, 1);
                if (modOfLast.getType() == 100
                        || modOfLast.getType() == 101
                        || modOfLast.getType() == 29) {
                    headerModuleNo = modOfLast.getModuleNo();
                } else {
                    headerModuleNo = -1;
                }
                // Drops saved inner scroll positions, which would belong to the old items.
                itemAdapter.clearScrollPositions();
                if (totalPages > 1) {
                    adapter.setState(1);
                } else {
                    adapter.setState(0);
                }
                adapter.notifyDataSetChanged();
                if (hasMoreItems)
                    MessageBuilders.postCountDownMessage(org.greenrobot.eventbus.EventBus.getDefault());
                isRefreshing = false;
                updateFlashSaleTitles(flashSaleTitles);
            } else if (isLoadingMore) {
                // The insert notice covers just the new range. For example, 20 existing items and
                // 8 new ones notify positions 20 to 27.
                int previousSize = items.size();
                List<HomeModuleItem> newItems = new ArrayList<>();
                // headerModuleNo goes in so the appended items continue the module at the tail.
                AppUtils.buildHomeModuleItems(this, homeModuleDataList, newItems, headerModuleNo);
                items.addAll(newItems);
                // Reaching the last page turns the footer off. For example, page 3 of 3 gives
                // state 0 and page 2 of 3 gives state 1.
                if (currentPage == totalPages) {
                    adapter.setState(0);
                } else {
                    adapter.setState(1);
                }
                adapter.notifyItemRangeInserted(previousSize, newItems.size());
                isLoadingMore = false;
            } else if (flashSaleLoading) {
                // Flash sale title selection
                if (pendingFlashSaleSelection) {
                    boolean confirmed = false;
                    if (AppUtils.isNotEmpty(flashSaleTitles)) {
                        for (int j = 0; j < flashSaleTitles.size(); j++) {
                            FlashSaleListTitle data = flashSaleTitles.get(j);
                            // Only the first title the server marks selected is checked, and the
                            // loop stops there.
                            if (data.getSelected() == 1) {
                                // With a recorded status of 0, the server must match both id and
                                // status to count as unchanged; with any other status, a matching
                                // id is enough.
                                if (pendingFlashSaleStatus == 0) {
                                    if (AppUtils.isStringEqual(data.getId(), selectedTitleId) && data.getStatus() == pendingFlashSaleStatus)
                                        confirmed = true;
                                } else {
                                    if (AppUtils.isStringEqual(data.getId(), selectedTitleId))
                                        confirmed = true;
                                }
                                break;
                            }
                        }
                    }
                    // No match means the server has moved on, so the pending flags are cleared and
                    // the list is rebuilt below.
                    if (!confirmed) {
                        pendingFlashSaleSelection = false;
                        pendingFlashSaleStatus = -1;
                    } else {
                        // 服务端尚未切换到目标标题，稍后重试
                        scheduleRetry();
                        // flashSaleLoading stays true, so new selections stay blocked and the
                        // retry's response comes back to this branch.
                        return;
                    }
                }

                items.clear();
                pendingItems = null;
                hasMoreItems = AppUtils.buildHomeModuleItems(this, homeModuleDataList, items, -1);
                HomeModuleItem lastItem = (HomeModuleItem) MessageBuilders.getFromEnd(items, 1);
                if (lastItem.getType() == 100
                        || lastItem.getType() == 101
                        || lastItem.getType() == 29) {
                    headerModuleNo = lastItem.getModuleNo();
                } else {
                    headerModuleNo = -1;
                }
                itemAdapter.clearScrollPositions();
                if (totalPages > 1) {
                    adapter.setState(1);
                } else {
                    adapter.setState(0);
                }
                adapter.notifyDataSetChanged();
                if (hasMoreItems)
                    MessageBuilders.postCountDownMessage(org.greenrobot.eventbus.EventBus.getDefault());
                updateFlashSaleTitles(flashSaleTitles);
                lsv.setLoadStatus(3);

                // The list only scrolls to the recorded title position while the strip is shown
                // and the index fits the new list.
                if (rv_flashSaleListTitle.getVisibility() == View.VISIBLE) {
                    if (listTitleIndex >= 0 && listTitleIndex < items.size())
                        recyclerView.smoothScrollToPosition(listTitleIndex);
                }
            }
        } else {
            // An empty module list counts as a failure for every flag.
            handleLoadError();
        }
    }

    /**
     * Clears flashSaleLoading so titles can be chosen again, then rolls back state by whichever
     * flag is set. The pending flash-sale flags are left as they were.
     */
    private void handleLoadError() {
        flashSaleLoading = false;
        if (isRefreshing) {
            isRefreshing = false;
            // Refresh had moved to page 1. Failure restores the page in use before, for example 3,
            // so load-more continues from there.
            currentPage = savedPage;
            srl.setRefreshing(false);
        } else if (isLoadingMore) {
            // Footer state 3 marks the failed load-more. The page goes back by one to undo the
            // increment in loadData.
            adapter.setState(3);
            isLoadingMore = false;
            currentPage--;
        } else {
            // Only a first load or a flash-sale switch shows the full failure screen, whose click
            // runs NorbeZoRetryListener.
            lsv.setLoadStatus(1);
        }
        ToastUtils.showToast(activity, R.string.toast_internet_error);
    }

    // ========== 布局控制 ==========

    public void initLoadListener() {
        srl.setOnLoadDataListener(new RvSrLmLayout.OnLoadDataListener() {
            @Override
            public void loadData() {
                // The flag is set and the page raised before the request; both failure paths undo
                // them.
                isLoadingMore = true;
                currentPage++;
                // With a selected category, the next page comes from the category endpoint rather
                // than the home endpoint.
                if (teamModuleData != null && selectedCategory != null) {
                    loadCategoryPage(teamModuleData, selectedCategory);
                    return;
                }
                loadHomeData();
            }

            @Override
            public void onRefresh() {
                isRefreshing = true;
                // Once the WebView exists, refresh reloads the url and the page counters stay as
                // they are.
                if (webView != null) {
                    loadWebUrl();
                } else {
                    // savedPage keeps the current page so handleLoadError can restore it if the
                    // refresh fails.
                    savedPage = currentPage;
                    currentPage = 1;
                    loadHomeData();
                }
            }
        });
    }

    // ========== 分类模块翻页 ==========

    public void loadCategoryPage(HomeModuleData data, TeamModuleCategory category) {
        // The blocking dialog appears only when switching category; a load-more request goes
        // without it.
        if (!isLoadingMore)
            showLoadingDialog();
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("action", "footer_category_product");
        params.put("related_type", "event");
        // Load-more asks for currentPage, and a category switch always asks for page 1.
        params.put("page", (isLoadingMore ? currentPage : 1) + "");
        params.put("module_id", data.getModule_id());
        params.put("footer_read_id", category.getId());
        DeepLinkUtils.sendGetWithParams("banner/ajax.php", params, this,
                new JsonResponseCallback(SingleModuleBean.class) {
                    @Override
                    public void handleSuccess(Object response) {
                        SingleModuleBean result = (SingleModuleBean) response;
                        // A null response is handled as a failure.
                        if (result == null) {
                            // The failure path uses neither argument, so nulls are passed.
                            handleFailure(null, null);
                            return;
                        }
                        if ("success".equals(result.getResult())) {
                            List<TeamModuleCategory> cate_nav = result.getModule().getCate_nav();
                            // The first cate_nav entry of the reply is taken as the loaded
                            // category, and its total pages go into the caller's category.
                            TeamModuleCategory loadedCate = cate_nav.get(0);
                            category.setTotalPage(loadedCate.getTotalPage());
                            if (isLoadingMore) {
                                // The new team entries go onto the stored category, and the
                                // appended items come from the reply's module.
                                category.getTeam().addAll(loadedCate.getTeam());
                                appendCategoryItems(result.getModule(), category);
                                isLoadingMore = false;
                            } else {
                                loadingDialog.dismissSafely();
                                // A switch replaces the category's team with page 1 and rebuilds
                                // its section through switchCategory.
                                category.setTeam(loadedCate.getTeam());
                                switchCategory(data, category);
                            }
                        } else {
                            if (isLoadingMore) {
                                adapter.setState(3);
                                isLoadingMore = false;
                                currentPage--;
                            } else {
                                loadingDialog.dismissSafely();
                                ToastUtils.showToast(activity, result.getMsg());
                            }
                        }
                    }

                    @Override
                    public void handleFailure(okhttp3.Call call, Exception e) {
                        if (isLoadingMore) {
                            adapter.setState(3);
                            isLoadingMore = false;
                            currentPage--;
                        } else {
                            loadingDialog.dismissSafely();
                            ToastUtils.showToast(activity, R.string.toast_internet_error);
                        }
                    }
                });
    }

    /**
     * Builds items for one module and appends only the part from the first type 100 or 101 item
     * onward, so the module's header items are not repeated. For example, [header, tab, 100, 100]
     * appends two items; a list without such items appends none.
     */
    private void appendCategoryItems(HomeModuleData data, TeamModuleCategory selectedCate) {
        List<HomeModuleData> singleModule = new ArrayList<>();
        singleModule.add(data);
        List<HomeModuleItem> allItems = new ArrayList<>();
        AppUtils.buildHomeModuleItems(this, singleModule, allItems, -1);
        // 找到第一个分类商品项，之前的模块头部不再追加
        int firstCategoryIndex;
        for (firstCategoryIndex = 0; firstCategoryIndex < allItems.size(); firstCategoryIndex++) {
            HomeModuleItem item = allItems.get(firstCategoryIndex);
            if (item.getType() == 100
                    || item.getType() == 101) {
                break;
            }
        }
        items.addAll(allItems.subList(firstCategoryIndex, allItems.size()));
        // Only types 100 and 101 keep a header number here; type 29 is not checked in this path.
        HomeModuleItem lastItem = (HomeModuleItem) MessageBuilders.getFromEnd(items, 1);
        if (lastItem.getType() == 100
                || lastItem.getType() == 101) {
            headerModuleNo = lastItem.getModuleNo();
        } else {
            headerModuleNo = -1;
        }
        totalPages = selectedCate.getTotalPage();
        // For example, page 2 of 4 keeps the footer at state 1, and page 4 of 4 sets it to 0.
        if (currentPage < totalPages) {
            adapter.setState(1);
        } else {
            adapter.setState(0);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Moves the selection, removes the category items at the tail of the list, and appends those
     * of the new category.
     */
    public void switchCategory(HomeModuleData data, TeamModuleCategory selectedCate) {
        // 记住原选中分类的页码
        for (TeamModuleCategory category : data.getCate_nav()) {
            // The page reached in the old category is stored on it before it is unselected, so
            // returning to it restores that page.
            if (category.getSelected() == 1) {
                category.setPage(currentPage);
                category.setSelected(0);
                break;
            }
        }
        selectedCate.setSelected(1);
        selectedCategory = selectedCate;
        // A category never visited has page 0, which becomes 1.
        currentPage = Math.max(selectedCate.getPage(), 1);
        List<HomeModuleItem> tempItems = new ArrayList<>();
        // Walks back from the end and collects items while they are type 100 or 101, stopping at
        // the first other type. Only the trailing category section is removed.
        for (int i = items.size() - 1; i >= 0; i--) {
            HomeModuleItem item = items.get(i);
            if (item.getType() != 100
                    && item.getType() != 101) {
                break;
            }
            tempItems.add(item);
        }
        items.removeAll(tempItems);
        // Already set totalpage while loading
        appendCategoryItems(data, selectedCate);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered here and unregistered in onDetach. The two must stay paired, because EventBus
        // rejects registering a subscriber that is already registered.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        // Removes a pending flash-sale retry, so loadHomeData does not run after detach.
        if (retryHandler != null && retryRunnable != null) {
            try {
                retryHandler.removeCallbacks(retryRunnable);
            } catch (Exception e) {
                AppUtils.logJsonError("HomeInternalFrag", "onDetach",
                        Log.getStackTraceString(e));
            }
        }
        if (webView != null) {
            webView.destroyWebView();
            webView = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With saved state it returns no view, so nothing below runs and no load starts.
        if (savedInstanceState != null) {
            return null;
        } else {
            // rootView survives view recreation. Later calls only rebind ButterKnife to the
            // existing views, and no second load starts.
            if (rootView == null) {
                this.rootView = inflater.inflate(R.layout.fragment_beauty_deal_home, null);
                ButterKnife.bind(this, this.rootView);

                srl.setColorSchemeColors(androidx.core.content.ContextCompat.getColor(activity, R.color.main));
                lsv.initViews(true, true, false);
                lsv.setOnLoadFailClickListener(new NorbeZoRetryListener(this));
                // lsv keeps srl visible during loading and starts in state 0.
                lsv.setShowDataViewWhenLoading(true);
                lsv.setDataView(srl);
                lsv.setLoadStatus(0);

                // A hidden fragment waits for setUserVisibleHint to start loading.
                if (userVisible) {
                    requestLocation();
                }
                initLoadListener();
            } else {
                ButterKnife.bind(this, rootView);
            }
            viewCreated = true;
            return this.rootView;
        }
    }

    private void requestLocation() {
        // The inherited loading flag marks that loading has started. setUserVisibleHint then does
        // not repeat it, and login events may refresh.
        loading = true;
        if (androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                || androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // Both permissions are requested under code 0; onRequestPermissionsResult either
            // retries this method or loads without location.
            requestPermissions(
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION},
                    0);
        } else {
            lsv.setLoadStatus(0);
            if (locationClient == null) {
                locationClient = new FusedLocationProviderClient(activity);
            }
            LocationRequest request = new LocationRequest();
            // Priority 100 is LocationRequest.PRIORITY_HIGH_ACCURACY, and zero intervals ask for a
            // fix as soon as possible.
            request.setPriority(100);
            request.setInterval(0L);
            request.setFastestInterval(0L);
            // One callback is created and reused, so onDestroy removes the same instance that was
            // registered.
            if (locationCallback == null) {
                locationCallback = new LocationCallback() {
                    @Override
                    public void onLocationAvailability(LocationAvailability availability) {
                        // No location available stops updates and loads without a fresh fix.
                        if (!availability.isLocationAvailable()) {
                            locationClient.removeLocationUpdates(this);
                            loadHomeData();
                        }
                    }

                    @Override
                    public void onLocationResult(LocationResult result) {
                        // The fix is stored in AppUtils.currentLocation. Updates stop at once, so
                        // only one fix is taken and one load starts.
                        AppUtils.currentLocation = result.getLastLocation();
                        locationClient.removeLocationUpdates(this);
                        loadHomeData();
                    }
                };
            }
            locationClient.requestLocationUpdates(request, locationCallback,
                    Looper.myLooper());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Needs results for both permissions. An empty result array, which Android gives when the
        // request is interrupted, starts no load.
        if (requestCode == 0 && grantResults.length > 1) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                requestLocation();
            } else {
                // Permission denied: load without location
                loadHomeData();
            }
        }
    }

    @OnClick(R.id.fv_live1)
    public void onFvLive1Clicked() {
        // Opens the live banner url only when showBanners stored data.
        if (liveBanner != null) {
            DeepLinkUtils.openUrl(activity, liveBanner.getUrl());
        }
    }

    @OnClick(R.id.iv_live_close)
    public void onIvLiveCloseClicked() {
        // Only hides the plain live container; the next showBanners with live data shows it again.
        fv_live.setVisibility(View.GONE);
    }

    @OnClick(R.id.fv_ad)
    public void onFvNearMeClicked() {
        if (adBanner != null) {
            DeepLinkUtils.openUrl(activity, adBanner.getUrl());
        }
    }

    @OnClick(R.id.fv_live)
    public void onLiveAdClick() {
        if (liveBanner != null) {
            DeepLinkUtils.openUrl(activity, liveBanner.getUrl());
        }
    }

    private void updateFlashSaleTitles(List<FlashSaleListTitle> titles) {
        // A non-empty title list shows the strip; an empty or null one hides it and stops the
        // countdown tick.
        if (AppUtils.isNotEmpty(titles)) {
            rv_flashSaleListTitle.setVisibility(View.VISIBLE);

            // The first call creates the adapter over the fragment's own copy. Later calls refill
            // that copy in place and notify.
            if (flashSaleTitleAdapter == null) {
                flashSaleTitles = new ArrayList<>();
                flashSaleTitles.addAll(titles);
                flashSaleTitleAdapter = new FlashSaleTitleAdapter(activity, R.layout.item_flash_sale_title_list, flashSaleTitles);
                flashSaleTitleAdapter.listener = new FlashSaleTitleAdapter.OnTitleSelectedListener() {
                    @Override
                    public void onSelected(int position) {
                        // Maps the tapped position to its title id.
                        selectFlashSaleTitle(flashSaleTitles.get(position).getId());
                    }
                };
                // Without an item animator, the full notify after each switch redraws with no
                // change animation.
                rv_flashSaleListTitle.setItemAnimator(null);
                rv_flashSaleListTitle.setLayoutManager(new ScrollLinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                rv_flashSaleListTitle.setAdapter(flashSaleTitleAdapter);
            } else {
                flashSaleTitles.clear();
                flashSaleTitles.addAll(titles);
                flashSaleTitleAdapter.notifyDataSetChanged();
            }

            // The countdown follows the title at topTitleIndex, and only when that index fits the
            // new list.
            if (topTitleIndex >= 0 && topTitleIndex < flashSaleTitles.size())
                startCountDown(flashSaleTitles.get(topTitleIndex).getCron_time());
        } else {
            rv_flashSaleListTitle.setVisibility(View.GONE);
            cdtvp_flashSaleListCountDown.setEnableTick(false);
        }
        // Ends the switch on either path, so the next title selection is accepted.
        flashSaleLoading = false;
    }

    public void startCountDown(long cronTime) {
        cdtvp_flashSaleListCountDown.startCountDown(3, cronTime, 4);
        // The listener is attached once; later countdowns reuse it.
        if (cdtvp_flashSaleListCountDown.getOnTickFinishedListener() == null) {
            cdtvp_flashSaleListCountDown.setOnTickFinishedListener(new CountDownTextViewPlus.OnTickFinishedListener() {
                @Override
                public void onTickFinished() {
                    // When the tick ends while the strip is shown, the top title's id and status
                    // are recorded as pending. The list then reloads, and applyHomeData retries
                    // until the server stops selecting that title.
                    if (rv_flashSaleListTitle.getVisibility() == View.VISIBLE) {
                        if (topTitleIndex >= 0 && topTitleIndex < flashSaleTitles.size()) {
                            selectedTitleId = flashSaleTitles.get(topTitleIndex).getId();
                            pendingFlashSaleStatus = flashSaleTitles.get(topTitleIndex).getStatus();
                            pendingFlashSaleSelection = true;
                        }
                        // With an invalid index, the previous selectedTitleId is reloaded and no
                        // pending check is made.
                        selectFlashSaleTitle(selectedTitleId);
                    }
                }
            });
        }
    }

    private void scheduleRetry() {
        // The handler is made with the calling thread's looper; this is the main thread here,
        // since the call comes from a main-thread response callback.
        if (retryHandler == null || retryRunnable == null) {
            retryHandler = new Handler();
            retryRunnable = new Runnable() {
                @Override
                public void run() {
                    loadHomeData();
                }
            };
        }
        // Runs loadHomeData once after 1500 ms; the flash-sale branch decides whether to post
        // again.
        retryHandler.postDelayed(retryRunnable, 1500L);
    }

    public void loadWebUrl() {
        // The caller must have created webView first; both refresh paths check for it, and
        // loadHomeData creates it before calling.
        webViewState = WEBVIEW_STATE_WEBVIEW;
        // User params are appended to the stored webview_url, and the result is kept as currentUrl
        // before loading.
        String currentUrl = DeepLinkUtils.appendUserParams(LannenixApplication.localizedContext, webviewUrl);
        this.currentUrl = currentUrl;
        webView.loadUrl(currentUrl);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(activity, null, "Beauty Deal Home");
    }

    public void showLoadingDialog() {
        // The dialog is created once. Its cancel listener cancels every request tagged with this
        // fragment, and later calls only show it again.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.createAndShowDialog(activity, null, false, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    DeepLinkUtils.cancelRequestsByTag(NorbeZoHomeFragment.this);
                }
            });
        } else
            loadingDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            // Stops the location request if the fragment is destroyed before a fix or an
            // availability change arrived.
            locationClient.removeLocationUpdates(locationCallback);
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void httpRequestResultMessageEvent(HttpRequestResultMessageEvent event) {
        // Ignores results started by other subscribers.
        if (event.getSponsor() == null || event.getSponsor() != this)
            return;
        if (event.getHttpRequestTag().equals("checkIsAddArrivalNotice")) {
            loadingDialog.dismissSafely();
            if (event.isSuccess()) {
                ArrivalNoticeBean arrivalNoticeBean = (ArrivalNoticeBean) event.getResponse();
                AppUtils.showArrivalNoticeDialog(getChildFragmentManager(), productId, arrivalNoticeBean);
            }
        } else if (event.getHttpRequestTag().equals("addToCart")) {
            // The dialog is dismissed only when the event reports a logged-in user; success shows
            // a toast and posts a cart-count change.
            if (event.isUserLogin()) {
                loadingDialog.dismissSafely();
            }
            if (event.isSuccess()) {
                ToastUtils.showToast(activity, R.string.added_successfully);
                org.greenrobot.eventbus.EventBus.getDefault().post(new ChangShoppingCartNumMessageEvent());
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOut(LoginOutMessageEvent event) {
        // Refreshes only if loading has already started, so a fragment that never loaded does not
        // fetch early.
        if (loading) {
            refreshData();
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessMessageEvent event) {
        if (loading) {
            refreshData();
        }
    }

    private void refreshData() {
        // Like onRefresh, but it also turns the refresh spinner on, because no pull gesture
        // started it.
        isRefreshing = true;
        srl.setRefreshing(true);
        if (webView != null) {
            loadWebUrl();
        } else {
            savedPage = currentPage;
            currentPage = 1;
            loadHomeData();
        }
        shown = false;
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void setTopEvent(SetTopEvent event) {
        // Only the visible fragment scrolls. The list takes priority over the WebView when both
        // fields are set.
        if (userVisible) {
            if (recyclerView != null)
                recyclerView.smoothScrollToPosition(0);
            else if (webView != null)
                webView.scrollTo(0, 0);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // The first time the fragment becomes visible after its view exists, location and data
        // loading start; the loading flag keeps this from repeating.
        if (isVisibleToUser && viewCreated && !loading) {
            requestLocation();
        }
        if (isVisibleToUser && viewCreated) {
            // Each time it becomes visible, SetTopVisibilityEvent is posted with this fragment's
            // topVisible state.
            org.greenrobot.eventbus.EventBus.getDefault().post(new SetTopVisibilityEvent(topVisible));
        }
    }

    /**
     * Only cancelling the coupon dialog acts; confirm does nothing here.
     */
    @Override
    public void onConfirm(androidx.fragment.app.DialogFragment dialog) {
    }
}
