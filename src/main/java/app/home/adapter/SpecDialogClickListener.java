/*
 * Opens the spec-selection dialog for a cart item. For a guest, it first saves the cart fragment's
 * in-memory cart entries. It then passes the item's spec list in the dialog's arguments and shows
 * the dialog as a child of the cart fragment.
 */
package app.home.adapter;

import android.os.Bundle;
import android.view.View;

import app.deeplink.DeepLinkUtils;
import app.ui.listener.CartTabListener;
import com.lannenix.lannenix.bean.Team;
import com.lannenix.lannenix.bean.response.cart.CartFragRvItem;
import com.lannenix.lannenix.newworld.dialog.SelectSpecDialogFragment;

import java.util.ArrayList;
import java.util.List;

public final class SpecDialogClickListener implements View.OnClickListener {
    public final CartAdapter owner;
    public final CartFragRvItem item;

    @Override
    public final void onClick(View it) {
        CartTabListener listener = (CartTabListener) owner.callback;
        // The dialog sends a guest's saved cart, and the cart tab keeps a guest's edits in memory
        // until it pauses: save them first.
        if (!DeepLinkUtils.isUserLoggedIn()) {
            DeepLinkUtils.saveCart(it.getContext(), listener.fragment.localCartEntities);
        }
        List<Team.DataEntity.Spec> specs = item.getCartTeam().getSpec();
        SelectSpecDialogFragment fragment = new SelectSpecDialogFragment();
        Bundle bundle = new Bundle();
        // The cast needs the spec list to be an ArrayList; the dialog reads it under the key
        // "specList".
        bundle.putParcelableArrayList("specList", (ArrayList) specs);
        fragment.setArguments(bundle);
        // Using the fragment's child manager ties the dialog to the cart fragment, not to the
        // whole activity.
        fragment.show(listener.fragment.getChildFragmentManager(), null);
    }

    public SpecDialogClickListener(CartAdapter owner, CartFragRvItem item) {
        this.owner = owner;
        this.item = item;
    }
}
