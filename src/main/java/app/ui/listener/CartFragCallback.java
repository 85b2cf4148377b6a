/*
 * Options-picker selection listener bound to one cart fragment, which it keeps in a final field;
 * onOptionsSelect is handed the three option indices and a view.
 */
package app.ui.listener;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.lannenix.lannenix.fragment.CartFrag;

/**
 * cart frag callback.
 */
public class CartFragCallback implements OnOptionsSelectListener {

    public final CartFrag frag;

    /**
     * constructor.
     */
    public CartFragCallback(CartFrag _frag) {
        this.frag = _frag;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
    }


}
