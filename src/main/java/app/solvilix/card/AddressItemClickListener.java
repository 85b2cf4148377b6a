/*
 * Handles a tap on a whole address row in one of three ways. An address flagged with a zip code
 * error is sent to the editor instead. When the activity's addressType is 1, the chosen id is
 * recorded and a change confirmation dialog is shown. Otherwise a changed choice is posted on
 * EventBus and the screen closes.
 */
package app.solvilix.card;

import android.content.Intent;
import android.view.View;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.AddressEditActivity;
import com.lannenix.lannenix.activity.order.SelectAddressInOrderConfirmAcy;
import com.lannenix.lannenix.bean.AddressList;
import com.lannenix.lannenix.bean.eventBusMessageEvent.UpdateOrderConfirmDataMessageEvent;
import com.lannenix.lannenix.newworld.dialog.AlertDialogFragment;

import org.greenrobot.eventbus.EventBus;

import app.home.adapter.base.ViewHolder;

public class AddressItemClickListener implements View.OnClickListener {
  public final SelectAddressAdapter adapter;
  public final ViewHolder holder;

  public AddressItemClickListener(SelectAddressAdapter adapter, ViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override public void onClick(View v) {
    final int position = holder.getAdapterPosition();
    if (position >= 0) {
      final AddressList.AddressEntity address = adapter.activity.addressList.get(position);
      // An address whose zip code flag is 1 can't be picked until it is edited; request code 1
      // matches the edit icon's request.
      if (address.getIsZipcodeError() == 1) {
        final Intent intent = new Intent(adapter.activity, AddressEditActivity.class);
        intent.putExtra("id", address.getId());
        adapter.activity.startActivityForResult(intent, 1);
        return;
      }
      SelectAddressInOrderConfirmAcy activity = adapter.activity;
      if (activity.addressType == 1) {
        final String content = activity.getString(R.string.confirm_change_address_tip);
        // The chosen id is stored on the activity ahead of the dialog, since the dialog itself is
        // given only text.
        activity.chosenAddressId = activity.addressList.get(position).getId();
        final AlertDialogFragment dialogFragment =
            AlertDialogFragment.newInstance(content, null, activity.getString(R.string.cancel),
                activity.getString(R.string.confirm));
        dialogFragment.show(activity.getSupportFragmentManager(), null);
      } else {
        // The event is posted only when the id differs from the current selection, so picking the
        // same address again just closes the screen.
        if (address.getId() != activity.selectedAddressId) {
          EventBus.getDefault()
              .post(new UpdateOrderConfirmDataMessageEvent(
                  activity.addressList.get(position).getId()));
        }
        activity.finish();
      }
    }
  }
}
