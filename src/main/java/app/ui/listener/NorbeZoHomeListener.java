/*
 * Turns taps in the NorbeZo home list into actions. Product taps lead to add to cart, arrival
 * notice or login. Coupon banners lead to collecting the coupon or opening its link. Category,
 * filter and module switches edit the fragment's data and refresh its adapter. Countdown times
 * pass straight through.
 */
package app.ui.listener;

import android.content.Intent;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.ui.listener2.HomeModuleListener;

import com.lannenix.lannenix.CommonWebViewAcy;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.NorbeZoTeamModuleCategory;
import com.lannenix.lannenix.bean.CouponModule;
import com.lannenix.lannenix.bean.ModuleCategory;
import com.lannenix.lannenix.bean.TeamEntity;
import com.lannenix.lannenix.bean.TeamModuleCategory;
import com.lannenix.lannenix.bean.response.HomeModuleData;
import com.lannenix.lannenix.bean.response.HomeModuleItem;
import com.lannenix.lannenix.bean.track.AddToCartTrackData;
import com.lannenix.lannenix.fragment.NorbeZoHomeFragment;
import com.lannenix.lannenix.newworld.dialog.AlertDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Routes home-module callbacks to NorbeZoHomeFragment. Every action reads or writes that
 * fragment's fields directly.
 */
public class NorbeZoHomeListener extends HomeModuleListener {
    public final NorbeZoHomeFragment fragment;

    public NorbeZoHomeListener(NorbeZoHomeFragment fragment){
        super();
        this.fragment = fragment;
    }

    /**
     * 开团等操作(加入购物车)
     */
    @Override
    public void showTeam(TeamEntity teamEntity) {
        // productId is set on every tap, with no guard, before the status branch.
        fragment.productId  = teamEntity.getId();

        if (teamEntity.getStatus().equals("normal")) {
            // 购物车参数
            AddToCartTrackData data = new AddToCartTrackData(fragment.productId, teamEntity.getProduct(), teamEntity.getTeam_price(), 1, "Home", teamEntity.getBanner_id(), teamEntity.getBrand_name());
            // The center image is loaded only for items with normal status.
            DeepLinkUtils.loadImageWithRetry(fragment.sdv_centerImg, teamEntity.getImage1());
            // A logged-in user sees a loading dialog and add to cart runs with true. A guest is
            // sent to log in when the item's score is above zero; otherwise add to cart runs with
            // false.
            if (DeepLinkUtils.isUserLoggedIn()) {
                fragment.showLoadingDialog();
                AppUtils.addToCart(fragment.activity, fragment, true, fragment.productId, teamEntity.getLimitNum(), data);
            } else {
                if (teamEntity.getScore() > 0) {
                    AppUtils.startLoginActivity(fragment.activity);
                } else {
                    AppUtils.addToCart(fragment.activity, fragment, false, fragment.productId, teamEntity.getLimitNum(), data);
                }
            }
        } else {
            // Every status other than normal, not only soldout, takes the arrival notice path, or
            // the login path for a guest.
            if (DeepLinkUtils.isUserLoggedIn()) {
                fragment.showLoadingDialog();
                // 到货通知功能
                AppUtils.checkArrivalNotice(fragment.activity, fragment, fragment.productId);
            } else {
                AppUtils.startLoginActivity(fragment.activity);
            }
        }
    }

    @Override
    public void bindModuleCategory(HomeModuleData homeModuleData, TeamModuleCategory teamModuleCategory) {
        // A tap on the category that is already selected is ignored. A category with a non-empty
        // team list is switched to directly; an empty one is loaded by page.
        if (teamModuleCategory.getSelected() != 1) {
            if (AppUtils.isNotEmpty(teamModuleCategory.getTeam())) {
                fragment.switchCategory(homeModuleData, teamModuleCategory);
            } else {
                fragment.loadCategoryPage(homeModuleData, teamModuleCategory);
            }
        }
    }

