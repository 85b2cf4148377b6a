/*
 * Shows one brand's page: a header with banner, logo, follower count and a collapsible summary, a
 * right-hand drawer of category filters, a sort bar, and a ViewPager with an optional Home tab
 * plus an all-products tab. Intent extras seed the request fields, loadBrandDetail fetches the
 * brand, and a successful response fills the header, category list and pager through
 * showBrandData. Each sort change, confirmed filter change, retry tap and post-login resume calls
 * loadBrandDetail again with the current field values. Results of cart and arrival-notice requests
 * come back as EventBus events, received between registration in onCreate and unregistration in
 * onDestroy.
 */
package com.lannenix.lannenix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.SearchInputActivity;
import app.activity.base.BaseActivity;
import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.home.adapter.BrandCategoryAdapter;
import app.net.download.JsonCallback;
import app.net.download.JsonResponseCallback;
import app.productdetail.pager.FragmentTabAdapter;
import app.ui.callback.OnConfirmCallback;
import app.ui.listener2.DrawerStateListener;
import app.ui.toast.ToastUtils;
import com.lannenix.lannenix.bean.ArrivalNoticeBean;
import com.lannenix.lannenix.bean.AppTempData;
import com.lannenix.lannenix.bean.BrandDetail;
import com.lannenix.lannenix.bean.CategoryEntity;
import com.lannenix.lannenix.bean.TeamEntity;
import com.lannenix.lannenix.bean.track.AddToCartTrackData;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ChangShoppingCartNumInBrandDetailMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ChangeProductListTypeMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.FollowBrandMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.HttpRequestResultMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.LoginSuccessMessageEvent;
import com.lannenix.lannenix.bean.response.BrandDetailCategoryItem;
import com.lannenix.lannenix.bean.response.FollowBrandResponse;
import com.lannenix.lannenix.fragment.brandDetail.AllBrandProductsFrag;
import com.lannenix.lannenix.fragment.brandDetail.BrandDetailHomeFrag;
import com.lannenix.lannenix.util.analytics.AnalyticsTracker;
import com.lannenix.lannenix.view.LoadStatusView;
import com.lannenix.lannenix.view.MessageView;
import com.lannenix.lannenix.view.MyViewPager;
import com.lannenix.lannenix.view.TextViewPlus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 *Package:com.lannenix.lannenix.activity
 *Description:品牌详情列表Activity
 */
public class BrandDetailAcyBackup extends BaseActivity {
    /**
     * Views below are filled by ButterKnife.bind in onCreate, so none of them may be touched
     * before that call.
     */
    @BindView(R.id.sdv_topBanner_brandDetailAcy)
    SimpleDraweeView sdv_topBanner;
    @BindView(R.id.sdv_brandLogo_brandDetailAcy)
    SimpleDraweeView sdv_brandLogo;
    @BindView(R.id.tv_follow_brandDetailAcy)
    TextView tv_follow;
    @BindView(R.id.tvp_followers_brandDetailAcy)
    TextViewPlus tvp_followers;
    @BindView(R.id.tvp_brandName_brandDetailAcy)
    TextViewPlus tvp_brandName;
    @BindView(R.id.tv_brandIntroduce_brandDetailAcy)
    TextView tv_brandIntroduce;
    @BindView(R.id.tv_expand_brandDetailAcy)
    TextView tv_expand;
    @BindView(R.id.stl_tabTitle_brandDetailAcy)
    SlidingTabLayout stl_tabTitle;
    @BindView(R.id.mv_shopCart_brandDetailAcy)
    MessageView mv_shopCart;
    @BindView(R.id.sdv_centerImg_brandDetailAcy)
    SimpleDraweeView sdv_centerImg;

    @BindView(R.id.iv_filter_brandDetailAcy)
    ImageView iv_filter;
    @BindView(R.id.abl_brandDetailAcy)
    AppBarLayout abl;
    @BindView(R.id.dl_brandDetailAcy)
    DrawerLayout dl;
    @BindView(R.id.ctl_brandDetailAcy)
    CoordinatorLayout ctl;
    @BindView(R.id.iv_back_brandDetailAcy)
    ImageView iv_back;
    @BindView(R.id.iv_changeListType_brandDetailAcy)
    ImageView iv_changeListType;
    @BindView(R.id.lsv_brandDetailAcy)
    LoadStatusView lsv;
    /**
     * Holds either one page (all products) or two (Home at index 0, all products at index 1),
     * depending on whether the response has a home URL.
     */
    @BindView(R.id.mvp_brandDetailAcy)
    MyViewPager mvp;//内置多个fragment的ViewPager

    /**
     * The sort bar and its divider are shown only while the product list page is visible;
     * onPageSelected and setupPager switch them.
     */
    @BindView(R.id.v_sort_brandDetailAcy)
    View v_sort;
    @BindView(R.id.tv_default_brandDetailAcy)
    TextView tv_default;
    @BindView(R.id.ll_sort_brandDetailAcy)
    LinearLayout ll_sort;
    @BindView(R.id.tv_price_brandDetailAcy)
    TextView tv_price;

