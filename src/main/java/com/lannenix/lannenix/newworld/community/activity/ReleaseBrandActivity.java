/*
 * Lists one brand's products, page by page, and lets the user pick one to add to a release. A
 * valid pick is posted over EventBus and the screen closes. Every request goes through loadTeams,
 * whose mode selects initial load, load-more or category switch. Failures go to updateLoadState
 * and successes to showLoadedTeams, and both use that mode to settle the matching loading UI. The
 * selected category ids, page number and menu list are all rebuilt from each successful response.
 * The category popup reads and flags that menu list, then feeds a chosen sub-menu back into
 * loadTeams.
 */
package com.lannenix.lannenix.newworld.community.activity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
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
import com.lannenix.lannenix.newworld.community.popupwindow.ReleaseCategoryWindow;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.net.download.JsonResponseCallback;
import app.deeplink.DeepLinkUtils;
import app.ui.base.BaseActivity;
import app.ui.base.ColorItemDecoration;
import app.article.adapter.RelatedProductAdapter;
import app.survey.decor.LinearItemDecoration;
import app.ui.toast.ToastUtils;
import app.ui.util.MessageBuilders;
import app.display.AppUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ReleaseBrandActivity extends BaseActivity implements
        RelatedProductViewHolder.RelatedProductClickListener,
        OnLoadMoreListener,
        PopupWindow.OnDismissListener,
        ReleaseCategoryWindow.OnSubmenuSelectedListener {
    /**
     * Value of loadTeams's mode for the first load, which drives the full-screen status view
     * instead of the footer or dialog.
     */
    public static final int INITIAL_MODE = 0;
    public String brandId;
    // 品牌发布页面，产品列表界面
    public List<Team.DataEntity> listData;
    // 已发布的产品列表（可以在不同页面选择产品加入）
    public List<Team.DataEntity> productList;

    @BindView(R.id.iv_category)
    public ImageView ivCategory;
    @BindView(R.id.ll_category)
    public LinearLayout llCategory;
    @BindView(R.id.srl)
    public SmartRefreshLayout srl;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_category)
    public TextView tvCategory;
    @BindView(R.id.v_divider)
    public View vDivider;
    @BindView(R.id.v_shadow)
    public View vShadow;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.msv)
    public MultipleStatusView msv;

    public ReleaseCategoryWindow categoryWindow;
    public RelatedProductAdapter adapter;
    /**
     * Last page that returned items. Pages that come back empty leave it unchanged.
     */
    public int pageNumber;
    /**
     * Both ids are taken from the is_select flags in the latest successful response. The sub-menu
     * id also lets a category switch to the current category skip its request.
     */
    public String selectedMenuId;
    public String selectedSubMenuId;
    public List<CategoryNav.CategoryEntity.MenusEntity> categoryMenus;

    /**
     * The cast means callers must pass an ArrayList or null.
     */
    public static Intent createIntent(Context context, String brandId, List<Team.DataEntity> productList) {
        return MessageBuilders.createIntentWithExtra(context, ReleaseBrandActivity.class, "brandId", brandId)
                .putParcelableArrayListExtra("productList", (ArrayList<Team.DataEntity>) productList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_release_brand;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        brandId = intent.getStringExtra("brandId");
        // Null when the caller sent no list, in which case the duplicate-id parameter and the
        // product limit are skipped.
        productList = intent.getParcelableArrayListExtra("productList");

        rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        Resources resources = getResources();
        // 列表分割线样式
        ColorItemDecoration decoration = new LinearItemDecoration(resources.getDimensionPixelSize(R.dimen.divider));
        decoration.setColor(ContextCompat.getColor(this, R.color.bg_base));
        rv.addItemDecoration(decoration);

        adapter = new RelatedProductAdapter();
        adapter.selectable = true;
        // Row clicks come back to onProductClick because this activity is the adapter's listener.
        adapter.listener = this;
        rv.setAdapter(adapter);

        srl.setOnLoadMoreListener(this);
        // First request: page 1 with no category filter.
        loadTeams(INITIAL_MODE, 1, null);
    }

    @Override
    public void onProductClick(RelatedProductViewHolder holder, Team.DataEntity data) {
        // Products the response flags with is_added equal to 1 are refused. Otherwise, once 15
        // products are already held, a further pick is refused; a null list skips that check.
        if (data.getIs_added() == 1) {
            ToastUtils.showToast(this, R.string.toast_release_product_repeat);
        } else if (productList != null && productList.size() >= 15) {
            ToastUtils.showToast(this, R.string.toast_release_product_most);
        } else {
            // 要返回发布页面，使用 eventbus 把数据发送到 activity。
            EventBus.getDefault().post(new ReleaseAddProductEvent(data));
            finish();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Asks for the page after the last one that returned items, in the current sub-category.
        // After page 2, for example, it requests page 3.
        loadTeams(1, pageNumber + 1, selectedSubMenuId);
    }

    /**
     * 搜索商品
     *
     * @param mode       0 初次加载，1 加载更多，2 切换分类
     * @param targetPage 请求的页码
     * @param targetId   分类 id
     */
    public final void loadTeams(int mode, int targetPage, String targetId) {
        // Stays null except in mode 2. When set, the loading object replaces the activity as the
        // request's third argument.
        Object loading = null;
        switch (mode) {
            case 0:
                // 加载中
                msv.setStatus(0);
                break;
            case 2:
                // Re-choosing the category already loaded returns before any UI or network work. A
                // null selectedSubMenuId always lets the switch proceed.
                if (selectedSubMenuId != null && selectedSubMenuId.equals(targetId)) {
                    return;
                }
                loading = showLoading();
                break;
            default:
        }

        Map<String, String> params = AppUtils.getCommonParams();
        params.put("action", "select_team");
        params.put("filter_type", "brand");
        params.put("brand_id", brandId);
        // A null or empty id omits cate_id, so the first load is unfiltered.
        if (!TextUtils.isEmpty(targetId)) {
            params.put("cate_id", targetId);
        }
        if (productList != null && productList.size() > 0) {
            // Joins the held product ids with a trailing comma, so ids 12 and 34 give "12,34,".
            StringBuilder builder = new StringBuilder();
            for (Team.DataEntity data : productList) {
                builder.append(data.getId()).append(",");
            }
            params.put("added_ids", builder.toString());
        }
        params.put("page", "" + targetPage);
        ReleaseBrandActivity activity = this;
        DeepLinkUtils.sendGetWithParams(
                "experience/ajax.php",
                params,
                loading != null ? loading : this,
                new JsonResponseCallback(ReleaseSearchProductBean.class) {

                    @Override
                    public void handleFailure(Call call, Exception e) {
                        // On failure, the loading UI for this mode is reset and a network error
                        // toast is shown.
                        updateLoadState(activity, mode);
                        ToastUtils.showToast(activity, R.string.toast_internet_error);
                    }

                    @Override
                    public void handleSuccess(Object object) {
                        ReleaseSearchProductBean bean = (ReleaseSearchProductBean) object;
                        // A null body is handled like a failure, but without a toast.
                        if (bean == null) {
                            updateLoadState(activity, mode);
                        } else {
                            // Any result other than "success" resets the UI and shows the server's
                            // own message.
                            if (!"success".equals(bean.getResult())) {
                                updateLoadState(activity, mode);
                                ToastUtils.showToastMessage(activity, bean.getMsg());
                            } else {
                                showLoadedTeams(activity, mode, targetPage, bean);
                            }
                        }
                    }
                }
        );
    }

    /**
     * 请求失败时按加载方式恢复界面状态。
     */
    public static void updateLoadState(ReleaseBrandActivity activity, int mode) {
        // On failure, mode 0 moves the status view to status 1, which is the state onMsvClicked
        // retries from. Mode 1 marks the load-more as failed, and mode 2 closes the loading
        // dialog.
        switch (mode) {
            case 0:
                // 加载失败
                activity.msv.setStatus(1);
                break;
            case 1:
                activity.srl.finishLoadMore(false);
                break;
            case 2:
                activity.dismissLoading();
                break;
            default:
        }
    }

    /**
     * Closes the footer or dialog for the mode, then rebuilds category state, title and list from
     * the response.
     */
    private void showLoadedTeams(ReleaseBrandActivity activity, int mode, int targetPage, ReleaseSearchProductBean bean) {
        switch (mode) {
            case 1:
                activity.srl.finishLoadMore();
                break;
            case 2:
                activity.dismissLoading();
                break;
            default:
        }
        // 分类导航
        categoryMenus = bean.getCategory_menus();
        if (categoryMenus != null) {
            // The first menu flagged is_select sets selectedMenuId and ends the loop. Within it,
            // each flagged sub-menu overwrites selectedSubMenuId, so the last one wins. A sub-menu
            // id of "0" shows the generic category label instead of the server's name. If no menu
            // is flagged, the earlier ids remain.
            for (CategoryNav.CategoryEntity.MenusEntity menu : categoryMenus) {
                if (menu.getIs_select() == 1) {
                    selectedMenuId = "" + menu.getId();
                    for (CategoryNav.CategoryEntity.MenusEntity.SubMenusEntity submenu : menu.getSub_menus()) {
                        if (submenu.getIs_select() == 1) {
                            selectedSubMenuId = "" + submenu.getId();
                            if ("0".equals(selectedSubMenuId)) {
                                tvCategory.setText(R.string.category);
                            } else {
                                tvCategory.setText(bean.getSelect_category_name());
                            }
                        }
                    }
                    break;
                }
            }
            // The category bar is shown only when the response carries menus.
            llCategory.setVisibility(View.VISIBLE);
        } else {
            llCategory.setVisibility(View.GONE);
        }

        // 标题
        tvTitle.setText(bean.getShow_title());

        List<Team.DataEntity> list = bean.getList();
        // An empty page returns before the list and pageNumber change, so the items already shown
        // stay. An empty next page keeps them in view and turns load-more off.
        if (list == null || list.size() == 0) {
            if (mode == 1) {
                srl.setEnableLoadMore(false);
                return;
            }
            // 无数据
            msv.setStatus(2);
            return;
        }

        msv.setVisibility(View.GONE);
        // 刷新成功。
        switch (mode) {
            case 0:
                // Modes 0 and 2 make listData and adapter.items the same list object. Mode 1
                // relies on that sharing, because its addAll shows up in the adapter only through
                // it.
                listData = list;
                adapter.items = list;
                break;
            case 1:
                listData.addAll(list);
                break;
            case 2:
                listData = list;
                adapter.items = list;
                break;
            default:
                // Unknown modes return here, leaving the adapter and page number untouched.
                return;
        }

        adapter.notifyDataSetChanged();
        pageNumber = targetPage;
        // Load-more stays on while pages remain. With 3 total pages, loading page 3 turns it off.
        srl.setEnableLoadMore(targetPage < bean.getTotalPage());
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }

    @OnClick(R.id.msv)
    public void onMsvClicked() {
        // Retries only from the failed state (status 1); taps in other states are ignored.
        if (msv.getStatus() == 1) {
            loadTeams(0, 1, null);
        }
    }

    @OnClick(R.id.ll_category)
    public void onLlCategoryClicked() {
        // The popup is created on first use and reused afterwards, with this activity handling
        // both its dismissal and sub-menu picks.
        if (categoryWindow == null) {
            categoryWindow = new ReleaseCategoryWindow(getApplicationContext());
            categoryWindow.setOnDismissListener(this);
            categoryWindow.listener = this;
        }

        // Tapping the bar toggles the popup. Opening it also highlights the bar and shows the
        // shadow, and onDismiss undoes both.
        if (categoryWindow.isShowing()) {
            categoryWindow.dismiss();
        } else {
            tvCategory.setSelected(true);
            tvCategory.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            ivCategory.setSelected(true);
            vShadow.setVisibility(View.VISIBLE);
            // The popup receives the same menu objects that the latest response produced, so flags
            // it changes persist in them.
            categoryWindow.setMenus(categoryMenus);
            categoryWindow.showAsDropDown(vDivider);
        }
    }

    @OnClick(R.id.v_shadow)
    public void onVShadowClicked() {
        // The shadow is shown when the popup opens, and tapping it closes the popup.
        categoryWindow.dismiss();
    }

    /**
     * 改变外观。
     */
    @Override
    public void onDismiss() {
        tvCategory.setSelected(false);
        tvCategory.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        ivCategory.setSelected(false);
        vShadow.setVisibility(View.GONE);
        // 恢复当前一级分类的选中状态
        for (CategoryNav.CategoryEntity.MenusEntity menu : categoryMenus) {
            if (("" + menu.getId()).equals(selectedMenuId)) {
                menu.setIs_select(1);
            } else {
                menu.setIs_select(0);
            }
        }
    }

    /**
     * 切换分类后根据分类 id 重新请求列表数据。
     */
    @Override
    public void onSubmenuSelected(ReleaseCategoryWindow window, CategoryNav.CategoryEntity.MenusEntity.SubMenusEntity selected) {
        // A chosen sub-menu reloads from page 1 in mode 2, which replaces the list. The id is
        // compared as a string against selectedSubMenuId.
        loadTeams(2, 1, "" + selected.getId());
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this, this, "Product Search List");
    }
}