    @Override
    public void bindBanner(HomeModuleData.DataBean dataBean) {
        CouponModule couponModule = dataBean.getCouponDetail();
        int nowStatus = couponModule.getNowStatus();
        // Only nowStatus 0 and 1 act; other values are ignored.
        switch (nowStatus) {
            case 0: {
                if (!DeepLinkUtils.isUserLoggedIn()) {
                    AppUtils.startLoginActivity(fragment.activity);
                } else {
                    // A coupon that costs points is kept in couponBanner while a confirmation
                    // dialog tagged collectCoupon is shown. A free coupon is collected
                    // immediately.
                    if (couponModule.getPoints() > 0) {
                        fragment.couponBanner = dataBean;

                        AlertDialogFragment.newInstance(fragment.getString(R.string.points_collect_coupon), null, fragment.getString(R.string.cancel), fragment.getString(R.string.confirm)).show(fragment.getChildFragmentManager(), "collectCoupon");
                    } else {
                        fragment.collectCoupon(dataBean);
                    }
                }
                break;
            }
            case 1: {
                String useLink = couponModule.getUseLink();

                // Prefers a deep-link intent for the use link. Otherwise it falls back to the
                // in-app web view, passing the link as the url extra.
                Intent intent = DeepLinkUtils.buildIntentForUrl(fragment.activity, useLink);
                if (intent == null) {
                    intent = new Intent(fragment.activity, CommonWebViewAcy.class);
                    intent.putExtra("url", useLink);
                }
                fragment.startActivity(intent);
                break;
            }
        }
    }

    @Override
    public void showFilters(int itemPosition, List<HomeModuleData.FilterBean> filters) {
        // pendingItems is filled from items once, on the first filter tap. After that it serves as
        // the full list the filters pick from, so filtering never loses rows.
        if (fragment.pendingItems == null) {
            fragment.pendingItems = new ArrayList(fragment.items);
        }

        List<HomeModuleItem> goods = new ArrayList<>();

        int filterIndex = -1;

        // 获取需要变更筛选条件的列表items
        for (HomeModuleItem item : fragment.pendingItems) {
            // Gathers the type 2 rows of the tapped row's module from the full snapshot, including
            // rows an earlier filter hid.
            if (item.getModuleNo() == fragment.items.get(itemPosition).getModuleNo() && item.getType() == 2) {
                // filterIndex is the current position of the first such row still shown. If none
                // is shown, it falls back to the row after the tapped item.
                if (filterIndex == -1) {
                    // 当前modules所在位置
                    filterIndex = fragment.items.indexOf(item);
                }

                goods.add(item);
            }
        }

        // Example: tapping row 7 after a filter hid every row of its module inserts the new rows
        // at position 8.
        if (filterIndex == -1) {
            filterIndex = itemPosition + 1;
        }

        // 清除当前需要变更的内容
        fragment.items.removeAll(goods);

        // If several filters are selected, the last one wins. With none selected, the id stays "0"
        // and every gathered row returns.
        String targetCategoryId = "0";
        // 选中的筛选条件 id
        for (HomeModuleData.FilterBean filterBean : filters) {
            if (filterBean.getIs_selected() == 1) {
                targetCategoryId = filterBean.getId();
            }
        }

        // A row matches when its single-module category_id equals the selected id. Matching rows
        // keep their snapshot order.
        if (!"0".equals(targetCategoryId)) {
            // 筛选条件不为全部
            List<HomeModuleItem> target = new ArrayList<>();

            // 过滤出条件商品
            for (int i = 0; i < goods.size(); i++) {
                // 判断分类 id
                if (targetCategoryId.equals(goods.get(i).getSingleModuleData().getCategory_id())) {
                    // 添加符合条件的
                    target.add(goods.get(i));
                }
            }
            // 加入筛选过的内容
            fragment.items.addAll(filterIndex, target);
        } else {
            // 筛选条件全部
            fragment.items.addAll(filterIndex, goods);
        }

        // 刷新列表
        fragment.adapter.notifyDataSetChanged();
    }

    /**
     * Clears the selection on the old category and sets it on the new one. It then copies the new
     * category's view-all link and team data into the module.
     */
    @Override
    public void bindModules(HomeModuleData dataBean, ModuleCategory moduleCategory, ModuleCategory selectedCategory) {
        moduleCategory.setSelected(0);
        selectedCategory.setSelected(1);

        // 需要更改的module 跳转链接
        dataBean.setViewAllUrl(selectedCategory.getSee_more_link());

        // The NorbeZo type is tested first and sets norbezo to 1; a plain team category sets it to
        // 0. Any other category leaves the team data and the flag unchanged.
        if (selectedCategory instanceof NorbeZoTeamModuleCategory) {
            dataBean.setNorbezo(1);
            dataBean.setNorbezo_team(((NorbeZoTeamModuleCategory) selectedCategory).getNorbezo_team());
        } else if (selectedCategory instanceof TeamModuleCategory) {
            dataBean.setNorbezo(0);
            dataBean.setTeam(((TeamModuleCategory) selectedCategory).getTeam());
        }

        dataBean.setScrollPosition(false);
        fragment.adapter.notifyDataSetChanged();
    }

    /**
     * Forwards the countdown time unchanged to the fragment.
     */
    @Override
    public void onTimeUpdated(long countDownTime) {
        fragment.startCountDown(countDownTime);
    }
}
