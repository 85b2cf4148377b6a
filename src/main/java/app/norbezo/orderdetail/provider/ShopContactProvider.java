/*
 * Binds the shop card of an order detail as view type 7 and handles its taps, reading the shop
 * through the item's order detail and team detail. convert shows the name and address, and hides
 * each contact button when it has nothing to offer. Tapping a button opens a call or copy dialog
 * with the shop's numbers or line id, and tapping the row opens the shop detail page.
 */
package app.norbezo.orderdetail.provider;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.NorbeZoOrderDetailItem;
import com.lannenix.lannenix.bean.NorbeZoShop;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoShopDetailActivity;
import com.lannenix.lannenix.newworld.community.dialog.ShopCallPhoneDialogFragment;
import com.lannenix.lannenix.newworld.dialog.CopyLineDialogFragment;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class ShopContactProvider extends BaseItemProvider {
    public ShopContactProvider() {
        // Registering these ids is what makes the adapter route their taps to onChildClick.
        addChildClickViewIds(R.id.ll_contact_shop, R.id.ll_contact_line);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        NorbeZoOrderDetailItem detailItem = (NorbeZoOrderDetailItem) item;
        NorbeZoShop shopDetail = detailItem.getOrderDetail().getTeamDetail().getShopDetail();

        helper.setText(R.id.tv_shop_name, shopDetail.getName())
                .setText(R.id.tv_location, shopDetail.getAddress());

        // The call button hides only when both the landline and the mobile number are empty; one
        // of them is enough to show it.
        helper.setGone(R.id.ll_contact_shop,
                TextUtils.isEmpty(shopDetail.getLandline_phone()) && TextUtils.isEmpty(shopDetail.getPhone()));

        String lineId = shopDetail.getLine_id();
        helper.setGone(R.id.ll_contact_line, TextUtils.isEmpty(lineId));
    }

    @Override
    public int getItemViewType() {
        return 7;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_beauty_deal_order_detail_shop;
    }

    @Override
    public void onChildClick(BaseViewHolder helper, View view, Object data, int position) {
        NorbeZoOrderDetailItem detailItem = (NorbeZoOrderDetailItem) data;
        NorbeZoShop shopDetail = detailItem.getOrderDetail().getTeamDetail().getShopDetail();

        if (view.getId() == R.id.ll_contact_shop) {
            // 呼叫店家
            String landLinePhone = shopDetail.getLandline_phone();
            String mobilePhone = shopDetail.getPhone();
            ShopCallPhoneDialogFragment fragment = new ShopCallPhoneDialogFragment();
            // Both numbers go in as arguments under these keys; one of them may be empty, since
            // the button shows when either is set.
            Bundle bundle = new Bundle();
            bundle.putString("landLinePhone", landLinePhone);
            bundle.putString("phone", mobilePhone);
            fragment.setArguments(bundle);
            // getContext() must be a FragmentActivity, or this cast throws ClassCastException.
            fragment.show(((FragmentActivity) getContext()).getSupportFragmentManager(), null);

        } else if (view.getId() == R.id.ll_contact_line) {
            // 复制店家line
            String lineId = shopDetail.getLine_id();
            CopyLineDialogFragment fragment = new CopyLineDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("line_id", lineId);
            fragment.setArguments(bundle);
            // Same cast as for the call dialog, so the same FragmentActivity requirement holds.
            fragment.show(((FragmentActivity) getContext()).getSupportFragmentManager(), null);
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, Object data, int position) {
        NorbeZoOrderDetailItem detailItem = (NorbeZoOrderDetailItem) data;
        NorbeZoShop shopDetail = detailItem.getOrderDetail().getTeamDetail().getShopDetail();
        // A tap outside the two buttons opens the shop detail page by shop id.
        getContext().startActivity(NorbeZoShopDetailActivity.newIntent(getContext(), shopDetail.getId()));
    }
}
