/*
 * Records the tapped branch as the selection on the change-branch screen. The shop id at the
 * tapped position is stored on the activity, and the adapter is told which row to mark.
 */
package app.norbezo.brandlist;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.norbezo.adapter.ShopBranchAdapter;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoChangeBranchActivity;

public final class ChangeBranchItemClickListener implements OnItemClickListener {
    public final NorbeZoChangeBranchActivity activity;

    public ChangeBranchItemClickListener(NorbeZoChangeBranchActivity norbeZoChangeBranchActivity) {
        this.activity = norbeZoChangeBranchActivity;
    }

    @Override // app.ui.adapter.listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter quickAdapter, View view, int i2) {
        NorbeZoChangeBranchActivity norbeZoChangeBranchActivity = this.activity;
        // The position indexes shopList directly, so adapter rows must line up one to one with
        // shopList, and an out-of-range position throws.
        norbeZoChangeBranchActivity.selectedShopId = norbeZoChangeBranchActivity.shopList.get(i2).getId();
        ShopBranchAdapter shopBranchAdapter = norbeZoChangeBranchActivity.branchAdapter;
        shopBranchAdapter.setSelectedPosition(i2);
        // A full refresh redraws both the previously selected row and the newly selected one.
        shopBranchAdapter.notifyDataSetChanged();
    }
}
