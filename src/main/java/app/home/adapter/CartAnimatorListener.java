/*
 * Animator callbacks for the cart adapter. The host flag is set false when an animation starts and
 * true when it ends. When marginEnabled is false at the end, CartFrag first leaves edit mode and
 * then sends any pending cart action.
 */
package app.home.adapter;

import android.animation.Animator;

import app.ui.listener.CartTabListener;
import com.lannenix.lannenix.fragment.CartFrag;

public class CartAnimatorListener implements Animator.AnimatorListener {
    public final CartAdapter owner;

    public CartAnimatorListener(CartAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // This is read at the end, not the start, so its value when the animation finishes picks
        // the path.
        if (!owner.marginEnabled) {
            CartTabListener cartTabListener = (CartTabListener) owner.callback;
            cartTabListener.fragment.exitEditMode(true);
            CartFrag cartFrag = cartTabListener.fragment;
            // A nonzero pendingAction is sent only after exitEditMode(true) has run.
            if (cartFrag.pendingAction != 0) {
                cartFrag.sendCartAction();
            }
        }
        // Android's Animator also calls onAnimationEnd after a cancel, so the flag cleared in
        // onAnimationStart is restored on both paths.
        CartAdapter.setHostFlag(owner, true);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        CartAdapter.setHostFlag(owner, false);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
