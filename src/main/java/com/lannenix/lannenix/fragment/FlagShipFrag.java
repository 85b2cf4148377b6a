/*
 * Shows a promotional event screen either as a native RecyclerView of home modules or as a
 * WebView, choosing from the fragment arguments and then from the event type the server returns.
 * loadEventPage is the single request for native data. Pull-to-refresh, paging, flash-deal title
 * switches and delayed reloads first set flags such as refreshing4, loadingMore or titleSwitching,
 * and the shared success callback picks its branch from those flags. Category tabs in the last
 * module are fetched separately by loadCategoryProducts, which swaps or appends the trailing
 * category items of the same moduleItems list. Cart, arrival-notice, login and title-index results
 * arrive over EventBus, which is registered in onAttach and unregistered in onDetach.
 */
package com.lannenix.lannenix.fragment;

import app.config.ApiConfig;
import app.cart.dialog.LoadingDialog;
import app.cart.popup.LanguagePopup;
import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.filter.decoration.HomeModuleSpacingDecoration;
import app.home.adapter.HomeModuleAdapter;
import app.home.adapter.FlashSaleTitleAdapter;
import app.loadmore.LoadMoreAdapterWrapper;
import app.net.download.JsonResponseCallback;
import app.state.GlobalState;
import app.ui.dialog.listener.SpecDialogListener;
import app.ui.listener.CartAnimEndListener;
import app.ui.listener.FlagShipChatParamsCallback;
import app.ui.listener.FlagShipCategoryListener;
import app.ui.listener.FlagShipDismissListener;
import app.ui.listener.FlagShipHomeListener;
import app.ui.listener.FlagShipLanguageListener;
import app.ui.listener.FlagShipLoadListener;
import app.ui.listener.FlagShipNextPageListener;
import app.ui.listener.FlagShipRetryListener;
import app.ui.listener.FlagShipScrollListener;
import app.ui.listener.FlagShipSpanSizeLookup;
import app.ui.listener.FlagShipUnreadListener;
import app.ui.listener.FlagShipCountDownListener;
import app.ui.listener.LoadingFragment;
import app.ui.listener2.BaseWebViewListener;
import app.ui.toast.LanguageChecker;
import app.ui.toast.ToastUtils;
import app.ui.util.MessageBuilders;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.freshchat.consumer.sdk.Freshchat;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.SearchInputActivity;
import com.lannenix.lannenix.activity.MainActivity;
import com.lannenix.lannenix.activity.MessageActivity;
import com.lannenix.lannenix.bean.AppTempData;
import com.lannenix.lannenix.bean.ArrivalNoticeBean;
import com.lannenix.lannenix.bean.BlocksEntity;
import com.lannenix.lannenix.bean.ChatParams;
import com.lannenix.lannenix.bean.CollectCouponBean;
import com.lannenix.lannenix.bean.CouponModule;
import com.lannenix.lannenix.bean.EventNew;
import com.lannenix.lannenix.bean.Image;
import com.lannenix.lannenix.bean.SingleModuleBean;
import com.lannenix.lannenix.bean.TeamModuleCategory;
import com.lannenix.lannenix.bean.UserInfoEntity;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ChangShoppingCartNumMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.HttpRequestResultMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.LoginOutMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.LoginSuccessMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.RecordFlashSaleListTitleIndexMsgEvent;
import com.lannenix.lannenix.bean.response.FlashSaleListTitle;
import com.lannenix.lannenix.bean.response.HomeModuleData;
import com.lannenix.lannenix.bean.response.HomeModuleItem;
import com.lannenix.lannenix.bean.track.AddToCartTrackData;
import com.lannenix.lannenix.rebuild.LannenixApplication;
import com.lannenix.lannenix.view.BaseWebView;
import com.lannenix.lannenix.view.CountDownTextViewPlus;
import com.lannenix.lannenix.view.LoadStatusView;
import com.lannenix.lannenix.view.RvSrLmLayout;
import com.lannenix.lannenix.view.ScrollLinearLayoutManager;

import androidx.fragment.app.DialogFragment;
import okhttp3.Call;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as the SpecDialogListener for dialogs it opens; only onCancel does any work, and only
 * for the dialog tagged "collectCoupon".
 */
public class FlagShipFrag extends LoadingFragment implements SpecDialogListener {

    /**
     * Page shown in WebView mode: taken from the "url" argument when no "flag" is given, or built
     * from the API prefix and the server's webview_url when the event type is not 3. refreshData
     * reloads it.
     */
    public String webUrl;
    /**
     * When non-empty, sent as the "sign" request parameter in place of the selectedTab "flag".
     */
    public String sign;
    public boolean isHome = false;
    /**
     * Set to 1 whenever a WebView load starts, and back to 0 on view creation and on each
     * flash-deal title switch.
     */
    public int webLoadState;

    @BindView(R.id.tv_noticeTag)
    public TextView tv_noticeTag;
    @BindView(R.id.rl_root)
    public ConstraintLayout rlRoot;
    @BindView(R.id.iv_bg_img)
    public ImageView ivBgImg;
    @BindView(R.id.rv_flashSaleListTitle)
    public RecyclerView rv_flashSaleListTitle;
    @BindView(R.id.cdtvp_flashSaleListCountDown)
    public CountDownTextViewPlus cdtvp_flashSaleListCountDown;
    @BindView(R.id.tv_chat_badge)
    public TextView tv_chat_badge;
    @BindView(R.id.fl_notice)
    public FrameLayout fl_notice;
    @BindView(R.id.tv_search)
    public TextView tv_search;
    @BindView(R.id.iv_language)
    public ImageView iv_languageSwitch;
    @BindView(R.id.iv_chat)
    public ImageView iv_chat;
    @BindView(R.id.iv_scrollToTop_flagShipFrag)
    public ImageView iv_scrollToTop;
    @BindView(R.id.lsv_flagShipFrag)
    public LoadStatusView lsv;

    @BindView(R.id.srl_flagShipFrag)
    public RvSrLmLayout srl;

    public GridLayoutManager layoutManager;

