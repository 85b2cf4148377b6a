/*
 * Shows a paged product search list whose query comes from intent extras, with sort tabs, a
 * right-side filter drawer, a list/grid toggle and an add-to-cart animation. onCreate copies the
 * extras into filter fields and calls loadProductList, which turns those fields into GET
 * parameters. Its callback keeps the response in listBean and turns it into SearchProductItem
 * rows. On the first non-empty success it builds the adapter stack, on a load-more it appends
 * rows, and otherwise it rebuilds the rows in place. The sort, filter and paging handlers share
 * page, loadingMore, orderBy and the filter fields, and they reset page to 1 before each new full
 * request.
 */
package com.lannenix.lannenix;

import app.ui.CartUpdateListener;
import app.ui.DrawerTouchListener;
import app.ui.LoadRetryListener;
import app.ui.SearchAddToCartListener;
import app.ui.SearchFilterClickListener;
import app.ui.SearchMessageHandler;
import app.ui.SearchRefreshCallback;
import app.ui.SearchScrollListener;
import app.ui.SearchSpanSizeLookup;
import app.activity.base.BaseActivity;
import app.home.adapter.SearchProductAdapter;
import app.deeplink.DeepLinkUtils;
import app.filter.decoration.SearchDividerDecoration;
import app.loadmore.LoadMoreAdapterWrapper;
import app.net.download.JsonResponseCallback;
import app.ui.toast.ToastUtils;
import app.display.AppUtils;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.bean.ArrivalNoticeBean;
import com.lannenix.lannenix.bean.SearchProductItem;
import com.lannenix.lannenix.bean.TeamEntity;
import com.lannenix.lannenix.bean.eventBusMessageEvent.HttpRequestResultMessageEvent;
import com.lannenix.lannenix.bean.response.SearchListBean;
import com.lannenix.lannenix.bean.response.SearchListBean.BrandNav;
import com.lannenix.lannenix.bean.response.SearchListBean.Category;
import com.lannenix.lannenix.bean.response.SearchListBean.CategoryNav;
import com.lannenix.lannenix.bean.response.SearchListBean.EfficacyNav;
import com.lannenix.lannenix.bean.response.SearchListBean.FilterBlock;
import com.lannenix.lannenix.fragment.searchList.AllBrandFrag;
import com.lannenix.lannenix.fragment.searchList.AllCategoryFrag;
import com.lannenix.lannenix.fragment.searchList.AllFunctionFrag;
import com.lannenix.lannenix.fragment.searchList.SearchFilterFrag;
import com.lannenix.lannenix.rebuild.entity.AnalyticsProduct;
import com.lannenix.lannenix.view.LoadStatusView;
import com.lannenix.lannenix.view.MessageView;
import com.lannenix.lannenix.view.TextViewPlus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Most fields are public. Each helper listener and handler below (LoadRetryListener,
 * DrawerTouchListener, SearchRefreshCallback, SearchScrollListener and the rest) is constructed
 * with this activity as its argument.
 */
