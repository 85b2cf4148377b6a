/*
 * Closes the product detail screen by calling finish() when the dialog this listener is attached
 * to is cancelled.
 */
package a.i.a.callbacks;

import app.ui.callback.OnCancelCallback;

import com.lannenix.lannenix.activity.ProductDetailAcy;

public class ProductFinishListener implements OnCancelCallback {

    public final ProductDetailAcy activity;

    public ProductFinishListener(ProductDetailAcy activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.finish();
    }
}
