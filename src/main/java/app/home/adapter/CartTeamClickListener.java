/*
 * Handles a tap on a product in the cart. It first stores the row's team id and entity on the cart
 * fragment, where later handlers read them. When the team status is "normal" it dispatches cart
 * action 6. Otherwise, a logged-in user gets an arrival-notice check and anyone else is sent to
 * login.
 */
package app.home.adapter;

import android.view.View;

import app.display.AppUtils;
import app.home.adapter.base.ViewHolder;
import app.ui.listener.CartTabListener;

import com.lannenix.lannenix.bean.TeamEntity;
import com.lannenix.lannenix.bean.response.cart.CartFragRvItem;
import com.lannenix.lannenix.fragment.CartFrag;

public class CartTeamClickListener implements View.OnClickListener {

    public final CartAdapter cartAdapter;
    public final ViewHolder holder;

    public CartTeamClickListener(CartAdapter cartAdapter, ViewHolder holder) {
        this.cartAdapter = cartAdapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        // There is no negative-position check here, so a row that can't be resolved reaches
        // getItem, and a null result skips the whole tap.
        CartFragRvItem item = cartAdapter.getItem(position);

        if (item != null) {
            CartAdapter.CartMarker marker = cartAdapter.callback;
            TeamEntity teamEntity = item.getTeamEntity();
            CartTabListener cartTabListener = (CartTabListener) marker;

            cartTabListener.fragment.targetTeamId = teamEntity.getId();
            cartTabListener.fragment.team = teamEntity;
            // The match is exact, so any status other than the string "normal" takes the
            // arrival-notice or login path.
            if (teamEntity.getStatus().equals("normal")) {

                CartFrag cartFrag = cartTabListener.fragment;
                CartFrag.dispatchCartAction(cartFrag, 6);
            } else {

                CartFrag cartFrag = cartTabListener.fragment;
                if (cartFrag.loggedIn) {

                    // lsv's load status is set to 0 before the arrival-notice check, which gets
                    // the fragment and the team id stored above.
                    cartFrag.lsv.setLoadStatus(0);
                    AppUtils.checkArrivalNotice(cartFrag.activity, cartFrag, cartFrag.targetTeamId);
                } else {

                    AppUtils.startLoginActivity(cartFrag.activity);
                }
            }
        }

    }
}