public class SearchListActivity extends BaseActivity {
    public boolean actionLocked;
    public boolean refreshing;
    public int teamId;
    @BindView(R.id.tv_search_searchListAcy)
    public TextView tv_search;
    /**
     * Stays null until the first filter tap that passes the checks in onViewClicked.
     * loadProductList uses its null-ness to choose between the is_new/is_promotion extras and the
     * keys of selectedFilters.
     */
    public SearchFilterFrag filterFrag;
    public FragmentManager fragmentManager;
    /**
     * Set to tv_default in onCreate before the first load, so the sort handlers can always
     * deselect it without a null check.
     */
    public View selectedTab;//标识被选中的TextView
    /**
     * The f_-prefixed filter values start empty and are sent as they are. onCreate overwrites
     * minPrice and maxPrice with extras that may be missing, but loadProductList sends a price
     * only when it is not blank. orderBy starts as "default" and later takes the tapped tab's tag
     * or priceSort.
     */
    public String filterBrandId = "", efficacyId, title = "", countryId = "", filterEfficacyId = "",
            filterCateId2 = "", orderBy = "default", minPrice = "", maxPrice = "";
    /**
     * Only the keys matter: once filterFrag exists, loadProductList sends each key with the value
     * "1" and ignores the stored values.
     */
    public Map<String, String> selectedFilters = new HashMap<>();//筛选项中选中的filter_block
    /**
     * filterFlag starts at 1 and is sent as "filter". The first successful response sets it to 0,
     * so only the requests made up to and including that first success carry 1.
     */
    public int cateId_int, productId, filterFlag = 1, isNew, isPromotion;
    public String remainParams;//让后台使用的其他参数
    public String cateId2, brandId = "";
    public String priceSort = "price_asc";//用于设置点击“价格”后，下一次应该使用的排序方式
    public static final int DEFAULT_VALUE = 0;
    /**
     * Also used as the SearchProductItem type for team rows in buildTeamItems. It is only ever
     * flipped with 1 - listType, so it stays 0 or 1.
     */
    public int listType = 1;//列表样式--1 列表式 0 网格式
    /**
     * firstLoad is cleared after the first successful response, so the navigation data is cached
     * from that response only. resumed is true between onPostResume and onStop, and the filter
     * fragment is added only while it is true.
     */
    public boolean firstLoad = true, resumed;
    /**
     * Starts at 1 and is reset to 1 on every sort change. handleLoadError decrements it when a
     * load-more fails, so the failed page is requested again on retry.
     */
    public int page = 1;
    /**
     * Holds the latest successful response. buildProductItems and buildTeamItems read it, so they
     * must only run after it has been assigned.
     */
    public SearchListBean listBean;
    /**
     * After the first success, this is the list instance given to the adapter. Refreshes clear and
     * refill it rather than replace it.
     */
    public List<SearchProductItem> productItems;
    public LoadMoreAdapterWrapper loadMoreAdapter;
    public GridLayoutManager gridLayoutManager;
    /**
     * While this is true, loadProductList leaves the status view and filter icon alone, and a
     * successful response is appended instead of replacing the rows.
     */
    public boolean loadingMore;
    public SearchProductAdapter productAdapter;
    //分类导航、筛选块、筛选类型Fragment
    public List<FilterBlock> basicNav;
    public BrandNav brandNav;
    public CategoryNav categoryNav;
    public List<Category> brandList;
    public List<Category> categoryList;
    public EfficacyNav efficacyNav;
    public List<FilterBlock> efficacyList;
    public AllBrandFrag brandFrag;
    public AllCategoryFrag categoryFrag;
    public AllFunctionFrag efficacyFrag;
    /**
     * Created lazily by hideAllFilters on its first hide.
     */
    public Handler hideHandler;
    @BindView(R.id.dl_searchListAcy)
    public DrawerLayout dl;

    @BindView(R.id.lsv_searchListAcy)
    public LoadStatusView lsv;
    @BindView(R.id.rv_searchListAcy)
    public RecyclerView rv_products;
    @BindView(R.id.iv_filter_searchListAcy)
    public ImageView iv_filter;
    @BindView(R.id.tv_filter_searchListAcy)
    public TextView tv_filter;
    @BindView(R.id.tv_default_searchListAcy)
    public TextView tv_default;
    @BindView(R.id.tv_price_searchListAcy)
    public TextView tv_price;

    @BindView(R.id.iv_changeListType_searchListAcy)
    public ImageView iv_changeListType;
    @BindView(R.id.iv_scrollToTop_searchListAcy)
    public ImageView iv_scrollToTop;
    @BindView(R.id.tvp_promotionTitle_searchListAcy)
    public TextViewPlus tvp_promotionTitle;
    @BindView(R.id.v_promotionTitleDivider_searchListAcy)
    public View v_promotionTitleDivider;
    @BindView(R.id.mv_shopCart_searchListAcy)
    public MessageView mv_shopCart;

    @BindView(R.id.sdv_centerImg_searchListAcy)
    public SimpleDraweeView sdv_centerImg;

