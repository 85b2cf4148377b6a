/*
 * Forwards a tap on a sign-in list row to SignInAdapter.openSeeMore, passing the adapter and the
 * row's adapter position read at click time.
 */
package app.home.adapter;

import android.view.View;

import app.home.adapter.base.ViewHolder;

    public class PositionClickListener implements View.OnClickListener {
        public final SignInAdapter owner;
        public final ViewHolder holder;

        public PositionClickListener(SignInAdapter owner, ViewHolder holder) {
            this.owner = owner;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            int position = holder.getAdapterPosition();
            SignInAdapter.openSeeMore(owner,position);
        }
    }