    @BindView(R.id.rv_category_brandDetailAcy)
    RecyclerView rv_category;

    /**
     * Null until the first request succeeds, and replaced by each later successful response.
     */
    private BrandDetail brandDetail;//品牌详情
    private int brandId = 0;//品牌ID
    private int filterId = 0;//品牌第二ID
    /**
     * Set by openTeam for every cart tap; used both as the product for add-to-cart and as the id
     * shown in the arrival-notice dialog.
     */
    private int arrivalProductId;//到货提醒的商品ID
    private String signCode = "";//品牌标识
    private String orderBy = "default";//当前选择的排序,默认值：default
    private int parentId;//分类的父ID
    /**
     * Comma-joined ids sent as cateIds; an empty value means no category filter, which also picks
     * the unchecked filter icon.
     */
    private String categoryIds = "";//选中的分类的ID

    /**
     * Kept even while another sort is selected, so returning to the price sort resumes the last
     * direction.
     */
    private String priceSortOrder = "price_desc";//当前选中的价格排序，默认值：price_desc，排序值2种：price_asc和price_desc

    /**
     * Ids as last applied to the request; tempCheckedIds is a scratch list that hasCategoryChanged
     * refills from the drawer's current ticks.
     */
    private List<Integer> checkedCategoryIds;//选中的分类ID
    private List<Integer> tempCheckedIds;//临时选中的分类ID

    //分类列表所有的items数据
    private List<BrandDetailCategoryItem> categoryItems;//品牌详情商品各级分类列表
    private BrandCategoryAdapter categoryAdapter;//品牌详情商品分类列表适配器
    private int isPromotion;//是否是特价促销的商品
    private String detailBrandId;//品牌的ID
    private int isNew = 0;//是否是最新的商品

    /**
     * Toggled between 1 and 2 by the list-type button and broadcast to the product list fragment
     * in a ChangeProductListTypeMessageEvent.
     */
    private int listType = 1;//商品列表的样式，1或2

    private BrandDetailHomeFrag homeFrag;
    private AllBrandProductsFrag allProductsFragment;
    private List<String> tabTitles;// 标签
    private List<Fragment> pageFragments;
    private FragmentTabAdapter pagerAdapter;

    /**
     * Screen coordinates captured once in onWindowFocusChanged; the cart fly animation in
     * playCartFlyAnimation travels between these two points.
     */
    private float cartX, cartY, centerImgX, centerImgY;// 加入购物车动画的起始坐标和终点坐标
    private boolean firstFocus = true;// 是否是第一次获取焦点的标识
    private boolean summaryExpanded;// 简介是否展开的标识
    private boolean needRefresh;// 是否需要刷新

    /**
     * While true, openTeam ignores taps, so a second product cannot start a new request and
     * animation before the first finishes.
     */
    private boolean animating;//加入购物车动画进行中的标识

    private View selectedSortView;//当前选中的排序View

    /**
     * Set when the list-type button is tapped on the Home page; onPageSelected posts the style
     * change once the pager reaches the list page, then clears it.
     */
    private boolean switchListPending; // 切换到商品列表页后再通知改变列表样式

