/*
 * Binds each address entity to a row of the address selection list and wires the row's three tap
 * targets to AddressItemClickListener, AddressEditClickListener and AddressDeleteClickListener.
 * Those listeners reach the data through this adapter's activity field and look items up by the
 * holder's position in activity.addressList. The rows shown must therefore line up by position
 * with that list.
 */
package app.solvilix.card;

import android.content.Context;
import android.view.View;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.order.SelectAddressInOrderConfirmAcy;
import com.lannenix.lannenix.bean.AddressList;
import com.lannenix.lannenix.view.TextViewPlus;

import app.display.AppUtils;
import app.home.adapter.base.CommonRecyclerAdapter;
import app.home.adapter.base.ViewHolder;
import app.ui.util.MessageBuilders;

import java.util.List;

public class SelectAddressAdapter extends CommonRecyclerAdapter {
  public final SelectAddressInOrderConfirmAcy activity;

  public SelectAddressAdapter(SelectAddressInOrderConfirmAcy activity, Context context,
      int mLayoutId, List mDatas) {
    super(context, mLayoutId, mDatas);
    this.activity = activity;
  }

  @Override public void convert(ViewHolder holder, Object o) {
    final AddressList.AddressEntity addressEntity = (AddressList.AddressEntity) o;
    holder.setText(R.id.tv_userName_itemSelectAddress, addressEntity.getRealname());

    final String mobile1 = addressEntity.getMobile();
    final String mobile2 = addressEntity.getMobile2();
    // The phone text shows both numbers joined by " / " when a second number exists, for example
    // "A / B", and only the first otherwise.
    holder.setText(R.id.tv_phoneNum_itemSelectAddress,
        AppUtils.isNotBlank(mobile2) ? MessageBuilders.concatThreeStrings(mobile1, " / ", mobile2)
            : mobile1);
    holder.setVisible(R.id.tv_defaultTag_itemSelectAddress, addressEntity.getIs_default() == 1);
    holder.setText(R.id.tv_addressOtherInfo_itemSelectAddress,
        addressEntity.getAddressDetail());

    // A zip code error flag of 1 shows the warning label; tapping such a row opens the editor
    // instead of choosing it.
    if (addressEntity.getIsZipcodeError() == 1) {
      holder.setVisible(R.id.tv_zipcode_err, true);
    } else {
      holder.setVisible(R.id.tv_zipcode_err, false);
    }

    final TextViewPlus textViewPlus =
        (TextViewPlus) holder.getView(R.id.tvp_select_itemSelectAddress);
    // In address type 1 the selection icon is hidden, since a tap there asks for confirmation
    // instead; in other types the icon follows the entity's selected flag.
    if (activity.addressType == 1) {
      textViewPlus.setVisibility(View.GONE);
    } else {
      if (addressEntity.getSelected() == 1) {
        textViewPlus.setCompoundDrawableRes(0, R.mipmap.item_selected);
      } else {
        textViewPlus.setCompoundDrawableRes(0, R.mipmap.item_unselected);
      }
      textViewPlus.setVisibility(View.VISIBLE);
    }

    // New listeners are attached on each bind. They keep the holder rather than a fixed position,
    // so they read the current position when tapped.
    holder.setOnClickListener(R.id.rl_root_itemSelectAddress,
        new AddressItemClickListener(this, holder));

    holder.setOnClickListener(R.id.iv_edit_itemSelectAddress,
        new AddressEditClickListener(this, holder));

    holder.setOnClickListener(R.id.iv_delete_itemSelectAddress,
        new AddressDeleteClickListener(this, holder));
  }
}
