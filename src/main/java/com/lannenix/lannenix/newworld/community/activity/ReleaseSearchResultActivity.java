/*
 * Shows keyword search results for products that can be attached to a post, with category and
 * brand filter popups and paged loading. Every load goes through loadProducts, which sends the
 * keyword, filters, already-added ids and page to the server. The response both fills the list and
 * rebuilds the filter bar. updateFilters takes the selected category and brand ids from the
 * server's flags rather than from the popup callbacks. The load mode decides which indicator is
 * shown and cleared: a first load uses the status view, paging uses the refresh layout footer and
 * a filter change uses a loading dialog. Picking a product posts an event and closes the screen.
 */
package com.lannenix.lannenix.newworld.community.activity;

import app.article.adapter.RelatedProductAdapter;
import app.ui.base.BaseActivity;
import app.ui.base.ColorItemDecoration;
import app.ui.toast.ToastUtils;
import app.survey.decor.LinearItemDecoration;
import app.display.AppUtils;
import app.deeplink.DeepLinkUtils;
import app.net.download.JsonResponseCallback;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.CategoryNav;
import com.lannenix.lannenix.bean.ReleaseSearchProductBean;
import com.lannenix.lannenix.bean.Team;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ReleaseAddProductEvent;
import com.lannenix.lannenix.newworld.community.adapter.holder.RelatedProductViewHolder;
import com.lannenix.lannenix.newworld.community.popupwindow.ReleaseBrandWindow;
import com.lannenix.lannenix.newworld.community.popupwindow.ReleaseCategoryWindow;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.core.content.ContextCompat;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Listens for its own adapter rows, the load-more footer and both popups, so every callback lands
 * in this one object and shares its fields.
 */