    /**
     * True from refreshData until a response or failure handler clears it; both handlers test it
     * before loadingMore and titleSwitching, so a refresh takes precedence when several flags are
     * set.
     */
    public boolean refreshing4;
    /**
     * Page number held while a refresh forces page 1; onRequestFailed restores it, so a failed
     * refresh keeps the earlier paging position.
     */
    public int savedPage;
    /**
     * True while a next-page request is in flight, for either the event list or a category tab;
     * every success and failure path below clears it.
     */
    public boolean loadingMore;

    public RecyclerView recyclerView;
    public LoadMoreAdapterWrapper adapter;
    public HomeModuleAdapter moduleAdapter;
    /**
     * Backing list shared with moduleAdapter and HomeModuleSpacingDecoration, so rebuilds clear
     * and refill it in place rather than assigning a new list.
     */
    public List<HomeModuleItem> moduleItems;
    /**
     * Return value of the latest full buildHomeModuleItems call; when true, a countdown message is
     * posted on the default EventBus after the adapter is updated.
     */
    public boolean shouldPostEvent;
    public List<FlashSaleListTitle> flashSaleTitles;
    public FlashSaleTitleAdapter flashSaleTitleAdapter;
    /**
     * Set by selectFlashDeal and cleared by setFlashSaleTitles or onRequestFailed; while it is
     * set, selectFlashDeal ignores further title taps.
     */
    public boolean titleSwitching;
    public BaseWebView webView;
    /**
     * Created lazily by scheduleReload and reused for later reloads; onDetach removes the pending
     * runnable from it.
     */
    public Handler handler;
    public Runnable refreshRunnable;
    /**
     * Last module of the latest non-load-more response when its type is 31, with its selected
     * category below; both become null when the last module has another type.
     */
    public HomeModuleData flashSaleModule;
    public TeamModuleCategory selectedCategory;
    /**
     * Sent as the "flag" parameter whenever sign is empty.
     */
    public String selectedTab = "newAndTrendy";
    public int page = 1;
    /**
     * moduleNo of the item returned by getFromEnd(moduleItems, 1) when that item has type 100 or
     * 101, otherwise -1. Only the load-more branch passes it to buildHomeModuleItems; full
     * rebuilds pass -1.
     */
    public int topModuleNo = -1;
    public int totalPage = 1;
    /**
     * Sent as flash_deal_id on every event request; selectFlashDeal replaces it, and a pending
     * title check compares the server's selected title against it.
     */
    public String flashDealId = "";

    public int topTitleIndex = -1;//顶部倒计时title下标
    public int listCountDownTitleIndex = -1;//列表内倒计时title下标
    /**
     * Banner whose coupon is claimed when the "collectCoupon" dialog is cancelled;
     * collectBannerCoupon reads its id, so it must be set before that dialog closes.
     */
    public HomeModuleData.DataBean collectBanner;
    /**
     * Team from the latest WebView add-to-cart or arrival-notice event; the arrival-notice dialog
     * opened from the EventBus result reads it.
     */
    public int teamId;
    /**
     * When pendingTitleSelect is set, the next title-switch response is checked against
     * flashDealId and pendingStatus before the list is rebuilt; both are reset once a check does
     * not match.
     */
    public int pendingStatus = -1;
    public boolean pendingTitleSelect;

    public LanguagePopup languagePopup;
    /**
     * Set by LoginOutMessageEvent; the next onResume or visible onHiddenChanged calls refreshData,
     * which clears it.
     */
    public boolean loggedOut;
    public MainActivity mainActivity;
    /**
     * Set after a successful add-to-cart while the native list is shown.
     */
    public boolean cartChanged;
    /**
     * Set to null on every full rebuild of moduleItems.
     */
    public List<HomeModuleItem> cachedModuleItems;

