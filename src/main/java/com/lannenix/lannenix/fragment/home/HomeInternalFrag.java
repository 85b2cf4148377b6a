package com.lannenix.lannenix.fragment.home;

import app.ui.util.MessageBuilders;
import app.display.AppUtils;
import app.home.adapter.FlashSaleTitleAdapter;
import app.home.adapter.HomeModuleAdapter;
import app.home.adapter.ScoreNavAdapter;
import app.config.ApiConfig;
import app.ui.toast.ToastUtils;
import app.ui.dialog.listener.SpecDialogListener;
import app.ui.listener.LazyLoadFragment;
import app.home.listener.CartAnimEndListener;
import app.home.listener.FilterPopupDismissListener;
import app.home.listener.HomeInternalRetryListener;
import app.home.listener.HomeInternalWebListener;
import app.home.listener.HomeSlideListener;
import app.home.listener.PopupCloseListener;
import app.home.listener.ScoreFilterItemListener;
import app.home.listener.ScoreNavItemListener;
import app.net.download.JsonResponseCallback;
import app.ui.listener2.HomeModuleListener;
import app.loadmore.LoadMoreAdapterWrapper;
import app.stickyitem.StickyHeadCallback;
import app.stickyitem.StickyItemDecoration;
import app.deeplink.DeepLinkUtils;
import app.filter.decoration.HomeModuleSpacingDecoration;
import app.cart.dialog.LoadingDialog;
import app.cart.popup.ScreenPopup;
import okhttp3.Call;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannenix.lannenix.CommonWebViewAcy;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.MainActivity;
import com.lannenix.lannenix.bean.ArrivalNoticeBean;
import com.lannenix.lannenix.bean.NorbeZoTeamModuleCategory;
import com.lannenix.lannenix.bean.CollectCouponBean;
import com.lannenix.lannenix.bean.CouponModule;
import com.lannenix.lannenix.bean.IdName;
import com.lannenix.lannenix.bean.Image;
import com.lannenix.lannenix.bean.ModuleCategory;
import com.lannenix.lannenix.bean.SingleModuleBean;
import com.lannenix.lannenix.bean.TeamEntity;
import com.lannenix.lannenix.bean.TeamModuleCategory;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ChangShoppingCartNumMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.HttpRequestResultMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.LoginOutMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.LoginSuccessMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.RecordFlashSaleListTitleIndexMsgEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.SetTopEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.SetTopVisibilityEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.UpdateNavEvent;
import com.lannenix.lannenix.bean.response.FlashSaleListTitle;
import com.lannenix.lannenix.bean.response.HomeFragData;
import com.lannenix.lannenix.bean.response.HomeModuleData;
import com.lannenix.lannenix.bean.response.HomeModuleItem;
import com.lannenix.lannenix.bean.track.AddToCartTrackData;
import com.lannenix.lannenix.newworld.dialog.AlertDialogFragment;
import com.lannenix.lannenix.newworld.view.SlideLayout;
import com.lannenix.lannenix.rebuild.LannenixApplication;
import com.lannenix.lannenix.stickyitemdecoration.StickyHeadContainer;
import com.lannenix.lannenix.view.BaseWebView;
import com.lannenix.lannenix.view.CountDownTextViewPlus;
import com.lannenix.lannenix.view.LoadStatusView;
import com.lannenix.lannenix.view.RvSrLmLayout;
import com.lannenix.lannenix.view.ScrollGridLayoutManager;
import com.lannenix.lannenix.view.ScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页-内页
 */
public class HomeInternalFrag extends LazyLoadFragment implements SpecDialogListener {
    /**
     * Only index 0 takes its first data from the parent HomeFrag and updates the parent's floating
     * views.
     */
    public int fragIndex;
    @BindView(R.id.rl_root)
    public ConstraintLayout rlRoot;
    @BindView(R.id.iv_bg_img)
    public ImageView ivBgImg;
    @BindView(R.id.slideLayout)
    public SlideLayout slideLayout;
    @BindView(R.id.srl_homeInternalFrag)
    public RvSrLmLayout srl;//可下拉刷新RecyclerView
    @BindView(R.id.lsv_homeInternalFrag)
    public LoadStatusView lsv;
    @BindView(R.id.rv_flashSaleListTitle_homeInternalFrag)
    public RecyclerView rv_flashSaleListTitle;//整点场次-标题
    @BindView(R.id.cdtvp_flashSaleListCountDown_homeInternalFrag)
    public CountDownTextViewPlus cdtvp_flashSaleListCountDown;//秒杀-结束倒计时
    public ScoreNavAdapter scoreNavAdapter;//吸顶导航Adapter
    public HomeModuleItem scoreNavItem;//吸顶导航组件
    public LoadMoreAdapterWrapper loadMoreAdapter;
    public RecyclerView recyclerView;
    public ScrollGridLayoutManager gridLayoutManager;
    public BaseWebView webView;//无模块数据时,使用webView加载
    public HomeModuleAdapter teamAdapter;
    public List<HomeModuleItem> moduleItems;
    public boolean refreshing = false;
    public boolean loadingMore = false;
    public int page = 1;
    public int lastModuleNo = -1;//此页已经展示的最后一个组件的模块号,用户加载新页时需要
    public int totalPage = 1;//此页总页数,默认1页
    public boolean addingToCart;//是否正在添加到购物车
    public List<FlashSaleListTitle> flashSaleTitles;//秒杀标题列表
    public FlashSaleTitleAdapter flashSaleTitleAdapter;//秒杀标题列表适配器
    public boolean pendingTitleRefresh;//是否需要刷新当前选中的标题
    /**
     * -1 when no switch is pending. Otherwise it holds the status of the title whose countdown
     * ended, and it is reset once the server reports a different session.
     */
    public int pendingTitleStatus = -1;
    public Handler handler;//选中场次未变化时,用于延迟1.5s再次加载
    public Runnable refreshRunnable;
    public boolean logoutPending;//是否登出未处理
    public int savedPage;//保存刷新前的加载页,失败时回退页面
    public int fragId;//后台指定的 Fragment ID
    public String webViewUrl;//后台配置的页面完整URL,加载此URL来展示界面
    public String currentUrl;//当前要加载的URL
    public int loadMode;//加载模式,0-请求接口数据,1-使用 webView 加载
    public List<HomeModuleItem> originalItems;
    public int selectedEntityId;
    public boolean isRequesting;
    /**
     * Both indices are -1 until a RecordFlashSaleListTitleIndexMsgEvent arrives. They are
     * range-checked before every use.
     */
    public int topSelectedTitleIndex = -1;
    public int listCountDownTitleIndex = -1;
    public MainActivity mainActivity;
    public String relatedType;
    public List<HomeFragData.NavBean> navBeans;
    public StickyHeadContainer shc;//滑动商品列表时的吸顶导航
    public ScreenPopup filterPopup;
    public View bgView;
    public HomeFragData fragData;
    public HomeModuleData categoryModuleData;
    public TeamModuleCategory selectedCategory;
    public HomeModuleData.DataBean pendingCouponBean;
    public boolean showingTop;
    public boolean hasNewModules;
    public final Map<String, String> paramMap = new HashMap<>();

    public String flashDealId = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mainActivity = (MainActivity) activity;
        // 注册EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept across view recreation, so setup and the first load run only
        // once. Later calls just rebind the views.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_home_internal, null);
            ButterKnife.bind(this, rootView);

            // Set before initData, whose call to loadData checks loaded.
            loaded = true;

            slideLayout.setOnSlideListener(new HomeSlideListener(this));
            srl.setColorSchemeColors(ContextCompat.getColor(activity, R.color.main));//设置下拉刷新加载动画的颜色

