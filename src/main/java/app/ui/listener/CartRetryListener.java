/*
 * Reloads the cart through CartFrag.loadCart when the user taps retry on the LoadStatusView
 * failure view.
 */
package app.ui.listener;

import com.lannenix.lannenix.fragment.CartFrag;
import com.lannenix.lannenix.view.LoadStatusView;

/**
 * @description 默认的retry
 */
public class CartRetryListener implements LoadStatusView.LoadFailClickListener {

    private final CartFrag fragment;

    public CartRetryListener(CartFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadFailClick() {
        fragment.loadCart();
    }
}
