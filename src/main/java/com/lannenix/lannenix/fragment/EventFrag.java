/*
 * Shows an event page loaded from event3.php, either as a WebView (event type 0) or as a
 * RecyclerView of home-style modules (event type 3), and keeps it in step with paging, category
 * tabs, flash-sale title tabs, cart actions and login changes. requestEventPage sends the request,
 * and its success path hands the data to updateEventPage. That method builds the list on the first
 * load; after that the loadingMore and refreshing3 flags choose whether it appends a page,
 * rebuilds after a flash-sale reload, or rebuilds for a plain refresh. Category tabs go through
 * loadCategoryPage, switchCategory and appendModules, which trim and re-append the trailing
 * product items. EventBus handlers set pending flags and cart-animation state, and refreshOnResume
 * turns those flags into a reload when the fragment becomes visible again.
 */
package com.lannenix.lannenix.fragment;

import app.display.AppUtils;
import kotlin.collections.MapsKt;
import app.home.adapter.FlashSaleTitleAdapter;
import app.home.adapter.HomeModuleAdapter;
import app.home.adapter.ScoreNavAdapter;
import app.config.ApiConfig;
import app.ui.toast.ToastUtils;
import app.ui.dialog.listener.SpecDialogListener;
import app.ui.listener.EventFragCallback;
import app.ui.listener.EventFragRefreshListener;
import app.ui.listener.EventItemClickListener;
import app.ui.listener.EventRefreshListener;
import app.ui.listener.EventNavItemClickListener;
import app.ui.listener.EventPopupDismissListener;
import app.ui.listener.EventRetryListener;
import app.ui.listener.EventScrollListener;
import app.ui.listener.EventSpanSizeLookup;
import app.ui.listener.EventStickyCallback;
import app.ui.listener.EventFragListener;
import app.ui.listener.FlashSaleCountDownListener;
import app.ui.listener.LoadingFragment;
import app.ui.listener.PopupDismissClickListener;
import app.ui.listener.ScoreNavItemClickListener;
import app.deeplink.DeepLinkUtils;
import app.loadmore.LoadMoreAdapterWrapper;
import app.net.download.JsonResponseCallback;
import app.stickyitem.StickyItemDecoration;
import app.filter.decoration.HomeModuleSpacingDecoration;
import app.cart.dialog.LoadingDialog;
import app.cart.popup.ScreenPopup;
import app.ui.util.MessageBuilders;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.MainActivity;
import com.lannenix.lannenix.bean.ArrivalNoticeBean;
import com.lannenix.lannenix.bean.CollectCouponBean;
import com.lannenix.lannenix.bean.CouponModule;
import com.lannenix.lannenix.bean.EventNew;
import com.lannenix.lannenix.bean.IdName;
import com.lannenix.lannenix.bean.Image;
import com.lannenix.lannenix.bean.SingleModuleBean;
import com.lannenix.lannenix.bean.TeamModuleCategory;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ChangShoppingCartNumMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ClickToWinSuccessMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.HaveLotteryListItemMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.HttpRequestResultMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.LoginOutMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.LoginSuccessMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.RecordFlashSaleListTitleIndexMsgEvent;
import com.lannenix.lannenix.bean.response.FlashSaleListTitle;
import com.lannenix.lannenix.bean.response.HomeModuleData;
import com.lannenix.lannenix.bean.response.HomeModuleItem;
import com.lannenix.lannenix.rebuild.LannenixApplication;
import com.lannenix.lannenix.stickyitemdecoration.StickyHeadContainer;
import com.lannenix.lannenix.view.BaseWebView;
import com.lannenix.lannenix.view.CommonTitleBar;
import com.lannenix.lannenix.view.CountDownTextViewPlus;
import com.lannenix.lannenix.view.LoadStatusView;
import com.lannenix.lannenix.view.MessageView;
import com.lannenix.lannenix.view.ScrollGridLayoutManager;
import com.lannenix.lannenix.view.ScrollLinearLayoutManager;

