/*
 * When the remove dialog is cancelled, this copies the selected row's cart team into the fragment,
 * closes the dialog, and then dispatches cart action 3 for the fragment.
 */
package app.ui.listener;

import app.ui.callback.OnCancelCallback;

import com.lannenix.lannenix.fragment.CartFrag;

public class CartRefreshListener implements OnCancelCallback {

    public final CartFrag fragment;

    public CartRefreshListener(CartFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        fragment.cartTeam = fragment.rvItems.get(fragment.selectedPosition).getCartTeam();
        fragment.removeDialog.dismiss();
        CartFrag.dispatchCartAction(fragment, 3);
    }
}
