package app.home.adapter;

import android.text.Editable;

import com.lannenix.lannenix.activity.order.OrderConfirmAcy;
import com.lannenix.lannenix.fragment.confirmOrder.OrderShippingFrag;

import app.ui.listener.LoadingFragment;
import app.order.payment.callback.OrderShippingListener;
import app.ui.listener2.SimpleTextWatcher;

/**
 * Copies the collection name field into the confirm activity on every edit, so collectionUserName
 * always holds the full current text.
 */
public class OrderNoteWatcher extends SimpleTextWatcher {

    public final OrderShippingAdapter host;

    public OrderNoteWatcher(OrderShippingAdapter host) {
        super();
        this.host = host;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        // Requires host.delegate to be an OrderShippingListener whose fragment's activity is an
        // OrderConfirmAcy. Otherwise the casts throw.
        LoadingFragment fragment = ((OrderShippingListener) host.delegate).fragment;
        int mode = OrderShippingFrag.DEFAULT_PAGE;
        ((OrderConfirmAcy) fragment.activity).collectionUserName = text;
    }
}
