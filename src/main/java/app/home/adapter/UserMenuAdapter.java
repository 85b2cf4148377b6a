/*
 * Builds the rows of the account menu from a list of menu items. The item type chooses the layout:
 * type 0 uses the top layout, and every other type uses the common menu row. During binding, the
 * top row wires four shortcut views, and a type-2 row picks its icon and title from its menu type
 * and may show a small badge dot. Every clickable view gets its menu type as a tag and a click
 * listener bound to this adapter.
 */
package app.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.display.AppUtils;
import app.home.adapter.base.MultiItemCommonAdapter;
import app.home.adapter.base.MultiItemTypeSupport;
import app.home.adapter.base.ViewHolder;
import app.ui.menu.UserMenuCallback;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.UserFragItem;

import java.util.List;

public class UserMenuAdapter extends MultiItemCommonAdapter {
  public UserMenuCallback callback;

  public UserMenuAdapter(Context context, List<UserFragItem> data) {
    super(context, data, new MultiItemTypeSupport() {
      @Override
      public int getViewType(int position, Object item) {
        return ((UserFragItem)item).getItemType();
      }

      @Override
      public int getItemLayoutId(int viewType) {
        // Only view type 0 gets the top layout; types 1, 2 and any others share the common row
        // layout.
        return viewType == 0 ? R.layout.item_me_top : R.layout.item_me_common_menu;
      }
    });
  }

  /**
   * Tags the view with the menu type and attaches a new UserMenuClickListener holding this
   * adapter; a fresh listener is created on every bind.
   */
  public final void bindMenuClick(ViewHolder holder, int viewId, int menuType) {
    View view = holder.getView(viewId);
    view.setTag(menuType);
    view.setOnClickListener(new UserMenuClickListener(this));
  }

  @Override
  public void convert(ViewHolder holder, Object item) {
    UserFragItem it = (UserFragItem)item;
    switch(it.getItemType()) {
      // The top row's shortcuts use fixed menu types: orders 0, beauty deal 17, recently viewed 1
      // and favorites 2. Other item types besides 0 and 2 bind nothing here.
      case 0:
        bindMenuClick(holder, R.id.rl_my_orders, 0);
        bindMenuClick(holder, R.id.rl_my_beauty_deal, 17);
        bindMenuClick(holder, R.id.rl_view_recently, 1);
        bindMenuClick(holder, R.id.rl_my_favorites, 2);
        break;
      case 2:
        ImageView imageView = (ImageView)holder.getView(R.id.iv_left_userCommonMenuItem);
        // The profile icon and title are the starting values, and menu types with no case (such as
        // 3 or 14) also fall to them through the default branch.
        int imageResId = R.drawable.ic_me_my_profile;
        int txtResId = R.string.my_profile;
        switch(it.getMenuType()) {
          case 4:
            imageResId = R.drawable.ic_me_discount_coupon;
            txtResId = R.string.coupon;
            break;
          case 5:
            imageResId = R.drawable.ic_me_my_review;
            txtResId = R.string.my_review;
            break;
          case 6:
            imageResId = R.drawable.ic_me_arrival_notice;
            txtResId = R.string.arrival_notice;
            break;
          case 7:
            imageResId = R.drawable.ic_me_my_lottery;
            txtResId = R.string.my_lucky_draw;
            break;
          case 8:
            imageResId = R.drawable.ic_me_member_center;
            txtResId = R.string.member_center;
            break;
          case 9:
            imageResId = R.drawable.ic_me_beauty_profile;
            txtResId = R.string.beauty_profile;
            break;
          case 10:
            imageResId = R.drawable.ic_me_exchange_return;
            txtResId = R.string.exchange_return;
            break;
          case 11:
            imageResId = R.drawable.ic_me_cash_card;
            txtResId = R.string.cash_card;
            break;
          case 12:
            imageResId = R.drawable.ic_me_change_password;
            txtResId = R.string.change_password;
            break;
          case 13:
            imageResId = R.drawable.ic_me_lannenix_points;
            txtResId = R.string.my_points;
            break;
          default:
            imageResId = R.drawable.ic_me_my_profile;
            txtResId = R.string.my_profile;
            break;
          case 15:
            imageResId = R.drawable.ic_me_setting;
            txtResId = R.string.setting;
            break;
          case 16:
            imageResId = R.drawable.ic_me_logout;
            txtResId = R.string.logout;
            break;
          case 17:
            imageResId = R.drawable.ic_me_my_beauty_deal;
            txtResId = R.string.my_beauty_deal_orders;
            break;
          case 18:
            imageResId = R.drawable.ic_me_my_q_a;
            txtResId = R.string.my_qa;
        }

        imageView.setImageResource(imageResId);
        holder.setTextRes(R.id.tv_menuTitle_userCommonMenuItem, txtResId);
        TextView msgTv = (TextView) holder.getView(R.id.tv_msg_userCommonMenuItem);
        // Holders are recycled, so the badge is cleared and hidden on every bind before either
        // condition can show it again.
        msgTv.setText("");
        msgTv.setVisibility(View.GONE);
        ViewGroup.LayoutParams msgLp = msgTv.getLayoutParams();
        // Arrival notice (menu type 6) shows a 7dp dot when the user data has a positive
        // new-arrival count; the null check covers rows without user data.
        if (it.getMenuType() == 6 && it.getUserData() != null && it.getUserData().getNew_arrival_count() > 0) {
          msgLp.width = (int)AppUtils.dpToPx(context, 7.0F);
          msgLp.height = (int)AppUtils.dpToPx(context, 7.0F);
          msgTv.setVisibility(View.VISIBLE);
        }

        // Q&A (menu type 18) shows the same 7dp dot when the user info reports new answers.
        if (it.getMenuType() == 18 && it.getUserInfo()!=null && it.getUserInfo().getNewTeamAnswer() > 0) {
          msgLp.width = (int)AppUtils.dpToPx(context, 7.0F);
          msgLp.height = (int)AppUtils.dpToPx(context, 7.0F);
          msgTv.setVisibility(View.VISIBLE);
        }

        // The row's root view carries the menu type for the click listener, the same way the top
        // row's shortcuts do.
        bindMenuClick(holder, R.id.rl_root_userCommonMenuItem, it.getMenuType());
    }

  }
}