    public String keyword;
    public String firstSign;
    public String secondSign;
    public String eventTip;//限时活动标题
    public String promoTime;//限时活动时间
    public int promotionType;//限时活动类型

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestTag = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acy_search_list);
        // Binding has to happen here, because the extras handling below writes to tv_search and
        // the promotion title views.
        ButterKnife.bind(this, getWindow().getDecorView());
        // Registration is needed for httpRequestResultMessageEvent to receive results. It is
        // undone in onDestroy.
        EventBus.getDefault().register(this);//注册EventBus
        Intent intent = getIntent();
        firstSign = intent.getStringExtra("sign1");
        secondSign = intent.getStringExtra("sign2");
        eventTip = intent.getStringExtra("eventTip");
        promoTime = intent.getStringExtra("time");
        promotionType = intent.getIntExtra("promotionType", 0);

        // A positive single brandId takes priority over the BrandIds string. If neither is
        // present, brandId stays "". For example, brandId 12 together with BrandIds "3,4" gives
        // "12".
        int single_brandId = intent.getIntExtra("brandId", 0);
        //多个品牌id直接用字符串部分
        String str_brandIds = intent.getStringExtra("BrandIds");
        if (single_brandId > 0) brandId = single_brandId + "";
        else if (AppUtils.isNotBlank(str_brandIds)) brandId = str_brandIds;

        productId = intent.getIntExtra("pid", 0);
        cateId_int = intent.getIntExtra("cateId", 0);
        // Unlike brandId, cateId2 and efficacyId become "0" when their extras are absent, because
        // the int default is turned into a string.
        cateId2 = "" + intent.getIntExtra("cateId2", 0);
        efficacyId = "" + intent.getIntExtra("efficacyId", 0);
        minPrice = intent.getStringExtra("minPrice");
        maxPrice = intent.getStringExtra("maxPrice");
        String str_title = intent.getStringExtra("title");
        if (AppUtils.isNotBlank(str_title)) title = str_title;
        isPromotion = intent.getIntExtra("IsPromotion", 0);
        isNew = intent.getIntExtra("IsNew", 0);
        String str_countryId = intent.getStringExtra("CountryId");
        if (AppUtils.isNotBlank(str_countryId)) countryId = str_countryId;
        remainParams = intent.getStringExtra("RemainParameters");

        keyword = intent.getStringExtra("keyword");
        // A non-blank keyword is shown in the search box. It also enables search analytics on the
        // first list display.
        if (AppUtils.isNotBlank(keyword)) tv_search.setText(keyword);

        //处理个性化活动
        if (AppUtils.isNotBlank(eventTip)) {
            tvp_promotionTitle.setVisibility(View.VISIBLE);
            v_promotionTitleDivider.setVisibility(View.VISIBLE);
            if (AppUtils.isNotBlank(promoTime)) {
                // Only the time part is grey. For example, eventTip "Sale" and promoTime "2h" give
                // "Sale 2h": len is 5 after the space, and the span covers indices 5 to 7.
                SpannableStringBuilder ssb = new SpannableStringBuilder(eventTip);
                ssb.append(" ");
                int len = ssb.length();
                ssb.append(promoTime);
                ssb.setSpan(new ForegroundColorSpan(
                                ContextCompat.getColor(this, R.color.text_gray_500)),
                        len, ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvp_promotionTitle.setText(ssb);
            } else tvp_promotionTitle.setText(eventTip);
            // promotionType 0 picks the fare icon; any other value picks the discount icon.
            if (promotionType == 0)
                tvp_promotionTitle.setCompoundDrawableRes(0, R.drawable.ic_fare_promo);
            else tvp_promotionTitle.setCompoundDrawableRes(0, R.drawable.ic_discount_promo);
        }
        lsv.initViews(true, true, true);
        lsv.setDataView(rv_products);
        // The drawer is locked closed, so a swipe cannot open it. It opens only through openDrawer
        // in the filter tap handler.
        dl.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        dl.setFocusableInTouchMode(false);
        fragmentManager = getSupportFragmentManager();
        // The default tab must be marked before the first request, because the sort handlers rely
        // on selectedTab being set.
        tv_default.setSelected(true);
        selectedTab = tv_default;
        loadProductList();
        lsv.setOnLoadFailClickListener(new LoadRetryListener(this));
        dl.setOnTouchListener(new DrawerTouchListener(this));
        dl.addDrawerListener(new SearchFilterClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // This runs once for each time resumable is true. It records the screen position of the
        // centre image and of the cart icon, which are later passed to animateView in that order
        // after a successful add-to-cart.
        if (resumable) {
            int[] loc = new int[2];
            sdv_centerImg.getLocationOnScreen(loc);
            lastX = loc[0];
            lastY = loc[1];
            mv_shopCart.getLocationOnScreen(loc);
            downX = loc[0];
            // The cart's y position is raised by 15 dp, converted to pixels for this screen.
            downY = loc[1] - AppUtils.dpToPx(this, 15.0F);
            resumable = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this, this, "List");
        // The cart badge view is refreshed on every resume.
        AppUtils.refreshMessageView(mv_shopCart);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        resumed = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        resumed = false;
    }

    @OnClick({R.id.iv_back, R.id.iv_filter_searchListAcy, R.id.tv_default_searchListAcy, R.id.tv_price_searchListAcy,
            R.id.iv_changeListType_searchListAcy, R.id.tv_popular_searchListAcy, R.id.tv_newest_searchListAcy,
            R.id.tv_filter_searchListAcy, R.id.iv_scrollToTop_searchListAcy, R.id.mv_shopCart_searchListAcy,
            R.id.ll_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_search:
                Intent intent = new Intent(this, SearchInputActivity.class);
                intent.putExtra("keyword", keyword);
                startActivity(intent);
                break;
            case R.id.iv_scrollToTop_searchListAcy:
                rv_products.scrollToPosition(0);
                break;
            case R.id.mv_shopCart_searchListAcy:
                AppUtils.goToShoppingCart(this);
                break;
            case R.id.iv_filter_searchListAcy:
            case R.id.tv_filter_searchListAcy:
                // Status 0 is set whenever a full, non-load-more request starts, so filter taps
                // are ignored until that request answers.
                if (lsv.getLoadStatus() != 0) {
                    // If the filter fragment is already attached, the drawer is simply opened.
                    // Otherwise the fragment is only added, and the drawer is not opened on this
                    // tap.
                    if (filterFrag != null && filterFrag.isAdded()) {
                        dl.openDrawer(Gravity.RIGHT);
                    } else {
                        // Adding the fragment needs listBean from a successful response, and the
                        // activity must be resumed, because committing a fragment transaction
                        // after state is saved throws IllegalStateException.
                        if (listBean == null || !resumed) {
                            break;
                        }
                        if (filterFrag == null) {
                            filterFrag = new SearchFilterFrag();
                            showFilterFragment();
                        } else if (!filterFrag.isAdded()) {
                            showFilterFragment();
                        }
                    }
                }
                break;
            //修改默认、最新、最热的排序方式
            case R.id.tv_default_searchListAcy:
            case R.id.tv_popular_searchListAcy:
            case R.id.tv_newest_searchListAcy:
                // A tab without a tag is ignored, as is a tap on the tab already selected. The tag
                // supplies the orderby value sent to the server.
                if (view.getTag() == null || view.isSelected()) {
                    break;
                }
                if (lsv.getLoadStatus() == 0) {
                    break;
                }
                // Any in-flight load-more is cancelled first, so it cannot append rows under the
                // new ordering. With loadingMore now false, the response takes the rebuild branch.
                cancelPendingLoad();
                selectedTab.setSelected(false);//原本被选中的textView取消选中状态
                view.setSelected(true);//将当前点击的textView设置为被选中状态
                selectedTab = view;//重新标识被选中的TextView
                // Leaving the price tab clears its arrow.
                tv_price.setText(R.string.price);
                orderBy = view.getTag().toString();//重置排序方式
                page = 1;
                loadProductList();
                break;
            //修改“价格”的排序方式
            case R.id.tv_price_searchListAcy:
                String price;
                if (lsv.getLoadStatus() == 0) {
                    break;
                }
                // For example: the first tap coming from another tab gives asc ("Price ↑"), the
                // next gives desc ("Price ↓"), and the one after that gives asc again. Returning
                // from another tab always restarts at asc.
                if (view.isSelected()) {
                    priceSort = priceSort.equals("price_asc") ? "price_desc" : "price_asc";
                } else {
                    selectedTab.setSelected(false);//原本被选中的textView取消选中状态
                    view.setSelected(true);//将当前点击的textView设置为被选中状态
                    selectedTab = view;//重新标识被选中的TextView
                    priceSort = "price_asc";
                }
                if (priceSort.equals("price_asc")) {
                    price = AppUtils.getStringById(R.string.price) + " ↑";
                } else {
                    price = AppUtils.getStringById(R.string.price) + " ↓";
                }
                tv_price.setText(price);
                // The pending load-more is cancelled before orderBy and page change and before the
                // new request starts.
                cancelPendingLoad();
                orderBy = priceSort;
                page = 1;
                loadProductList();
                break;
            case R.id.iv_changeListType_searchListAcy:
                //数据获取失败不进行更改
                if (lsv.getLoadStatus() != 3) {
                    break;
                }
                //加载更多数据时不允许切换显示模式
                if (loadingMore) {
                    break;
                }
                if (AppUtils.isNotEmpty(productItems)) {
                    //修改productItems中当前样式的item，转化为另一种样式
                    for (SearchProductItem productItem : productItems) {
                        if (productItem.getType() == listType) {//在列表和网格模式间切换
                            productItem.setType(1 - listType);
                        }
                    }
                    listType = 1 - listType;//切换列表样式
                    if (listType == 0) {
                        iv_changeListType.setImageResource(R.mipmap.nav_list_type2);
                    } else {//列表模式
                        iv_changeListType.setImageResource(R.mipmap.nav_list_type1);
                    }
                    // The wrapper is notified rather than the inner adapter, because the wrapper
                    // is what the RecyclerView holds.
                    loadMoreAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Rows are built in a fixed order: an optional coupon row of type 5, then either one row per
     * team or a single type-2 placeholder, then, if recommendations exist, a type-3 header and one
     * type-4 row each. For example, a coupon, 3 teams and 2 recommendations give 1 + 3 + 1 + 2 = 7
     * rows. listBean must not be null.
     */
    public final List<SearchProductItem> buildProductItems() {
        List<SearchProductItem> productItems = new ArrayList<>();
        if (listBean.getCoupon_detail() != null) {
            productItems.add(new SearchProductItem(5, listBean, listBean.getCoupon_detail()));
        }
        //在列表头部添加组合列表
        if (AppUtils.isNotEmpty(listBean.getTeam())) {
            productItems.addAll(buildTeamItems());
        } else {
            //无商品时添加“空缺商品”
            productItems.add(new SearchProductItem(2, listBean));
        }
        //在列表底部添加推荐商品
        if (AppUtils.isNotEmpty(listBean.getRecommendTeams())) {
            productItems.add(new SearchProductItem(3, listBean));
            for (TeamEntity team : listBean.getRecommendTeams()) {
                productItems.add(new SearchProductItem(4, listBean, team));
            }
        }
        return productItems;
    }

    /**
     * Team rows take the current listType, so later pages match the display mode. Load-more calls
     * only this method, so the coupon and recommendation rows are not repeated on every page.
     */
    public final List<SearchProductItem> buildTeamItems() {
        List<SearchProductItem> productItems = new ArrayList<>();
        for (TeamEntity team : listBean.getTeam()) {
            SearchProductItem productItem = new SearchProductItem(listType, listBean, team);
            productItems.add(productItem);
        }
        return productItems;
    }

    /**
     * Builds the request from the current field values and sends it. The callback then decides,
     * from productAdapter and loadingMore, whether to set up, append to or rebuild the list. For a
     * full reload, callers reset page to 1 and clear loadingMore first.
     */
    public final void loadProductList() {
        //加载更多时不重置加载状态和筛选视图
        if (!loadingMore) {
            // Status 0 marks a full load in progress and blocks the sort and filter taps until the
            // callback sets another status.
            lsv.setLoadStatus(0);
            //确定筛选条件相关视图样式
            if (filterFrag != null) {
                // The non-short-circuit | evaluates every check, but the result equals ||: any
                // non-empty selection or bound marks the filter as active.
                boolean filter = AppUtils.isNotEmptyMap(selectedFilters) | AppUtils.isNotBlank(filterBrandId)
                        | AppUtils.isNotBlank(filterCateId2) | AppUtils.isNotBlank(filterEfficacyId)
                        | AppUtils.isNotBlank(minPrice) | AppUtils.isNotBlank(maxPrice);
                if (filter) iv_filter.setImageResource(R.mipmap.list_filter_checked);
                else iv_filter.setImageResource(R.mipmap.list_filter_unchecked);
                tv_filter.setSelected(filter);
            }
        }

        //封装请求参数
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("brandId", brandId);
        params.put("pid", productId + "");
        params.put("cateId", cateId_int + "");
        params.put("cateId2", cateId2);
        params.put("efficacyId", efficacyId);
        params.put("title", title);
        params.put("countryId", countryId);
        params.put("f_brandId", filterBrandId);
        params.put("f_cateId2", filterCateId2);
        params.put("f_efficacyId", filterEfficacyId);
        // A price bound is sent only when it is set, so a missing intent extra never becomes a
        // parameter.
        if (AppUtils.isNotBlank(minPrice)) params.put("f_minPrice", minPrice);
        if (AppUtils.isNotBlank(maxPrice)) params.put("f_maxPrice", maxPrice);
        if (!TextUtils.isEmpty(firstSign)) params.put("sign1", firstSign);
        if (!TextUtils.isEmpty(secondSign)) params.put("sign2", secondSign);
        params.put("orderby", orderBy);
        params.put("requestParams", remainParams);
        // Before the filter fragment exists, the is_new/is_promotion extras are sent. After that
        // they are no longer sent, and each selected filter key goes out with "1" instead.
        if (filterFrag == null) {
            params.put("is_new", isNew + "");
            params.put("is_promotion", isPromotion + "");
        } else {
            for (Map.Entry<String, String> entry : selectedFilters.entrySet()) {
                params.put(entry.getKey(), "1");
            }
        }
        params.put("page", page + "");
        params.put("filter", filterFlag + "");
        DeepLinkUtils.sendGetWithParams("list2.php", params, SearchListActivity.this,
                new JsonResponseCallback(SearchListBean.class) {
                    @Override
                    public void handleSuccess(Object response) {
                        SearchListBean listBean = (SearchListBean) response;
                        // A null parsed response is handled the same as a network failure.
                        if (listBean == null) {
                            handleLoadError(SearchListActivity.this);
                            return;
                        }
                        // Any result other than "success" shows the server message as a toast and
                        // then goes through handleLoadError.
                        if (AppUtils.isStringEqual(listBean.getResult(), "success")) {
                            filterFlag = 0;
                            //成功获取团购列表数据后，保存数据，后续操作从 listBean 获取信息
                            SearchListActivity.this.listBean = listBean;
                            // The ids returned by the server replace the request ids, so later
                            // pages and sorts send the values the server resolved.
                            brandId = listBean.getBrandId();
                            cateId2 = listBean.getCateId2();
                            efficacyId = listBean.getEfficacyId();
                            //首次加载时--处理并暂存“导航块”和“筛选块”Fragment中的数据
                            if (firstLoad) {
                                if (SearchListActivity.this.listBean.getIsFilter() == 1) {//1--有”筛选块“  0--没有“筛选块”
                                    iv_filter.setImageResource(R.mipmap.list_filter_checked);
                                    tv_filter.setSelected(true);
                                }
                                basicNav = SearchListActivity.this.listBean.getBasicNav();
                                if (SearchListActivity.this.listBean.getBrandNav() != null) {
                                    brandNav = SearchListActivity.this.listBean.getBrandNav();
                                    brandList = brandNav.getAllBrands();
                                }
                                if (SearchListActivity.this.listBean.getCategoryNav() != null) {
                                    categoryNav = SearchListActivity.this.listBean.getCategoryNav();
                                    categoryList = categoryNav.getAllCategorys();
                                }
                                if (SearchListActivity.this.listBean.getEfficacyNav() != null) {
                                    efficacyNav = SearchListActivity.this.listBean.getEfficacyNav();
                                    efficacyList = efficacyNav.getAllEfficacys();
                                }
                                firstLoad = false;
                            }
                            //只要有团队，就是加载成功
                            if (!AppUtils.isNotEmpty(SearchListActivity.this.listBean.getTeam()) &&
                                    !AppUtils.isNotEmpty(SearchListActivity.this.listBean.getRecommendTeams())) {
                                lsv.setLoadStatus(2);
                            } else {
                                //第一次显示团购列表
                                if (productAdapter == null) {
                                    productItems = buildProductItems();
                                    productAdapter = new SearchProductAdapter(SearchListActivity.this, productItems);
                                    productAdapter.keyword = "Search List";
                                    productAdapter.clickListener = new SearchAddToCartListener(SearchListActivity.this);
                                    loadMoreAdapter = new LoadMoreAdapterWrapper(SearchListActivity.this, rv_products, productAdapter);
                                    loadMoreAdapter.loadMoreListener = new SearchRefreshCallback(SearchListActivity.this);
                                    // The grid has 2 spans. SearchSpanSizeLookup decides how many
                                    // spans each row takes, which is how list and grid rows share
                                    // one layout manager.
                                    gridLayoutManager = new GridLayoutManager(SearchListActivity.this, 2,
                                            GridLayoutManager.VERTICAL, false);
                                    gridLayoutManager.setSpanSizeLookup(new SearchSpanSizeLookup(SearchListActivity.this));
                                    rv_products.setLayoutManager(gridLayoutManager);
                                    rv_products.addItemDecoration(new SearchDividerDecoration(productItems));
                                    //去除刷新动画效果
                                    rv_products.setItemAnimator(null);
                                    // The footer state depends on whether more than one page
                                    // exists; the load-more branch later uses state 4 for the last
                                    // page.
                                    if (SearchListActivity.this.listBean.getTotalPage() > 1) {
                                        loadMoreAdapter.setState(1);
                                    } else loadMoreAdapter.setState(0);
                                    rv_products.addOnScrollListener(new SearchScrollListener(SearchListActivity.this));
                                    rv_products.setAdapter(loadMoreAdapter);
                                    // After the data is shown, the status view is set to keep
                                    // showing it during later loads, with no loading background or
                                    // tip.
                                    lsv.setLoadStatus(3);
                                    lsv.clearLoadingBackground();
                                    lsv.setShowDataViewWhenLoading(true);
                                    lsv.setLoadingTip(null);
                                    // Search analytics are logged only on this first display and
                                    // only for a keyword search, with one product entry per team
                                    // on the first page.
                                    if (AppUtils.isNotBlank(keyword)) {
                                        List<AnalyticsProduct> products = new ArrayList<>();
                                        if (SearchListActivity.this.listBean.getTeam() != null)
                                        for (TeamEntity team : SearchListActivity.this.listBean.getTeam()) {
                                            products.add(new AnalyticsProduct(team.getId() + "",
                                                    team.getProduct(), team.getBrand_name(), team.getTeam_price(), 1));
                                        }
                                        AppUtils.logSearch(SearchListActivity.this, keyword, products);
                                    }
                                } else if (loadingMore) {//加载更多
                                    // The old size is saved so that only the appended range is
                                    // notified. For example, 20 rows plus a page of 10 gives
                                    // notifyItemRangeInserted(20, 10).
                                    int currentIndex = productItems.size();
                                    productItems.addAll(buildTeamItems());
                                    // When page equals totalPage, the last page has loaded and the
                                    // footer is set to state 4; otherwise it returns to state 1.
                                    if (page == SearchListActivity.this.listBean.getTotalPage()) {
                                        loadMoreAdapter.setState(4);
                                    } else loadMoreAdapter.setState(1);
                                    loadMoreAdapter.notifyItemRangeInserted(currentIndex, productItems.size() - currentIndex);
                                    loadingMore = false;
                                } else {//非加载更多刷新数据
                                    // The shared list is refilled in place and the view scrolls to
                                    // the top, because a sort or filter change starts again from
                                    // page 1.
                                    productItems.clear();
                                    productItems.addAll(buildProductItems());
                                    if (SearchListActivity.this.listBean.getTotalPage() > 1) {
                                        loadMoreAdapter.setState(1);
                                    } else {
                                        loadMoreAdapter.setState(0);
                                    }
                                    loadMoreAdapter.notifyDataSetChanged();
                                    lsv.setLoadStatus(3);
                                    rv_products.scrollToPosition(0);
                                }
                            }
                            return;
                        }
                        ToastUtils.INSTANCE.showToast(SearchListActivity.this, listBean.getMsg());
                        handleLoadError(SearchListActivity.this);
                    }

                    @Override
                    public void handleFailure(okhttp3.Call call, Exception e) {
                        // A transport failure takes the same path as an unsuccessful result.
                        handleLoadError(SearchListActivity.this);
                    }
                });
    }

    /**
     * A failed load-more resets the footer to state 3, clears loadingMore and steps page back by
     * one, so retrying asks for the same page again (page 3 fails → page 2). A failed full load
     * sets status 1 instead; onCreate registers LoadRetryListener for taps on that view.
     */
    public static void handleLoadError(SearchListActivity activity) {
        if (activity.loadingMore) {
            activity.loadMoreAdapter.setState(3);
            activity.loadingMore = false;
            activity.page--;
        } else activity.lsv.setLoadStatus(1);
    }

    /**
     * Cancels only when a load-more is pending, and then cancels every request tagged with this
     * activity. A full load is not cancelled here, but the sort and filter taps are already
     * blocked while one is running.
     */
    public final void cancelPendingLoad() {
        if (loadingMore) {
            //取消本页面发起的请求
            DeepLinkUtils.cancelRequestsByTag(SearchListActivity.this);
            loadingMore = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)// 在UI线程执行
    public void httpRequestResultMessageEvent(HttpRequestResultMessageEvent messageEvent) {
        //如果是本活动发起的请求
        if (messageEvent.getSponsor() == null || messageEvent.getSponsor() != this) {
            return;
        }
        // For the arrival-notice check, the loading dialog is always dismissed, and the notice
        // dialog is shown only on success.
        if (messageEvent.getHttpRequestTag().equals("checkIsAddArrivalNotice")) {
            loadingDialog.dismiss();
            if (messageEvent.isSuccess()) {
                ArrivalNoticeBean arrivalNoticeBean = (ArrivalNoticeBean) messageEvent.getResponse();
                AppUtils.showArrivalNoticeDialog(getSupportFragmentManager(), counter, arrivalNoticeBean);
            }
        } else if (messageEvent.getHttpRequestTag().equals("addToCart")) {
            // For add-to-cart, the dialog is dismissed only when the event reports a logged-in
            // user. The fly-to-cart animation uses the positions recorded in onWindowFocusChanged.
            if (messageEvent.isUserLogin()) {
                loadingDialog.dismiss();
            }
            if (messageEvent.isSuccess()) {
                isDragging = true;
                AppUtils.animateView(sdv_centerImg, lastX, lastY,
                        downX, downY, new CartUpdateListener(this));
            }
        }
    }

    /**
     * Adds filterFrag into the container but does not open the drawer. If the normal commit
     * throws, the error is logged and the add is retried with commitAllowingStateLoss.
     */
    public final void showFilterFragment() {
        try {
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.fl_container_searchListAcy, filterFrag);
            transaction.commit();
        } catch (Exception e) {
            AppUtils.logJsonError("SearchListActivity", "showSearchFilterFrag1", Log.getStackTraceString(e));
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.fl_container_searchListAcy, filterFrag);
            transaction.commitAllowingStateLoss();
        }
    }


    //隐藏当前显示的筛选页面。返回一个布尔值，说明该activity是否消费了back事件
    public boolean hideAllFilters() {
        Fragment target = null;
        if (brandFrag != null && !brandFrag.isHidden()) {
            target = brandFrag;
        } else if (categoryFrag != null && !categoryFrag.isHidden()) {
            target = categoryFrag;
        } else if (efficacyFrag != null && !efficacyFrag.isHidden()) {
            target = efficacyFrag;
        }
        if (target != null) {
            try {
                touchEnabled = false;
                if (hideHandler == null) {
                    hideHandler = new SearchMessageHandler(this);
                }
                hideHandler.sendEmptyMessageDelayed(291, 500L);
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.setCustomAnimations(R.anim.frag_enter_anim, R.anim.frag_exit_anim);
                transaction.hide(target);
                transaction.commit();
                return true;
            } catch (Exception e) {
                AppUtils.logJsonError("SearchListActivity", "hideAllFilterFrag", Log.getStackTraceString(e));
            }
        }
        return false;
    }

    //类型 1 -- 品牌分类  2 -- 商品分类  3 -- 功效分类
    public void setFilterId(int type, String id) {
        if (AppUtils.isNotBlank(id)) {
            switch (type) {
                case 1:
                    filterBrandId = id;
                    break;
                case 2:
                    filterCateId2 = id;
                    break;
                case 3:
                    filterEfficacyId = id;
                    break;
            }
        }
    }

    //筛选项点击事件中刷新相关块
    public void refreshFilterBlocks(int type, SparseArray<FilterBlock> blocksSparseArray) {
        if (filterFrag != null) {
            switch (type) {
                case 1:
                    filterFrag.refreshFilterSection(filterFrag.brandIndex, filterFrag.brandBlocks, blocksSparseArray);
                    break;
                case 2:
                    filterFrag.refreshFilterSection(filterFrag.categoryIndex, filterFrag.categoryBlocks, blocksSparseArray);
                    break;
                case 3:
                    filterFrag.refreshFilterSection(filterFrag.efficacyIndex, filterFrag.efficacyBlocks, blocksSparseArray);
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while touchEnabled is false, for example during a sub-page hide started
        // by hideAllFilters.
        if (!touchEnabled) return;
        //按系统返回键的时候，将当前Fragment结束
        if (!hideAllFilters()) {
            if (dl.isDrawerOpen(Gravity.RIGHT)) {
                dl.closeDrawer(Gravity.RIGHT);
            } else finish();
        }
    }

}
