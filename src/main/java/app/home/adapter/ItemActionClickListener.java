/*
 * Forwards a click on a sign-in row to SignInAdapter.openSeeMore, along with the row's current
 * adapter position.
 */
package app.home.adapter;

import android.view.View;

import app.home.adapter.base.ViewHolder;

public class ItemActionClickListener implements View.OnClickListener {

    public final SignInAdapter presenter;
    public final ViewHolder holder;

    public ItemActionClickListener(SignInAdapter presenter, ViewHolder holder) {
        this.presenter = presenter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        SignInAdapter.openSeeMore(presenter, holder.getAdapterPosition());
    }
}
