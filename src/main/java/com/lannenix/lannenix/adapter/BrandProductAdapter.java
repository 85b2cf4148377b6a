/*
 * Uses each item's own type as its view type and maps types 1 and 2 to their layouts, with every
 * other type sent to an invalid-item layout. convert then binds the team card with a fixed number
 * (100 or 101) and the row's view ids, and wires two click targets per row. Items of any other
 * type get the fallback layout but no binding or listeners.
 */
package com.lannenix.lannenix.adapter;

import android.content.Context;
import android.view.View;

import app.deeplink.TeamCardBinder;
import app.home.adapter.base.MultiItemCommonAdapter;
import app.home.adapter.base.MultiItemTypeSupport;
import app.home.adapter.base.ViewHolder;
import app.ui.listener2.TeamEntityListener;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.TeamEntity;
import com.lannenix.lannenix.bean.response.BrandProductItem;

import java.util.List;

/**
 * A brand's products as list1 rows (type 1) or list2 grid cards (type 2). A tap on a card opens
 * the product; a tap on its cart button goes to the team click listener.
 */
public class BrandProductAdapter extends MultiItemCommonAdapter<BrandProductItem> {
    /**
     * May stay null; cart taps are then ignored.
     */
    private TeamEntityListener teamClickListener;

    public BrandProductAdapter(Context context, List<BrandProductItem> items) {
        super(context, items, new MultiItemTypeSupport<BrandProductItem>() {
            @Override
            public int getViewType(int position, BrandProductItem item) {
                // The item type is the view type, so its values must match the constants
                // getItemLayoutId switches on.
                return item.getItemType();
            }

            @Override
            public int getItemLayoutId(int viewType) {
                switch (viewType) {
                    case BrandProductItem.TYPE_LIST1:
                        return R.layout.item_list_1;
                    case BrandProductItem.TYPE_LIST2:
                        return R.layout.item_list_2;
                    default:
                        // Any other type still inflates a layout instead of failing; convert
                        // leaves such rows unbound.
                        return R.layout.item_rv_invalid_layout;
                }
            }
        });
    }

    public void setTeamClickListener(TeamEntityListener teamClickListener) {
        this.teamClickListener = teamClickListener;
    }

    @Override
    public void convert(ViewHolder holder, BrandProductItem item) {
        if (item.getItemType() == BrandProductItem.TYPE_LIST1) {
            // These ids must exist in item_list_1, since the holder was inflated from it for type
            // 1; the type 2 branch uses item_list_2's ids in the same order.
            TeamCardBinder.bindTeamCardRounded(100, holder, item.getTeamEntity(),
                    R.id.psdv_product_list1Item, R.id.tv_introduce_list1Item, R.id.tv_teamPrice_list1Item,
                    R.id.tv_marketPrice_list1Item, R.id.tv_purchaseNumber_list1Item, R.id.iv_operate_list1Item);
            bindClickListeners(holder, item.getTeamEntity(), R.id.rl_parent_list1Item, R.id.iv_operate_list1Item);
        } else if (item.getItemType() == BrandProductItem.TYPE_LIST2) {
            TeamCardBinder.bindTeamCardRounded(101, holder, item.getTeamEntity(),
                    R.id.psdv_product_list2Item, R.id.tv_introduce_list2Item, R.id.tv_teamPrice_list2Item,
                    R.id.tv_marketPrice_list2Item, R.id.tv_purchaseNumber_list2Item, R.id.iv_operate_list2Item);
            bindClickListeners(holder, item.getTeamEntity(), R.id.rl_parent_list2Item, R.id.iv_operate_list2Item);
        }
    }

    /**
     * Listeners are set again on every bind, each capturing the current team, so a recycled holder
     * never opens or selects the item it showed before.
     */
    private void bindClickListeners(ViewHolder holder, final TeamEntity team, int parentId, int operateId) {
        holder.getView(parentId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every open from this adapter passes the source label "Brand Detail".
                TeamCardBinder.openProductDetail(context, team, "Brand Detail");
            }
        });
        holder.getView(operateId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at tap time, so a listener set after binding still receives
                // taps.
                if (teamClickListener != null) {
                    teamClickListener.onTeamSelected(team);
                }
            }
        });
    }
}
