package app.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.display.AppUtils;
import app.home.adapter.base.ViewHolder;
import app.ui.listener.CartTabListener;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.ProductDetailAcy;
import com.lannenix.lannenix.bean.response.cart.CartFragRvItem;
import com.lannenix.lannenix.bean.response.cart.CartItem;
import com.lannenix.lannenix.fragment.CartFrag;

/**
 * Handles a cart row click. When marginEnabled is set, it toggles the row's selection and keeps
 * the selection totals in step. Otherwise it opens the product detail.
 */
public final class CartSelectClickListener implements View.OnClickListener {

    public final CartAdapter presenter;
    public final ViewHolder holder;
    public final int position;
    public final String tag;

    public CartSelectClickListener(CartAdapter presenter, ViewHolder holder, int i, String str) {
        this.presenter = presenter;
        this.holder = holder;
        this.position = i;
        this.tag = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ViewHolder viewHolder = this.holder;
        int pos = this.position;
        CartFragRvItem item4Pos;
        int adpPos = viewHolder.getAdapterPosition();

        // Nothing happens when the adapter has no item at the holder's position.
        if ((item4Pos = presenter.getItem(adpPos)) == null) return;

        if (presenter.marginEnabled) {
            // In this mode, position 3 and "eventSend" clicks are ignored.
            if (pos == 3 || "eventSend".equals(tag)) return;
            // toggle the selection of the clicked team and update the totals
            CartFrag fragment = ((CartTabListener) presenter.callback).fragment;
            fragment.selectedPosition = adpPos;
            // Reads the team from fragment.rvItems at the adapter position, so that list must be
            // indexed the same way as the adapter.
            CartItem.CartTeamEntity cartTeam = fragment.rvItems.get(adpPos).getCartTeam();
            if (cartTeam.isSelected()) {
                // loggedIn decides whether the cart id or the team id is tracked. Adding and
                // removing must use the same choice. Integer.valueOf makes a List removal go by
                // value, not by index.
                if (fragment.loggedIn) {
                    fragment.selectedIds.remove(Integer.valueOf(cartTeam.getId()));
                } else {
                    fragment.selectedIds.remove(Integer.valueOf(cartTeam.getTeam_id()));
                }
                // The count and the quantity must stay in step with selectedIds.
                fragment.selectedCount--;
                fragment.selectedQuantity -= cartTeam.getQuantity();
                cartTeam.setSelected(false);
                fragment.adapter.notifyItemChanged(adpPos);
                if (fragment.allSelected) {
                    fragment.allSelected = false;
                    fragment.tvp_selectAll.setCompoundDrawableRes(0, R.mipmap.item_unselected);
                }
            } else {
                if (fragment.loggedIn) {
                    fragment.selectedIds.add(Integer.valueOf(cartTeam.getId()));
                } else {
                    fragment.selectedIds.add(Integer.valueOf(cartTeam.getTeam_id()));
                }
                fragment.selectedCount++;
                fragment.selectedQuantity = cartTeam.getQuantity() + fragment.selectedQuantity;
                cartTeam.setSelected(true);
                fragment.adapter.notifyItemChanged(adpPos);
                // The total counts the selectable cart rows (type 4, gift rows of subType 3 left
                // out). Example: 5 such rows, so the fifth selection marks all as selected.
                int total = 0;
                for (CartFragRvItem row : fragment.rvItems) if (row.getType() == 4 && row.getSubType() != 3) total++;
                if (fragment.selectedCount == total) {
                    fragment.allSelected = true;
                    fragment.tvp_selectAll.setCompoundDrawableRes(0, R.mipmap.item_selected);
                }
            }
            // The delete label is refreshed after either toggle.
            fragment.tv_delete.setText(fragment.deleteButtonText());
            return;
        }

        if ("eventSend".equals(tag)) {
            CartItem.CartTeamEntity cartItem = item4Pos.getCartTeam();
            // An "eventSend" click on an unpublished team, publish == 0, does not open its detail.
            if (cartItem.getPublish() == 0) return;
        }

        Context context = presenter.context;
        Intent intent = new Intent(context, ProductDetailAcy.class);
        intent.putExtra("id", item4Pos.getCartTeam().getTeam_id());
        context.startActivity(intent);
    }
}