import kotlin.Pair;
import okhttp3.Call;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public class EventFrag extends LoadingFragment implements SpecDialogListener {

    public String pageName = "EventPage";
    public String title; //活动名称
    public String sign;
    public int contentMode; //0表示使用RecyclerView显示,1表示使用WebView显示
    public BaseWebView webView;

    public ScrollGridLayoutManager gridLayoutManager;
    public LoadMoreAdapterWrapper contentAdapter;
    /**
     * Sent as flash_deal_id on every event3.php request; reload replaces it, and the refresh
     * branch compares it with the server's selected flash-sale title.
     */
    public String flashDealId    = "";
    /**
     * Module number of the item taken from the end of moduleItems when that item is of type 100 or
     * 101, otherwise -1; passed to buildHomeModuleItems when a further page is appended.
     */
    public int    bannerModuleNo = -1;
    public boolean cartAnimating;
    /**
     * Screen coordinates for the add-to-cart animation; a zero in any of the four makes them be
     * measured again before the next animation.
     */
    public float   cartStartX, cartStartY, cartEndX, cartEndY;
    /**
     * Guards initPage in the enter-animation callback so that only the first completed animation
     * starts the page inside MainActivity.
     */
    public boolean firstLoad     = true;
    public HomeModuleAdapter moduleAdapter;
    public MainActivity      mainActivity;
    public View              bgView;
    public SimpleDraweeView   centerImage;
    public RecyclerView        recyclerView;
    public StickyHeadContainer stickyHeadContainer;
    public HomeModuleItem      scoreNavItem;
    public ScoreNavAdapter     scoreNavAdapter;
    /**
     * Passed to showArrivalNoticeDialog when the checkIsAddArrivalNotice response for this
     * fragment arrives.
     */
    public int arrivalNoticePosition;
    public boolean                     inMainActivity;
    public List<FlashSaleListTitle> flashSaleTitles;
    public List<HomeModuleItem>        moduleItems;
    /**
     * Set to null every time moduleItems is rebuilt from a fresh response.
     */
    public List<HomeModuleItem>        pendingItems;
    public HomeModuleData        categoryModuleData;
    public TeamModuleCategory  selectedCategory;
    public ScreenPopup popupWindow;
    /**
     * The three pending flags are set by EventBus handlers and cleared together by
     * refreshOnResume, which then reloads the content.
     */
    public boolean                loggedInPending;
    public boolean                loggedOutPending;
    public boolean                clickToWinPending;
    /**
     * Banner whose coupon collectCoupon requests when the dialog tagged "collectCoupon" is
     * cancelled.
     */
    public HomeModuleData.DataBean pendingCouponBanner;
    public boolean                                    hasBanner;
    public boolean loadingMore;
    public int     currentPage        = 1;
    public int     totalPage          = 1;
    /**
     * Both indexes come from RecordFlashSaleListTitleIndexMsgEvent; -1 means none, and each use
     * checks the index against the list size first.
     */
    public int     topSelectedTitleIndex = -1;
    public int     listCountDownTitleIndex = -1;
    /**
     * True from reload until updateFlashSaleTitles or showLoadError clears it; while it is true,
     * reload returns early and updateEventPage takes the rebuild branch.
     */
    public boolean refreshing3;
    /**
     * When set, the refresh branch waits until the server's selected flash-sale title has moved
     * away from flashDealId; pendingTitleStatus narrows that check when it is 0.
     */
    public boolean pendingTitleSwitch;
    public int pendingTitleStatus = -1;
    /**
     * Created by scheduleRefresh on first use; onDetach removes the runnable so no delayed request
     * fires after the fragment has detached.
     */
    public Handler  refreshHandler;
    public Runnable refreshRunnable;
    public final Map<String, String> requestParams = new HashMap<>();

    @BindView(R.id.rl_root)
    public ConstraintLayout rlRoot;
    @BindView(R.id.ctb_title_eventFrag)
    public CommonTitleBar   ctb_title;
    @BindView(R.id.sdv_centerImg_eventFrag)
    public SimpleDraweeView sdv_centerImg;
    @BindView(R.id.iv_bg_img)
    public ImageView        ivBgImg;
    @BindView(R.id.lsv_eventFrag)
    public LoadStatusView   lsv;
    @BindView(R.id.fl_dataView_eventFrag)
    public FrameLayout      fl_dataView;
    @BindView(R.id.iv_scrollToTop_eventFrag)
    public ImageView        iv_scrollToTop;
    @BindView(R.id.rv_flashSaleListTitle_eventFrag)
    public RecyclerView                    rv_flashSaleListTitle;
    @BindView(R.id.cdtvp_flashSaleListCountDown_eventFrag)
    public CountDownTextViewPlus cdtvp_flashSaleListCountDown;
    @BindView(R.id.mv_shopCart_eventFrag)
    public MessageView      mv_shopCart;
    public FlashSaleTitleAdapter flashSaleTitleAdapter;

    public final void requestEventPage() {
        // A paging request skips the full-page load status, because paging reports progress and
        // failure through contentAdapter.setState instead.
        if (!loadingMore) {
            lsv.setLoadStatus(0);
        }
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("sign", sign);
        params.put("page", String.valueOf(currentPage));
        params.put("flash_deal_id", flashDealId);
        // The request is tagged with this fragment, so reload and the loading-dialog cancel can
        // abort it through cancelRequestsByTag(this).
        DeepLinkUtils.sendGetWithParams("event3.php", params, this, new JsonResponseCallback(EventNew.class) {
            @Override
            public void handleSuccess(Object response) {
                EventNew result = (EventNew) response;
                // A null response is handled like a failed request.
                if (result == null) {
                    showLoadError();
                    return;
                }
                if ("success".equals(result.getResult())) {
                    // A title passed in the arguments wins; the server title is used only when
                    // none was given.
                    if (!AppUtils.isNotBlank(title)) {
                        title = result.getTitle();
                        ctb_title.getTvpMiddle().setText(title);
                    }
                    int eventType = result.getEventType();
                    if (eventType == 0) {//webView活动显示模式,活动内容直接使用webView打开链接显示
                        // The WebView is created once and reused by later loads and
                        // refreshOnResume; onDetach destroys it.
                        if (webView == null) {
                            webView = new BaseWebView(activity);
                            webView.setLoadUrlByCurrentWebView(true);
                            webView.setBaseWebViewListener(new EventFragListener(EventFrag.this));
                        }
                        contentMode = 1;
                        // fl_dataView holds a single content view, so anything other than a lone
                        // BaseWebView is removed before the WebView is added.
                        if (fl_dataView.getChildCount() == 0) {
                            fl_dataView.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                    FrameLayout.LayoutParams.MATCH_PARENT));
                        } else if (fl_dataView.getChildCount() != 1 || !(fl_dataView.getChildAt(0) instanceof BaseWebView)) {
                            //已显示的不是WebView时换成WebView
                            fl_dataView.removeAllViews();
                            fl_dataView.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                    FrameLayout.LayoutParams.MATCH_PARENT));
                        }
                        // The same URL (urlPrefix, event_html.php and sign, plus the user
                        // parameters) is loaded again by refreshOnResume after a login change.
                        webView.loadUrl(DeepLinkUtils.appendUserParams(LannenixApplication.localizedContext,
                                ApiConfig.urlPrefix + "/event_html.php?sign=" + sign));
                    } else if (eventType == 3) {//Event活动显示模式,使用RecyclerView显示内容
                        updateEventPage(result);
                    }
                } else {
                    showLoadError();
                }
            }

            @Override
            public void handleFailure(Call call, Exception exception) {
                showLoadError();
            }
        });
    }

    private void updateEventPage(EventNew result) {
        // An empty module list falls through to showLoadError, which for a page append also moves
        // currentPage back by one.
        if (AppUtils.isNotEmpty(result.getModule())) {
            totalPage = result.getTotalPage();
            // Only the last module decides whether the page is in category mode (type 31); the
            // first category with selected == 1 supplies totalPage.
            HomeModuleData lastModule = result.getModule().get(result.getModule().size() - 1);
            if (lastModule.getType() == 31) {//如果显示活动页面模式是categoryTeam,那么需要判断是否有选中的类目
                for (TeamModuleCategory category : lastModule.getCate_nav()) {
                    if (category.getSelected() == 1) {
                        // On a page append the category found at first load is kept, so later
                        // loadCategoryPage calls keep working on the same objects.
                        if (!loadingMore) {
                            categoryModuleData = lastModule;
                            selectedCategory   = category;
                        }
                        totalPage = category.getTotalPage();
                        break;
                    }
                }
            } else {//如果没有带类目信息或者当前是其他活动显示模式,则将类目信息相关变量都置空
                categoryModuleData = null;
                selectedCategory   = null;
            }

            // A null moduleAdapter marks the first successful list load, which builds every view
            // and adapter once; later loads only change moduleItems and notify.
            if (moduleAdapter == null) {
                moduleItems = new ArrayList<>();
                // hasBanner is the flag returned while building the items; it decides whether a
                // countdown message is posted once the list is shown.
                hasBanner   = AppUtils.buildHomeModuleItems(this, result.getModule(), moduleItems, -1);
                HomeModuleItem lastItem = (HomeModuleItem) MessageBuilders.getFromEnd(moduleItems, 1);
                if (lastItem.getType() == 100 || lastItem.getType() == 101) {
                    bannerModuleNo = lastItem.getModuleNo();
                } else {
                    bannerModuleNo = -1;
                }
                recyclerView = new RecyclerView(activity);
                if (AppUtils.isNotBlank(result.getBackground())) {
                    MessageBuilders.setBackgroundFromEvent(result, rlRoot);
                } else {
                    rlRoot.setBackgroundColor(ContextCompat.getColor(activity, R.color.bg_base));
                }
                Image bg_img = result.getBg_img();
                if (bg_img != null) {
                    // Scales the background image to the screen width while keeping its ratio,
                    // e.g. width 1080 px and ratio 2.0 give a height of 540 px.
                    ivBgImg.getLayoutParams().height = (int) (AppUtils.getScreenWidth(activity) / bg_img.getRatio());
                    AppUtils.loadImage(AppUtils.getImageRequestManager(activity), bg_img.getImg()).into(ivBgImg);
                    ivBgImg.setVisibility(View.VISIBLE);
                } else {
                    ivBgImg.setVisibility(View.GONE);
                }
                fl_dataView.addView(recyclerView, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
                moduleAdapter = new HomeModuleAdapter(activity, this, moduleItems, "event");
                // Runs before the adapter is attached, so a filler item of type 100100 it may
                // append is already in moduleItems when the list first binds.
                updateModuleItems();
                moduleAdapter.bannerController = new EventFragCallback(this);
                // The wrapper adds load-more handling around moduleAdapter, and moduleAdapter
                // keeps a reference back so it can notify through the wrapper.
                contentAdapter = new LoadMoreAdapterWrapper(activity, recyclerView, moduleAdapter);
                moduleAdapter.moduleAdapter = contentAdapter;
                contentAdapter.loadMoreListener = new EventRefreshListener(this);
                // 60 divides evenly by 1 through 6, so the span lookup can give items exact
                // fractions of the row width.
                gridLayoutManager = new ScrollGridLayoutManager(activity, 60, RecyclerView.VERTICAL, false);
                gridLayoutManager.speedScale = 0.05f;
                gridLayoutManager.snapMode = 0;
                gridLayoutManager.setSpanSizeLookup(new EventSpanSizeLookup(this));
                recyclerView.setLayoutManager(gridLayoutManager);
                //找到积分导航模块(类型47)
                for (int i = 0; i < moduleItems.size(); i++) {
                    if (moduleItems.get(i).getType() == 47) {
                        scoreNavItem = moduleItems.get(i);
                        break;
                    }
                }
                stickyHeadContainer = rootView.findViewById(R.id.shc);
                RecyclerView rv_score_nav = stickyHeadContainer.findViewById(R.id.rv_score_nav);
                rv_score_nav.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
                if (scoreNavItem != null) {
                    scoreNavAdapter = new ScoreNavAdapter(R.layout.item_score_nav, scoreNavItem.getHomeModuleData()
                                                                                              .getScore_nav());
                    rv_score_nav.setAdapter(scoreNavAdapter);
                    scoreNavAdapter.setOnItemClickListener(new EventNavItemClickListener(this));
                }
                // The decoration is given stickyHeadContainer and type 47; EventStickyCallback
                // receives its callbacks.
                StickyItemDecoration decoration = new StickyItemDecoration(stickyHeadContainer, 47);
                decoration.callback = new EventStickyCallback(this);
                recyclerView.addItemDecoration(decoration);
                recyclerView.addItemDecoration(new HomeModuleSpacingDecoration(moduleItems));
                recyclerView.addOnScrollListener(new EventScrollListener(this));
                // Rule kept on every full rebuild: state 1 when more than one page exists,
                // otherwise 0.
                contentAdapter.setState(totalPage > 1 ? 1 : 0);
                recyclerView.setAdapter(contentAdapter);
                if (hasBanner) MessageBuilders.postCountDownMessage(EventBus.getDefault());
                updateFlashSaleTitles(result.getFlash_deal_nav());
                lsv.setLoadStatus(3);
                lsv.clearLoadingBackground();
                lsv.setLoadingTip("");
            } else {
                if (loadingMore) {
                    // The old size is the insert position, e.g. 20 items plus 10 new ones notifies
                    // 10 items inserted from position 20; state 4 is set once currentPage reaches
                    // totalPage.
                    int size = moduleItems.size();
                    ArrayList<HomeModuleItem> moreItems = new ArrayList<>();
                    AppUtils.buildHomeModuleItems(this, result.getModule(), moreItems, bannerModuleNo);
                    moduleItems.addAll(moreItems);
                    contentAdapter.setState(currentPage == totalPage ? 4 : 1);
                    contentAdapter.notifyItemRangeInserted(size, moreItems.size());
                    loadingMore = false;
                } else if (refreshing3) {
                    // Reload after a flash-sale title change: if the server still selects the same
                    // deal, scheduleRefresh retries in 1.5 s, and refreshing3 stays true so other
                    // reloads stay blocked.
                    if (pendingTitleSwitch) {
                        List<FlashSaleListTitle> titles = result.getFlash_deal_nav();
                        if (AppUtils.isNotEmpty(titles)) {
                            FlashSaleListTitle selectedTitle = null;
                            for (int i = 0; i < titles.size(); i++) {
                                FlashSaleListTitle title = titles.get(i);
                                if (title.getSelected() == 1) {
                                    selectedTitle = title;
                                    break;
                                }
                            }
                            if (selectedTitle != null) {
                                //选中的标题还是同一场时稍后再刷新
                                if (pendingTitleStatus == 0) {
                                    if (AppUtils.isStringEqual(selectedTitle.getId(), flashDealId) &&
                                        selectedTitle.getStatus() == pendingTitleStatus) {
                                        scheduleRefresh();
                                        return;
                                    }
                                } else {//其他状态
                                    // For any other pending status the id alone decides, so an
                                    // unchanged id always retries.
                                    if (AppUtils.isStringEqual(selectedTitle.getId(), flashDealId)) {
                                        scheduleRefresh();
                                        return;
                                    }
                                }
                            }
                        }
                        // Reached once the selection has moved or no selected title came back; the
                        // switch is then complete.
                        pendingTitleSwitch = false;
                        pendingTitleStatus = -1;
                    }
                    moduleItems.clear();
                    pendingItems = null;
                    hasBanner = AppUtils.buildHomeModuleItems(this, result.getModule(), moduleItems, -1);
                    HomeModuleItem lastItem = (HomeModuleItem) MessageBuilders.getFromEnd(moduleItems, 1);
                    if (lastItem.getType() == 100 || lastItem.getType() == 101) {
                        bannerModuleNo = lastItem.getModuleNo();
                    } else {
                        bannerModuleNo = -1;
                    }
                    moduleAdapter.clearScrollPositions();
                    contentAdapter.setState(totalPage > 1 ? 1 : 0);
                    contentAdapter.notifyDataSetChanged();
                    if (hasBanner) MessageBuilders.postCountDownMessage(EventBus.getDefault());
                    updateFlashSaleTitles(result.getFlash_deal_nav());
                    lsv.setLoadStatus(3);
                    //滑动到倒计时标题处
                    if (rv_flashSaleListTitle.getVisibility() == View.VISIBLE) {
                        if (listCountDownTitleIndex >= 0 && listCountDownTitleIndex < moduleItems.size()) {
                            recyclerView.smoothScrollToPosition(listCountDownTitleIndex);
                        }
                    }
                } else {
                    if (AppUtils.isNotBlank(result.getBackground())) {
                        MessageBuilders.setBackgroundFromEvent(result, rlRoot);
                    } else {
                        rlRoot.setBackgroundColor(ContextCompat.getColor(activity, R.color.bg_base));
                    }
                    Image bg_img = result.getBg_img();
                    if (bg_img != null) {
                        ivBgImg.getLayoutParams().height = (int) (AppUtils.getScreenWidth(activity) / bg_img.getRatio());
                        AppUtils.loadImage(AppUtils.getImageRequestManager(activity), bg_img.getImg()).into(ivBgImg);
                        ivBgImg.setVisibility(View.VISIBLE);
                    } else {
                        ivBgImg.setVisibility(View.GONE);
                    }
                    moduleItems.clear();
                    pendingItems = null;
                    hasBanner    = AppUtils.buildHomeModuleItems(this, result.getModule(), moduleItems, -1);
                    // The item from the end, the banners and the titles are only read when the
                    // rebuilt list has entries.
                    if (AppUtils.isNotEmpty(moduleItems)) {
                        HomeModuleItem lastItem = (HomeModuleItem) MessageBuilders.getFromEnd(moduleItems, 1);
                        if (lastItem.getType() == 100 || lastItem.getType() == 101) {
                            bannerModuleNo = lastItem.getModuleNo();
                        } else {
                            bannerModuleNo = -1;
                        }
                        contentAdapter.setState(totalPage > 1 ? 1 : 0);
                        if (hasBanner) MessageBuilders.postCountDownMessage(EventBus.getDefault());
                        updateFlashSaleTitles(result.getFlash_deal_nav());
                        contentAdapter.notifyDataSetChanged();
                        lsv.setLoadStatus(3);
                    }
                }
            }
        } else {
            showLoadError();
        }
    }

    /**
     * Builds items from one module and appends them from the first item of type 100 or 101, so
     * leading items such as the category header are not added again. If no such item exists,
     * startIndex equals the size and nothing is appended.
     */
    public final void appendModules(HomeModuleData result, TeamModuleCategory category) {
        ArrayList<HomeModuleData> moduleData = new ArrayList<>();
        moduleData.add(result);
        ArrayList<HomeModuleItem> moreItems = new ArrayList<>();
        AppUtils.buildHomeModuleItems(this, moduleData, moreItems, -1);
        //从第一个单列/双列商品开始追加
        int startIndex;
        for (startIndex = 0; startIndex < moreItems.size(); startIndex++) {
            HomeModuleItem item = moreItems.get(startIndex);
            if (item.getType() == 100 || item.getType() == 101) {
                break;
            }
        }
        moduleItems.addAll(moreItems.subList(startIndex, moreItems.size()));
        HomeModuleItem lastItem = (HomeModuleItem) MessageBuilders.getFromEnd(moduleItems, 1);
        if (lastItem.getType() == 100 || lastItem.getType() == 101) {
            bannerModuleNo = lastItem.getModuleNo();
        } else {
            bannerModuleNo = -1;
        }
        totalPage = category.getTotalPage();
        // State 1 while pages remain, 4 on the last of several pages, 0 for a single page; e.g.
        // page 2 of 3 gives 1, page 3 of 3 gives 4, page 1 of 1 gives 0.
        contentAdapter.setState(currentPage < totalPage ? 1 : (totalPage > 1 ? 4 : 0));
        contentAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_scrollToTop_eventFrag, R.id.tvp_left_commonToolBar, R.id.mv_shopCart_eventFrag})
    public void onViewClicked(View view) {
        // Scroll to top prefers the list when both views exist. Back pops the fragment inside
        // MainActivity; otherwise it walks WebView history before finishing the activity.
        switch (view.getId()) {
            case R.id.iv_scrollToTop_eventFrag:
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(0);
                } else if (webView != null) {
                    webView.scrollTo(0, 0);
                }
                break;
            case R.id.mv_shopCart_eventFrag:
                AppUtils.goToShoppingCart(activity);
                break;
            case R.id.tvp_left_commonToolBar:
                if (inMainActivity) {
                    ((MainActivity) activity).popEventFragment();
                } else if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    activity.finish();
                }
                break;
        }
    }

    /**
     * 加载类目分页数据
     */
    public final void loadCategoryPage(HomeModuleData categoryData, TeamModuleCategory currentCategory) {
        // Switching tabs shows the blocking dialog; a page append does not, since the list footer
        // reflects that request.
        if (!loadingMore) {
            showLoadingDialog();
        }
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("action", "footer_category_product");
        params.put("related_type", "event");
        // A page append asks for currentPage; a tab switch always fetches page 1.
        params.put("page", String.valueOf(loadingMore ? currentPage : 1));
        params.put("module_id", categoryData.getModule_id());
        params.put("footer_read_id", currentCategory.getId());
        DeepLinkUtils.sendGetWithParams("banner/ajax.php", params, this, new JsonResponseCallback(SingleModuleBean.class) {
            @Override
            public void handleSuccess(Object response) {
                SingleModuleBean result = (SingleModuleBean) response;
                if (result != null) {
                    if ("success".equals(result.getResult())) {
                        List<TeamModuleCategory> categories = result.getModule().getCate_nav();
                        //当前展示类目的总页数
                        currentCategory.setTotalPage(categories.get(0).getTotalPage());
                        if (loadingMore) {
                            // Appending keeps the products loaded so far; switching replaces them
                            // and then lets switchCategory rebuild the trailing items.
                            currentCategory.getTeam().addAll(categories.get(0).getTeam());
                            appendModules(result.getModule(), currentCategory);
                            loadingMore = false;
                        } else {
                            loadingDialog.dismissSafely();
                            currentCategory.setTeam(categories.get(0).getTeam());
                            switchCategory(categoryData, currentCategory);
                        }
                    } else {
                        // A failed page is rolled back as in showLoadError, so the same page is
                        // requested again. A null response is handled as a failure.
                        if (loadingMore) {
                            contentAdapter.setState(3);
                            loadingMore = false;
                            currentPage--;
                        } else {
                            loadingDialog.dismissSafely();
                            ToastUtils.showMessage(activity, result.getMsg());
                        }
                    }
                } else {
                    // Both arguments are null here; the failure branch never reads them.
                    handleFailure(null, null);
                }
            }

            @Override
            public void handleFailure(Call call, Exception exception) {
                if (loadingMore) {
                    contentAdapter.setState(3);
                    loadingMore = false;
                    currentPage--;
                } else {
                    loadingDialog.dismissSafely();
                    ToastUtils.showToast(activity, R.string.toast_internet_error);
                }
            }
        });
    }

    /**
     * 切换类目
     *
     * @param categoryData        当前模块
     * @param currentCategory     要切换到的类目
     */
    public final void switchCategory(HomeModuleData categoryData, TeamModuleCategory currentCategory) {
        // Saves currentPage on the previous selection so returning to it restores its page, e.g. A
        // on page 3 and B never opened: A keeps 3 and currentPage becomes max(0, 1) = 1.
        for (TeamModuleCategory category : categoryData.getCate_nav()) {
            if (category.getSelected() == 1) {
                category.setPage(currentPage);
                category.setSelected(0);
                break;
            }
        }
        currentCategory.setSelected(1);
        selectedCategory = currentCategory;
        currentPage      = Math.max(currentCategory.getPage(), 1);
        ArrayList<HomeModuleItem> pendingRemove = new ArrayList<>();
        // Walks back from the end and collects items of type 100 or 101 until the first other
        // item, removing only the previous category's products.
        for (int i = moduleItems.size() - 1; i >= 0; i--) {
            HomeModuleItem item = moduleItems.get(i);
            if (item.getType() == 100 || item.getType() == 101) {
                pendingRemove.add(item);
            } else {
                break;
            }
        }
        moduleItems.removeAll(pendingRemove);
        // categoryData now has currentCategory selected, so appendModules adds that category's
        // products and sets totalPage from it.
        appendModules(categoryData, currentCategory);
    }

    public final void showLoadingDialog() {
        // The dialog is built once and shown again later; cancelling it aborts every request
        // tagged with this fragment.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.createAndShowDialog(activity, null, false, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    DeepLinkUtils.cancelRequestsByTag(EventFrag.this);
                }
            });
        } else {
            loadingDialog.show();
        }
    }

    public final void showSortPopup(List<IdName> actionBeans, int vType) {
        // The popup is created once; each call rebinds its item listener to the new actionBeans
        // and vType, and shows the backdrop whose click closes the popup.
        if (popupWindow == null) {
            popupWindow = new ScreenPopup(activity, -2);
            popupWindow.setOnDismissListener(new EventPopupDismissListener(this));
        }
        if (bgView == null) bgView = rootView.findViewById(R.id.view_bg);
        bgView.setOnClickListener(new PopupDismissClickListener(this));
        popupWindow.adapter.setOnItemClickListener(new ScoreNavItemClickListener(this, actionBeans, vType));
        bgView.setVisibility(View.VISIBLE);
        popupWindow.adapter.setNewData(actionBeans);
        // Drops down below the sticky header.
        popupWindow.showAsDropDown(stickyHeadContainer, 0, 0, Gravity.BOTTOM);
    }

    public final void startCountDown(long cronTime) {
        // Restarts the countdown on each call; the tick-finished listener is attached only the
        // first time.
        cdtvp_flashSaleListCountDown.startCountDown(3, cronTime, 4);
        if (cdtvp_flashSaleListCountDown.getOnTickFinishedListener() == null) {
            cdtvp_flashSaleListCountDown.setOnTickFinishedListener(new FlashSaleCountDownListener(this));
        }
    }

    public final void reload(String flashDealId) {
        // Ignored while a non-paging load is running with status 0, or while an earlier reload has
        // not yet finished.
        if (lsv.getLoadStatus() == 0 || refreshing3) {
            return;
        }
        // An in-flight page append is aborted and its footer state set back to 1 so the list can
        // page again after the reload.
        if (loadingMore) {
            DeepLinkUtils.cancelRequestsByTag(this);
            loadingMore = false;
            contentAdapter.setState(1);
        }
        refreshing3        = true;
        currentPage   = 1;
        this.flashDealId = flashDealId;
        contentMode   = 0;
        requestEventPage();
    }

    public final void updateFlashSaleTitles(List<FlashSaleListTitle> flashSaleNavs) {
        if (AppUtils.isNotEmpty(flashSaleNavs)) {
            rv_flashSaleListTitle.setVisibility(View.VISIBLE);
            if (flashSaleTitleAdapter == null) {
                // The adapter is bound to flashSaleTitles, so later calls refill that same list
                // and notify instead of creating a new adapter.
                flashSaleTitles = new ArrayList<>();
                flashSaleTitles.addAll(flashSaleNavs);
                flashSaleTitleAdapter = new FlashSaleTitleAdapter(activity, R.layout.item_flash_sale_title_list, flashSaleTitles);
                flashSaleTitleAdapter.listener = new EventItemClickListener(this);
                rv_flashSaleListTitle.setItemAnimator(null);
                rv_flashSaleListTitle.setLayoutManager(new ScrollLinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
                rv_flashSaleListTitle.setAdapter(flashSaleTitleAdapter);
            } else {
                flashSaleTitles.clear();
                flashSaleTitles.addAll(flashSaleNavs);
                flashSaleTitleAdapter.notifyDataSetChanged();
            }
            // Restarts the countdown for the recorded selected title when that index is still
            // valid in the new list.
            if (topSelectedTitleIndex >= 0 && topSelectedTitleIndex < flashSaleTitles.size()) {
                startCountDown(flashSaleTitles.get(topSelectedTitleIndex).getCron_time());
            }
        } else {
            rv_flashSaleListTitle.setVisibility(View.GONE);
            // Without titles the bar is hidden and the countdown stops ticking.
            cdtvp_flashSaleListCountDown.setEnableTick(false);
        }
        // Marks the end of a reload in every case, even when no titles came back.
        refreshing3 = false;
    }

    public final void showLoadError() {
        refreshing3 = false;
        // A failed page append moves currentPage back so the same page is asked for again; a
        // failed full load shows the error status and a toast.
        if (loadingMore) {
            contentAdapter.setState(3);
            loadingMore = false;
            currentPage--;
        } else {
            lsv.setLoadStatus(1);
            ToastUtils.showToast(activity, R.string.toast_internet_error);
        }
    }

    public final void scheduleRefresh() {
        // new Handler() binds to the calling thread's looper; the handler and runnable are made
        // once and reused.
        if (refreshHandler == null || refreshRunnable == null) {
            refreshHandler  = new Handler();
            refreshRunnable = new Runnable() {
                @Override
                public void run() {
                    requestEventPage();
                }
            };
        }
        // Each call posts one more delayed requestEventPage; refreshing3 is still true, so that
        // response goes through the refresh branch again.
        refreshHandler.postDelayed(refreshRunnable, 1500L);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void haveLotteryListItem(HaveLotteryListItemMessageEvent event) {

    }

    public final void updateModuleItems() {
        // Only pages that contain a type-47 item are adjusted.
        boolean hasScoreNav = false;
        for (int i = 0; i < moduleItems.size(); i++) {
            if (moduleItems.get(i).getType() == 47) {
                hasScoreNav = true;
                break;
            }
        }
        if (!hasScoreNav) return;
        //统计单列/双列商品的个数
        int spanCount = 0;
        for (HomeModuleItem moduleItem : moduleItems) {
            int type = moduleItem.getType();
            if ((type == 100 || type == 101)) {
                spanCount++;
            }
        }
        // Fewer than six items of type 100 or 101 add one filler item of type 100100 at the end
        // (never twice); six or more remove it. E.g. 4 products add it, 8 remove it.
        if (spanCount < 6) {
            HomeModuleItem lastModuleItem = (HomeModuleItem) MessageBuilders.getFromEnd(moduleItems, 1);
            if (lastModuleItem.getType() != 100100) {
                moduleItems.add(new HomeModuleItem(100100, moduleItems.size() + 1, moduleItems.get(0).getHomeModuleData()));
            }
        } else {
            HomeModuleItem lastModuleItem = (HomeModuleItem) MessageBuilders.getFromEnd(moduleItems, 1);
            if (lastModuleItem.getType() == 100100) moduleItems.remove(moduleItems.size() - 1);
        }
        // The count of type 100 and 101 items is handed to the adapter.
        moduleAdapter.spanCount = spanCount;
        // Scrolls to the first type-47 item; on the first load recyclerView has no layout manager
        // yet.
        for (int i = 0; i < moduleItems.size(); i++) {
            if (moduleItems.get(i).getType() == 47) {
                if (recyclerView != null) {
                    recyclerView.smoothScrollToPosition(i);
                }
                break;
            }
        }
    }

    public final void updateCartBadge() {
        // Inside MainActivity the cart count is refreshed through an event; otherwise this
        // fragment refreshes its own badge.
        if (inMainActivity) {
            EventBus.getDefault().post(new ChangShoppingCartNumMessageEvent());
        } else {
            AppUtils.refreshMessageView(mv_shopCart);
        }
    }

    public void initPage() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            sign  = bundle.getString("sign");
            title = bundle.getString("title");
        }
        // Without a sign nothing is logged or loaded, and lsv is never set up.
        if (!AppUtils.isNotBlank(sign)) return;
        // The same event name with the sign is logged to the Facebook, Firebase and AppsFlyer
        // SDKs.
        AppEventsLogger logger = AppEventsLogger.newLogger(activity);
        Bundle facebookParams = new Bundle();
        facebookParams.putString("sign", sign);
        logger.logEvent("kv_event_page", facebookParams);
        FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
        Bundle firebaseParams = new Bundle();
        firebaseParams.putString("sign", sign);
        analytics.logEvent("kv_event_page", firebaseParams);
        AppsFlyerLib appsFlyer = AppsFlyerLib.getInstance();
        appsFlyer.logEvent(activity, "kv_event_page", MapsKt.mapOf(new Pair<>("sign", sign)));
        if (AppUtils.isNotBlank(title)) {
            ctb_title.getTvpMiddle().setText(title);
        }
        lsv.initViews(true, true, false);
        lsv.setShowDataViewWhenLoading(true);
        lsv.setDataView(fl_dataView);
        lsv.setOnLoadFailClickListener(new EventRetryListener(this));
        // centerImage is the start view of the add-to-cart animation: the activity's image inside
        // MainActivity, otherwise this layout's.
        if (inMainActivity) {
            centerImage = mainActivity.centerIv;
        } else {
            centerImage = sdv_centerImg;
            mv_shopCart.setVisibility(View.VISIBLE);
        }
        contentMode = 0;
        requestEventPage();
    }

    @Override
    public void onCancel(DialogFragment dialog) {
        // Only the dialog tagged "collectCoupon" triggers a request; other cancelled dialogs are
        // ignored.
        if ("collectCoupon".equals(dialog.getTag())) {
            collectCoupon(pendingCouponBanner);
        }
    }

    @Override
    public void onConfirm(DialogFragment dialog) {

    }

    public final void collectCoupon(HomeModuleData.DataBean banner) {
        showLoadingDialog();
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("action", "getBannerCoupon");
        params.put("banner_id", banner.getId());
        params.put("related_type", "event");
        DeepLinkUtils.sendGetWithParams("banner/ajax.php", params, this, new JsonResponseCallback(CollectCouponBean.class) {
            @Override
            public void handleSuccess(Object response) {
                CollectCouponBean result = (CollectCouponBean) response;
                // The dialog is dismissed for every response; a null result ends without a
                // message.
                loadingDialog.dismissSafely();
                if (result != null) {
                    if ("success".equals(result.getResult())) {
                        CouponModule module = result.getCouponDetail();
                        String       toast  = module.getMsg();
                        if (AppUtils.isNotBlank(toast)) {
                            ToastUtils.showMessage(activity, toast);
                        }
                        // The banner's coupon status is updated in place and the whole list is
                        // redrawn.
                        CouponModule couponDetail = banner.getCouponDetail();
                        couponDetail.setNowStatus(module.getNowStatus());
                        couponDetail.setCanUse(module.getCanUse());
                        contentAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showMessage(activity, result.getMsg());
                    }
                }
            }

            @Override
            public void handleFailure(Call call, Exception exception) {
                loadingDialog.dismissSafely();
                ToastUtils.showToast(activity, R.string.toast_internet_error);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickToWinSuccess(ClickToWinSuccessMessageEvent event) {
        clickToWinPending = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void httpRequestResultMessageEvent(HttpRequestResultMessageEvent event) {
        // Only results started by this fragment instance are handled.
        if (event.getSponsor() == null) {
            return;
        }
        if (event.getSponsor() != this) {
            return;
        }
        if (event.getHttpRequestTag().equals("checkIsAddArrivalNotice")) {
            loadingDialog.dismissSafely();
            if (event.isSuccess()) {
                ArrivalNoticeBean result = (ArrivalNoticeBean) event.getResponse();
                AppUtils.showArrivalNoticeDialog(getChildFragmentManager(), arrivalNoticePosition, result);
            }
        } else if (event.getHttpRequestTag().equals("addToCart")) {
            // The dialog is dismissed only when the event reports a logged-in user.
            if (event.isUserLogin()) {
                loadingDialog.dismissSafely();
            }
            if (event.isSuccess()) {
                // List mode animates from centerImage to the cart; WebView mode (no RecyclerView)
                // shows a toast and refreshes the badge at once.
                if (recyclerView != null) {
                    int[] cartIndex = new int[2];
                    // Coordinates are measured only while one of them is still zero, then reused;
                    // the cart target is moved 2 dp left and 16 dp up from the badge's top-left
                    // corner.
                    if (cartStartX == 0 || cartStartY == 0 || cartEndX == 0 || cartEndY == 0) {
                        if (inMainActivity) {
                            cartStartX = mainActivity.centerX;
                            cartStartY = mainActivity.centerY;
                            cartEndX   = mainActivity.indicatorX;
                            cartEndY   = mainActivity.indicatorY;
                        } else {
                            sdv_centerImg.getLocationOnScreen(cartIndex);
                            cartStartX = cartIndex[0];
                            cartStartY = cartIndex[1];
                            mv_shopCart.getLocationOnScreen(cartIndex);
                            cartEndX = cartIndex[0] - AppUtils.dpToPx(activity, 2.0f);
                            cartEndY = cartIndex[1] - AppUtils.dpToPx(activity, 16.0f);
                        }
                    }
                    cartAnimating = true;
                    AppUtils.animateView(centerImage, cartStartX, cartStartY, cartEndX, cartEndY, new EventFragRefreshListener(this));
                } else {
                    ToastUtils.showToast(activity, R.string.added_successfully);
                    updateCartBadge();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOut(LoginOutMessageEvent event) {
        loggedOutPending = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessMessageEvent event) {
        loggedInPending = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recordFlashSaleListTitleIndex(RecordFlashSaleListTitleIndexMsgEvent event) {
        if (event.getSponsor() == null) {
            return;
        }
        if (event.getSponsor() != this) {
            return;
        }
        // Stored for updateFlashSaleTitles and the refresh branch's scroll.
        topSelectedTitleIndex   = event.getTopSelectedTitleIndex();
        listCountDownTitleIndex = event.getListCountDownTitleIndex();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered here and unregistered in onDetach; inMainActivity is decided here, before
        // onCreateView and onCreateAnimation read it.
        EventBus.getDefault().register(this);
        if ((activity instanceof MainActivity)) {
            inMainActivity = true;
            mainActivity   = (MainActivity) activity;
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Outside MainActivity the default transition is used and onCreateView has already started
        // the page.
        if (!inMainActivity) {
            return null;
        }
        try {
            Animation anim = AnimationUtils.loadAnimation(activity, nextAnim);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Inside MainActivity the page starts only after the first enter animation
                    // ends; if the animation cannot be loaded, null is returned.
                    if (firstLoad) {
                        initPage();
                        firstLoad = false;
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            return anim;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated once and reused when the view is created again; ButterKnife
        // rebinds each time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_event, null);
        }
        ButterKnife.bind(this, rootView);
        if (!inMainActivity) {
            initPage();
        }
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
        // Removes a pending scheduleRefresh request; an error is logged and does not stop the
        // WebView cleanup.
        if (refreshHandler != null && refreshRunnable != null) {
            try {
                refreshHandler.removeCallbacks(refreshRunnable);
            } catch (Exception e) {
                AppUtils.logJsonError("EventFrag", "onDetach", Log.getStackTraceString(e));
            }
        }
        if (webView != null) {
            webView.destroyWebView();
            webView = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment applies any pending login or draw refresh, as onResume does.
        if (!hidden) {
            refreshOnResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(activity, null, "Event Page");
        // Outside MainActivity the badge is refreshed on every resume.
        if (!inMainActivity) {
            updateCartBadge();
        }
        refreshOnResume();
    }

    public final void refreshOnResume() {
        /** 登录、退出登录或点击抽奖成功后刷新页面展示*/
        if (loggedInPending || loggedOutPending || clickToWinPending) {
            loggedInPending   = false;
            loggedOutPending  = false;
            clickToWinPending = false;
            if (webView != null) {
                webView.loadUrl(DeepLinkUtils.appendUserParams(LannenixApplication.localizedContext,
                        ApiConfig.urlPrefix + "/event_html.php?sign=" + sign));
            } else if (recyclerView != null) {
                contentMode = 0;
                requestEventPage();
            }
        }
    }
}
