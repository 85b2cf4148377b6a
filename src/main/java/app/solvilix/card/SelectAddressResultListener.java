/*
 * Returns the sign of the tapped bank row to the calling activity as the "Sign" extra with
 * RESULT_OK, then closes the screen; rows with a negative position are ignored.
 */
package app.solvilix.card;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.home.adapter.base.ViewHolder;

public class SelectAddressResultListener implements View.OnClickListener {
  public final BankAdapter owner;
  public final ViewHolder holder;

  public SelectAddressResultListener(BankAdapter owner, ViewHolder holder) {
    this.owner = owner;
    this.holder = holder;
  }

  @Override public void onClick(View v) {
    final int position = holder.getAdapterPosition();
    if (position >= 0) {
      final Intent intent = new Intent();
      intent.putExtra("Sign", owner.activity.bankingList.get(position).getSign());
      owner.activity.setResult(Activity.RESULT_OK, intent);
      owner.activity.finish();
    }
  }
}
