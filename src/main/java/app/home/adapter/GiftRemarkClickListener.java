/*
 * Click handler that opens GiftRemarkDialogFragment filled from the cart data of the CartFrag
 * behind the owner adapter's callback. The special remark tips go in as "hint" and the current
 * special remark as "remark". The dialog is shown on CartFrag's child fragment manager.
 */
package app.home.adapter;

import android.os.Bundle;
import android.view.View;

import app.ui.listener.CartTabListener;
import com.lannenix.lannenix.newworld.dialog.GiftRemarkDialogFragment;

/**
 * Shows the GiftRemarkDialogFragment with the cart's current remark.
 */
public final class GiftRemarkClickListener implements View.OnClickListener {
    public final CartAdapter owner;

    public GiftRemarkClickListener(CartAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        CartAdapter adapter = owner;
        // The callback must be a CartTabListener whose fragment already holds cartData, since both
        // strings are read from it without a check.
        CartTabListener cartTabListener = (CartTabListener) adapter.callback;
        String specialRemarkTips = cartTabListener.fragment.cartData.getSpecial_remark_tips();
        String specialRemark = cartTabListener.fragment.cartData.getSpecial_remark();
        GiftRemarkDialogFragment giftRemarkDialogFragment = new GiftRemarkDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("hint", specialRemarkTips);
        bundle.putString("remark", specialRemark);
        giftRemarkDialogFragment.setArguments(bundle);
        giftRemarkDialogFragment.show(cartTabListener.fragment.getChildFragmentManager(), (String) null);
    }
}