    /**
     * Prefers the native list; the WebView is scrolled only when no RecyclerView has been created.
     */
    @OnClick(R.id.iv_scrollToTop_flagShipFrag)
    public void onScrollToTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        } else if (webView != null) {
            webView.scrollTo(0, 0);
        }
    }


    @OnClick(R.id.fl_search)
    public void onSearchClick() {
        // Passes the current search block's display name and URL as "SearchKey" and "Url" extras
        // when one exists; otherwise the search screen opens with no extras.
        Intent intent = new Intent(activity, SearchInputActivity.class);
        BlocksEntity searchBlock = AppTempData.getSearchBlock();
        if (searchBlock != null) {
            intent.putExtra("SearchKey", searchBlock.getShow_name());
            intent.putExtra("Url", searchBlock.getUrl());
        }
        startActivity(intent);
    }


    /**
     * Falls back to the plain search string when no search block is cached.
     */
    public final void updateSearchText() {
        BlocksEntity searchBlock = AppTempData.getSearchBlock();
        if (searchBlock != null) {
            tv_search.setText(searchBlock.getShow_name());
        } else {
            tv_search.setText(R.string.search);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated root is kept in the inherited rootView and reused, so binding and listener
        // setup below run again on each call against the same views.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_flag_ship, null);
        }
        ButterKnife.bind(this, rootView);
        srl.setColorSchemeColors(ContextCompat.getColor(activity, R.color.main));
        lsv.initViews(true, true, false);
        lsv.setDataView(srl);
        lsv.setOnLoadFailClickListener(new FlagShipRetryListener(FlagShipFrag.this));
        srl.setOnLoadDataListener(new FlagShipLoadListener(FlagShipFrag.this));

        webLoadState = 0;
        Bundle bundle = getArguments();
        // A non-empty "flag" argument wins, and in that case "url" is never read.
        if (bundle != null) {
            isHome = bundle.getBoolean("isHome", false);
            String flag = bundle.getString("flag");
            if (!TextUtils.isEmpty(flag)) {
                sign = flag;
            } else {
                webUrl = bundle.getString("url");
            }
        }
        // Only the home variant shows the language switch and notice button. "zh", "en" and "th"
        // pick their icons, a blank default language shows the Thai icon, and any other value
        // leaves the image unchanged.
        if (isHome) {
            String language = LanguageChecker.defaultLanguage;

            if (AppUtils.isNotBlank(language)) {
                switch (language) {
                    case "zh":
                        iv_languageSwitch.setImageResource(R.drawable.ic_ch);

                        break;
                    case "en":
                        iv_languageSwitch.setImageResource(R.drawable.ic_en);

                        break;
                    case "th":
                        iv_languageSwitch.setImageResource(R.drawable.ic_th);

                        break;
                }

            } else {
                iv_languageSwitch.setImageResource(R.drawable.ic_th);
            }

            iv_languageSwitch.setVisibility(View.VISIBLE);

            fl_notice.setVisibility(View.VISIBLE);
        } else {
            iv_languageSwitch.setVisibility(View.GONE);
            fl_notice.setVisibility(View.GONE);
        }
        // A non-empty URL goes straight to the WebView; otherwise the native request runs, and its
        // response may still switch to the WebView.
        if (!TextUtils.isEmpty(webUrl)) {
            initWebView();
            webLoadState = 1;
            webView.loadUrl(DeepLinkUtils.appendUserParams(LannenixApplication.localizedContext, webUrl));
        } else {
            loadEventPage();
        }

        return rootView;
    }

    /**
     * Creates a new BaseWebView and adds it to srl, so pull-to-refresh wraps the web page. Its
     * callbacks drive lsv and the refresh spinner, much as the event response handler does for the
     * native list.
     */
    public final void initWebView() {
        webView = new BaseWebView(activity);
        webView.setBaseWebViewListener(new BaseWebViewListener() {
            @Override
            public void onPageFinished() {
                // Ends a running pull-to-refresh and sets status 1.
                if (refreshing4) {
                    srl.setRefreshing(false);
                    refreshing4 = false;
                }
                lsv.setLoadStatus(1);
            }

            @Override
            public void onErrorReceived(int newProgress) {
                // Status 3 is set only when no refresh is running, the status is still 0 and
                // progress has reached 85. For example, 90 with status 0 sets 3, while 60 leaves
                // it. At 100 a running refresh is also stopped.
                if (!refreshing4 && lsv.getLoadStatus() == 0 && newProgress >= 85) {
                    lsv.setLoadStatus(3);
                }
                if (newProgress == 100) {
                    if (refreshing4) {
                        srl.setRefreshing(false);
                        refreshing4 = false;
                    }
                }
            }

            @Override
            public void onReload() {
                // During a pull-to-refresh the spinner is already showing, so status 0 is set only
                // otherwise.
                if (!refreshing4) {
                    lsv.setLoadStatus(0);
                }
            }

            @Override
            public void onPageEvent(int teamId, float price, int perLimit, String url, String title) {
                // Stores the team for the later result. The loading dialog appears only for
                // logged-in users, and isLogin is passed on, so the "addToCart" handler dismisses
                // the dialog only in that case. Tracking data uses quantity 1, source "FlagShip"
                // and an id built from "TeamId:" and the team id.
                FlagShipFrag.this.teamId = teamId;
                boolean isLogin = false;
                if (DeepLinkUtils.isUserLoggedIn()) {
                    showLoading();
                    isLogin = true;
                }
                AddToCartTrackData addToCartTrackData = new AddToCartTrackData(teamId, MessageBuilders.concatStringInt("TeamId:", teamId),
                        price, 1, "FlagShip", url, title);
                AppUtils.addToCart(activity, FlagShipFrag.this, isLogin, teamId, perLimit, addToCartTrackData);
            }

            @Override
            public void onProgressChanged(int teamId) {
                // Starts the arrival-notice check for this team; the result comes back as the
                // "checkIsAddArrivalNotice" event handled in httpRequestResultMessageEvent, which
                // closes the loading dialog shown here.
                FlagShipFrag.this.teamId = teamId;
                showLoading();
                AppUtils.checkArrivalNotice(activity, FlagShipFrag.this, teamId);
            }

            @Override
            public void onScrollChanged(int l, int t) {
                // Reads the WebView's own scroll offset rather than the callback arguments; the
                // scroll-to-top button shows from 200 px down.
                if (webView.getScrollY() >= 200) {
                    iv_scrollToTop.setVisibility(View.VISIBLE);
                } else {
                    iv_scrollToTop.setVisibility(View.GONE);
                }
            }
        });
        srl.addView(webView);
    }

    @OnClick(R.id.iv_language)
    public void onIvLanguageClicked() {
        // The first tap creates the popup and shows it offset by -7 dp and -8 dp. Later taps
        // reshow it only when it is hidden, so a tap while it is showing does nothing here.
        if (languagePopup != null && !languagePopup.isShowing()) {
            languagePopup.showAsDropDown(iv_languageSwitch, (int) AppUtils.dpToPx(activity, -7.0F), (int) AppUtils.dpToPx(activity, -8.0F));
        } else {
            if (languagePopup == null) {
                languagePopup = new LanguagePopup(activity);
                languagePopup.listener = new FlagShipLanguageListener(FlagShipFrag.this);
                languagePopup.setOnDismissListener(FlagShipDismissListener.INSTANCE);
                languagePopup.showAsDropDown(iv_languageSwitch, (int) AppUtils.dpToPx(activity, -7.0F), (int) AppUtils.dpToPx(activity, -8.0F));
            }
        }
    }

    @Override
    public void onCancel(DialogFragment event) {
        // Cancelling the "collectCoupon" dialog claims the coupon of collectBanner.
        if ("collectCoupon".equals(event.getTag())) {
            collectBannerCoupon(collectBanner);
        }
    }

    @Override
    public void onConfirm(DialogFragment d) {
    }

    @OnClick(R.id.fl_chat)
    public void onFlChatClick() {
        // Logged-in users get a loading dialog and a get_chat_params request whose result goes to
        // FlagShipChatParamsCallback; others are sent to login.
        if (DeepLinkUtils.isUserLoggedIn()) {
            showLoading();
            Map<String, String> params = AppUtils.getCommonParams();
            params.put("action", "get_chat_params");
            DeepLinkUtils.sendGetWithParams("ajax.php", params, this, new FlagShipChatParamsCallback(this, ChatParams.class));
        } else {
            AppUtils.startLoginActivity(activity);
        }
    }

    @OnClick(R.id.fl_notice)
    public void onFlNoticeClicked() {
        // The message screen needs login; otherwise the login screen opens instead.
        if (DeepLinkUtils.isUserLoggedIn()) {
            DeepLinkUtils.startActivityThrottled(activity, MessageActivity.class);
        } else {
            AppUtils.startLoginActivity(activity);
        }
    }

    /**
     * Requests one page of the event from event3.php. Status 0 is set only for loads that are not
     * a refresh or a next page, which includes title switches and scheduled reloads; status 0 also
     * makes selectFlashDeal ignore taps until a response changes it.
     */
    public final void loadEventPage() {
        if (!refreshing4 && !loadingMore) {
            lsv.setLoadStatus(0);
        }
        Map<String, String> params = AppUtils.getCommonParams();
        if (!TextUtils.isEmpty(sign)) {
            params.put("sign", sign);
        } else {
            params.put("flag", selectedTab);
        }
        params.put("page", MessageBuilders.appendIntAndString(new StringBuilder(), page, ""));
        params.put("flash_deal_id", flashDealId);
        // The request is tagged with this fragment, so cancelRequestsByTag(this), called from the
        // loading dialog's cancel or from selectFlashDeal, drops it.
        DeepLinkUtils.sendGetWithParams("event3.php", params, this, new JsonResponseCallback(EventNew.class) {
            @Override
            public void handleFailure(Call call, Exception e) {
                onRequestFailed(FlagShipFrag.this);
            }

            @Override
            public void handleSuccess(Object obj) {
                EventNew module = (EventNew) obj;
                if (module == null) {
                    onRequestFailed(FlagShipFrag.this);
                    return;
                }
                // A null body or any result other than "success" is handled as a failure by
                // onRequestFailed.
                if ("success".equals(module.getResult())) {
                    // Event type 3 is rendered natively; any other type switches this fragment to
                    // the WebView built in the else branch below.
                    if (module.getEventType() == 3) {
                        totalPage = module.getTotalPage();

                        // Only the last module is inspected. If it has type 31, its selected
                        // category's page count replaces the event total; for example, an event
                        // total of 5 and a category total of 2 give totalPage 2. During load-more,
                        // the stored module and category are kept.
                        HomeModuleData module05 = module.getModule().get(module.getModule().size() - 1);
                        if (module05.getType() == 31) {
                            for (TeamModuleCategory c : module05.getCate_nav()) {
                                if (c.getSelected() == 1) {
                                    if (!loadingMore) {
                                        flashSaleModule = module05;
                                        selectedCategory = c;
                                    }

                                    totalPage = c.getTotalPage();
                                    break;
                                }
                            }

                        } else {
                            flashSaleModule = null;
                            selectedCategory = null;
                        }
                        // The first successful response builds the native view tree: a
                        // RecyclerView added to srl, a 60-span grid whose span sizes come from
                        // FlagShipSpanSizeLookup, and moduleAdapter wrapped in
                        // LoadMoreAdapterWrapper. Later responses reuse all of these.
                        if (moduleAdapter == null) {

                            moduleItems = new ArrayList<>();
                            shouldPostEvent = AppUtils.buildHomeModuleItems(FlagShipFrag.this, module.getModule(), moduleItems, -1);
                            HomeModuleItem topItem = (HomeModuleItem) MessageBuilders.getFromEnd(moduleItems, 1);
                            if (topItem.getType() == 100 || topItem.getType() == 101) {
                                topModuleNo = topItem.getModuleNo();
                            } else {
                                topModuleNo = -1;
                            }
                            recyclerView = new RecyclerView(activity);
                            Image bg = module.getBg_img();
                            if (AppUtils.isNotBlank(module.getBackground())) {
                                MessageBuilders.setBackgroundFromEvent(module, rlRoot);
                            } else {
                                rlRoot.setBackgroundColor(ContextCompat.getColor(activity, R.color.bg_base));
                            }
                            if (bg != null) {
                                // Height follows the image ratio at full screen width; for
                                // example, a screen width of 1080 and ratio 2.0 give a height of
                                // 540.
                                ivBgImg.getLayoutParams().height = (int) (AppUtils.getScreenWidth(activity) / bg.getRatio());
                                AppUtils.loadImage(AppUtils.getImageRequestManager(activity), bg.getImg()).into(ivBgImg);
                                ivBgImg.setVisibility(View.VISIBLE);
                            } else {
                                ivBgImg.setVisibility(View.GONE);
                            }
                            srl.addView(recyclerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                            layoutManager = new GridLayoutManager(activity, 60, GridLayoutManager.VERTICAL, false);
                            layoutManager.setSpanSizeLookup(new FlagShipSpanSizeLookup(FlagShipFrag.this));
                            recyclerView.setLayoutManager(layoutManager);
                            recyclerView.addItemDecoration(new HomeModuleSpacingDecoration(moduleItems));
                            moduleAdapter = new HomeModuleAdapter(activity, FlagShipFrag.this, moduleItems, "event");
                            moduleAdapter.bannerController = new FlagShipHomeListener(FlagShipFrag.this);
                            adapter = new LoadMoreAdapterWrapper(activity, recyclerView, moduleAdapter);
                            // The inner adapter, srl and the next-page listener all hold the
                            // wrapper, so load-more state changes made through adapter reach each
                            // of them.
                            moduleAdapter.moduleAdapter = adapter;
                            srl.setRvLoadMoreAdapterWrapper(adapter);
                            adapter.loadMoreListener = new FlagShipNextPageListener(FlagShipFrag.this);
                            // Load-more state 1 is used only when more than one page exists,
                            // otherwise 0. The same rule is repeated after every rebuild;
                            // appendCategoryItems uses 1 only while pages remain.
                            if (totalPage > 1) {
                                adapter.setState(1);
                            } else {
                                adapter.setState(0);
                            }
                            recyclerView.setAdapter(adapter);
                            recyclerView.addOnScrollListener(new FlagShipScrollListener(FlagShipFrag.this));
                            if (shouldPostEvent) {
                                MessageBuilders.postCountDownMessage(EventBus.getDefault());
                            }
                            setFlashSaleTitles(module.getFlash_deal_nav());
                            // Status 3 is set once the first list is built; refresh and load-more
                            // branches do not change the status.
                            lsv.setLoadStatus(3);
                            if (refreshing4) {
                                srl.setRefreshing(false);
                                refreshing4 = false;
                            }
                        } else {
                            // Refresh branch: the background is reapplied, the list is rebuilt
                            // from page 1 in place, saved scroll positions are cleared, and the
                            // flash-sale titles are reset.
                            if (refreshing4) {
                                Image bg = module.getBg_img();
                                if (AppUtils.isNotBlank(module.getBackground())) {
                                    MessageBuilders.setBackgroundFromEvent(module, rlRoot);
                                } else {
                                    rlRoot.setBackgroundColor(ContextCompat.getColor(activity, R.color.bg_base));
                                }
                                if (bg != null) {
                                    ivBgImg.getLayoutParams().height = (int) (AppUtils.getScreenWidth(activity) / bg.getRatio());
                                    AppUtils.loadImage(AppUtils.getImageRequestManager(activity), bg.getImg()).into(ivBgImg);
                                    ivBgImg.setVisibility(View.VISIBLE);
                                } else {
                                    ivBgImg.setVisibility(View.GONE);
                                }
                                srl.setRefreshing(false);
                                moduleItems.clear();
                                cachedModuleItems = null;
                                shouldPostEvent = AppUtils.buildHomeModuleItems(FlagShipFrag.this, module.getModule(), moduleItems, -1);
                                HomeModuleItem topItem = (HomeModuleItem) MessageBuilders.getFromEnd(moduleItems, 1);
                                if (topItem.getType() == 100 || topItem.getType() == 101) {
                                    topModuleNo = topItem.getModuleNo();
                                } else {
                                    topModuleNo = -1;
                                }
                                moduleAdapter.clearScrollPositions();
                                if (totalPage > 1) {
                                    adapter.setState(1);
                                } else {
                                    adapter.setState(0);
                                }
                                adapter.notifyDataSetChanged();
                                if (shouldPostEvent) {
                                    MessageBuilders.postCountDownMessage(EventBus.getDefault());
                                }
                                setFlashSaleTitles(module.getFlash_deal_nav());
                                refreshing4 = false;

                            } else if (loadingMore) {
                                // Next-page branch: new items are built into a separate list with
                                // topModuleNo and appended, and only the inserted range is
                                // announced. For example, 20 existing items and 8 new ones call
                                // notifyItemRangeInserted(20, 8). Reaching the last page sets
                                // state 4, otherwise 1.
                                int oldSize = moduleItems.size();
                                ArrayList<HomeModuleItem> tmp = new ArrayList<>();
                                AppUtils.buildHomeModuleItems(FlagShipFrag.this, module.getModule(), tmp, topModuleNo);
                                moduleItems.addAll(tmp);
                                if (page == totalPage) {
                                    adapter.setState(4);
                                } else {
                                    adapter.setState(1);
                                }
                                adapter.notifyItemRangeInserted(oldSize, tmp.size());
                                loadingMore = false;
                            } else if (titleSwitching) {
                                //判断是否是下次会场，如果下次新会场有效，则等待刷新到新会场
                                if (pendingTitleSelect) {
                                    // The selected server title is compared with flashDealId, and
                                    // also with pendingStatus when that is 0. For example, with
                                    // pendingStatus 0 and flashDealId "a", a selected title "a"
                                    // with status 0 schedules a reload, while status 1 falls
                                    // through to a normal rebuild.
                                    List<FlashSaleListTitle> serverTitles = module.getFlash_deal_nav();
                                    if (AppUtils.isNotEmpty(serverTitles)) {
                                        for (int i = 0; i < serverTitles.size(); i++) {
                                            FlashSaleListTitle title = serverTitles.get(i);
                                            if (title.getSelected() == 1) {
                                                if (pendingStatus == 0) {
                                                    if (AppUtils.isStringEqual(title.getId(), flashDealId) && title.getStatus() == pendingStatus) {
                                                        // Returning here skips setFlashSaleTitles, so
                                                        // titleSwitching stays set and the current list
                                                        // stays on screen. The delayed loadEventPage comes
                                                        // back into this same branch.
                                                        scheduleReload();
                                                        updateChatIcon();
                                                        return;
                                                    }
                                                    break;
                                                }
                                                if (AppUtils.isStringEqual(title.getId(), flashDealId)) {
                                                    scheduleReload();
                                                    updateChatIcon();
                                                    return;
                                                }
                                                break;
                                            }
                                        }
                                    }
                                    // Reached when no selected title matches, or when the title
                                    // list is empty; the pending check is then dropped so later
                                    // switches rebuild normally.
                                    pendingTitleSelect = false;
                                    pendingStatus = -1;
                                }
                                moduleItems.clear();
                                cachedModuleItems = null;
                                shouldPostEvent = AppUtils.buildHomeModuleItems(FlagShipFrag.this, module.getModule(), moduleItems, -1);
                                HomeModuleItem topItem = (HomeModuleItem) MessageBuilders.getFromEnd(moduleItems, 1);
                                if (topItem.getType() == 100 || topItem.getType() == 101) {
                                    topModuleNo = topItem.getModuleNo();
                                } else {
                                    topModuleNo = -1;
                                }
                                moduleAdapter.clearScrollPositions();
                                if (totalPage > 1) {
                                    adapter.setState(1);
                                } else {
                                    adapter.setState(0);
                                }
                                adapter.notifyDataSetChanged();
                                if (shouldPostEvent) {
                                    MessageBuilders.postCountDownMessage(EventBus.getDefault());
                                }
                                setFlashSaleTitles(module.getFlash_deal_nav());
                                lsv.setLoadStatus(3);
                                // When the title strip is visible, the list scrolls to the
                                // recorded list index, but only when that index falls inside
                                // moduleItems.
                                if (rv_flashSaleListTitle.getVisibility() == View.VISIBLE) {
                                    //跳转到列表内对应的会场
                                    if (listCountDownTitleIndex >= 0 && listCountDownTitleIndex < moduleItems.size()) {
                                        recyclerView.smoothScrollToPosition(listCountDownTitleIndex);
                                    }
                                }
                            } else {
                                // No flag set: the list is rebuilt like a refresh, with the
                                // background reapplied and status 3, but no spinner to stop.
                                Image bg = module.getBg_img();
                                if (AppUtils.isNotBlank(module.getBackground())) {
                                    MessageBuilders.setBackgroundFromEvent(module, rlRoot);
                                } else {
                                    rlRoot.setBackgroundColor(ContextCompat.getColor(activity, R.color.bg_base));
                                }
                                if (bg != null) {
                                    ivBgImg.getLayoutParams().height = (int) (AppUtils.getScreenWidth(activity) / bg.getRatio());
                                    AppUtils.loadImage(AppUtils.getImageRequestManager(activity), bg.getImg()).into(ivBgImg);
                                    ivBgImg.setVisibility(View.VISIBLE);
                                } else {
                                    ivBgImg.setVisibility(View.GONE);
                                }
                                moduleItems.clear();
                                cachedModuleItems = null;
                                shouldPostEvent = AppUtils.buildHomeModuleItems(FlagShipFrag.this, module.getModule(), moduleItems, -1);
                                HomeModuleItem topItem = (HomeModuleItem) MessageBuilders.getFromEnd(moduleItems, 1);
                                if (topItem.getType() == 100 || topItem.getType() == 101) {
                                    topModuleNo = topItem.getModuleNo();
                                } else {
                                    topModuleNo = -1;
                                }
                                moduleAdapter.clearScrollPositions();
                                if (totalPage > 1) {
                                    adapter.setState(1);
                                } else {
                                    adapter.setState(0);
                                }
                                adapter.notifyDataSetChanged();
                                if (shouldPostEvent) {
                                    MessageBuilders.postCountDownMessage(EventBus.getDefault());
                                }
                                setFlashSaleTitles(module.getFlash_deal_nav());
                                lsv.setLoadStatus(3);
                            }
                        }
                    } else {
                        // Switching to the WebView builds its URL as the API prefix, "/" and the
                        // server's webview_url, then loads it with the user parameters appended.
                        webUrl = ApiConfig.getUrlPrefix() + "/" + module.getWebview_url();
                        initWebView();
                        webLoadState = 1;
                        webView.loadUrl(DeepLinkUtils.appendUserParams(LannenixApplication.localizedContext, webUrl));
                    }
                    // The chat icon is refreshed after every successful response, native or web.
                    updateChatIcon();
                } else {
                    onRequestFailed(FlagShipFrag.this);
                }

            }
        });
    }

    /**
     * Creates the handler and runnable once and reuses them; each call posts one more
     * loadEventPage call 1500 ms later, which onDetach cancels.
     */
    public final void scheduleReload() {
        if (handler == null || refreshRunnable == null) {
            handler = new Handler();
            refreshRunnable = new Runnable() {
                @Override
                public void run() {
                    loadEventPage();
                }
            };
        }
        handler.postDelayed(refreshRunnable, 1500);
    }

    /**
     * For the WebView, the stored URL is reloaded. For the native list, the current page is saved
     * and page 1 is requested, and the success callback's refresh branch rebuilds everything.
     */
    public final void refreshData() {
        refreshing4 = true;
        if (webView != null) {
            webLoadState = 1;
            webView.loadUrl(DeepLinkUtils.appendUserParams(LannenixApplication.localizedContext, webUrl));
        } else {
            srl.setRefreshing(true);
            savedPage = page;
            page = 1;
            loadEventPage();
        }
        // Clearing both flags keeps the next onResume or onHiddenChanged from refreshing again.
        shown = false;
        loggedOut = false;
    }

    /**
     * Shows the flash-deal title strip when titles exist, or hides it and stops the countdown
     * ticking when the list is null or empty. Either way it ends a title switch.
     */
    public final void setFlashSaleTitles(List<FlashSaleListTitle> data) {
        if (AppUtils.isNotEmpty(data)) {
            rv_flashSaleListTitle.setVisibility(View.VISIBLE);
            if (flashSaleTitleAdapter == null) {
                // The adapter gets a private copy, which later responses clear and refill, so it
                // never holds the server's list.
                flashSaleTitles = new ArrayList<>();
                flashSaleTitles.addAll(data);
                flashSaleTitleAdapter = new FlashSaleTitleAdapter(activity, R.layout.item_flash_sale_title_list, flashSaleTitles);
                flashSaleTitleAdapter.listener = new FlagShipCategoryListener(FlagShipFrag.this);
                rv_flashSaleListTitle.setItemAnimator(null);
                rv_flashSaleListTitle.setLayoutManager(new ScrollLinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
                rv_flashSaleListTitle.setAdapter(flashSaleTitleAdapter);
            } else {
                flashSaleTitles.clear();
                flashSaleTitles.addAll(data);
                flashSaleTitleAdapter.notifyDataSetChanged();
            }

            // Counts down only for a recorded top index inside the list; for example, with 3
            // titles and index 1 it uses the second title's cron_time, while the default -1 starts
            // nothing.
            if (topTitleIndex >= 0 && topTitleIndex < flashSaleTitles.size()) {
                startCountDown(flashSaleTitles.get(topTitleIndex).getCron_time());
            }
        } else {
            rv_flashSaleListTitle.setVisibility(View.GONE);
            cdtvp_flashSaleListCountDown.setEnableTick(false);
        }

        titleSwitching = false;
    }

    public final void startCountDown(long cronTime) {
        cdtvp_flashSaleListCountDown.startCountDown(3, cronTime, 4);
        //添加监听，当结束时切场
        if (cdtvp_flashSaleListCountDown.getOnTickFinishedListener() == null) {
            // The finish listener is attached only once, so repeated countdown restarts share the
            // same listener.
            cdtvp_flashSaleListCountDown.setOnTickFinishedListener(new FlagShipCountDownListener(FlagShipFrag.this));
        }
    }

    /**
     * Undoes whichever load was running, checking in order: a refresh restores savedPage and stops
     * the spinner; a next-page load sets state 3 and decrements page; anything else sets status 1.
     * A title switch is always ended first.
     */
    public static void onRequestFailed(FlagShipFrag fragment) {
        fragment.titleSwitching = false;
        if (fragment.refreshing4) {
            fragment.refreshing4 = false;
            fragment.page = fragment.savedPage;
            fragment.srl.setRefreshing(false);
        } else if (fragment.loadingMore) {
            fragment.adapter.setState(3);
            fragment.loadingMore = false;
            fragment.page--;
        } else {
            fragment.lsv.setLoadStatus(1);
        }
    }

    public final void selectFlashDeal(String id) {
        // Ignored while the first load is running or a switch is in flight. A running next-page
        // request is cancelled and its state reset to 1, so the new deal loads from page 1 without
        // a stale append.
        if (lsv.getLoadStatus() != 0 && !titleSwitching) {
            if (loadingMore) {
                DeepLinkUtils.cancelRequestsByTag(this);
                loadingMore = false;
                adapter.setState(1);
            }
            titleSwitching = true;
            page = 1;
            flashDealId = id;
            webLoadState = 0;
            loadEventPage();
        }
    }

    /**
     * Claims the banner's coupon through banner/ajax.php behind the loading dialog; both failure
     * and success close the dialog, and a null body shows nothing.
     */
    public final void collectBannerCoupon(HomeModuleData.DataBean banner) {
        showLoading();
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("action", "getBannerCoupon");
        params.put("banner_id", banner.getId());
        params.put("related_type", "event");
        DeepLinkUtils.sendGetWithParams("banner/ajax.php", params, this, new JsonResponseCallback(CollectCouponBean.class) {
            @Override
            public void handleFailure(Call call, Exception e) {
                loadingDialog.dismissSafely();
                ToastUtils.showToast(activity, R.string.toast_internet_error);
            }

            @Override
            public void handleSuccess(Object obj) {
                CollectCouponBean bean = (CollectCouponBean) obj;
                loadingDialog.dismissSafely();
                if (bean != null) {
                    if ("success".equals(bean.getResult())) {
                        CouponModule c = bean.getCouponDetail();
                        String msg = c.getMsg();
                        if (AppUtils.isNotBlank(msg)) {
                            ToastUtils.showToast(activity, msg);
                        }
                        // The claimed status and usability are copied into the banner's own coupon
                        // object, and the whole list is redrawn so the banner shows the new state.
                        CouponModule bannerCoupon = banner.getCouponDetail();
                        bannerCoupon.setNowStatus(c.getNowStatus());
                        bannerCoupon.setCanUse(c.getCanUse());
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast(activity, bean.getMsg());
                    }
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recordFlashSaleListTitleIndex(RecordFlashSaleListTitleIndexMsgEvent messageEvent) {
        // Only events whose sponsor is this instance are recorded; the indices feed
        // setFlashSaleTitles and the scroll after a title switch.
        if (messageEvent.getSponsor() != null && messageEvent.getSponsor() == this) {
            //记录下顶部和列表内倒计时title的下标
            topTitleIndex = messageEvent.getTopSelectedTitleIndex();
            listCountDownTitleIndex = messageEvent.getListCountDownTitleIndex();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(activity, null,"Today Deals");
        // Header badges, search text and chat state are refreshed only while the fragment is
        // visible, but a pending refresh after login or logout runs either way.
        if (!hidden) {
            updateSearchText();
            updateNoticeTag();
            Freshchat.getInstance(LannenixApplication.localizedContext).getUnreadCountAsync(new FlagShipUnreadListener(FlagShipFrag.this));
            updateChatIcon();
        }
        if (shown || loggedOut) {
            refreshData();
        }
    }

    public final void updateChatIcon() {
        // A GlobalState.onBusiness value of 1 selects the normal chat icon; any other value
        // selects the away icon.
        if (GlobalState.onBusiness == 1) {
            iv_chat.setImageResource(R.drawable.ic_chat);
        } else {
            iv_chat.setImageResource(R.drawable.ic_chat_away);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void httpRequestResultMessageEvent(HttpRequestResultMessageEvent m) {
        //只处理本fragment发起的请求
        if (m.getSponsor() == null || m.getSponsor() != FlagShipFrag.this) {
            return;
        }
        if (m.getHttpRequestTag().equals("checkIsAddArrivalNotice")) {
            loadingDialog.dismissSafely();
            if (m.isSuccess()) {
                ArrivalNoticeBean bean = (ArrivalNoticeBean) m.getResponse();
                AppUtils.showArrivalNoticeDialog(getFragmentManager(), teamId, bean);
            }
        } else if (m.getHttpRequestTag().equals("addToCart")) {
            // The loading dialog was shown only for logged-in users in onPageEvent, so it is
            // dismissed only in that case.
            if (m.isUserLogin()) {
                loadingDialog.dismissSafely();
            }
            if (m.isSuccess()) {
                // With the native list, the item is animated from MainActivity's centre point to
                // its cart indicator and CartAnimEndListener takes over. In WebView mode a toast
                // is shown and the cart count update is posted instead.
                if (recyclerView != null) {
                    cartChanged = true;
                    //执行小球飞入购物车动画
                    AppUtils.animateView(mainActivity.centerIv, mainActivity.centerX, mainActivity.centerY,
                            mainActivity.indicatorX, mainActivity.indicatorY, new CartAnimEndListener(FlagShipFrag.this));
                } else {
                    ToastUtils.showToast(activity, R.string.added_successfully);
                    EventBus.getDefault().post(new ChangShoppingCartNumMessageEvent());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOut(LoginOutMessageEvent l) {
        // Only sets the flag; the refresh happens on the next resume or show.
        loggedOut = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessMessageEvent l) {
        // Sets the inherited shown flag so the next resume or show refreshes the page.
        shown = true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Unlike onResume, a pending refresh runs here only while the fragment is visible.
        if (!this.hidden) {
            updateSearchText();
            updateNoticeTag();
            Freshchat.getInstance(LannenixApplication.localizedContext).getUnreadCountAsync(new FlagShipUnreadListener(FlagShipFrag.this));
            updateChatIcon();
            if (shown || loggedOut) {
                refreshData();
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregisters to balance the registration in onAttach; the delayed reload and the WebView
        // are released as well, so no callback reaches a detached fragment.
        EventBus.getDefault().unregister(this);
        if (handler != null && refreshRunnable != null) {
            try {
                handler.removeCallbacks(refreshRunnable);
            } catch (Exception e) {
                AppUtils.logJsonError("EventFrag", "onDetach", Log.getStackTraceString(e));
            }
        }
        if (webView != null) {
            webView.destroyWebView();
            webView = null;
        }
    }

    public final void showLoading() {
        // The dialog is created once and reshown afterwards. Cancelling it drops every request
        // tagged with this fragment, including any running list load.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.createAndShowDialog(activity, null, false, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    DeepLinkUtils.cancelRequestsByTag(FlagShipFrag.this);
                }
            });
        } else {
            loadingDialog.show();
        }
    }

    public final void updateNoticeTag() {
        UserInfoEntity info = DeepLinkUtils.loadUserInfo();
        if (info == null) {
            tv_noticeTag.setVisibility(View.GONE);
            return;
        }
        // A positive count shows the badge, capped at "99+"; for example, 150 shows "99+" and 7
        // shows "7". Zero, negative counts and a missing user hide it.
        int count = info.getNew_notice_count();
        if (count > 0) {
            tv_noticeTag.setVisibility(View.VISIBLE);
            if (count > 99) {
                tv_noticeTag.setText("99+");
            } else {
                tv_noticeTag.setText(count + "");
            }
        } else {
            tv_noticeTag.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the inherited activity to be a MainActivity; its centre and indicator
        // coordinates drive the cart animation.
        mainActivity = (MainActivity) activity;
        EventBus.getDefault().register(this);
    }

    public final void loadCategoryProducts(HomeModuleData module, TeamModuleCategory c) {
        // First-page loads show the loading dialog, while next-page loads rely on the load-more
        // footer; the failure paths below mirror that split.
        if (!loadingMore) {
            showLoading();
        }

        Map<String, String> params = AppUtils.getCommonParams();
        params.put("action", "footer_category_product");
        params.put("related_type", "event");
        // Next-page loads send the current page, while a category switch always asks for page 1.
        MessageBuilders.putBuilderEntry(new StringBuilder(), loadingMore ? page : 1, "", params, "page");
        params.put("module_id", module.getModule_id());
        params.put("footer_read_id", c.getId());
        DeepLinkUtils.sendGetWithParams("banner/ajax.php", params, this, new JsonResponseCallback(SingleModuleBean.class) {
            @Override
            public void handleFailure(Call call, Exception e) {
                if (loadingMore) {
                    adapter.setState(3);
                    loadingMore = false;
                    page--;
                } else {
                    loadingDialog.dismissSafely();
                    ToastUtils.showToast(activity, R.string.toast_internet_error);
                }
            }

            @Override
            public void handleSuccess(Object obj) {
                SingleModuleBean bean = (SingleModuleBean) obj;
                if (bean != null) {
                    if ("success".equals(bean.getResult())) {
                        // Only the first category in the response is used; its page count is
                        // copied to c. On load-more its teams are appended to c, otherwise c's
                        // teams are replaced and the category is switched.
                        List<TeamModuleCategory> cates = bean.getModule().getCate_nav();
                        c.setTotalPage(cates.get(0).getTotalPage());
                        if (loadingMore) {
                            c.getTeam().addAll(cates.get(0).getTeam());
                            appendCategoryItems(bean.getModule(), c);
                            loadingMore = false;
                        } else {
                            loadingDialog.dismissSafely();
                            c.setTeam(cates.get(0).getTeam());
                            switchCategory(module, c);
                        }

                    } else {
                        // A failed next page sets state 3, clears the flag and decrements page; a
                        // failed switch closes the dialog and shows the server message.
                        if (loadingMore) {
                            adapter.setState(3);
                            loadingMore = false;
                            page--;
                        } else {
                            loadingDialog.dismissSafely();
                            ToastUtils.showToast(activity, bean.getMsg());
                        }
                    }
                } else {
                    if (loadingMore) {
                        adapter.setState(3);
                        loadingMore = false;
                        page--;
                    } else {
                        loadingDialog.dismissSafely();
                        ToastUtils.showToast(activity, R.string.toast_internet_error);
                    }
                }
            }
        });
    }

    /**
     * Saves the current page on the previously selected category, selects c and restores its saved
     * page, using 1 when none was saved. For example, leaving A on page 3 for an unvisited B gives
     * page 1, and returning to A gives page 3.
     */
    public final void switchCategory(HomeModuleData module, TeamModuleCategory c) {
        for (TeamModuleCategory s : module.getCate_nav()) {
            if (s.getSelected() == 1) {
                s.setPage(page);
                s.setSelected(0);
                break;
            }
        }
        c.setSelected(1);
        selectedCategory = c;
        page = c.getPage();
        if (page <= 0) {
            page = 1;
        }
        ArrayList<HomeModuleItem> categoryItems = new ArrayList<>();
        // Scans backward from the end and stops at the first item whose type is not 100 or 101.
        // For example, [banner, title, 100, 101, 101] collects the last three items, which are
        // then removed.
        for (int i = moduleItems.size() - 1; i >= 0; i--) {
            HomeModuleItem moduleItem = moduleItems.get(i);
            if (moduleItem.getType() == 100 || moduleItem.getType() == 101) {
                categoryItems.add(moduleItem);
            } else {
                break;
            }
        }
        moduleItems.removeAll(categoryItems);
        appendCategoryItems(module, c);
    }

    public final void appendCategoryItems(HomeModuleData module, TeamModuleCategory c) {
        ArrayList<HomeModuleData> tmpModules = new ArrayList<>();
        tmpModules.add(module);
        ArrayList<HomeModuleItem> tmpItems = new ArrayList<>();
        // Builds items for this one module, then skips everything before its first type-100 or
        // type-101 item, so only category items are appended. If no such item exists, start equals
        // the size and nothing is appended.
        AppUtils.buildHomeModuleItems(FlagShipFrag.this, tmpModules, tmpItems, -1);
        int start;
        for (start = 0; start < tmpItems.size(); start++) {
            HomeModuleItem tmp = tmpItems.get(start);
            if (tmp.getType() == 100 || tmp.getType() == 101) {
                break;
            }
        }
        moduleItems.addAll(tmpItems.subList(start, tmpItems.size()));
        HomeModuleItem topItem = (HomeModuleItem) MessageBuilders.getFromEnd(moduleItems, 1);
        if (topItem.getType() == 100 || topItem.getType() == 101) {
            topModuleNo = topItem.getModuleNo();
        } else {
            topModuleNo = -1;
        }
        // The category's own page count decides the footer; for example, page 2 of 3 sets state 1,
        // and page 3 of 3 sets state 0.
        totalPage = c.getTotalPage();
        if (page < totalPage) {
            adapter.setState(1);
        } else {
            adapter.setState(0);
        }
        adapter.notifyDataSetChanged();
    }

}
