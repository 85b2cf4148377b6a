/*
 * Routes user actions from the event page's module views back into EventFrag: team add-to-cart and
 * arrival-notice taps, category tabs, coupon banners, filters, score navigation and countdown
 * updates. Each method reads or edits the fragment's public state, mainly moduleItems and
 * pendingItems, and most then have contentAdapter redraw. Actions that need an account send a
 * signed-out user to the login screen instead.
 */
package app.ui.listener;

import android.content.Intent;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.ui.listener2.HomeModuleListener;
import app.ui.util.MessageBuilders;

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
import com.lannenix.lannenix.fragment.EventFrag;
import com.lannenix.lannenix.newworld.dialog.AlertDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class EventFragCallback extends HomeModuleListener {

    public final EventFrag eventFrag;

    public EventFragCallback(EventFrag eventFrag) {
        this.eventFrag = eventFrag;
    }

    @Override
    public void showTeam(TeamEntity entity) {
        // Returns early while cartAnimating is set, so taps during the animation do nothing.
        if (eventFrag.cartAnimating) return;
        // The team id is stored as arrivalNoticePosition and is also the position handed to
        // addToCart and checkArrivalNotice below.
        eventFrag.arrivalNoticePosition = entity.getId();
        if (eventFrag.inMainActivity)
            DeepLinkUtils.loadImageWithRetry(eventFrag.mainActivity.centerIv, entity.getImage1());
        else
            DeepLinkUtils.loadImageWithRetry(eventFrag.sdv_centerImg, entity.getImage1());
        int position = eventFrag.arrivalNoticePosition;
        // Only the statuses "normal" and "soldout" act; any other status just shows the image. The
        // status must be non-null because equals is called on it.
        if (entity.getStatus().equals("normal")) {

            AddToCartTrackData addToCartTrackData = new AddToCartTrackData(position,
                                                                           entity.getProduct(), entity.getTeam_price(), 1, eventFrag.pageName, entity.getBanner_id(),
                                                                           entity.getBrand_name());
            // A logged-in user adds directly behind the loading dialog. A guest is sent to login
            // only when the score is above zero; otherwise the guest adds with the flag false.
            if (DeepLinkUtils.isUserLoggedIn()) {
                eventFrag.showLoadingDialog();
                AppUtils.addToCart(eventFrag.activity, eventFrag, true, position, entity.getLimitNum(), addToCartTrackData);
            } else {
                if (entity.getScore() > 0) {
                    AppUtils.startLoginActivity(eventFrag.activity);
                } else {
                    AppUtils.addToCart(eventFrag.activity, eventFrag, false, position, entity.getLimitNum(), addToCartTrackData);
                }
            }
        } else if (entity.getStatus().equals("soldout")) {
            if (DeepLinkUtils.isUserLoggedIn()) {
                eventFrag.showLoadingDialog();
                AppUtils.checkArrivalNotice(eventFrag.activity, eventFrag, position);
            } else {
                AppUtils.startLoginActivity(eventFrag.activity);
            }
        }

    }

    @Override
    public void bindModuleCategory(HomeModuleData moduleData, TeamModuleCategory category) {
        // A category already marked selected (1) is ignored. A category carrying team data is
        // switched in place, and an empty one goes to loadCategoryPage.
        if (category.getSelected() == 1) {
            return;
        }
        if (AppUtils.isNotEmpty(category.getTeam())) {
            eventFrag.switchCategory(moduleData, category);
        } else {
            eventFrag.loadCategoryPage(moduleData, category);
        }
    }

    @Override
    public void bindBanner(HomeModuleData.DataBean couponBanner) {
        CouponModule couponModule = couponBanner.getCouponDetail();
        // Only nowStatus 0 and 1 are handled; any other status does nothing.
        switch (couponModule.getNowStatus()) {
            case 0: {//not collected
                if (!DeepLinkUtils.isUserLoggedIn()) {
                    AppUtils.startLoginActivity(eventFrag.activity);
                    return;
                }
                int points = couponModule.getPoints();
                // A coupon costing points is kept in pendingCouponBanner while the confirm dialog
                // tagged "collectCoupon" is shown, because the dialog itself is given no banner.
                // Free coupons are collected at once.
                if (points > 0) {
                    eventFrag.pendingCouponBanner = couponBanner;
                    AlertDialogFragment.newInstance(eventFrag.getString(R.string.points_collect_coupon), null,
                            eventFrag.getString(R.string.cancel), eventFrag.getString(R.string.confirm))
                            .show(eventFrag.getChildFragmentManager(), "collectCoupon");
                } else {
                    eventFrag.collectCoupon(couponBanner);
                }
                break;
            }

            case 1: {//collected
                String url = couponModule.getUseLink();
                Intent intent = DeepLinkUtils.buildIntentForUrl(eventFrag.activity, url);
                // When no deep-link intent matches the use link, the URL opens in the web view
                // screen.
                if (intent == null) {
                    intent = new Intent(eventFrag.activity, CommonWebViewAcy.class);
                    intent.putExtra("url", url);
                }
                eventFrag.startActivity(intent);
                break;
            }

            default:
                break;
        }
    }

    @Override
    public void showFilters(int position, List<HomeModuleData.FilterBean> filterBeans) {
        // pendingItems snapshots moduleItems the first time filters are shown, so later calls can
        // still find items that an earlier filter removed.
        if (eventFrag.pendingItems == null) {
            eventFrag.pendingItems = new ArrayList<>(eventFrag.moduleItems);
        }
        List<HomeModuleItem> items = new ArrayList<>();
        int index = -1;
        for (HomeModuleItem item : eventFrag.pendingItems) {
            HomeModuleItem temp0 = eventFrag.moduleItems.get(position);
            if (item.getModuleNo() == temp0.getModuleNo()) {
                if (item.getType() == 2) {
                    // index is where the first group item sits in moduleItems now. indexOf returns
                    // -1 for an item already filtered out, so the search continues.
                    if (index == -1) {
                        index = eventFrag.moduleItems.indexOf(item);
                    }
                    items.add(item);
                }
            }
        }
        if (index == -1) {
            // With no group item on screen, the group is placed just after position: position 4
            // gives index 5.
            index = position + 1;
        }
        // The whole group is removed before reinserting, so no group item appears twice.
        eventFrag.moduleItems.removeAll(items);
        String id = "0";
        // The last bean with is_selected 1 wins. "0" means no filter, and the whole group is
        // restored.
        for (HomeModuleData.FilterBean bean : filterBeans) {
            if (bean.getIs_selected() == 1) {
                id = bean.getId();
            }
        }
        if (!"0".equals(id)) {
            List<HomeModuleItem> sortedResult = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                if (id.equals(items.get(i).getSingleModuleData().getCategory_id())) {
                    sortedResult.add(items.get(i));
                }
            }
            eventFrag.moduleItems.addAll(index, sortedResult);
        } else {
            eventFrag.moduleItems.addAll(index, items);
        }

        eventFrag.contentAdapter.notifyDataSetChanged();
    }

    @Override
    public void bindModules(HomeModuleData moduleData, ModuleCategory metadata, ModuleCategory selected) {
        // The selection flag moves from metadata to selected, and the module's view-all link now
        // points at the new category.
        metadata.setSelected(0);
        selected.setSelected(1);
        moduleData.setViewAllUrl(selected.getSee_more_link());
        // The NorbeZo check must come first. Reordering would change the branch taken by a
        // category that matches both types.
        if (selected instanceof NorbeZoTeamModuleCategory) {
            moduleData.setNorbezo(1);
            moduleData.setNorbezo_team(((NorbeZoTeamModuleCategory) selected).getNorbezo_team());
        } else if (selected instanceof TeamModuleCategory) {
            moduleData.setNorbezo(0);
            moduleData.setTeam(((TeamModuleCategory) selected).getTeam());
        }
        moduleData.setScrollPosition(false);
        eventFrag.contentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemSpanChanged(int changedPosition, int index) {
        // Scrolls to the changed row, opens the sort popup with the list of the nav entry at
        // index, and then marks index as selected in scoreNavAdapter before redrawing it.
        eventFrag.recyclerView.smoothScrollToPosition(changedPosition);
        HomeModuleData.ScoreNav scoreNav = (HomeModuleData.ScoreNav) MessageBuilders.getScoreNavItem(eventFrag.scoreNavItem, index);
        eventFrag.showSortPopup(scoreNav.getList(), index);
        eventFrag.scoreNavAdapter.selectedPosition = index;
        eventFrag.scoreNavAdapter.notifyDataSetChanged();
    }

    @Override
    public void onTimeUpdated(long endTime) {
        eventFrag.startCountDown(endTime);
    }

}