    /**
     * Read in onDrawerClosed to tell a confirm from a cancel or swipe close; it is cleared on
     * every close.
     */
    private boolean pendingFilter; // 是否点击了确认筛选
    /**
     * Set by any tap in the category list; syncCategoryChecks only rewrites the ticks when it is
     * true.
     */
    private boolean categoryDirty; // 分类的选中状态是否被修改过

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Setup order matters: views must be bound before readIntentExtras, which configures them
        // and starts the first request, and EventBus is registered before any request can post a
        // result.
        AppUtils.logScreenView(this, this, "Brand Detail");
        this.requestTag = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.backup_acy_brand_detail);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        readIntentExtras();
        setupListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cart badge is refreshed on every resume, since the cart may have changed on another
        // screen.
        AppUtils.refreshCartCount(this.mv_shopCart);
        // dialogOpen is set by loginSuccess, so after returning from a login screen the whole
        // brand page is reloaded with the new session, and the flag is cleared so later resumes do
        // not reload.
        if (this.dialogOpen) {
            this.loadBrandDetail();
            this.dialogOpen = false;
        }
    }

    /**
     * 接收改变购物车数量的事件通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeShoppingCartNumMessageEvent(ChangShoppingCartNumInBrandDetailMessageEvent event) {
        AppUtils.refreshCartCount(this.mv_shopCart);
    }

    /**
     * 接收请求完成（到货提醒和加入购物车）事件通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void httpRequestResultMessageEvent(HttpRequestResultMessageEvent event) {
        // Only events whose sponsor is this activity are handled, so results of requests started
        // by other screens are ignored.
        if (event.getSponsor() != null && event.getSponsor() == this) {
            if (event.getHttpRequestTag().equals("checkIsAddArrivalNotice")) {
                this.loadingDialog.dismiss();
                if (event.isSuccess()) {
                    AppUtils.showArrivalNoticeDialog(getSupportFragmentManager(), this.arrivalProductId, (ArrivalNoticeBean) event.getResponse());
                }
            } else if (event.getHttpRequestTag().equals("addToCart")) {
                // The loading dialog is only shown by openTeam for logged-in users, so it is only
                // dismissed in that case.
                if (event.isUserLogin()) {
                    this.loadingDialog.dismiss();
                }
                if (event.isSuccess()) {
                    this.playCartFlyAnimation();
                }
            }
        }
    }

    /**
     * 接收登录完成事件通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessMessageEvent event) {
        this.dialogOpen = true;
        // needRefresh makes the next setupPager call reload the Home fragment too, which otherwise
        // keeps its content across reloads.
        this.needRefresh = true;
    }

    @Override
    public void onBackPressed() {
        // Back first closes the filter drawer, then moves from the product list back to Home, and
        // only finishes the activity otherwise; mvp index 1 exists only when a Home tab is
        // present.
        if (this.dl.isDrawerOpen(Gravity.RIGHT)) {
            this.dl.closeDrawer(Gravity.RIGHT);
        } else if (lsv.getLoadStatus() == 3 && mvp.getCurrentItem() == 1) {
            // 从商品列表页返回第一个页面
            mvp.setCurrentItem(0, true);
        } else {
            finish();
        }
    }

    @OnClick({R.id.fl_search_brandDetailAcy, R.id.iv_back_brandDetailAcy, R.id.iv_changeListType_brandDetailAcy, R.id.iv_filter_brandDetailAcy, R.id.mv_shopCart_brandDetailAcy, R.id.sdv_topBanner_brandDetailAcy, R.id.tv_brandIntroduce_brandDetailAcy, R.id.tv_expand_brandDetailAcy, R.id.tv_cancel_brandDetailAcy, R.id.tv_confirm_brandDetailAcy, R.id.tv_default_brandDetailAcy, R.id.tv_newest_brandDetailAcy, R.id.tv_popular_brandDetailAcy, R.id.tv_follow_brandDetailAcy, R.id.tv_price_brandDetailAcy})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.fl_search_brandDetailAcy:
                // Load status 3 is set by showBrandData after data is bound, so these actions wait
                // until brandDetail is non-null.
                if (this.lsv.getLoadStatus() == 3) {
                    // The brand's default list is handed to the search screen through AppTempData
                    // rather than the intent; the search screen also gets this brand's id.
                    AppTempData.setBrandDefaultList(this.brandDetail.getDefaultList());
                    Intent intent = new Intent(this, SearchInputActivity.class);
                    intent.putExtra("IsComeFromBrandDetail", true);
                    intent.putExtra("BrandId", this.detailBrandId);
                    startActivity(intent);
                }
                break;
            case R.id.iv_back_brandDetailAcy:
                onBackPressed();
                break;
            case R.id.iv_changeListType_brandDetailAcy:
                if (this.lsv.getLoadStatus() == 3) {
                    // Flips between 1 and 2; the icon set shows the other style, the one a next
                    // tap would switch to.
                    this.listType = this.listType == 1 ? 2 : 1;
                    if (this.listType == 1) {
                        this.iv_changeListType.setImageResource(R.mipmap.nav_list_type2);
                    } else {
                        this.iv_changeListType.setImageResource(R.mipmap.nav_list_type1);
                    }
                    // 当前在Home页时先切换到商品列表页，页面选中后再通知改变列表样式
                    if (this.pageFragments != null && this.pageFragments.size() == 2 && this.mvp.getCurrentItem() == 0) {
                        this.switchListPending = true;
                        this.mvp.setCurrentItem(1, true);
                        break;
                    }
                    EventBus.getDefault().post(new ChangeProductListTypeMessageEvent(this.listType));
                }
                break;
            case R.id.iv_filter_brandDetailAcy:
                this.dl.openDrawer(Gravity.RIGHT);
                break;
            case R.id.mv_shopCart_brandDetailAcy:
                AppUtils.openShoppingCart(this);
                break;
            case R.id.sdv_topBanner_brandDetailAcy:
                // Reachable only when a banner block exists, since bindBrandHeader hides this view
                // otherwise.
                DeepLinkUtils.openUrl(this, this.brandDetail.getBlock().getUrl());
                break;
            case R.id.tv_brandIntroduce_brandDetailAcy:
            case R.id.tv_expand_brandDetailAcy:
                // Tapping either the summary or the arrow toggles between 3 lines and up to 100
                // lines, with the arrow glyph swapped to match; bindBrandHeader reapplies the same
                // state after each reload.
                if (this.summaryExpanded) {
                    this.tv_brandIntroduce.setMaxLines(3);
                    this.tv_expand.setText("\ufe40");
                } else {
                    this.tv_brandIntroduce.setMaxLines(100);
                    this.tv_expand.setText("\ufe3f");
                }
                this.summaryExpanded = !this.summaryExpanded;
                break;
            case R.id.tv_cancel_brandDetailAcy:
                this.dl.closeDrawer(Gravity.RIGHT);
                break;
            case R.id.tv_confirm_brandDetailAcy:
                // The drawer is only closed here; whether to reload is decided in onDrawerClosed,
                // which sees pendingFilter set to true.
                this.pendingFilter = true;
                this.dl.closeDrawer(Gravity.RIGHT);
                break;
            case R.id.tv_default_brandDetailAcy:
            case R.id.tv_newest_brandDetailAcy:
            case R.id.tv_popular_brandDetailAcy:
                // Each of these sort views carries its orderby value in its tag; a view without a
                // tag is ignored.
                if (v.getTag() != null) {
                    if (!v.isSelected()) {
                        this.selectedSortView.setSelected(false);
                        v.setSelected(true);
                        this.selectedSortView = v;
                        // Switching away from price resets its label to plain text without an
                        // arrow, while priceSortOrder is kept for the next time price is picked.
                        this.tv_price.setText(R.string.price);
                    }
                    // Tapping an already selected sort still reloads, because setOrderBy is called
                    // outside the selection check.
                    setOrderBy(v.getTag().toString());
                }
                break;
            case R.id.tv_follow_brandDetailAcy:
                if (DeepLinkUtils.isLoggedIn()) {
                    followBrand();
                } else {
                    AppUtils.startLogin(this);
                }
                break;
            case R.id.tv_price_brandDetailAcy: {
                String getPriceType;
                // A second tap on the selected price sort flips the direction: with price_desc
                // current, the label becomes "↑" and the order becomes price_asc. A first tap
                // keeps the stored direction, so from the start (price_desc) it shows "↓" and
                // sends price_desc.
                if (v.isSelected()) {
                    if (this.priceSortOrder.equals("price_asc")) {
                        getPriceType = AppUtils.getString(R.string.price) + " ↓";
                    } else {
                        getPriceType = AppUtils.getString(R.string.price) + " ↑";
                    }
                    String newOrder = this.priceSortOrder.equals("price_asc") ? "price_desc" : "price_asc";
                    this.priceSortOrder = newOrder;
                    this.tv_price.setText(getPriceType);
                } else {
                    this.selectedSortView.setSelected(false);
                    v.setSelected(true);
                    this.selectedSortView = v;
                    if (this.priceSortOrder.equals("price_asc")) {
                        getPriceType = AppUtils.getString(R.string.price) + " ↑";
                    } else {
                        getPriceType = AppUtils.getString(R.string.price) + " ↓";
                    }
                    this.tv_price.setText(getPriceType);
                }
                setOrderBy(this.priceSortOrder);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Positions are read only once, on the first focus gain, when views have been laid out;
        // the cart target is raised by 15 dp above the cart view's top.
        if (this.firstFocus) {
            int[] loc = new int[2];
            this.sdv_centerImg.getLocationOnScreen(loc);
            this.centerImgX = (float) loc[0];
            this.centerImgY = (float) loc[1];
            this.mv_shopCart.getLocationOnScreen(loc);
            this.cartX = (float) loc[0];
            this.cartY = loc[1] - AppUtils.dp2px(this, 15);
            this.firstFocus = false;
        }
    }

    private void showBrandData() {
        HashMap<String, Object> eventProperties = new HashMap<>();
        eventProperties.put("brandName", this.brandDetail.getEname());
        // Two analytics calls are made: one with category, action and label, one with the brand
        // name in a property map.
        AnalyticsTracker.trackEvent("Product Action", "Enter Brand Detail", this.brandDetail.getEname());
        AnalyticsTracker.trackEvent("Enter Brand Detail", eventProperties);

        // Header first, then categories, then pager, which also sets selectedSortView; the load
        // status is switched to loaded only after all three are done.
        bindBrandHeader();
        updateCategoryList();
        setupPager();
        this.lsv.setLoadStatus(3);
    }

    private void followBrand() {
        // Following needs a loaded brand, since the brand id comes from the response.
        if (this.brandDetail == null) {
            return;
        }
        this.loadingDialog.show();
        Map<String, String> paramMap = AppUtils.createParams();
        paramMap.put("action", "likeShop");
        paramMap.put("brand_id", this.brandDetail.getBrandId());
        DeepLinkUtils.postForm("ajax.php", paramMap, this, new JsonCallback<FollowBrandResponse>(FollowBrandResponse.class, this, this) {
            @Override
            public void onSuccess(FollowBrandResponse response) {
                BrandDetailAcyBackup.this.loadingDialog.dismiss();
                if (response != null) {
                    if (AppUtils.isStringEqual(response.getResult(), "success")) {
                        // The new follow state is broadcast with the brand id parsed to an int,
                        // and the header counter and button are updated from the server's returned
                        // values instead of toggled locally.
                        EventBus.getDefault().post(new FollowBrandMessageEvent(Integer.parseInt(BrandDetailAcyBackup.this.brandDetail.getBrandId()), response.getIs_like()));
                        BrandDetailAcyBackup.this.updateFollowInfo(response.getIs_like(), response.getLike_count());
                    } else {
                        ToastUtils.showToast(BrandDetailAcyBackup.this, response.getMsg());
                    }
                }
            }

            @Override
            public void onFail(Call call, Exception e) {
                BrandDetailAcyBackup.this.loadingDialog.dismiss();
                ToastUtils.showToast(BrandDetailAcyBackup.this, R.string.toast_internet_error);
            }
        });
    }

    /**
     * 请求品牌详情数据
     */
    private void loadBrandDetail() {
        // Status 0 is set at the start of each request; both a null response and a non-success
        // result fall back to status 1, which shows the retry view wired in setupListeners.
        this.lsv.setLoadStatus(0);
        if (AppUtils.isNotBlank(this.categoryIds)) {
            this.iv_filter.setImageResource(R.mipmap.list_filter_checked);
        } else {
            this.iv_filter.setImageResource(R.mipmap.list_filter_unchecked);
        }
        // Every request sends the full current state: brand identifiers, sort, parent and selected
        // categories, and the promotion and new-item flags, so a reload for one change keeps all
        // the others.
        Map<String, String> companionParamMap = AppUtils.createParams();
        companionParamMap.put("id", this.brandId + "");
        companionParamMap.put("fid", this.filterId + "");//filterId
        companionParamMap.put("sign", this.signCode);
        companionParamMap.put("orderby", this.orderBy);
        companionParamMap.put("filter", "1");
        companionParamMap.put("pid", this.parentId + "");
        companionParamMap.put("cateIds", this.categoryIds);
        companionParamMap.put("is_promotion", this.isPromotion + "");
        companionParamMap.put("is_new", this.isNew + "");
        DeepLinkUtils.sendGetWithParams("brandview6.php", companionParamMap, this, new JsonResponseCallback<BrandDetail>(BrandDetail.class) {
            @Override
            public void handleSuccess(BrandDetail response) {
                if (response == null) {
                    BrandDetailAcyBackup.this.lsv.setLoadStatus(1);
                } else if ("success".equals(response.getResult())) {
                    BrandDetailAcyBackup.this.brandDetail = response;
                    // Kept separately because the search screen receives this id as its BrandId
                    // extra.
                    BrandDetailAcyBackup.this.detailBrandId = response.getBrandId();
                    BrandDetailAcyBackup.this.showBrandData();
                } else {
                    BrandDetailAcyBackup.this.lsv.setLoadStatus(1);
                }
            }

            @Override
            public void handleFailure(Call call, Exception e) {
                BrandDetailAcyBackup.this.lsv.setLoadStatus(1);
            }
        });
    }

    private void updateCategoryList() {
        // The same three list objects are reused after the first load, so the adapter built below
        // keeps pointing at the list it was given; later loads clear and refill them and only
        // notify the adapter.
        if (this.categoryItems == null) {
            this.checkedCategoryIds = new ArrayList<>();
            this.tempCheckedIds = new ArrayList<>();
            this.categoryItems = new ArrayList<>();
        } else {
            this.checkedCategoryIds.clear();
            this.tempCheckedIds.clear();
            this.categoryItems.clear();
        }
        for (int count = 0; count < this.brandDetail.getCategory().size(); count++) {
            CategoryEntity section = this.brandDetail.getCategory().get(count);
            String sectionName = section.getShow_name();
            // Each section adds a type 2 header row followed by its children as type 1 rows; only
            // children carry ticks, and those ticked by the server seed checkedCategoryIds.
            this.categoryItems.add(new BrandDetailCategoryItem(2, sectionName, section.getId(), false));
            for (int i = 0; i < section.getChilds().size(); i++) {
                CategoryEntity.ChildsEntity item = section.getChilds().get(i);
                String itemName = item.getShow_name();
                boolean checked = item.getChecked() == 1;
                if (checked) {
                    this.checkedCategoryIds.add(Integer.valueOf(item.getId()));
                }
                this.categoryItems.add(new BrandDetailCategoryItem(1, itemName, item.getId(), checked));
            }
        }
        if (this.categoryAdapter == null) {
            this.categoryAdapter = new BrandCategoryAdapter(this, this.categoryItems);
            this.categoryAdapter.listener = new BrandCategoryAdapter.BrandCategoryCallback() {
                @Override
                public void onCategoryClick(int pos) {
                    // A tap only changes the in-memory tick; nothing is requested until the drawer
                    // is confirmed, and onDrawerClosed may undo it.
                    BrandDetailAcyBackup.this.categoryDirty = true;
                    BrandDetailAcyBackup.this.categoryItems.get(pos).setChecked(!BrandDetailAcyBackup.this.categoryItems.get(pos).isChecked());
                    BrandDetailAcyBackup.this.categoryAdapter.notifyItemChanged(pos);
                }
            };
            // Two columns, vertical. The span size is the item type, so a header (type 2) takes a
            // full row and children (type 1) sit two per row; a position out of range also gets
            // the full row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, 1, false);
            // 一级分类占满一行，二级分类每行两个
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (position < 0 || position >= BrandDetailAcyBackup.this.categoryItems.size()) {
                        return 2;
                    }
                    return BrandDetailAcyBackup.this.categoryItems.get(position).getItemType();
                }
            });
            // Item animations are turned off, so notifyItemChanged on a tap redraws the tick
            // without an animation.
            this.rv_category.setItemAnimator(null);
            this.rv_category.setLayoutManager(gridLayoutManager);
            this.rv_category.setAdapter(this.categoryAdapter);
            return;
        }
        this.categoryAdapter.notifyDataSetChanged();
    }

    /**
     * 读取获取该页面需要的数据，并开始加载数据
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        // The brand can be identified by id, fid or sign; if all three are missing a toast is
        // shown and finish is called.
        this.brandId = intent.getIntExtra("id", 0);
        this.filterId = intent.getIntExtra("fid", 0);//filterId
        String signment = intent.getStringExtra("sign");
        if (AppUtils.isNotBlank(signment)) {
            this.signCode = signment;
        }
        if (!(this.brandId != 0 || this.filterId != 0 || AppUtils.isNotBlank(this.signCode))) {
            ToastUtils.showToast(this, "Not Such Brand Info");
            finish();
        }
        //分类信息
        this.parentId = intent.getIntExtra("pid", 0);
        int cateId = intent.getIntExtra("cateId", 0);
        if (cateId != 0) {
            this.categoryIds = cateId + "";
        }
        String orderby = intent.getStringExtra("orderby");
        if (AppUtils.isNotBlank(orderby)) {
            this.orderBy = orderby;
        }
        this.isPromotion = intent.getIntExtra("IsPromotion", 0);
        this.isNew = intent.getIntExtra("IsNew", 0);

        // Lock mode 1 keeps the drawer closed against swipes; it is opened only by the filter
        // button through openDrawer.
        this.dl.setDrawerLockMode(1);
        this.lsv.initViews(true, true, false);
        this.mvp.setFixedSpeedScroller(200);
        this.mvp.setNeedNotIntercept(true);
        // The data view stays visible while loading, so later reloads keep the page on screen
        // instead of blanking it.
        this.lsv.setShowDataViewWhenLoading(true);
        this.lsv.setDataView(this.ctl);
        loadBrandDetail();
    }

    private void setupListeners() {
        this.stl_tabTitle.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
                Log.d("tab", "onTabReselect:" + position);
                // Any tab tap collapses the app bar, bringing the tabs and content toward the top.
                BrandDetailAcyBackup.this.abl.setExpanded(false);
            }

            @Override
            public void onTabSelect(int position) {
                Log.d("tab", "onTabSelect:" + position);
                BrandDetailAcyBackup.this.abl.setExpanded(false);
            }
        });
        this.lsv.setOnLoadFailClickListener(new LoadStatusView.LoadFailClickListener() {
            @Override
            public void onLoadFailClick() {
                // Retry repeats the same request with the current fields.
                BrandDetailAcyBackup.this.loadBrandDetail();
            }
        });
        this.mvp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // 排序栏只在商品列表页显示
                if (position == 0) {
                    BrandDetailAcyBackup.this.ll_sort.setVisibility(View.GONE);
                    BrandDetailAcyBackup.this.v_sort.setVisibility(View.GONE);
                } else {
                    BrandDetailAcyBackup.this.ll_sort.setVisibility(View.VISIBLE);
                    BrandDetailAcyBackup.this.v_sort.setVisibility(View.VISIBLE);
                }
                BrandDetailAcyBackup.this.abl.setExpanded(false);
                if (BrandDetailAcyBackup.this.switchListPending) {
                    EventBus.getDefault().post(new ChangeProductListTypeMessageEvent(BrandDetailAcyBackup.this.listType));
                    BrandDetailAcyBackup.this.switchListPending = false;
                }
            }
        });
        this.dl.addDrawerListener(new DrawerStateListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                // 确认且分类有变化时重新加载，否则恢复之前的选中状态
                if (BrandDetailAcyBackup.this.pendingFilter && BrandDetailAcyBackup.this.hasCategoryChanged()) {
                    BrandDetailAcyBackup.this.loadBrandDetail();
                    BrandDetailAcyBackup.this.pendingFilter = false;
                    return;
                }
                BrandDetailAcyBackup.this.syncCategoryChecks();
                BrandDetailAcyBackup.this.pendingFilter = false;
            }
        });
    }

    private void setupPager() {
        // The pager is built only on the first successful load; later loads from sorting,
        // filtering or login reload the existing fragments instead of rebuilding tabs.
        if (this.pagerAdapter == null) {
            this.tabTitles = new ArrayList<>();
            this.tabTitles.add(AppUtils.getString(R.string.all_products));
            this.pageFragments = new ArrayList<>();
            this.allProductsFragment = new AllBrandProductsFrag();
            this.pageFragments.add(this.allProductsFragment);

            // Default sort is marked selected here, so selectedSortView is non-null before any
            // sort tap can reach it.
            this.tv_default.setSelected(true);
            this.selectedSortView = this.tv_default;

            if (AppUtils.isNotBlank(this.brandDetail.getHomeURL())) {
                // The Home tab and fragment are inserted at index 0, moving all products to index
                // 1, which the back, list-type and page-change handlers depend on.
                this.tabTitles.add(0, "Home");

                this.homeFrag = new BrandDetailHomeFrag();
                Bundle bundle = new Bundle();
                bundle.putString("Url", this.brandDetail.getHomeURL());
                this.homeFrag.setArguments(bundle);
                this.pageFragments.add(0, this.homeFrag);

                // A limit of 2 keeps both pages alive, so switching tabs does not recreate either
                // fragment.
                this.mvp.setOffscreenPageLimit(2);
                this.pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), this.pageFragments, this.tabTitles);
                this.mvp.setAdapter(this.pagerAdapter);

                setTabStyle(R.color.main, R.color.text_gray_800, R.color.main, true);
            } else {
                this.pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), this.pageFragments, this.tabTitles);
                this.mvp.setAdapter(this.pagerAdapter);

                setTabStyle(R.color.white, R.color.text_gray_800, R.color.text_gray_800, false);

                // With one page, onPageSelected never fires, so the sort bar is made visible here
                // directly.
                this.ll_sort.setVisibility(View.VISIBLE);
                this.v_sort.setVisibility(View.VISIBLE);
            }
            this.lsv.clearLoadingBackground();
            this.lsv.setLoadingTip("");
        } else {
            // Home reloads only after a login, while the product list reloads on every new
            // response so it reflects the current sort and filter.
            if (this.homeFrag != null && this.needRefresh) {
                this.homeFrag.reloadData();
                this.needRefresh = false;
            }
            if (this.allProductsFragment != null) {
                this.allProductsFragment.reloadData();
            }
        }
    }

    private void bindBrandHeader() {
        if (this.brandDetail.getBlock() != null) {
            this.sdv_topBanner.setVisibility(View.VISIBLE);
            // The banner height follows the block's width-to-height ratio at full screen width: a
            // 1080 px screen and ratio 2.0 give 540 px.
            this.sdv_topBanner.getLayoutParams().height = (int) (AppUtils.getScreenWidth(this) / this.brandDetail.getBlock().getRatio());
            this.sdv_topBanner.requestLayout();
            DeepLinkUtils.loadImage(this.sdv_topBanner, this.brandDetail.getBlock().getImg());
        } else {
            this.sdv_topBanner.setVisibility(View.GONE);
        }
        if (AppUtils.isNotBlank(this.brandDetail.getLogo())) {
            DeepLinkUtils.loadImage(this.sdv_brandLogo, this.brandDetail.getLogo());
        }
        this.tvp_brandName.setText(this.brandDetail.getShow_name());
        // The follow button and counter start from the response's values, and followBrand later
        // updates them.
        updateFollowInfo(this.brandDetail.getIsFollowing(), this.brandDetail.getTotalFollowsCount());
        if (AppUtils.isNotBlank(this.brandDetail.getSummary())) {
            this.tv_brandIntroduce.setVisibility(View.VISIBLE);
            this.tv_expand.setVisibility(View.VISIBLE);
            if (this.summaryExpanded) {
                this.tv_brandIntroduce.setMaxLines(100);
                this.tv_expand.setText("\ufe3f");
            } else {
                this.tv_brandIntroduce.setMaxLines(3);
                this.tv_expand.setText("\ufe40");
            }
            this.tv_brandIntroduce.setText(this.brandDetail.getSummary());
        } else {
            this.tv_brandIntroduce.setVisibility(View.GONE);
            this.tv_expand.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the drawer's ticks if they differ from the applied ones and returns true; returns
     * false without changes when there are no items yet or the selections match.
     */
    private boolean hasCategoryChanged() {
        if (this.categoryItems == null) {
            return false;
        }
        // Both sides are joined in list order with commas and the trailing comma removed; applied
        // [12, 30] gives "12,30", and if 30 is unticked the drawer gives "12", so categoryIds
        // becomes "12".
        StringBuilder selectedCategoryIds = new StringBuilder();
        int i;
        for (i = 0; i < this.checkedCategoryIds.size(); i++) {
            selectedCategoryIds.append(this.checkedCategoryIds.get(i));
            selectedCategoryIds.append(",");
        }
        if (AppUtils.isNotBlank(selectedCategoryIds.toString())) {
            selectedCategoryIds.deleteCharAt(selectedCategoryIds.length() - 1);
        }
        this.tempCheckedIds.clear();
        StringBuilder tempCheckedCategoryIds = new StringBuilder();
        for (i = 0; i < this.categoryItems.size(); i++) {
            if (this.categoryItems.get(i).getItemType() == 1 && this.categoryItems.get(i).isChecked()) {
                this.tempCheckedIds.add(Integer.valueOf(this.categoryItems.get(i).getItemId()));
                tempCheckedCategoryIds.append(this.categoryItems.get(i).getItemId());
                tempCheckedCategoryIds.append(",");
            }
        }
        if (AppUtils.isNotBlank(tempCheckedCategoryIds.toString())) {
            tempCheckedCategoryIds.deleteCharAt(tempCheckedCategoryIds.length() - 1);
        }
        if (selectedCategoryIds.toString().equals(tempCheckedCategoryIds.toString())) {
            return false;
        }
        this.categoryIds = tempCheckedCategoryIds.toString();
        this.checkedCategoryIds.clear();
        this.checkedCategoryIds.addAll(this.tempCheckedIds);
        return true;
    }

    /**
     * Restores the drawer's ticks to the applied selection, only after some tap has changed them.
     */
    private void syncCategoryChecks() {
        if (this.categoryDirty) {
            int i;
            StringBuilder checkedIdsBuilder = new StringBuilder();
            for (i = 0; i < this.checkedCategoryIds.size(); i++) {
                checkedIdsBuilder.append(this.checkedCategoryIds.get(i));
                checkedIdsBuilder.append(",");
            }
            // 前置逗号，避免ID作为其他ID的后缀被误匹配
            String checkedIds = "," + checkedIdsBuilder.toString();
            for (i = 0; i < this.categoryItems.size(); i++) {
                BrandDetailCategoryItem item = this.categoryItems.get(i);
                if (item.getItemType() == 1) {
                    if (checkedIds.contains("," + item.getItemId() + ",")) {
                        item.setChecked(true);
                    } else {
                        item.setChecked(false);
                    }
                }
            }
            this.categoryAdapter.notifyDataSetChanged();
            this.categoryDirty = false;
        }
    }

    private void playCartFlyAnimation() {
        // The flag is set before the animation starts and cleared in its completion callback,
        // together with the cart badge refresh.
        this.animating = true;
        AppUtils.playAddToCartAnimation(this.sdv_centerImg, this.centerImgX, this.centerImgY, this.cartX, this.cartY, new OnConfirmCallback() {
            @Override
            public void onConfirm() {
                AppUtils.refreshCartCount(BrandDetailAcyBackup.this.mv_shopCart);
                BrandDetailAcyBackup.this.animating = false;
            }
        });
    }

    /**
     * Returns null before the first successful load.
     */
    public BrandDetail getBrandDetail() {
        return this.brandDetail;
    }

    /**
     * A product's cart button: a product on sale goes into the cart, a sold-out one asks for an
     * arrival notice. Either result comes back as a HttpRequestResultMessageEvent.
     */
    public void openTeam(TeamEntity team) {
        // Taps are ignored while the previous cart animation is running.
        if (this.animating) {
            return;
        }
        this.arrivalProductId = team.getId();
        DeepLinkUtils.loadImageWithRetry(this.sdv_centerImg, team.getImage1());
        if (team.getStatus().equals("normal")) {
            AddToCartTrackData data = new AddToCartTrackData(this.arrivalProductId, team.getProduct(), team.getTeam_price(), 1, "Brand Detail", team.getBanner_id(), team.getBrand_name());
            // A logged-in user adds with the loading dialog shown; a guest is sent to login when
            // the product has a score above zero, and otherwise adds without login; other status
            // values do nothing.
            if (DeepLinkUtils.isUserLoggedIn()) {
                this.loadingDialog.showSafely();
                AppUtils.addToCart(this, this, true, this.arrivalProductId, team.getLimitNum(), data);
            } else if (team.getScore() > 0) {
                AppUtils.startLogin(this);
            } else {
                AppUtils.addToCart(this, this, false, this.arrivalProductId, team.getLimitNum(), data);
            }
        } else if (team.getStatus().equals("soldout")) {
            if (DeepLinkUtils.isUserLoggedIn()) {
                this.loadingDialog.showSafely();
                AppUtils.checkArrivalNotice(this, this, this.arrivalProductId);
            } else {
                AppUtils.startLogin(this);
            }
        }
    }

    /**
     * Any new sort value triggers a full reload of the brand with that orderby.
     */
    public void setOrderBy(String string) {
        this.orderBy = string;
        this.loadBrandDetail();
    }

    private void updateFollowInfo(int isFollow, int likeCount) {
        // The color span runs from the first space to the end; for a one-word label and likeCount
        // 120, only " 120" is colored.
        String followerText = AppUtils.getString(R.string.followers) + " " + likeCount;
        this.tvp_followers.setText(DeepLinkUtils.createColorSpannable(followerText, followerText.indexOf(" "), followerText.length(), R.color.main));
        // Only the value 1 counts as followed; any other value shows the follow state.
        boolean isFollowed = isFollow == 1;
        this.tv_follow.setSelected(isFollowed);
        this.tv_follow.setText(isFollowed ? R.string.following : R.string.follow);
    }

    /**
     * With a Home tab the two tabs share the width equally; a single tab gets fixed padding
     * instead. setViewPager is called here, after setupPager has already set the pager adapter.
     */
    private void setTabStyle(int mainColor, int fontColor, int selectedFont, boolean equal) {
        this.stl_tabTitle.setIndicatorColor(ContextCompat.getColor(this, mainColor));
        this.stl_tabTitle.setTextUnselectColor(ContextCompat.getColor(this, fontColor));
        this.stl_tabTitle.setTextSelectColor(ContextCompat.getColor(this, selectedFont));
        this.stl_tabTitle.setTabSpaceEqual(equal);
        this.stl_tabTitle.setViewPager(this.mvp);
        if (!equal) {
            this.stl_tabTitle.setTabPadding(14.0f);
        }
    }

}