            lsv.initViews(true, true, false);
            lsv.setOnLoadFailClickListener(new HomeInternalRetryListener(this));
            lsv.setShowDataViewWhenLoading(true);//设置LoadStatusView显示加载数据时是否展示数据View
            lsv.setDataView(srl);

            initData();
            setupLoadMoreListener();
        } else {
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public void onDetach() {
        // Unregistering pairs with the register in onAttach. The pending delayed refresh is
        // removed so no request fires after detach.
        super.onDetach();
        EventBus.getDefault().unregister(this);
        if (handler != null && refreshRunnable != null) {
            try {
                handler.removeCallbacks(refreshRunnable);
            } catch (Exception e) {
                AppUtils.logJsonError("HomeInternalFrag", "onDetach", Log.getStackTraceString(e));
            }
        }
        // Nulled so that a later showWebView creates a fresh web view.
        if (webView != null) {
            webView.destroyWebView();
            webView = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // shown is set by a login success and logoutPending by a logout while hidden. Either one
        // refreshes the tab when it comes back into view.
        if ((shown || logoutPending) && userVisible) {
            refreshData();
        }
    }

    @Override
    public void loadData() {
        // After a first pass has set loading, further calls never start a new initial load. They
        // only refresh when a login or logout is pending.
        if (loading) {
            if (shown || logoutPending) {
                refreshData();
            }
            return;
        }
        // Requires the view to be created and this tab visible to the user.
        if (!loaded || !userVisible) return;
        loading = true;

        // A configured web URL takes precedence over module data.
        if (AppUtils.isNotBlank(webViewUrl)) {
            showWebView();
            return;
        }

        // Only the first tab reuses the data its parent HomeFrag already fetched. The parent's
        // lists are cleared after being handed over, so any later pass here goes to the network.
        // Empty parent data falls through to a request.
        if (fragIndex == 0 && getParentFragment() != null && getParentFragment() instanceof HomeFrag) {
            fragData = ((HomeFrag) getParentFragment()).homeData;
            totalPage = ((HomeFrag) getParentFragment()).totalPage;
            List<HomeModuleData> moduleData = ((HomeFrag) getParentFragment()).modules;
            if (AppUtils.isNotEmpty(moduleData)) {
                // Called with neither refreshing nor loadingMore set and teamAdapter null, so this
                // takes the first-build branch.
                handleModules(moduleData, ((HomeFrag) getParentFragment()).flashSaleTitles);
                ((HomeFrag) getParentFragment()).modules=null;
                ((HomeFrag) getParentFragment()).flashSaleTitles=null;
                return;
            }
        }

        loadMode = 0;
        requestHomeData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        final Bundle args = getArguments();
        if (args != null) {
            fragId = args.getInt("Id");
            relatedType = args.getString("type");
            webViewUrl = args.getString("ResponseWebViewUrl");
            fragIndex = args.getInt("FragIndex");
            // Loads as soon as arguments are read. Without arguments nothing is loaded.
            loadData();
        } else {
            AppUtils.logJsonError("HomeInternalFrag", "initData", "args==null");
        }
    }

    /**
     * 刷新数据
     */
    public final void refreshData() {
        refreshing = true;
        srl.setRefreshing(true);

        // The current page is saved so a failed refresh can restore it.
        savedPage = page;
        page = 1;
        requestHomeData();

        // Cleared right after sending the request, so a failed refresh still consumes the login or
        // logout flag.
        shown = false;
        logoutPending = false;
    }

    /**
     * 请求接口刷新首页数据
     */
    public final void requestHomeData() {
        // The full-page loading status is shown only for first loads and session switches. Refresh
        // and load-more have their own indicators.
        if (!refreshing && !loadingMore) {
            lsv.setLoadStatus(0);
        }
        final Map<String, String> params = AppUtils.getCommonParams();
        params.put("id", String.valueOf(fragId));
        params.put("page", String.valueOf(page));
        params.put("flash_deal_id", flashDealId);
        params.put(
                "show_new_user_popup",
                activity.getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("isShowFirstPopup", false) ? "1" : "0"
        );
        // Requests are tagged with this fragment, so cancelRequestsByTag(this) in the loading
        // dialog and in loadByFlashDeal can cancel them.
        DeepLinkUtils.sendGetWithParams("index4.php", params, this, new JsonResponseCallback(HomeFragData.class) {

            @Override
            public void handleFailure(Call _call, Exception _e) {
                showLoadError();
            }

            @Override
            public void handleSuccess(Object _response) {
                HomeFragData response = (HomeFragData) _response;
                if (response == null) {
                    showLoadError();
                } else if ("success".equals(response.getResult())) {
                    fragData = response;
                    navBeans = response.getNav();
                    Fragment parentFragment = getParentFragment();
                    // Tab check runs only on first-page responses. If the tab count differs, or
                    // any tab's id or show_name changed, the parent rebuilds its tabs and the rest
                    // of this response is dropped.
                    if (!loadingMore && parentFragment instanceof HomeFrag) {
                        // 检查Tab更新
                        HomeFrag homeFrag = (HomeFrag) parentFragment;
                        List<HomeFragData.NavBean> navBeansCur = homeFrag.navItems;
                        // Skipped when either tab list is empty.
                        if (AppUtils.isNotEmpty(navBeansCur) && AppUtils.isNotEmpty(navBeans)) {
                            if (navBeansCur.size() != navBeans.size()) {
                                homeFrag.resetTabs(navBeans);
                                return;
                            } else {
                                // 检查每个Tab的ID是否不同，或者名称是否不同
                                for (int i = 0; i < navBeans.size(); i++) {
                                    if (navBeans.get(i).getId() != navBeansCur.get(i).getId()
                                            || !navBeans.get(i).getShow_name().equals(navBeansCur.get(i).getShow_name())) {
                                        homeFrag.resetTabs(navBeans);
                                        return;
                                    }
                                }
                            }
                        }
                    }

                    // Once a web view exists, a successful response only reloads the stored
                    // webViewUrl. The response's modules are ignored.
                    if (webView != null) {
                        openWebUrl();
                    } else {
                        // totalPage is only taken from responses that carry modules. A response
                        // without modules switches this tab to web mode using its webview_url.
                        if (AppUtils.isNotEmpty(response.getModule())) {
                            totalPage = response.getTotalPage();
                            handleModules(response.getModule(), response.getFlash_deal_nav());
                        } else {
                            webViewUrl = response.getWebview_url();
                            showWebView();
                        }
                    }
                } else {
                    showLoadError();
                }
            }
        });
    }

    /**
     * - 显示数据加载失败后的处理
     */
    public final void showLoadError() {
        // Undoes the mode that failed. A refresh restores savedPage. A load-more steps page back,
        // because page was incremented before the request. A first load shows the full-page error
        // status. The toast is shown in every case.
        isRequesting = false;
        if (refreshing) {
            refreshing = false;
            page = savedPage;
            srl.setRefreshing(false);
        } else if (loadingMore) {
            slideLayout.setSlide(navBeans != null && navBeans.size() > 1);
            loadMoreAdapter.setState(3);
            loadingMore = false;
            page--;
        } else {
            lsv.setLoadStatus(1);
        }
        ToastUtils.showToast(activity, R.string.toast_internet_error);
    }

    /**
     * 处理获取到的模块信息
     *
     * @param modules         模块信息
     * @param titles          秒杀标题列表
     */
    public final void handleModules(final List<HomeModuleData> modules, List<FlashSaleListTitle> titles) {
        if (AppUtils.isNotEmpty(modules)) {
            // If the last module is type 31, the page count of its selected category overrides the
            // response's totalPage. The module and category are only recorded outside load-more,
            // so paging keeps the category the user chose. Any other last type clears them, and
            // the next load-more goes through requestHomeData.
            final HomeModuleData moduleData = (HomeModuleData) MessageBuilders.getFromEnd(modules, 1);//此页最后一个组件
            if (moduleData.getType() == 31) {
                for (TeamModuleCategory category : moduleData.getCate_nav()) {
                    if (category.getSelected() == 1) {
                        if (!loadingMore) {
                            categoryModuleData = moduleData;
                            selectedCategory = category;
                        }
                        totalPage=category.getTotalPage();
                        break;
                    }
                }
            } else {
                categoryModuleData = null;
                selectedCategory = null;
            }
            // The branch is picked by state, first match wins: no adapter yet means a first build,
            // whatever the flags say. After that come refresh, load-more, and then a flash-sale
            // session switch. If none of these flags is set, the modules are ignored.
            if (teamAdapter == null) {//首次加载
                if (fragIndex == 0 && getParentFragment() instanceof HomeFrag) {
                    ((HomeFrag) getParentFragment()).updateFloatingViews(fragData.getLive_popup(), fragData.getAd_popup());
                }
                // This list object is shared by the adapter, the span lookup, the spacing
                // decoration and the filter code. Later rebuilds clear it and refill it in place
                // rather than replacing it.
                moduleItems = new ArrayList<>();
                // 第一次加载的时候 无论增量或全量 传入 -1
                hasNewModules = AppUtils.buildHomeModuleItems(this, modules, moduleItems, -1);

                // This assumes the builder produced at least one item. lastModuleNo is -1 unless
                // the list ends with a type 100 or 101 item.
                final HomeModuleItem lastItem = (HomeModuleItem) MessageBuilders.getFromEnd(moduleItems, 1);
                // 如果最后一个是100或101,则将其模块号保存下来
                if (lastItem.getType() == 100 || lastItem.getType() == 101) {
                    lastModuleNo = lastItem.getModuleNo();
                } else {
                    lastModuleNo = -1;
                }

                recyclerView = new RecyclerView(activity);
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
                if (AppUtils.isNotBlank(fragData.getBackground())) {
                    rlRoot.setBackgroundColor(Color.parseColor(fragData.getBackground()));
                } else {
                    rlRoot.setBackgroundColor(ContextCompat.getColor(activity, R.color.bg_base));
                }
                Image bg_img = fragData.getBg_img();
                if (bg_img != null) {
                    // Height follows the image ratio. For example, a 1080 px screen and ratio 2.0
                    // give 540 px.
                    ivBgImg.getLayoutParams().height = (int) (AppUtils.getScreenWidth(activity) / bg_img.getRatio());
                    AppUtils.loadImage(AppUtils.getImageRequestManager(activity), bg_img.getImg())
                            .into(ivBgImg);
                    ivBgImg.setVisibility(View.VISIBLE);
                } else {
                    ivBgImg.setVisibility(View.GONE);
                }
                srl.addView(recyclerView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                slideLayout.setScrollView(recyclerView);
                teamAdapter = new HomeModuleAdapter(
                        activity,
                        this,
                        moduleItems,
                        AppUtils.isNotBlank(relatedType) ? relatedType : "event"
                );

                // Must run after teamAdapter exists, because it sets teamAdapter.spanCount. The
                // RecyclerView has no layout manager or adapter yet at this point.
                updateBottomPlaceholder();

                teamAdapter.bannerController = new HomeModuleListener() {
                    @Override
                    public void showTeam(TeamEntity entity) {
                        // addingToCart is set when an add succeeds and the fly-to-cart animation
                        // starts. Further taps are ignored while it is set.
                        if (addingToCart) {
                            return;
                        }
                        selectedEntityId = entity.getId();
                        // Only "normal" items go to the cart. Any other status checks the arrival
                        // notice instead, which needs a login.
                        if (entity.getStatus().equals("normal")) {
                            //addToCart
                            AddToCartTrackData trackData = new AddToCartTrackData(
                                    selectedEntityId,
                                    entity.getProduct() ,
                                    entity.getTeam_price() ,
                                    1 ,
                                    "Home" ,
                                    entity.getBanner_id() ,
                                    entity.getBrand_name());
                            // The product image is loaded into the activity's animation view
                            // before the request, so the cart animation can use it.
                            DeepLinkUtils.loadImageWithRetry(mainActivity.centerIv,entity.getImage1());

                            // The loading dialog is shown only for logged-in users. The addToCart
                            // result handler dismisses it only in that case.
                            if (DeepLinkUtils.isUserLoggedIn()) {
                                showLoadingDialog();
                                AppUtils.addToCart(
                                        activity,
                                        HomeInternalFrag.this,
                                        true,
                                        selectedEntityId,
                                        entity.getLimitNum(),
                                        trackData);
                            } else {
                                // score > 0 的商品必须登录
                                boolean isMC = entity.getScore() > 0;
                                // Items with a score above 0 need a login. Guests can add other
                                // items without one.
                                if (isMC) {
                                    AppUtils.startLoginActivity(activity);
                                } else {
                                    AppUtils.addToCart(activity, HomeInternalFrag.this, false, selectedEntityId,
                                            entity.getLimitNum(), trackData);
                                }
                            }
                        } else {
                            //checkArrivalNotice
                            if (DeepLinkUtils.isUserLoggedIn()) {
                                showLoadingDialog();
                                AppUtils.checkArrivalNotice(activity,HomeInternalFrag.this,selectedEntityId);
                            } else {
                                AppUtils.startLoginActivity(activity);
                            }
                        }
                    }

                    /**
                     * 多个货品分类，点击分类
                     * @param moduleData
                     * @param category
                     */
                    @Override
                    public void bindModuleCategory(HomeModuleData moduleData, TeamModuleCategory category) {
                        // A tap on the category already selected does nothing. Categories with
                        // cached products switch without a request.
                        if (category.getSelected() == 1) {
                            return;
                        }
                        if (AppUtils.isNotEmpty(category.getTeam())) {
                            switchCategory(moduleData, category);
                        } else {
                            loadCategoryProducts(moduleData, category);
                        }
                    }

                    /**
                     * 点击领取优惠券
                     * @param bean
                     */
                    @Override
                    public void bindBanner(HomeModuleData.DataBean bean) {
                        CouponModule couponBean = bean.getCouponDetail();
                        // Status 0 collects the coupon, 1 opens its use link. Any other status is
                        // ignored.
                        switch (couponBean.getNowStatus()) {
                            case 0:
                                if (DeepLinkUtils.isUserLoggedIn()) {
                                    // Coupons that cost points need confirmation first. The bean
                                    // is kept until the dialog tagged "collectCoupon" reports back
                                    // in onCancel.
                                    if (couponBean.getPoints() > 0) {//确认 领取优惠券
                                        pendingCouponBean = bean;
                                        AlertDialogFragment.newInstance(
                                                getString(R.string.points_collect_coupon),
                                                null,
                                                getString(R.string.cancel),
                                                getString(R.string.confirm)
                                        ).show(getChildFragmentManager(), "collectCoupon");
                                    } else {
                                        collectCoupon(bean);
                                    }
                                } else {
                                    AppUtils.startLoginActivity(activity);
                                }
                                break;
                            case 1://去使用
                                final String useLink = couponBean.getUseLink();
                                // If the link is not a deep link, it opens in the in-app web view.
                                Intent intent = DeepLinkUtils.buildIntentForUrl(activity, useLink);
                                if (intent == null) {
                                    intent = new Intent(activity, CommonWebViewAcy.class);
                                    intent.putExtra("url", useLink);
                                }
                                startActivity(intent);
                                break;
                        }
                    }

                    /**
                     * "点击Filter"
                     * @param position 组件位置
                     * @param filterList Filter列表
                     */
                    @Override
                    public void showFilters(int position, List<HomeModuleData.FilterBean> filterList) {
                        // The first filter click snapshots the unfiltered list. Every later filter
                        // therefore picks from the full set rather than from an already filtered
                        // one. Refresh and session switch reset the snapshot to null.
                        if(originalItems == null){
                            originalItems = new ArrayList<>(moduleItems);
                        }
                        List<HomeModuleItem> selectedData = new ArrayList<>();
                        int pos = -1;
                        for(HomeModuleItem item : originalItems){
                            // Only type 2 items with the same module number as the clicked row are
                            // filtered. Items of other modules keep their places.
                            if(item.getModuleNo() == moduleItems.get(position).getModuleNo()){
                                if(item.getType() == 2){
                                    // Originals hidden by an earlier filter are not in
                                    // moduleItems, so indexOf returns -1 for them. The first
                                    // matching item still shown therefore fixes the reinsertion
                                    // point.
                                    if(pos==-1){
                                        pos = moduleItems.indexOf(item);
                                    }
                                    selectedData.add(item);
                                }
                            }
                        }
                        if(pos==-1){
                            pos = position + 1;
                        }
                        moduleItems.removeAll(selectedData);
                        String id = "0";
                        // If several filters are marked selected, the last one wins. No selection,
                        // or id "0", restores every item of the module.
                        for(HomeModuleData.FilterBean filter : filterList){
                            if(filter.getIs_selected() == 1){
                                id = filter.getId();
                            }
                        }
                        List<HomeModuleItem> temp = new ArrayList<>();
                        // For example, if a module had 8 type 2 items and filter "12" is selected,
                        // only those whose category_id is "12" are put back, at the position of
                        // the first removed item.
                        if(!"0".equals(id)){
                            for(int i =0; i< selectedData.size(); i++){
                                String categoryId = (selectedData.get(i)).getSingleModuleData().getCategory_id();
                                if(id.equals(categoryId)){
                                    temp.add(selectedData.get(i));
                                }
                            }
                            moduleItems.addAll(pos,temp);
                        }else{
                            moduleItems.addAll(pos,selectedData);
                        }
                        loadMoreAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void bindModules(HomeModuleData  moduleData ,ModuleCategory oldModuleCategory, ModuleCategory  newModuleCategory) {
                        oldModuleCategory.setSelected(0);
                        newModuleCategory.setSelected(1);
                        // 根据选中的分类,改变see more链接
                        moduleData.setViewAllUrl(newModuleCategory.getSee_more_link());
                        if (newModuleCategory instanceof NorbeZoTeamModuleCategory) {
                            moduleData.setNorbezo(1);
                            moduleData.setNorbezo_team(((NorbeZoTeamModuleCategory)newModuleCategory).getNorbezo_team());
                        } else if (newModuleCategory instanceof TeamModuleCategory) {
                            moduleData.setNorbezo(0);
                            moduleData.setTeam(((TeamModuleCategory)newModuleCategory).getTeam());
                        }
                        moduleData.setScrollPosition(false);
                        loadMoreAdapter.notifyDataSetChanged();
                    }

                    public void onScoreNavClick(int position ,int module_id) {
                        // selectedPosition receives module_id, not the adapter position.
                        recyclerView.smoothScrollToPosition(position);
                        List<IdName> list = ((HomeModuleData.ScoreNav) MessageBuilders.getScoreNavItem(scoreNavItem,module_id)).getList();
                        showScorePopup(list,module_id);
                        scoreNavAdapter.selectedPosition = module_id;
                        scoreNavAdapter.notifyDataSetChanged();
                    }

                    /**
                     * 开启秒杀倒计时
                     *
                     * @param timestamp 倒计时,时间戳
                     */
                    @Override
                    public void onTimeUpdated(long timestamp) {
                        startFlashSaleCountDown(timestamp);
                    }
                };

                loadMoreAdapter = new LoadMoreAdapterWrapper(activity, recyclerView, teamAdapter);//添加加载更多Adapter
                teamAdapter.moduleAdapter = loadMoreAdapter;
                // The grid has 60 spans so that every width in getSpanSize divides it. 12 gives 5
                // per row, 20 gives 3, 15 gives 4, 30 gives 2 and 10 gives 6.
                gridLayoutManager = new ScrollGridLayoutManager(activity, 60, GridLayoutManager.VERTICAL, false);
                gridLayoutManager.speedScale = 0.05f;
                gridLayoutManager.snapMode = 0;
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {//设置不同模块占用的份数

                    /**
                     * @param position TeamAdapter position
                     * @return Returns the number of span occupied by the item at <code>position</code>.
                     */
                    @Override
                    public int getSpanSize(int position) {
                        // Positions outside moduleItems, such as the load-more footer added by the
                        // wrapper, take the full row.
                        if (position < 0 || position >= moduleItems.size()) {
                            return 60;
                        }
                        final int type = moduleItems.get(position).getType();
                        switch (type) {
                            case 11:
                                return 12;
                            case 18:
                                return 20;
                            case 19:
                                return 15;
                            case 3:
                            case 101:
                                return 30;
                            case 5:
                                return 15;
                            case 24:
                                return 10;
                            case 28:
                                int columnsNum = moduleItems.get(position).getHomeModuleData().getColumns_num();
                                // Integer division: columns_num 4 gives 15, but 7 gives 8, leaving
                                // 4 spans unused per row. Zero or a negative count falls back to
                                // 15.
                                return columnsNum > 0 ? (60 / columnsNum) : 15;
                            default:
                                return 60;
                        }
                    }
                });
                recyclerView.setLayoutManager(gridLayoutManager);
                //吸顶导航
                // find score_nav item
                for(int i= 0; i< moduleItems.size(); i++ ){
                    if(moduleItems.get(i).getType() == 47){
                        scoreNavItem = moduleItems.get(i);
                        break;
                    }
                }
                shc = rootView.findViewById(R.id.shc);
                RecyclerView rv_score_nav = shc.findViewById(R.id.rv_score_nav);
                rv_score_nav.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));

                // The score nav adapter is only created when the first build contains a type 47
                // item. Refresh only updates an existing one.
                if(scoreNavItem != null){
                    scoreNavAdapter = new ScoreNavAdapter(R.layout.item_score_nav, scoreNavItem.getHomeModuleData().getScore_nav());
                    rv_score_nav.setAdapter(scoreNavAdapter);
                    scoreNavAdapter.setOnItemClickListener(new ScoreNavItemListener(this));
                }

                StickyItemDecoration decoration = new StickyItemDecoration(shc, 47);
                decoration.callback = new StickyHeadCallback() {
                    @Override
                    public void onOffsetChanged(int offset) {
                        shc.updateOffset(offset);
                        shc.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onStickyHidden() {
                        // Reset so the next onStickyShow starts with no recorded offset.
                        shc.lastOffset = Integer.MIN_VALUE;
                        shc.setVisibility(View.INVISIBLE);
                    }
                };
                recyclerView.addItemDecoration(decoration);
                recyclerView.addItemDecoration(new HomeModuleSpacingDecoration(moduleItems));
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            int firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();
                            int lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();
                            scrollToSelectedFlashSaleTitle(firstVisibleItem,lastVisibleItem);
                        }
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // Shown once the first visible position is 1 or more. Events are posted
                        // only on a change and only when not hidden, but showingTop is always
                        // updated so setUserVisibleHint can replay it.
                        if (gridLayoutManager.findFirstVisibleItemPosition() >= 1) {
                            if (!isHidden() && !showingTop) {
                                EventBus.getDefault().post(new SetTopVisibilityEvent(true));
                                if (getParentFragment() instanceof HomeFrag) {
                                    ((HomeFrag) getParentFragment()).topVisible = true;
                                }
                            }
                            showingTop = true;
                        } else {
                            if (!isHidden() && showingTop) {
                                EventBus.getDefault().post(new SetTopVisibilityEvent(false));
                                if (getParentFragment() instanceof HomeFrag) {
                                    ((HomeFrag) getParentFragment()).topVisible = false;
                                }
                            }
                            showingTop = false;
                        }
                        // The background image follows the content: scrolling down 30 px moves it
                        // up 30 px.
                        ivBgImg.setTranslationY(ivBgImg.getTranslationY() - dy);
                    }
                });

                srl.setRvLoadMoreAdapterWrapper(loadMoreAdapter);
                // While more pages remain, sliding between tabs is off and the footer shows state
                // 1. On the last page, sliding is on only when there is more than one tab. The
                // same rule repeats wherever paging changes.
                if (totalPage > 1) {
                    slideLayout.setSlide(false);
                    loadMoreAdapter.setState(1);
                } else {
                    slideLayout.setSlide(navBeans != null && navBeans.size() > 1);
                    loadMoreAdapter.setState(0);
                }
                recyclerView.setAdapter(loadMoreAdapter);
                if (hasNewModules) {
                    MessageBuilders.postCountDownMessage(EventBus.getDefault());
                }
                updateFlashSaleTitles(titles);
                lsv.setLoadStatus(3);
                lsv.clearLoadingBackground();
                lsv.setLoadingTip("");
            } else if (refreshing) {
                if (fragIndex == 0 && getParentFragment() instanceof HomeFrag) {
                    ((HomeFrag) getParentFragment()).updateFloatingViews(fragData.getLive_popup(), fragData.getAd_popup());
                }
                if (AppUtils.isNotBlank(fragData.getBackground())) {
                    rlRoot.setBackgroundColor(Color.parseColor(fragData.getBackground()));
                } else {
                    rlRoot.setBackgroundColor(ContextCompat.getColor(activity, R.color.bg_base));
                }
                Image bg_img = fragData.getBg_img();
                if (bg_img != null) {
                    ivBgImg.getLayoutParams().height = (int) (AppUtils.getScreenWidth(activity) / bg_img.getRatio());
                    AppUtils.loadImage(AppUtils.getImageRequestManager(activity), bg_img.getImg())
                            .into(ivBgImg);
                    ivBgImg.setVisibility(View.VISIBLE);
                } else {
                    ivBgImg.setVisibility(View.GONE);
                }
                srl.setRefreshing(false);
                // Cleared in place because the adapter and decorations hold this list. The filter
                // snapshot is reset so it is rebuilt from the new data.
                moduleItems.clear();
                originalItems = null;//重置过滤前的产品信息
                // 刷新的时候 全量刷新
                hasNewModules = AppUtils.buildHomeModuleItems(this, modules, moduleItems, -1);
                // find score_nav item
                for(int i= 0; i< moduleItems.size(); i++ ){
                    if(moduleItems.get(i).getType() == 47){
                        scoreNavItem = moduleItems.get(i);
                        break;
                    }
                }

                // scoreNavItem is not cleared when the refreshed list has no type 47 item, so the
                // previous item's data is used.
                if(scoreNavAdapter != null){
                    scoreNavAdapter.setNewInstance(scoreNavItem.getHomeModuleData().getScore_nav());
                }

                final HomeModuleItem lastItem = (HomeModuleItem) MessageBuilders.getFromEnd(moduleItems, 1);
                // 如果最后一个是100或101,则将其模块号保存下来
                if (lastItem.getType() == 100 || lastItem.getType() == 101) {
                    lastModuleNo = lastItem.getModuleNo();
                } else {
                    lastModuleNo = -1;
                }

                teamAdapter.clearScrollPositions();
                if (totalPage > 1) {
                    slideLayout.setSlide(false);
                    loadMoreAdapter.setState(1);
                } else {
                    slideLayout.setSlide(navBeans != null && navBeans.size() > 1);
                    loadMoreAdapter.setState(0);
                }
                loadMoreAdapter.notifyDataSetChanged();
                if (hasNewModules) {
                    MessageBuilders.postCountDownMessage(EventBus.getDefault());
                }
                // Cleared only after the list is rebuilt.
                refreshing = false;
                updateFlashSaleTitles(titles);
            } else if (loadingMore) {
                // Size before appending marks where the new range starts. For example, 40 items
                // plus 12 new ones notifies positions 40 to 51.
                final int count = moduleItems.size();

                final List<HomeModuleItem> newItems = new ArrayList<>();
                // Passes lastModuleNo instead of -1. The return value is ignored, so appended
                // pages never post a countdown message.
                AppUtils.buildHomeModuleItems(this, modules, newItems, lastModuleNo);
                moduleItems.addAll(newItems);
                // The last page ends paging, anything earlier keeps the footer in state 1.
                if(page==totalPage){
                    slideLayout.setSlide(navBeans != null && navBeans.size() > 1);
                    loadMoreAdapter.setState(0);
                }else{
                    slideLayout.setSlide(false);
                    loadMoreAdapter.setState(1);
                }
                loadMoreAdapter.notifyItemRangeInserted(count, newItems.size());
                loadingMore = false;
            } else if (isRequesting) {
                // 切换秒杀场次
                if (pendingTitleRefresh) {
                	// While a countdown-triggered switch is pending, the server may still report
                	// the old session as selected. Only the first selected title is checked. If
                	// its id still equals flashDealId, and for a pending status of 0 its status is
                	// also unchanged, scheduleRefresh retries after 1.5 s and the current list
                	// stays on screen. The early return skips updateFlashSaleTitles, so
                	// isRequesting stays true: the retry lands in this branch again, and
                	// loadByFlashDeal ignores taps until the server moves on.
                	if(AppUtils.isNotEmpty(titles)){
                		for (int i=0; i < titles.size(); i++) {
	                        FlashSaleListTitle bean = titles.get(i);
	                        if (bean.getSelected() == 1) {
	                            if(pendingTitleStatus == 0){
	                            	if (AppUtils.isStringEqual(bean.getId(), flashDealId) 
	                            			&& bean.getStatus() == pendingTitleStatus) {
	                                    scheduleRefresh();
	                                    return;
	                                }
	                            	break;
	                            }else{
	                            	if (AppUtils.isStringEqual(bean.getId(), flashDealId)) {
	                                    scheduleRefresh();
	                                    return;
	                                }
	                            	break;
	                            }
	                        }
	                    }
                	}
                	pendingTitleRefresh = false;
                    pendingTitleStatus = -1;
                }
                // A session switch rebuilds the whole list as a refresh does.
                moduleItems.clear();
                originalItems = null;//重置过滤前的产品信息
                // 全量刷新
                hasNewModules = AppUtils.buildHomeModuleItems(this, modules, moduleItems, -1);

                final HomeModuleItem lastItem = (HomeModuleItem) MessageBuilders.getFromEnd(moduleItems, 1);
                // 如果最后一个是100或101,则将其模块号保存下来
                if (lastItem.getType() == 100 || lastItem.getType() == 101) {
                    lastModuleNo = lastItem.getModuleNo();
                } else {
                    lastModuleNo = -1;
                }

                teamAdapter.clearScrollPositions();
                if (totalPage > 1) {
                    slideLayout.setSlide(false);
                    loadMoreAdapter.setState(1);
                } else {
                    slideLayout.setSlide(navBeans != null && navBeans.size() > 1);
                    loadMoreAdapter.setState(0);
                }
                loadMoreAdapter.notifyDataSetChanged();
                
                if (hasNewModules) {
                    MessageBuilders.postCountDownMessage(EventBus.getDefault());
                }
                
                updateFlashSaleTitles(titles);
                
                lsv.setLoadStatus(3);
                
                // The list is scrolled to the index last reported by
                // RecordFlashSaleListTitleIndexMsgEvent, and only when the title bar is shown.
                if(rv_flashSaleListTitle.getVisibility() == View.VISIBLE && 
                		(listCountDownTitleIndex >=0 && listCountDownTitleIndex < moduleItems.size())) {
                	recyclerView.smoothScrollToPosition(listCountDownTitleIndex);
                }
            }
        } else {
            showLoadError();
        }
    }

    /**
     * 更新"秒杀"滚动商品时的标题
     * @param titles
     */
    public final void updateFlashSaleTitles(List<FlashSaleListTitle> titles) {
        if (AppUtils.isNotEmpty(titles)) {
            rv_flashSaleListTitle.setVisibility(View.VISIBLE);
            // The adapter keeps its own copy of the titles. Later updates replace its contents in
            // place so the adapter keeps the same list.
            if (flashSaleTitleAdapter == null) {
                flashSaleTitles = new ArrayList<>();
                flashSaleTitles.addAll(titles);

                flashSaleTitleAdapter = new FlashSaleTitleAdapter(activity, R.layout.item_flash_sale_title_list, flashSaleTitles);
                flashSaleTitleAdapter.listener = new FlashSaleTitleAdapter.OnTitleSelectedListener() {
                    @Override
                    public void onSelected(int position) {
                        loadByFlashDeal(HomeInternalFrag.this, flashSaleTitles.get(position).getId());
                    }
                };
                
                // Without an item animator, each notifyDataSetChanged redraws the titles without
                // change animations.
                rv_flashSaleListTitle.setItemAnimator(null);
                final ScrollLinearLayoutManager layoutManager = new ScrollLinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
                rv_flashSaleListTitle.setLayoutManager(layoutManager);
                rv_flashSaleListTitle.setAdapter(flashSaleTitleAdapter);
            } else {
                flashSaleTitles.clear();
                flashSaleTitles.addAll(titles);
            	flashSaleTitleAdapter.notifyDataSetChanged();
            }
            
            // topSelectedTitleIndex stays -1 until an index event arrives, so no countdown starts
            // before that.
            if(topSelectedTitleIndex >=0 && topSelectedTitleIndex < flashSaleTitles.size()) {
            	startFlashSaleCountDown(flashSaleTitles.get(topSelectedTitleIndex).getCron_time());
            }
        }else{
            // Empty or null titles hide the bar and stop the countdown tick.
            rv_flashSaleListTitle.setVisibility(View.GONE);
            cdtvp_flashSaleListCountDown.setEnableTick(false);
        }
        // Cleared on every call, which ends a session switch wherever titles are processed.
        isRequesting = false;
    }

    /**
     * 切换分类去请求后台数据
     *
     * @param category 点击的分类
     */
    public final void loadCategoryProducts(final HomeModuleData moduleData, final TeamModuleCategory category) {
        // The dialog is shown only for a category switch. Load-more keeps the footer as its
        // indicator.
        if (!loadingMore) {
            showLoadingDialog();
        }
        final Map<String, String> params = AppUtils.getCommonParams();
        params.put("action", "footer_category_product");
        params.put("related_type", AppUtils.isNotBlank(relatedType) ? relatedType : "event");

        params.put("page", String.valueOf(loadingMore ? page : 1));
        params.put("module_id", moduleData.getModule_id());
        params.put("footer_read_id", category.getId());
        DeepLinkUtils.sendGetWithParams("banner/ajax.php", params, this, new JsonResponseCallback(SingleModuleBean.class) {
            @Override
            public void handleFailure(Call _call, Exception _e) {
                // Failure rolls back only what load-more changed. A switch just dismisses the
                // dialog and toasts.
                if (loadingMore) {
                    slideLayout.setSlide(navBeans != null && navBeans.size() > 1);
                    loadMoreAdapter.setState(3);
                    loadingMore = false;
                    page--;
                } else {
                    loadingDialog.dismissSafely();
                    ToastUtils.showToast(activity, R.string.toast_internet_error);
                }
            }

            @Override
            public void handleSuccess(final Object _response) {
                final SingleModuleBean response = (SingleModuleBean) _response;
                if (response != null) {
                    if ("success".equals(response.getResult())) {
                        // Only the first category in the response is read. It carries the
                        // requested category's page count and products.
                        List<TeamModuleCategory> categories = response.getModule().getCate_nav();
                        category.setTotalPage(categories.get(0).getTotalPage());
                        // Load-more appends the new products to the category and the list. A
                        // switch replaces the category's products and rebuilds its rows.
                        if (loadingMore) {
                            category.getTeam().addAll(categories.get(0).getTeam());
                            appendCategoryItems(response.getModule(), category);
                            loadingMore = false;
                        } else {
                            loadingDialog.dismissSafely();
                            category.setTeam(categories.get(0).getTeam());
                            switchCategory(moduleData, category);
                        }
                    } else if (loadingMore) {
                        slideLayout.setSlide(navBeans != null && navBeans.size() > 1);
                        loadMoreAdapter.setState(3);
                        loadingMore = false;
                        page--;
                    } else {
                        loadingDialog.dismissSafely();
                        ToastUtils.showText(activity, response.getMsg());
                    }
                } else {
                    handleFailure(null, null);
                }
            }
        });
    }

    /**
     * 把分类下的商品Items添加到moduleItems并更新Adapter
     *
     * @param newModuleData 分类下的商品及新的分类nav
     * @param selectedCategory 当前选中的分类
     */
    public final void appendCategoryItems(HomeModuleData newModuleData, TeamModuleCategory selectedCategory) {
        final List<HomeModuleData> newModules = new ArrayList<>();
        newModules.add(newModuleData);
        final List<HomeModuleItem> newTeamItems = new ArrayList<>();

        AppUtils.buildHomeModuleItems(this, newModules, newTeamItems, -1);
        // Items before the first type 100 or 101 item are skipped; only product rows are appended.
        // If no such item exists, index ends at size and nothing is appended.
        int index = 0;
        for (int length = newTeamItems.size(); index < length; index++) {
            final HomeModuleItem item = newTeamItems.get(index);
            if (item.getType() == 100 || item.getType() == 101) {
                break;
            }
        }
        moduleItems.addAll(newTeamItems.subList(index, newTeamItems.size()));//只添加从第一个100或101开始的条目
        final HomeModuleItem lastItem = (HomeModuleItem) MessageBuilders.getFromEnd(moduleItems, 1);
        // 如果最后一个是100或101,则将其模块号保存下来
        if (lastItem.getType() == 100 || lastItem.getType() == 101) {
            lastModuleNo = lastItem.getModuleNo();
        } else {
            lastModuleNo = -1;
        }

        // Paging follows the category's own page count from here on.
        totalPage = selectedCategory.getTotalPage();
        if (page < totalPage) {
            slideLayout.setSlide(false);
            loadMoreAdapter.setState(1);
        } else {
            slideLayout.setSlide(navBeans != null && navBeans.size() > 1);
            loadMoreAdapter.setState(0);
        }

        loadMoreAdapter.notifyDataSetChanged();
    }

    /**
     * 切换分类
     *
     * @param newModuleData 影响item条目的贴场信息
     * @param newSelectedCategory 新选中的分类
     */
    public final void switchCategory(HomeModuleData newModuleData, TeamModuleCategory newSelectedCategory) {
        // 记录当前选中分类的页码
        for (TeamModuleCategory category : newModuleData.getCate_nav()) {
            if (category.getSelected() == 1) {
                category.setPage(page);
                category.setSelected(0);
                break;
            }
        }
        newSelectedCategory.setSelected(1);
        this.selectedCategory = newSelectedCategory;
        page = Math.max(newSelectedCategory.getPage(), 1);

        final List<HomeModuleItem> removedItems = new ArrayList<>();
        // Walks back from the end and collects the trailing run of type 100 and 101 items, the old
        // category's products. It stops at the first item of another type. For example, [header,
        // nav, 100, 100, 100] loses the last three.
        int index = moduleItems.size() - 1;
        for (; index >= 0; index--) {
            final HomeModuleItem item = moduleItems.get(index);
            if (item.getType() == 100 || item.getType() == 101) {
                removedItems.add(item);
            } else {
                break;
            }
        }
        moduleItems.removeAll(removedItems);
        appendCategoryItems(newModuleData, newSelectedCategory);
    }

    /**
     * 加载webView url页面地址
     */
    public final void openWebUrl() {
        loadMode = 1;
        final Uri uri = Uri.parse(webViewUrl);
        if (ApiConfig.host.equals(uri.getHost())
                && (uri.getPath().contains("/community")
                || uri.getPath().contains("/norbezo"))) {
            Intent intent = DeepLinkUtils.buildIntentForUrl(activity, webViewUrl);
            if (intent == null) {
                intent = new Intent(activity, CommonWebViewAcy.class);
                intent.putExtra("url", webViewUrl);
            }
            startActivity(intent);
            lsv.setLoadStatus(3);
        } else {
            currentUrl = DeepLinkUtils.appendUserParams(LannenixApplication.instance, webViewUrl);
            webView.loadUrl(currentUrl);
        }
    }

    /**
     * 显示webView
     */
    public final void showWebView() {
        // The web view is created once. It replaces the RecyclerView in the refresh layout and
        // becomes the slide target.
        if (webView == null) {
            webView = new BaseWebView(activity);
            webView.setBaseWebViewListener(new HomeInternalWebListener(this));
            if (recyclerView != null) {
                try {
                    srl.removeView(recyclerView);
                } catch (Exception e) {
                    AppUtils.logJsonError("HomeInternalFrag", "addWebViewAndLoad", Log.getStackTraceString(e));
                }
            }
            srl.addView(webView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            slideLayout.setScrollView(webView);
        }
        openWebUrl();
    }

    /**
     * @param bean 当前优惠券对象
     */
    public final void collectCoupon(final HomeModuleData.DataBean bean) {
        showLoadingDialog();
        final Map<String, String> params = AppUtils.getCommonParams();
        params.put("action", "getBannerCoupon");
        params.put("banner_id", bean.getId());
        params.put("related_type", AppUtils.isNotBlank(relatedType) ? relatedType : "event");
        DeepLinkUtils.sendGetWithParams("banner/ajax.php", params, this, new JsonResponseCallback(CollectCouponBean.class) {
            @Override
            public void handleFailure(Call _call, Exception _e) {
                loadingDialog.dismissSafely();
                ToastUtils.showToast(activity, R.string.toast_internet_error);
            }

            @Override
            public void handleSuccess(Object _response) {
                CollectCouponBean response = (CollectCouponBean) _response;
                // The dialog is dismissed before the response is checked, so it also closes on a
                // null response.
                loadingDialog.dismissSafely();
                if (response != null) {
                    if ("success".equals(response.getResult())) {
                        final CouponModule coupon = response.getCouponDetail();
                        final String msg = coupon.getMsg();
                        if (AppUtils.isNotBlank(msg)) {
                            ToastUtils.showText(activity, msg);
                        }
                        // The coupon shown in the list is updated in place, so its row re-renders
                        // with the new status.
                        final CouponModule couponDetail = bean.getCouponDetail();
                        couponDetail.setNowStatus(coupon.getNowStatus());
                        couponDetail.setCanUse(coupon.getCanUse());
                        loadMoreAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showText(activity, response.getMsg());
                    }
                }
            }
        });
    }

    /**
     * 下拉刷新加载更多
     */
    public void setupLoadMoreListener() {
        srl.setOnLoadDataListener(new RvSrLmLayout.OnLoadDataListener() {
            @Override
            public void loadData() {
                // page is incremented before the request. Every failure path decrements it again.
                loadingMore = true;
                page++;
                // Paging goes to the category endpoint while a type 31 category is recorded.
                if (categoryModuleData != null && selectedCategory != null) {
                    loadCategoryProducts(categoryModuleData, selectedCategory);
                } else {
                    requestHomeData();
                }
            }

            @Override
            public void onRefresh() {
                // A pull-to-refresh also asks for the tab list to be reloaded.
                refreshData();
                EventBus.getDefault().post(new UpdateNavEvent());
            }
        });
    }

    public final void startFlashSaleCountDown(long timestamp) {
        cdtvp_flashSaleListCountDown.startCountDown(3, timestamp, 4);
    	// The finish listener is attached only once, so repeated restarts from title updates or
    	// module callbacks never stack listeners.
    	if(cdtvp_flashSaleListCountDown.getOnTickFinishedListener() == null) {
        	cdtvp_flashSaleListCountDown.setOnTickFinishedListener(new CountDownTextViewPlus.OnTickFinishedListener() {
				@Override
				public void onTickFinished() {
					// When a session's countdown ends, the id and status of the title at
					// topSelectedTitleIndex are recorded and pendingTitleRefresh is set.
					// handleModules can then tell whether the server has switched sessions yet. If
					// the index is out of range, the previous flashDealId is reloaded unchanged.
					if(rv_flashSaleListTitle.getVisibility()==View.VISIBLE) {
						if(topSelectedTitleIndex>=0 && topSelectedTitleIndex<flashSaleTitles.size()) {
							flashDealId = flashSaleTitles.get(topSelectedTitleIndex).getId();
							pendingTitleStatus = flashSaleTitles.get(topSelectedTitleIndex).getStatus();
							pendingTitleRefresh = true;
						}
						
						loadByFlashDeal(HomeInternalFrag.this, flashDealId);
					}
				}
			});
        }
    }

    /**
     * 更新首页底部补位
     */
    public final void updateBottomPlaceholder() {
        boolean foundScorenav = false;
        for(int i = 0; i < moduleItems.size(); i++ ){
            if(moduleItems.get(i).getType() == 47){//有吸顶导航才补
                foundScorenav = true;
                break;
            }
        }

        if(!foundScorenav){
            return;
        }
        int activeModuleCount = 0;
        for (HomeModuleItem item : moduleItems) {
            if (item.getType() == 100 || item.getType() == 101) {
                activeModuleCount += 1;
            }
        }
        if(activeModuleCount < 6){
            HomeModuleItem lastItem = (HomeModuleItem) MessageBuilders.getFromEnd(moduleItems, 1);
            if(lastItem.getType() != 100100){
                // Needs a non-empty list, since it borrows the first item's module data.
                moduleItems.add(new HomeModuleItem(100100, moduleItems.size() + 1, moduleItems.get(0).getHomeModuleData()));
            }
        }else{
            HomeModuleItem lastItem = (HomeModuleItem) MessageBuilders.getFromEnd(moduleItems, 1);
            if(lastItem.getType() == 100100){
                moduleItems.remove(moduleItems.size() - 1);
            }
        }

        teamAdapter.spanCount = activeModuleCount;


        // 滚动到吸顶导航的位置
        for(int i =0; i< moduleItems.size(); i++ ){
            if(moduleItems.get(i).getType() == 47){
                if(recyclerView != null){
                    recyclerView.smoothScrollToPosition(i);
                }
                break;
            }
        }
    }


    /**
     * Loading弹窗
     */
    public final void showLoadingDialog() {
        // Created once and reused. Cancelling it cancels every request tagged with this fragment,
        // including home data requests.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.createAndShowDialog(
                    activity,
                    null,
                    false,
                    new DialogInterface.OnCancelListener() {//取消弹窗时取消请求
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {
                            DeepLinkUtils.cancelRequestsByTag(HomeInternalFrag.this);
                        }
                    }
            );
        } else {
            loadingDialog.show();
        }
    }

    public final void showScorePopup(List<IdName> list, int module_id) {

        // The popup and the backdrop view are created once. The item listener is replaced on each
        // call so it uses the current list and module_id.
        if (filterPopup == null) {
            filterPopup = new ScreenPopup(activity, ViewGroup.LayoutParams.WRAP_CONTENT);
            filterPopup.setOnDismissListener(new FilterPopupDismissListener(this));
        }

        if (bgView == null) {
            bgView = rootView.findViewById(R.id.view_bg);
        }
        bgView.setOnClickListener(new PopupCloseListener(this));

        filterPopup.adapter.setOnItemClickListener(new ScoreFilterItemListener(this, list, module_id));
        bgView.setVisibility(View.VISIBLE);
        filterPopup.adapter.setNewInstance(list);
        filterPopup.showAsDropDown(shc, 0, 0, Gravity.BOTTOM);
    }


    /**
     * 监听http请求是否成功message
     * 注：请求接口的时候把当前Fragment作为Tag, 以此确定是否是我们的请求结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void httpRequestResultMessageEvent( HttpRequestResultMessageEvent messageEvent) {
        // Results are broadcast to every registered fragment. The identity check keeps only
        // results started by this instance.
        if(messageEvent.getSponsor() == null ||
                messageEvent.getSponsor() != (HomeInternalFrag.this)){
            return;
        }
        // The dialog is dismissed whether or not the check succeeded. A failure shows nothing
        // more.
        if(messageEvent.getHttpRequestTag().equals("checkIsAddArrivalNotice")){
            loadingDialog.dismissSafely();
            if(messageEvent.isSuccess()){
                AppUtils.showArrivalNoticeDialog(getChildFragmentManager(), selectedEntityId, ((ArrivalNoticeBean) messageEvent.getResponse()));
            }
        } else if(messageEvent.getHttpRequestTag().equals("addToCart")) {
            if(messageEvent.isUserLogin()){
                //addToCart
                loadingDialog.dismissSafely();
            }
            // If the list exists, a success plays the cart animation. Otherwise it toasts and
            // posts the cart count change directly.
            if(messageEvent.isSuccess()) {//添加成功
                if (recyclerView != null) {
                    addingToCart = true;
                    //动画
                    AppUtils.animateView(mainActivity.centerIv,
                            mainActivity.centerX,
                            mainActivity.centerY,
                            mainActivity.indicatorX,
                            mainActivity.indicatorY,
                            new CartAnimEndListener(this));
                } else {
                    ToastUtils.showToast(activity, R.string.added_successfully);
                    //更改购物车数量
                    EventBus.getDefault().post(new ChangShoppingCartNumMessageEvent());
                }
            }
        }
    }

    /**
     * 接受登出刷新请求消息
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOut(LoginOutMessageEvent event) {
        // When hidden, the refresh waits for onResume or loadData.
        if (userVisible) {
            refreshData();
        } else {
            logoutPending = true;
        }
    }

    /**
     * 登录成功后的事件
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessMessageEvent event){
        // Makes the next resume or load refresh this tab.
        shown = true;
    }

    @Override
    public void onCancel(DialogFragment dialogFragment) {
        // Only the points-coupon confirmation uses this callback.
        if ("collectCoupon".equals(dialogFragment.getTag())) {
            collectCoupon(pendingCouponBean);
        }
    }

    @Override
    public void onConfirm(DialogFragment dialogFragment) {

    }

    private void scrollToSelectedFlashSaleTitle(int firstVisibleItem, int lastVisibleItem) {
        try {
            // 边界检查
            if (firstVisibleItem >= 0 && firstVisibleItem < moduleItems.size() 
                    && lastVisibleItem >= 0 && lastVisibleItem < moduleItems.size()
                    && lastVisibleItem >= firstVisibleItem) {
                
                // 只在可见范围内查找
                for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
                    // Searches from the first visible position through the last one. A type 105
                    // item in view brings the selected title back into view in the title bar.
                    if (moduleItems.get(i).getType() == 105) {
                        if(rv_flashSaleListTitle.getVisibility() == View.VISIBLE) {
                            if(flashSaleTitleAdapter != null && topSelectedTitleIndex >= 0 && topSelectedTitleIndex < flashSaleTitles.size()) {
                            	rv_flashSaleListTitle.smoothScrollToPosition(topSelectedTitleIndex);
                            }
                        }
                        break;
                    }
                }
            }
        } catch (Exception e) {
            AppUtils.logJsonError("HomeInternalFrag", "scrollToSelectedFlashSaleTitle", Log.getStackTraceString(e));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recordFlashSaleListTitleIndex(RecordFlashSaleListTitleIndexMsgEvent event) {
        // Only index events raised for this instance are recorded.
        if (event.getSponsor() != null && event.getSponsor() == this) {
            topSelectedTitleIndex = event.getTopSelectedTitleIndex();
            listCountDownTitleIndex = event.getListCountDownTitleIndex();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTopEvent(SetTopEvent event) {
        boolean parentVisible = true;

        if (getParentFragment() instanceof HomeFrag) {
            parentVisible = ((HomeFrag) getParentFragment()).userVisible;
        }
        // Without a HomeFrag parent, parent visibility counts as true.
        if (parentVisible && userVisible) {
            if (recyclerView != null) {
                recyclerView.smoothScrollToPosition(0);
            } else if (webView != null) {
                webView.scrollTo(0, 0);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Replays this tab's top-button state when it becomes visible, since the button is shared
        // between tabs.
        if (isVisibleToUser && loaded) {
            EventBus.getDefault().post(new SetTopVisibilityEvent(showingTop));
            if (getParentFragment() instanceof HomeFrag) {
                ((HomeFrag) getParentFragment()).topVisible = showingTop;
            }
        }
    }

    /**
     * 选中场次未变化时, 延迟1.5s再次请求
     */
    public final void scheduleRefresh() {
        // The handler and runnable are created once and reused. onDetach removes the runnable.
        if (handler == null || refreshRunnable == null) {
            handler = new Handler();
            refreshRunnable = new Runnable() {
                @Override
                public void run() {
                    requestHomeData();
                }
            };
        }
        // Each call posts one more delayed request.
        handler.postDelayed(refreshRunnable, 1500L);
    }

    /**
     * 根据"flash_deal_id"加载列表数据
     * @param frag   要加载的片段
     * @param dealId 加载的秒杀id
     */
    public static void loadByFlashDeal(final HomeInternalFrag frag, String dealId) {
        // 正在加载、下拉刷新或切换场次时不发起新请求
        if (frag.lsv.getLoadStatus() != 0 &&
                !frag.refreshing && !frag.isRequesting) {
            // An in-flight load-more would append a page of the old session, so every request
            // tagged with this fragment is cancelled first. Its page++ is not rolled back here,
            // but page is reset to 1 just below.
            if (frag.loadingMore) {
                DeepLinkUtils.cancelRequestsByTag(frag);
                frag.loadingMore = false;
                frag.slideLayout.setSlide(false);
                frag.loadMoreAdapter.setState(1);
            }
            // isRequesting routes the response to the session-switch branch of handleModules.
            // updateFlashSaleTitles clears it when titles are processed, showLoadError on failure.
            frag.isRequesting = true;
            frag.page = 1;
            frag.flashDealId = dealId;
            frag.loadMode = 0;
            frag.requestHomeData();
        }
    }

}
