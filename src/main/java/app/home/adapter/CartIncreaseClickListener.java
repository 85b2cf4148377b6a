/*
 * Handles a tap on a cart row's increase control. It reaches the CartFrag through the adapter's
 * callback, which must be a CartTabListener, and finds the row's cart entry. It then either shows
 * a limit toast or asks the fragment to raise the quantity by one. The fragment's
 * selectedPosition, newQuantity and pendingAction fields carry the request into
 * CartFrag.dispatchCartAction, so they are written before that call.
 */
package app.home.adapter;

import android.view.View;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.response.cart.CartItem;
import com.lannenix.lannenix.fragment.CartFrag;

import app.home.adapter.base.ViewHolder;
import app.ui.listener.CartTabListener;
import app.ui.toast.ToastUtils;

public final class CartIncreaseClickListener implements View.OnClickListener {
    public CartIncreaseClickListener(CartAdapter owner, ViewHolder viewHolder) {
        this.owner = owner;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        CartAdapter cartAdapter = this.owner;

        int adapterPosition;
        CartItem.CartTeamEntity cartTeam;

        // getAdapterPosition returns a negative value (RecyclerView.NO_POSITION) while the row is
        // being removed or is not yet laid out, and the tap is then ignored.
        adapterPosition = viewHolder.getAdapterPosition();
        if (adapterPosition >= 0) {
            CartTabListener listener = (CartTabListener) cartAdapter.callback;
            CartFrag fragment = listener.fragment;
            fragment.selectedPosition = adapterPosition;
            // The adapter position is used directly as an index into fragment.rvItems, so both
            // must list rows in the same order.
            cartTeam = fragment.rvItems.get(adapterPosition).getCartTeam();
            // At or above the limit nothing is dispatched. For example, quantity 3 with limitNum 3
            // shows the toast, while quantity 2 sets newQuantity to 3 and dispatches action 1.
            if (cartTeam.getQuantity() >= cartTeam.getLimitNum()) {
                ToastUtils toastUtils = ToastUtils.INSTANCE;
                ToastUtils.showToast(listener.fragment.activity, R.string.product_has_limited);
                listener.fragment.pendingAction = 0;
            } else {
                listener.fragment.newQuantity = cartTeam.getQuantity() + 1;
                CartFrag.dispatchCartAction(listener.fragment, 1);
            }
        }

    }

    public final CartAdapter owner;
    public final ViewHolder viewHolder;
}
