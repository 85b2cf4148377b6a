/*
 * Handles a tap on an add-buy row's cart button in AddBuyDig. It looks up the tapped row's entity
 * in the dialog's item list by adapter position. It acts only when that entity's status is
 * "normal" and the dialog has a buy listener. It then closes the fragment's add-buy dialog. A
 * logged-in user has the entity and its id stored on the CartFrag before a cart action is
 * dispatched; anyone else is sent to login.
 */
package app.cart.dialog;

import android.view.View;

import app.display.AppUtils;
import app.deeplink.DeepLinkUtils;
import app.home.adapter.base.ViewHolder;
import app.ui.listener.CartFragAddBuyListener;

import com.lannenix.lannenix.bean.AllAddbuysEntity;
import com.lannenix.lannenix.fragment.CartFrag;
import com.lannenix.lannenix.view.dig.AddBuyDig;

public class AddBuyItemCartListener implements View.OnClickListener {
    public final AddBuyDig.AddBuyListener owner;
    public final ViewHolder holder;

    public AddBuyItemCartListener(AddBuyDig.AddBuyListener owner, ViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        AddBuyDig dialog = owner.dialog;
        int adapterPosition = holder.getAdapterPosition();
        AllAddbuysEntity.AddBuyItemEntity addBuyItemEntity;
        // A negative position means the holder is not bound to a row, so it is logged and treated
        // as no item, and the click does nothing.
        if (adapterPosition < 0) {
            AppUtils.logJsonError("AddBuyDig", "getAddBuyItemEntity", "" + adapterPosition);
            addBuyItemEntity = null;
        } else {
            addBuyItemEntity = dialog.items.get(adapterPosition).getAddBuyItemEntity();
        }
        if (addBuyItemEntity != null && addBuyItemEntity.getStatus().equals("normal")) {
            AddBuyDig.OnBuyClickListener listener = owner.dialog.listener;
            if (listener != null) {
                AllAddbuysEntity.AddBuyItemEntity selectedEntity = owner.dialog.items.get(holder.getAdapterPosition())
                        .getAddBuyItemEntity();
                // The cast requires the dialog's listener to be a CartFragAddBuyListener, since
                // the CartFrag and its add-buy dialog are reached only through it.
                CartFragAddBuyListener cartListener = (CartFragAddBuyListener) listener;
                cartListener.fragment.addBuyDialog.dismiss();
                if (DeepLinkUtils.isLoggedIn()) {
                    CartFrag cartFrag = cartListener.fragment;
                    // addBuyItem and targetTeamId are set before dispatchCartAction runs, which
                    // receives the same fragment.
                    cartFrag.addBuyItem = selectedEntity;
                    cartFrag.targetTeamId = selectedEntity.getId();
                    CartFrag.dispatchCartAction(cartListener.fragment, 2);
                } else {
                    AppUtils.toLogin(cartListener.fragment.activity);
                }
            }
        }
    }
}
