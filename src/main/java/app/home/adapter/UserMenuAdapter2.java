/*
 * Binds the user menu list. Item type 0 uses the top layout and only gets its background colour
 * set. Item type 2 is a common menu row whose icon and title are chosen by the item's menu type. A
 * badge view is cleared and hidden on every bind of a type 2 row. It is shown as a 7dp dot only
 * for menu type 6 with a positive new_arrival_count, or menu type 18 with a positive new team
 * answer count.
 */
package app.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.UserFragItem;

import java.util.List;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import app.display.AppUtils;

public class UserMenuAdapter2 extends BaseMultiItemQuickAdapter {

    public UserMenuAdapter2(List data) {
        super(data);
        // Only item types 0 and 2 are registered with a layout. convert likewise binds only these
        // two types and leaves any other type untouched.
        addItemType(0, R.layout.item_me_top);
        addItemType(2, R.layout.item_me_common_menu);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        UserFragItem userFragItem = (UserFragItem)item;
        int itemType = userFragItem.getItemType();
        if (itemType == 0){
            helper.setBackgroundColor(R.id.cl_root,ContextCompat.getColor(getContext(), R.color.bg_base));
        } else if (itemType == 2){
            ImageView imageView = helper.getView(R.id.iv_left_userCommonMenuItem);
            int[] arr = new int[2];
            // These defaults cover any menu type without a case below. For example, menu type 14
            // shows the profile icon and the my_profile title.
            int resId = R.drawable.ic_me_my_profile;
            int titleResId = R.string.my_profile;
            switch (userFragItem.getMenuType()) {
                case 13:
                    resId = R.drawable.ic_me_lannenix_points;
                    titleResId = R.string.my_points;
                    break;
                case 4:
                    resId = R.drawable.ic_me_discount_coupon;
                    titleResId = R.string.coupon;
                    break;
                case 5:
                    resId = R.drawable.ic_me_my_review;
                    titleResId = R.string.my_review;
                    break;
                case 6:
                    resId = R.drawable.ic_me_arrival_notice;
                    titleResId = R.string.arrival_notice;
                    break;
                case 7:
                    resId = R.drawable.ic_me_my_lottery;
                    titleResId = R.string.my_lucky_draw;
                    break;
                case 8:
                    resId = R.drawable.ic_me_member_center;
                    titleResId = R.string.member_center;
                    break;
                case 9:
                    resId = R.drawable.ic_me_beauty_profile;
                    titleResId = R.string.beauty_profile;
                    break;
                case 10:
                    resId = R.drawable.ic_me_exchange_return;
                    titleResId = R.string.exchange_return;
                    break;
                case 11:
                    resId = R.drawable.ic_me_cash_card;
                    titleResId = R.string.cash_card;
                    break;
                case 15:
                    resId = R.drawable.ic_me_setting;
                    titleResId = R.string.setting;
                    break;
                case 12:
                    resId = R.drawable.ic_me_change_password;
                    titleResId = R.string.change_password;
                    break;
                case 17:
                    resId = R.drawable.ic_me_my_beauty_deal;
                    titleResId = R.string.my_beauty_deal_orders;
                    break;
                case 18:
                    resId = R.drawable.ic_me_my_q_a;
                    titleResId = R.string.my_qa;
                    break;
                case 16:
                    resId = R.drawable.ic_me_logout;
                    titleResId = R.string.logout;
                    break;
            }
            // Index 0 holds the drawable id and index 1 the title string id, and both are read
            // back just below.
            arr[0] = resId;
            arr[1] = titleResId;
            imageView.setImageResource(arr[0]);
            helper.setText(R.id.tv_menuTitle_userCommonMenuItem, arr[1]);
            TextView tvMsg = helper.getView(R.id.tv_msg_userCommonMenuItem);
            // Because holders are reused, the badge is emptied and hidden first. Only the two
            // conditions below make it visible again.
            tvMsg.setText("");
            tvMsg.setVisibility(View.GONE);
            ViewGroup.LayoutParams params = tvMsg.getLayoutParams();
            // Each condition checks for null user data before reading the count, so a type 6 row
            // with no userData keeps the badge hidden. When a condition matches, the badge is
            // resized to 7dp by 7dp with empty text.
            if (userFragItem.getMenuType() == 6 && userFragItem.getUserData() != null && userFragItem.getUserData().getNew_arrival_count() > 0){
                params.width = (int)AppUtils.dpToPx(getContext(),7);
                params.height = (int)AppUtils.dpToPx(getContext(),7);
                tvMsg.setVisibility(View.VISIBLE);
            }
            else if (userFragItem.getMenuType() == 18 && userFragItem.getUserInfo() != null && userFragItem.getUserInfo().getNewTeamAnswer() > 0){
                params.width = (int)AppUtils.dpToPx(getContext(),7);
                params.height = (int)AppUtils.dpToPx(getContext(),7);
                tvMsg.setVisibility(View.VISIBLE);
            }

        }
    }
}
