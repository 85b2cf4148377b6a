/*
 * Shows a brand's page. On creation it reads the brand identifiers and listing filters from the
 * launching Intent. loadBrandDetail then sends them to the server and, on success, fills the
 * header, the category grid in the filter drawer, and one BrandDetailFrag tab per navigation
 * entry. The Intent-derived fields are shared by that request and by every tab's arguments.
 * EventBus messages, registered in onCreate and unregistered in onDestroy, refresh the cart badge,
 * handle this activity's own add-to-cart and arrival-notice results, and flag a reload after login
 * that onResume carries out.
 */
package com.lannenix.lannenix.activity;

import a.i.a.callbacks.BrandActivityListener;
import a.i.a.callbacks.BrandCartListener;
import a.i.a.callbacks.BrandDetailRetryListener;
import a.i.a.callbacks.BrandFilterClickListener;
import a.i.a.callbacks.BrandIntroLayoutListener;
import a.i.a.callbacks.BrandSpanSizeLookup;
import a.i.a.callbacks.FollowBrandCallback;
import app.home.adapter.BrandCategoryAdapter;
import app.net.download.JsonResponseCallback;
import app.deeplink.DeepLinkUtils;
import app.productdetail.pager.FragmentTabAdapter;
import app.activity.base.BaseActivity;
import app.display.AppUtils;
import app.ui.toast.ToastUtils;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.SearchInputActivity;
import com.lannenix.lannenix.bean.AppTempData;
import com.lannenix.lannenix.bean.ArrivalNoticeBean;
import com.lannenix.lannenix.bean.BrandDetail;
import com.lannenix.lannenix.bean.BrandInfo;
import com.lannenix.lannenix.bean.CategoryEntity;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ChangShoppingCartNumInBrandDetailMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.HttpRequestResultMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.LoginSuccessMessageEvent;
import com.lannenix.lannenix.bean.response.BrandDetailCategoryItem;
import com.lannenix.lannenix.bean.response.FollowBrandResponse;
import com.lannenix.lannenix.fragment.brandDetail.BrandDetailFrag;
import com.lannenix.lannenix.view.LoadStatusView;
import com.lannenix.lannenix.view.MessageView;
import com.lannenix.lannenix.view.TextViewPlus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BrandDetailAcy extends BaseActivity {

    /**
     * The annotated views below are filled by ButterKnife.bind in onCreate, so they stay null
     * until setContentView and bind have both run.
     */
    @BindView(R.id.abl_brandDetailAcy)
    public AppBarLayout abl;
    @BindView(R.id.ctl_brandDetailAcy)
    public CoordinatorLayout ctl;
    @BindView(R.id.dl_brandDetailAcy)
    public DrawerLayout dl;

    @BindView(R.id.iv_back_brandDetailAcy)
    public ImageView iv_back;
    @BindView(R.id.iv_expand_brandDetailAcy)
    public ImageView iv_expand;
    @BindView(R.id.iv_filter_brandDetailAcy)
    public ImageView iv_filter;
    @BindView(R.id.iv_scrollToTop_brandDetailAcy)
    public ImageView iv_scrollToTop;

    @BindView(R.id.ll_title_brandDetailAcy)
    public LinearLayout ll_title;
    @BindView(R.id.lsv_brandDetailAcy)
    public LoadStatusView lsv;

    @BindView(R.id.mv_shopCart_brandDetailAcy)
    public MessageView mv_shopCart;

    @BindView(R.id.mvp_brandDetailAcy)
    public ViewPager mvp;

    @BindView(R.id.rv_category_brandDetailAcy)
    public RecyclerView rv_category;

    @BindView(R.id.v_sdv_topBanner)
    public View v_sdv_topBanner;

    @BindView(R.id.v_shadow_brandDetailAcy)
    public View v_shadow;

    @BindView(R.id.sdv_brandLogo_brandDetailAcy)
    public SimpleDraweeView sdv_brandLogo;
    @BindView(R.id.sdv_centerImg_brandDetailAcy)
    public SimpleDraweeView sdv_centerImg;
    @BindView(R.id.sdv_topBanner_brandDetailAcy)
    public SimpleDraweeView sdv_topBanner;

    @BindView(R.id.stl_tabTitle_brandDetailAcy)
    public SlidingTabLayout stl_tabTitle;

    @BindView(R.id.tv_brandIntroduce_brandDetailAcy)
    public TextView tv_brandIntroduce;
    @BindView(R.id.tv_filter_brandDetailAcy)
    public TextView tv_filter;
    @BindView(R.id.tv_follow_brandDetailAcy)
    public TextView tv_follow;

    @BindView(R.id.tv_search_brandDetailAcy)
    public TextViewPlus tv_search;
    @BindView(R.id.tvp_brandName_brandDetailAcy)
    public TextViewPlus tvp_brandName;
    @BindView(R.id.tvp_followers_brandDetailAcy)
    public TextViewPlus tvp_followers;

    /**
     * Zero marks an identifier that was not supplied; onCreate treats brandId and parentId equal
     * to it, together with a blank sign, as having no brand to show.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Tracks the summary text's current state so each tap on the text or the arrow flips between
     * three lines and unlimited lines.
     */
    public boolean isIntroduceExpanded;

    /**
     * brandId, parentId and sign come from the Intent extras "id", "fid" and "sign", and they go
     * unchanged into both the page request and every tab fragment's arguments.
     */
    public int brandId = DEFAULT_VALUE;
    public int parentId = DEFAULT_VALUE;
    public String sign = "";

    /**
     * These filter values are read once in onCreate and sent with every loadBrandDetail call; all
     * of them except tester are also copied into each tab fragment's Bundle.
     */
    public int pid;
    public int tester;
    /**
     * Stays "default" unless the Intent carries a non-blank "orderby" extra.
     */
    public String orderBy = "default";
    /**
     * Holds at most one category id, as text, taken from the "cateId" extra; a zero extra leaves
     * it empty.
     */
    public String cateIds = "";
    public String keyword;
    public int isPromotion;
    public int isNew;

    /**
     * brandDetail and brandInfo are assigned only on a "success" response, so anything that reads
     * them before that point sees null.
     */
    public BrandDetail brandDetail;
    public BrandInfo brandInfo;
    /**
     * A flat list of category rows for the drawer grid: each first-level category is followed
     * directly by its children.
     */
    public List<BrandDetailCategoryItem> categoryItems;
    public List<Integer> selectedCategoryIds;
    public List<Integer> checkedCategoryIds;
    public BrandCategoryAdapter categoryAdapter;
    public List<Fragment> fragments;
    public String selectedTagId;
    /**
     * Index of the tab whose id is "all_product"; -1 means no such tab was found.
     */
    public int allProductIndex = -1;

    /**
     * Lets onWindowFocusChanged record the animation coordinates only on the first focus change.
     */
    public boolean isFirstFocus = true;
    public boolean isInitialized;
    public boolean isCartAnimating;

    /**
     * Screen coordinates where the add-to-cart animation starts (the center image) and ends (the
     * cart badge).
     */
    public float bannerX, bannerY;
    public float cartX, cartY;

    public int arrivalNoticeType;
    public boolean isAllProduct;
    public boolean isFilterConfirmed;

    /**
     * Runs on the main thread because it updates the cart badge view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeShoppingCartNumMessageEvent(ChangShoppingCartNumInBrandDetailMessageEvent event) {
        AppUtils.refreshCartCount(mv_shopCart);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void httpRequestResultMessageEvent(HttpRequestResultMessageEvent event) {
        // Events posted for other screens are skipped: only results whose sponsor is this exact
        // instance are handled.
        if (event.getSponsor() == null || event.getSponsor() != this) return;
        if (event.getHttpRequestTag().equals("checkIsAddArrivalNotice")) {
            loadingDialog.dismiss();
            if (event.isSuccess()) {
                // The dialog receives arrivalNoticeType together with the response object, which
                // is cast to ArrivalNoticeBean.
                AppUtils.showArrivalNoticeDialog(getSupportFragmentManager(), arrivalNoticeType, (ArrivalNoticeBean) event.getResponse());
            }
        } else {
            if (event.getHttpRequestTag().equals("addToCart")) {
                // The loading dialog is dismissed only when the event reports a logged-in user.
                if (event.isUserLogin()) loadingDialog.dismiss();
                if (event.isSuccess()) {
                    // The flag is set before the animation starts, and the animation flies from
                    // the recorded banner point to the cart point, so onWindowFocusChanged must
                    // already have filled those coordinates.
                    isCartAnimating = true;
                    AppUtils.playAddToCartAnimation(sdv_centerImg, bannerX, bannerY, cartX, cartY, new BrandCartListener(this));
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessMessageEvent event) {dialogOpen = true;}

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this, this, "Brand Detail");
        // Refreshed on every resume, because the cart may have changed on another screen.
        AppUtils.refreshCartCount(mv_shopCart);
        if (dialogOpen) {
            loadBrandDetail();
            dialogOpen = false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the value is already set while the base class runs its
        // own creation steps.
        requestTag = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acy_brand_detail);
        // Binding against the decor view needs the layout to be in place, so it must follow
        // setContentView.
        ButterKnife.bind(this, getWindow().getDecorView());
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        brandId = intent.getIntExtra("id", DEFAULT_VALUE);
        parentId = intent.getIntExtra("fid", DEFAULT_VALUE);
        String sn = intent.getStringExtra("sign");
        // A null or blank "sign" extra leaves the field at its empty default.
        if (AppUtils.isNotBlank(sn)) sign = sn;

        // A page needs at least one identifier: for example, id 0, fid 0 and no sign give a toast
        // and finish().
        if (brandId == DEFAULT_VALUE && parentId == DEFAULT_VALUE && !AppUtils.isNotBlank(sign)) {
            ToastUtils toastUtils = ToastUtils.INSTANCE;
            ToastUtils.showToast(this, "Not Such Brand Info");
            finish();
        }

        pid = intent.getIntExtra("pid", 0);
        tester = intent.getIntExtra("tester", 0);

        int cateId = intent.getIntExtra("cateId", 0);
        // Converts the single id to text, so cateId 12 gives cateIds "12".
        if (cateId != 0) cateIds = cateId + "";

        String od = intent.getStringExtra("orderby");
        if (AppUtils.isNotBlank(od)) orderBy = od;

        isPromotion = intent.getIntExtra("IsPromotion", 0);
        isNew = intent.getIntExtra("IsNew", 0);

        isAllProduct = intent.getBooleanExtra("allProduct", false);
        keyword = intent.getStringExtra("keyword");

        // Locking the drawer closed turns off edge swipes, so the filter drawer opens only through
        // the filter buttons in onViewClicked.
        dl.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED); //关闭手势滑动
        lsv.initViews(true, true, false);
        // The data view stays visible while loading, so a reload after login or a retry does not
        // blank the page already shown.
        lsv.setShowDataViewWhenLoading(true);
        lsv.setDataView(ctl);

        if (!TextUtils.isEmpty(keyword)) tv_search.setText(keyword);
        loadBrandDetail();

        // Both listeners receive this activity; the retry listener is attached to the load-failure
        // state.
        lsv.setOnLoadFailClickListener(new BrandDetailRetryListener(this));
        dl.addDrawerListener(new BrandFilterClickListener(this));
    }

    /**
     * isFollow equal to 1 means followed; any other value shows the unfollowed state. For example,
     * (1, 230) sets the selected style, the "following" text and the followers label followed by
     * 230.
     */
    public final void updateFollowState(int isFollow, int followerCount) {
        String followers = AppUtils.getString(R.string.followers) + " " + followerCount;
        tvp_followers.setText(followers);
        boolean isFollowed = isFollow == 1;
        tv_follow.setSelected(isFollowed);
        tv_follow.setText(isFollowed ? R.string.following : R.string.follow);
    }

    /**
     * Uses the fragments list, so it must run after the tab list is built in loadBrandDetail. With
     * fewer than three tabs the layout spaces them evenly; otherwise padding is computed from the
     * measured text.
     */
    public final void setupTabColors(int indicatorColor, int unselectColor, int selectColor) {
        stl_tabTitle.setIndicatorColor(indicatorColor);
        stl_tabTitle.setTextUnselectColor(unselectColor);
        stl_tabTitle.setTextSelectColor(selectColor);

        int count = fragments.size();
        stl_tabTitle.setTabSpaceEqual(count < 3); // 少于3个标签时平均分配

        // Attaching the ViewPager creates the title views, so it comes before the loop that reads
        // them with getTitleView.
        stl_tabTitle.setViewPager(mvp);

        if (count >= 3) {
            int totalWidth = 0;
            for (int i = 0; i < count; i++) {
                TextView tv = stl_tabTitle.getTitleView(i);
                // The compound assignment casts each running sum back to int, so the fractional
                // parts of the text widths are dropped.
                totalWidth += tv.getPaint().measureText(tv.getText().toString());
            }
            // Spreads the leftover screen width over both sides of every tab. For example, width
            // 1080 and four titles measuring 600 in total give (1080-600)/8 = 60 pixels on each
            // side.
            int padding = (AppUtils.getScreenWidth(this) - totalWidth) / (count * 2);
            for (int i = 0; i < count; i++) {
                TextView tv = stl_tabTitle.getTitleView(i);
                tv.setPadding(padding, 0, padding, 0);
            }
        }
    }

    public final void loadBrandDetail() {
        // Sets status 0 before the request; failure paths later set 1, and only a full successful
        // parse sets 3.
        lsv.setLoadStatus(0);
        Map<String, String> params = AppUtils.createParams();

        String id = brandId + "";
        params.put("id", id);
        params.put("fid", parentId + "");
        params.put("sign", sign);
        params.put("orderby", orderBy);
        // The request always asks for filter data, which supplies the category tree used for the
        // drawer grid.
        params.put("filter", "1");
        params.put("pid", pid + "");
        params.put("tester", tester + "");
        params.put("cateIds", cateIds);
        params.put("is_promotion", isPromotion + "");
        params.put("is_new", isNew + "");

        DeepLinkUtils.request("brandview6.php", params, this,
                        new JsonResponseCallback(BrandDetail.class) {
                            @Override
                            public void handleFailure(Call call, Exception e) {
                                lsv.setLoadStatus(1);
                            }

                            @Override
                            public void handleSuccess(Object obj) {
                                BrandDetail response = (BrandDetail) obj;
                                // A null parse result is treated like a network failure.
                                if (response == null) {
                                    lsv.setLoadStatus(1);
                                    return;
                                }

                                if ("success".equals(response.getResult())) {
                                    brandDetail = response;
                                    brandInfo = brandDetail.getBrandInfo();

                                    // log the brand view to Facebook, Firebase and AppsFlyer
                                    String viewedBrandId = brandInfo.getBrandId();
                                    String brandName = brandInfo.getEname();
                                    AppEventsLogger logger = AppEventsLogger.newLogger(BrandDetailAcy.this);
                                    Bundle facebookParams = new Bundle();
                                    facebookParams.putString("brand_id", viewedBrandId);
                                    facebookParams.putString("brand_name", brandName);
                                    logger.logEvent("kv_brand_detail", facebookParams);
                                    FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                                    Bundle firebaseParams = new Bundle();
                                    firebaseParams.putString("brand_id", viewedBrandId);
                                    firebaseParams.putString("brand_name", brandName);
                                    analytics.logEvent("kv_brand_detail", firebaseParams);
                                    Map<String, Object> appsFlyerValues = new LinkedHashMap<>();
                                    appsFlyerValues.put("brand_id", viewedBrandId);
                                    appsFlyerValues.put("brand_name", brandName);
                                    AppsFlyerLib.getInstance().logEvent(BrandDetailAcy.this, "kv_brand_detail", appsFlyerValues);

                                    // top block
                                    if (brandInfo.getBlock() != null) {
                                        float ratio = brandInfo.getBlock().getRatio();
                                        // Banner height follows the block's ratio: a
                                        // 1080-pixel-wide screen and a ratio of 2.0 give 540
                                        // pixels, which is applied to both the banner and its
                                        // shadow.
                                        int height = (int) (AppUtils.getScreenWidth(BrandDetailAcy.this) / ratio);
                                        sdv_topBanner.getLayoutParams().height = height;
                                        sdv_topBanner.requestLayout();
                                        v_shadow.getLayoutParams().height = height;
                                        v_shadow.requestLayout();

                                        String topBlockImageUrl = brandInfo.getBlock().getImg();
                                        if (AppUtils.isNotBlank(topBlockImageUrl)) {
                                            DeepLinkUtils.loadImage(sdv_topBanner, topBlockImageUrl);
                                        } else {
                                            // With no image URL the placeholder is removed, so the
                                            // sized area stays empty.
                                            sdv_topBanner.getHierarchy().setPlaceholderImage(null);
                                        }

                                        // The clickable overlay covers the banner minus the title
                                        // bar height, so taps on the title bar do not open the
                                        // block URL.
                                        v_sdv_topBanner.getLayoutParams().height = height - ll_title.getHeight();
                                    }

                                    // top info
                                    String logo = brandInfo.getLogo();
                                    if (AppUtils.isNotBlank(logo)) DeepLinkUtils.loadImage(sdv_brandLogo, logo);
                                    tvp_brandName.setText(brandInfo.getShow_name());
                                    updateFollowState(brandInfo.getIsFollowing(), brandInfo.getTotalFollowsCount());

                                    String summary = brandInfo.getSummary();
                                    if (AppUtils.isNotBlank(summary)) {
                                        tv_brandIntroduce.setVisibility(View.VISIBLE);
                                        // The layout listener is added before the text is set, so
                                        // it sees the layout pass for the new summary.
                                        tv_brandIntroduce.getViewTreeObserver()
                                                .addOnGlobalLayoutListener(
                                                        new BrandIntroLayoutListener(
                                                                BrandDetailAcy.this));
                                        tv_brandIntroduce.setText(summary);
                                    } else {
                                        tv_brandIntroduce.setVisibility(View.GONE);
                                        // The expand arrow is hidden together with the empty
                                        // summary, so there is nothing left to toggle.
                                        iv_expand.setVisibility(View.GONE);
                                    }

                                    // category
                                    if (categoryItems == null) {
                                        selectedCategoryIds = new ArrayList<>();
                                        checkedCategoryIds = new ArrayList<>();
                                        categoryItems = new ArrayList<>();
                                    } else {
                                        // On a reload the existing lists are cleared rather than
                                        // replaced, so the adapter created on the first load still
                                        // holds the same list objects.
                                        selectedCategoryIds.clear();
                                        checkedCategoryIds.clear();
                                        categoryItems.clear();
                                    }
                                    for (int i = 0; i < brandDetail.getCategory().size(); i++) {
                                        CategoryEntity indexedCategory = brandDetail.getCategory().get(i);
                                        String firstLevelCategoryName = indexedCategory.getShow_name();
                                        // First-level rows use type 2 and are never checked;
                                        // children use type 1. For example, category A with a
                                        // checked child x and an unchecked child y gives [A,
                                        // x(checked), y] and selectedCategoryIds [x].
                                        BrandDetailCategoryItem categoryItem = new BrandDetailCategoryItem(2, firstLevelCategoryName, indexedCategory.getId(), false);
                                        categoryItems.add(categoryItem);

                                        for (int j = 0; j < indexedCategory.getChilds().size(); j++) {
                                            CategoryEntity.ChildsEntity indexedSubCategory = indexedCategory.getChilds().get(j);
                                            String secondLevelCategoryName = indexedSubCategory.getShow_name();
                                            boolean isSubCategoryChecked = indexedSubCategory.getChecked() == 1;
                                            // Only second-level entries marked checked by the
                                            // server become preselected; checkedCategoryIds stays
                                            // empty here.
                                            if (isSubCategoryChecked) selectedCategoryIds.add(indexedSubCategory.getId());
                                            BrandDetailCategoryItem subcategoryItem = new BrandDetailCategoryItem(1, secondLevelCategoryName, indexedSubCategory.getId(), isSubCategoryChecked);
                                            categoryItems.add(subcategoryItem);
                                        }

                                    }
                                    if (categoryAdapter == null) {
                                        categoryAdapter = new BrandCategoryAdapter(BrandDetailAcy.this, categoryItems);
                                        categoryAdapter.listener = new BrandActivityListener(BrandDetailAcy.this);
                                        // A two-column vertical grid; the span lookup, given this
                                        // activity, decides how many columns each row takes.
                                        GridLayoutManager layoutManager = new GridLayoutManager(BrandDetailAcy.this, 2, RecyclerView.VERTICAL, false);
                                        layoutManager.setSpanSizeLookup(new BrandSpanSizeLookup(BrandDetailAcy.this));
                                        // The item animator is removed, so rows change without
                                        // animation.
                                        rv_category.setItemAnimator(null);
                                        rv_category.setLayoutManager(layoutManager);
                                        rv_category.setAdapter(categoryAdapter);

                                    } else {
                                        categoryAdapter.notifyDataSetChanged();
                                    }

                                    // tabs
                                    List<BrandDetail.NavBean> navs = brandDetail.getNav();
                                    if (AppUtils.isListNotEmpty(navs)) {
                                        ArrayList<String> titles = new ArrayList<>();
                                        // A new fragment list is built on each successful load,
                                        // and setAdapter below replaces the pager's previous
                                        // adapter.
                                        fragments = new ArrayList<>();
                                        int selectedIndex = 0;

                                        for (int i = 0; i < navs.size(); i++) {
                                            BrandDetail.NavBean indexedNav = navs.get(i);
                                            titles.add(indexedNav.getShow_name());
                                            BrandDetailFrag brandDetailFrag = new BrandDetailFrag();
                                            Bundle bundle = new Bundle();
                                            // Every tab gets the same brand and filter values;
                                            // only tagId and url differ between tabs.
                                            bundle.putInt("id", brandId);
                                            bundle.putInt("fid", parentId);
                                            bundle.putString("sign", sign);
                                            bundle.putInt("pid", pid);
                                            bundle.putString("cateIds", cateIds);
                                            bundle.putString("orderBy", orderBy);
                                            bundle.putInt("isPromotion", isPromotion);
                                            bundle.putInt("isNew", isNew);
                                            bundle.putString("tagId", indexedNav.getId());
                                            bundle.putString("url", indexedNav.getWebview_url());
                                            brandDetailFrag.setArguments(bundle);
                                            fragments.add(brandDetailFrag);
                                            // If several entries are marked selected, the last one
                                            // wins; with none, the first tab is used.
                                            if (indexedNav.getIs_select() == 1) {
                                                selectedTagId = indexedNav.getId();
                                                selectedIndex = i;
                                            }
                                            if ("all_product".equals(indexedNav.getId())) allProductIndex = i;
                                        }

                                        FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, titles);
                                        mvp.setAdapter(fragmentTabAdapter);

                                        if (titles.size() == 1) {
                                            // A single tab uses the same gray for selected and
                                            // unselected text, so nothing looks highlighted.
                                            setupTabColors(-1, ContextCompat.getColor(BrandDetailAcy.this, R.color.text_gray_800), ContextCompat.getColor(BrandDetailAcy.this, R.color.text_gray_800));
                                        } else {
                                            setupTabColors(ContextCompat.getColor(BrandDetailAcy.this, R.color.main), ContextCompat.getColor(BrandDetailAcy.this, R.color.text_gray_800), ContextCompat.getColor(BrandDetailAcy.this, R.color.text_main));
                                        }

                                        // The "allProduct" Intent flag overrides the server's
                                        // selected tab, but only when an "all_product" tab exists.
                                        if (isAllProduct && allProductIndex != -1) {
                                            mvp.setCurrentItem(allProductIndex);
                                        } else {
                                            mvp.setCurrentItem(selectedIndex);
                                        }

                                    }

                                    lsv.setLoadStatus(3);
                                } else {
                                    ToastUtils toastUtils = ToastUtils.INSTANCE;
                                    // Any result other than "success" shows the server's message
                                    // and falls back to the failure status.
                                    ToastUtils.showToast(BrandDetailAcy.this, response.getMsg());
                                    lsv.setLoadStatus(1);
                                }
                            }
                        });
    }

    // remembers the start and end points of the add-to-cart animation
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (isFirstFocus) {
            int[] location = new int[2];
            // The same array is reused for both views; location[0] is x and location[1] is y on
            // screen.
            sdv_centerImg.getLocationOnScreen(location);
            bannerX = location[0];
            bannerY = location[1];

            mv_shopCart.getLocationOnScreen(location);
            cartX = location[0];
            // The end point is raised 15 dp above the cart badge's top edge.
            cartY = location[1] - AppUtils.dp2px(this, 15);

            isFirstFocus = false;
        }
    }

    @OnClick(value = {
            R.id.fl_search_brandDetailAcy,
            R.id.iv_back_brandDetailAcy,
            R.id.iv_expand_brandDetailAcy,
            R.id.iv_filter_brandDetailAcy,
            R.id.iv_scrollToTop_brandDetailAcy,
            R.id.mv_shopCart_brandDetailAcy,
            R.id.tv_brandIntroduce_brandDetailAcy,
            R.id.tv_cancel_brandDetailAcy,
            R.id.tv_confirm_brandDetailAcy,
            R.id.tv_filter_brandDetailAcy,
            R.id.tv_follow_brandDetailAcy,
            R.id.v_sdv_topBanner
    }) public void onViewClicked(View view) {
        switch (view.getId()) {
            // 点击搜索框
            case R.id.fl_search_brandDetailAcy:
                // Status 3 is set only after a successful load, which guarantees that brandDetail
                // and brandInfo are non-null here.
                if (lsv.getLoadStatus() == 3) {
                    // The brand's default list is stored in AppTempData for the search screen
                    // instead of being passed in the Intent.
                    AppTempData.setBrandDefaultList(brandDetail.getDefaultList());
                    Intent intent = new Intent(this, SearchInputActivity.class);
                    intent.putExtra("IsComeFromBrandDetail", true);
                    intent.putExtra("BrandId", brandInfo.getBrandId());
                    intent.putExtra("keyword", keyword);
                    startActivity(intent);
                }
                break;
            // 返回上一页
            case R.id.iv_back_brandDetailAcy:
                onBackPressed();
                break;
            // 品牌介绍是否折叠
            case R.id.iv_expand_brandDetailAcy:
            case R.id.tv_brandIntroduce_brandDetailAcy:
                if (isIntroduceExpanded) {
                    // Collapsing limits the summary to three lines; expanding uses
                    // Integer.MAX_VALUE as an unlimited line count.
                    tv_brandIntroduce.setMaxLines(3);
                    iv_expand.setImageResource(R.drawable.ic_expand_down);
                } else {
                    tv_brandIntroduce.setMaxLines(Integer.MAX_VALUE);
                    iv_expand.setImageResource(R.drawable.ic_expand_up);
                }
                isIntroduceExpanded = !isIntroduceExpanded;
                break;
            // 筛选
            case R.id.iv_filter_brandDetailAcy:
            case R.id.tv_filter_brandDetailAcy:
                dl.openDrawer(Gravity.RIGHT);
                break;
            // 滚动到顶部
            case R.id.iv_scrollToTop_brandDetailAcy:
                // No tabs exist until a load succeeds with navigation entries, so there is nothing
                // to scroll.
                if (fragments == null) break;
                int index = mvp.getCurrentItem();
                BrandDetailFrag brandDetailFrag = (BrandDetailFrag) fragments.get(index);

                // A tab shows either a list or a web page: the list is tried first, then the
                // WebView.
                if (brandDetailFrag.recyclerView != null) {
                    brandDetailFrag.recyclerView.scrollToPosition(0);
                } else {
                    if (brandDetailFrag.webView != null) {
                        brandDetailFrag.webView.scrollTo(0, 0);
                    }
                }
                // Expanding the app bar brings the header back into view along with the scrolled
                // content.
                abl.setExpanded(true);
                break;
            // 查看购物车
            case R.id.mv_shopCart_brandDetailAcy:
                AppUtils.openShoppingCart(this);
                break;
            // 筛选 - 取消
            case R.id.tv_cancel_brandDetailAcy:
                dl.closeDrawer(Gravity.RIGHT);
                break;
            // 筛选 - 确定
            case R.id.tv_confirm_brandDetailAcy:
                // Marks that the drawer closed through "confirm" rather than "cancel"; the drawer
                // listener, which was given this activity, is registered in onCreate.
                isFilterConfirmed = true;
                dl.closeDrawer(Gravity.RIGHT);
                break;
            // 关注品牌
            case R.id.tv_follow_brandDetailAcy:
                // A logged-out user is sent to login, and the method returns without a request;
                // the login event later makes onResume reload the page.
                if (!DeepLinkUtils.isLoggedIn()) {
                    AppUtils.openLogin(this);
                    return;
                }
                if (brandDetail == null) break;
                loadingDialog.show();
                Map<String, String> params = AppUtils.createParams();
                params.put("action", "likeShop");
                params.put("brand_id", brandDetail.getBrandInfo().getBrandId());
                // This activity is passed three times: as the callback's context and as two
                // further arguments the callback uses.
                DeepLinkUtils.request("ajax.php", params, this, new FollowBrandCallback(this, FollowBrandResponse.class, this, this));
                break;
            case R.id.v_sdv_topBanner:
                // Opens the block's URL only once a successful load has supplied brandInfo and a
                // block.
                if (brandInfo != null && brandInfo.getBlock() != null) DeepLinkUtils.openUrl(this, brandInfo.getBlock().getUrl());
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate so the bus no longer delivers events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
