/*
 * Handles a tap on an address row's delete icon. It records which address and which row are
 * targeted on the owning selection activity, then shows a confirmation dialog. The dialog's
 * callback, a DeleteConfirmListener, later sends the delete request using those recorded values.
 */
package app.solvilix.card;

import android.view.View;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.order.SelectAddressInOrderConfirmAcy;
import com.lannenix.lannenix.view.dig.CommonDig;

import app.display.AppUtils;
import app.home.adapter.base.ViewHolder;

public class AddressDeleteClickListener implements View.OnClickListener {
  public final SelectAddressAdapter adapter;
  public final ViewHolder holder;

  public AddressDeleteClickListener(SelectAddressAdapter adapter, ViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override public void onClick(View v) {
    final int position = holder.getAdapterPosition();
    // A negative position means the holder is no longer tied to an item, so the tap is ignored.
    if (position >= 0) {
      SelectAddressInOrderConfirmAcy activity = adapter.activity;
      // Both values must be stored before the dialog opens, because DeleteConfirmListener and
      // DeleteAddressCallback read them after the user confirms.
      activity.deleteAddressId = activity.addressList.get(position).getId();
      activity.operatePosition = position;
      // The dialog and its callback are built on the first delete and reused for later ones.
      if (activity.commonDialog == null) {
        activity.commonDialog = new CommonDig(activity);
        activity.progressDialog = new DeleteConfirmListener(activity);
      }
      AppUtils.showResConfirmDialog(activity.commonDialog, R.string.is_delete_address,
          activity.progressDialog);
    }
  }
}