public class ReleaseSearchResultActivity extends BaseActivity implements
        RelatedProductViewHolder.RelatedProductClickListener, OnLoadMoreListener,
        PopupWindow.OnDismissListener, ReleaseCategoryWindow.OnSubmenuSelectedListener,
        ReleaseBrandWindow.OnBrandSelectedListener {

    @BindView(R.id.tv_search) public TextView tvSearch;
    @BindView(R.id.ll_category_brand) public LinearLayout llCategoryBrand;
    @BindView(R.id.ll_category) public LinearLayout llCategory;
    @BindView(R.id.tv_category) public TextView tvCategory;
    @BindView(R.id.iv_category) public ImageView ivCategory;
    @BindView(R.id.ll_brand) public LinearLayout llBrand;
    @BindView(R.id.tv_brand) public TextView tvBrand;
    @BindView(R.id.iv_brand) public ImageView ivBrand;
    @BindView(R.id.v_divider) public View vDivider;
    @BindView(R.id.rv) public RecyclerView rv;
    @BindView(R.id.srl) public SmartRefreshLayout srl;
    @BindView(R.id.msv) public MultipleStatusView msv;
    @BindView(R.id.v_shadow) public View vShadow;
    @Override public int getLayoutId() {
        return R.layout.activity_release_search_result;
    }

    /**
     * Search term from the launching intent; it is sent with every load and handed back when
     * returning to the search screen.
     */
    public String keyword;
    /**
     * Products already attached, from the productList extra, and null when the extra is absent.
     * Their ids go into added_ids and their count enforces the 15-item cap in onProductClick.
     */
    public List<Team.DataEntity> addedProducts;
    public RelatedProductAdapter productAdapter;
    /**
     * The same list object as productAdapter.items, so adding to it on load-more changes what the
     * adapter shows.
     */
    public List<Team.DataEntity> searchResults;

    /**
     * Category menus from the last successful response; null before one arrives or when the server
     * sends none. onDismiss rewrites their is_select flags.
     */
    public List<CategoryNav.CategoryEntity.MenusEntity> categoryMenus;
    /**
     * Top-level menu id and submenu (category) id currently applied, as strings; both are set only
     * from the server's is_select flags in updateFilters.
     */
    public String selectedMenuId, selectedCategoryId;
    /**
     * Created on the first tap of the category header and reused afterwards; the brand popup below
     * works the same way.
     */
    public ReleaseCategoryWindow categoryWindow;

    public List<CategoryNav.BrandEntity> brands;
    public String selectedBrandId;
    public ReleaseBrandWindow brandWindow;

    // Load modes: first load, next page, filter change
    public static final int DEFAULT_MODE = 0;
    private static final int LOAD_MODE_MORE = 1;
    private static final int LOAD_MODE_UPDATE = 2;
    /**
     * Last page number successfully shown. Load-more asks for the page after it, and a failed
     * load-more leaves it unchanged so the same page is retried.
     */
    public int currentPage;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        keyword = intent.getStringExtra("keyword");
        addedProducts = intent.getParcelableArrayListExtra("productList");
        tvSearch.setText(keyword);

        rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        Resources resources = getResources();
        int size = resources.getDimensionPixelSize(R.dimen.divider);
        ColorItemDecoration decoration = new LinearItemDecoration(size);
        decoration.setColor(ContextCompat.getColor(this, R.color.bg_base));
        rv.addItemDecoration(decoration);

        productAdapter = new RelatedProductAdapter();
        // Rows are selectable and report taps to onProductClick.
        productAdapter.selectable = true;
        productAdapter.listener = this;
        rv.setAdapter(productAdapter);

        srl.setOnLoadMoreListener(this);

        // First page with no category or brand filter; its response then fills the filter bar.
        loadProducts(DEFAULT_MODE, 1, null, null);
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }

    @OnClick(R.id.ll_search)
    public void onLlSearchClicked() {
        Context context = getApplicationContext();
        // Returns to the search screen with the current keyword and added products. With
        // FLAG_ACTIVITY_CLEAR_TOP, an instance of that screen already in the task is brought back
        // and the activities above it, this one included, are finished.
        Intent intent = new Intent(context, ReleaseSearchActivity.class).putExtra("keyword", keyword);
        // addedProducts came from getParcelableArrayListExtra, so the cast to ArrayList holds.
        intent.putParcelableArrayListExtra("productList", (ArrayList<? extends Parcelable>) addedProducts);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @OnClick(R.id.msv)
    public void onMsvClicked() {
        // finishLoading sets status 1 after a failed first load, so a tap on the status view
        // retries page 1 only in that state.
        if (msv.getStatus() == 1)
            loadProducts(DEFAULT_MODE, 1, null, null);
    }

    @OnClick(R.id.ll_category)
    public void onLlCategoryClicked() {
        // Dismissing the brand popup runs onDismiss, which clears both headers and hides the
        // shadow. That must happen before the category header is highlighted below.
        if (brandWindow != null) brandWindow.dismiss();
        if (categoryWindow == null) {
            // This activity serves as both the dismiss listener and the submenu selection
            // listener.
            categoryWindow = new ReleaseCategoryWindow(getApplicationContext());
            categoryWindow.setOnDismissListener(this);
            categoryWindow.listener = this;
        }

        // A second tap on the header closes an open popup instead of reopening it.
        if (categoryWindow.isShowing()) {
            categoryWindow.dismiss();
        } else {
            tvCategory.setSelected(true);
            tvCategory.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            ivCategory.setSelected(true);
            vShadow.setVisibility(View.VISIBLE);
            // Menus may still be null if no response has arrived yet.
            categoryWindow.setMenus(categoryMenus);
            categoryWindow.showAsDropDown(vDivider);
        }
    }

    @OnClick(R.id.ll_brand)
    public void onLlBrandClicked() {
        // Same order as the category header: the other popup closes first, so its onDismiss cannot
        // undo the highlight set below.
        if (categoryWindow != null) categoryWindow.dismiss();
        if (brandWindow == null) {
            brandWindow = new ReleaseBrandWindow(getApplicationContext());
            brandWindow.setOnDismissListener(this);
            brandWindow.listener = this;
        }

        if (brandWindow.isShowing()) {
            brandWindow.dismiss();
        } else {
            tvBrand.setSelected(true);
            tvBrand.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            ivBrand.setSelected(true);
            vShadow.setVisibility(View.VISIBLE);
            brandWindow.setBrands(brands);
            brandWindow.showAsDropDown(vDivider);
        }
    }

    @OnClick(R.id.v_shadow)
    public void onVShadowClicked() {
        // The shadow covers the content while a popup is open; tapping it closes whichever one is
        // showing.
        if (categoryWindow != null) categoryWindow.dismiss();
        if (brandWindow != null) brandWindow.dismiss();
    }

    @Override public void onSubmenuSelected(ReleaseCategoryWindow window,
            CategoryNav.CategoryEntity.MenusEntity.SubMenusEntity menu) {
        // Applies the chosen submenu with the current brand. selectedCategoryId is not set here;
        // the response's flags replace it. If it already equals the new id and a brand is
        // selected, loadProducts returns without a request.
        loadProducts(LOAD_MODE_UPDATE, 1, menu.getId() + "", selectedBrandId);
    }

    @Override public void onBrandSelected(ReleaseBrandWindow window, CategoryNav.BrandEntity brand) {
        // Mirror of onSubmenuSelected: a new brand with the current category. For example, with
        // category "12" and brand "5" both selected, choosing brand 5 again sends no request.
        loadProducts(LOAD_MODE_UPDATE, 1, selectedCategoryId, brand.getId() + "");
    }

    /**
     * Shared by both popups, so both headers are reset whichever one closed. The menus' is_select
     * flags are then rewritten so only the menu matching selectedMenuId is flagged. For example,
     * with selectedMenuId "4", menu 4 gets 1 and every other menu gets 0; a null selectedMenuId
     * clears them all.
     */
    @Override public void onDismiss() {
        tvCategory.setSelected(false);
        tvCategory.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        ivCategory.setSelected(false);
        tvBrand.setSelected(false);
        tvBrand.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        ivBrand.setSelected(false);
        vShadow.setVisibility(View.GONE);
        if (categoryMenus == null) return;

        for (CategoryNav.CategoryEntity.MenusEntity menu : categoryMenus) {
            if (("" + menu.getId()).equals(selectedMenuId)) menu.setIs_select(1);
            else menu.setIs_select(0);
        }
    }

    @Override public void onProductClick(RelatedProductViewHolder holder,
            Team.DataEntity product) {
        // A product the server flagged as already added is refused. Otherwise at most 15 products
        // may be attached, so with 15 already in addedProducts the limit toast shows.
        if (product.getIs_added() == 1) {
            ToastUtils.showToast(this, R.string.toast_release_product_repeat);
        } else if (addedProducts != null && addedProducts.size() >= 15) {
            ToastUtils.showToast(this, R.string.toast_release_product_most);
        } else {
            // Hands the product to subscribers of ReleaseAddProductEvent on the default EventBus,
            // then closes this screen.
            EventBus.getDefault().post(new ReleaseAddProductEvent(product));
            finish();
        }
    }

    @Override public void onLoadMore(RefreshLayout refreshLayout) {
        // Asks for the next page with the current filters; for example, after page 2 this asks for
        // page 3.
        loadProducts(LOAD_MODE_MORE, currentPage + 1, selectedCategoryId, selectedBrandId);
    }

    /**
     * mode picks which loading indicator is shown and cleared, and page is 1 for first loads and
     * filter changes. cateId and brandId are sent only when non-empty.
     */
    public final void loadProducts(final int mode, final int page, String cateId, String brandId){
        Object loadingDialog = null;

        if (mode == LOAD_MODE_UPDATE) {
            // A filter change matching both current selections is dropped before any dialog is
            // shown, so nothing needs dismissing.
            if (selectedCategoryId != null && selectedCategoryId.equals(cateId)
                    && selectedBrandId != null && selectedBrandId.equals(brandId)) return;
            loadingDialog = showLoading();
        } else if (mode == DEFAULT_MODE) {
            // A first load puts the status view into status 0. Load-more relies on the footer the
            // refresh layout already shows.
            msv.setStatus(0);
        }

        //params
        HashMap<String, String> params = (HashMap<String, String>) AppUtils.getCommonParams();
        params.put("action", "select_team");
        params.put("filter_type", "keyword");
        params.put("keyword", keyword);
        if (!TextUtils.isEmpty(cateId)) params.put("cate_id", cateId);
        if (!TextUtils.isEmpty(brandId)) params.put("brand_id", brandId);
        if (addedProducts != null && addedProducts.size() > 0) {
            // Each added id is followed by a comma, so ids 3 and 7 give "3,7,". The key is omitted
            // when nothing is added.
            StringBuilder builder = new StringBuilder();
            for (Team.DataEntity product : addedProducts) builder.append(product.getId()).append(",");
            params.put("added_ids", builder.toString());
        }
        params.put("page", page + "");

        // The third argument is the loading dialog during a filter change and the activity
        // otherwise.
        DeepLinkUtils.sendGetWithParams("experience/ajax.php", params,
                loadingDialog == null ? this : loadingDialog,
                new JsonResponseCallback(ReleaseSearchProductBean.class) {
            @Override public void handleSuccess(Object object) {
                ReleaseSearchProductBean bean = (ReleaseSearchProductBean) object;
                // A null bean clears the indicator like a failure but shows no toast.
                if (bean == null) {
                    finishLoading(mode);
                } else if ("success".equals(bean.getResult())) {
                    // completeLoading does nothing for a first load; the list branches below
                    // update the status view.
                    completeLoading(mode);
                    // Filters are refreshed before the list is checked, so even an empty result
                    // updates the filter bar and the selected ids.
                    updateFilters(bean);
                    List<Team.DataEntity> list = bean.getList();
                    // An empty next page keeps the list in view and turns load-more off. An
                    // empty page after a filter change clears the list and turns load-more off.
                    // A first load sets status 2 and leaves the adapter items and currentPage
                    // unchanged.
                    if (list == null || list.size() == 0) {
                        if (mode == LOAD_MODE_MORE) {
                            srl.setEnableLoadMore(false);
                            return;
                        }
                        if (mode == LOAD_MODE_UPDATE) {
                            productAdapter.items = searchResults = new ArrayList<>();
                            productAdapter.notifyDataSetChanged();
                            currentPage = page;
                            srl.setEnableLoadMore(false);
                        }
                        msv.setStatus(2);
                    } else {
                        msv.setVisibility(View.GONE);
                        switch (mode) {
                            case DEFAULT_MODE:
                            case LOAD_MODE_UPDATE:
                                // A first load or a filter change replaces the list outright, and
                                // both names then point at the server's list object.
                                productAdapter.items = searchResults = list;
                                break;
                            case LOAD_MODE_MORE:
                                // searchResults is the adapter's own list, so appending is enough
                                // before the notify below.
                                searchResults.addAll(list);
                                break;
                            default: return;
                        }
                        productAdapter.notifyDataSetChanged();
                        currentPage = page;
                        // Load-more stays on while pages remain: page 2 of 3 enables it, and page
                        // 3 of 3 disables it.
                        srl.setEnableLoadMore(page < bean.getTotalPage());
                    }
                } else {
                    // The server reported a non-success result, and its message is shown as the
                    // toast.
                    finishLoading(mode);
                    ToastUtils.showToast(ReleaseSearchResultActivity.this, bean.getMsg());
                }
            }

            @Override public void handleFailure(Call call, Exception e) {
                // A network or parse failure leaves the list and currentPage as they were.
                finishLoading(mode);
                ToastUtils.showToast(ReleaseSearchResultActivity.this, R.string.toast_internet_error);
            }
        });
    }

    /**
     * Failure counterpart of completeLoading. A first load sets status 1, which onMsvClicked
     * treats as retryable. Load-more marks the footer as failed, and a filter change dismisses its
     * dialog.
     */
    private void finishLoading(int mode) {
        switch (mode){
            case DEFAULT_MODE:
                msv.setStatus(1);
                break;
            case LOAD_MODE_MORE:
                srl.finishLoadMore(false);
                break;
            case LOAD_MODE_UPDATE:
                dismissLoading();
                break;
            default:
                break;
        }
    }

    /**
     * Success path: only the load-more footer and the filter dialog need closing here.
     */
    private void completeLoading(int mode) {
        switch (mode){
            case LOAD_MODE_MORE:
                srl.finishLoadMore();
                break;
            case LOAD_MODE_UPDATE:
                dismissLoading();
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds the filter bar from the response and copies the server's selections into
     * selectedMenuId, selectedCategoryId and selectedBrandId. When nothing is flagged, the
     * previous ids stay.
     */
    private void updateFilters(ReleaseSearchProductBean bean) {
        //category
        categoryMenus = bean.getCategory_menus();
        //brand
        brands = bean.getBrand();

        // With neither list present, the whole bar is hidden.
        if (categoryMenus == null && brands == null) {
            llCategoryBrand.setVisibility(View.GONE);
            return;
        }
        if (categoryMenus != null) {
            for (CategoryNav.CategoryEntity.MenusEntity menu : categoryMenus) {
                // Only the first flagged menu is used; the break below ends the outer loop after
                // it.
                if (menu.getIs_select() != 1) continue;
                selectedMenuId = menu.getId() + "";
                for (CategoryNav.CategoryEntity.MenusEntity.SubMenusEntity subMenu : menu.getSub_menus()) {
                    // The submenu loop does not break, so when several submenus are flagged the
                    // last one wins.
                    if (subMenu.getIs_select() == 1) {
                        selectedCategoryId = subMenu.getId() + "";
                        // Id "0" shows the generic category label; any other id shows the name the
                        // server sent.
                        if ("0".equals(selectedCategoryId)) tvCategory.setText(R.string.category);
                        else tvCategory.setText(bean.getSelect_category_name());
                    }
                }
                break;
            }
            llCategory.setVisibility(View.VISIBLE);
        } else {
            llCategory.setVisibility(View.GONE);
        }

        if (brands != null) {
            for (CategoryNav.BrandEntity brand : brands) {
                // The first flagged brand is taken, and id "0" shows the generic brand label.
                if (brand.getIs_select() == 1) {
                    selectedBrandId = brand.getId() + "";
                    if ("0".equals(selectedBrandId)) tvBrand.setText(R.string.brand);
                    else tvBrand.setText(bean.getSelect_brand_name());
                    break;
                }
            }
            llBrand.setVisibility(View.VISIBLE);
        } else {
            llBrand.setVisibility(View.GONE);
        }

        llCategoryBrand.setVisibility(View.VISIBLE);
    }

    @Override public void onResume() {
        super.onResume();
        // Logs a screen view under this name each time the screen comes to the front.
        AppUtils.logScreenView(this, this, "Product Search List");
    }

}
