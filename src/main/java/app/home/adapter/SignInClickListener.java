/*
 * Opens the product detail screen for a sign-in row's exchange team, passing "Sign In" as the
 * source label. The row is found from the holder's current adapter position at click time, and
 * nothing happens when no item is found.
 */
package app.home.adapter;

import android.view.View;

import app.deeplink.TeamCardBinder;
import app.home.adapter.base.ViewHolder;
import com.lannenix.lannenix.bean.TeamEntity;
import com.lannenix.lannenix.bean.response.SignInItem;

public class SignInClickListener implements View.OnClickListener {
  public final SignInAdapter adapter;
  public final ViewHolder holder;

  public SignInClickListener(SignInAdapter adapter, ViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public void onClick(View v) {
    int position = holder.getAdapterPosition();
    SignInItem item = SignInAdapter.getSignInItem(adapter, position);
    if (item != null) {
      TeamEntity team = item.getExchangeTeam();
      TeamCardBinder.openProductDetail(adapter.context, team, "Sign In");
    }
  }
}
