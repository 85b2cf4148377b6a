/*
 * Opens the address editor for the tapped row, passing the address id as the "id" extra and
 * starting it for a result with request code 1, so the owning activity receives the outcome.
 */
package app.solvilix.card;

import android.content.Intent;
import android.view.View;

import com.lannenix.lannenix.activity.AddressEditActivity;

import app.home.adapter.base.ViewHolder;

public class AddressEditClickListener implements View.OnClickListener {
  public final SelectAddressAdapter adapter;
  public final ViewHolder holder;

  public AddressEditClickListener(SelectAddressAdapter adapter, ViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override public void onClick(View v) {
    final int position = holder.getAdapterPosition();
    if (position >= 0) {
      final Intent intent = new Intent(adapter.activity, AddressEditActivity.class);
      intent.putExtra("id", adapter.activity.addressList.get(position).getId());
      adapter.activity.startActivityForResult(intent, 1);
    }
  }
}
