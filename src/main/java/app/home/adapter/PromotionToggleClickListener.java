/*
 * On a tap, calls openQa(true) on the adapter's listener. The listener must be a
 * ProductSpecQaListener or the cast throws ClassCastException.
 */
package app.home.adapter;

import android.view.View;

import app.productdetail.listener.ProductSpecQaListener;

public final class PromotionToggleClickListener implements android.view.View.OnClickListener {
  public final ProductSpecAdapter presenter;
  @Override
  public final void onClick(View it) {
    ((ProductSpecQaListener) this.presenter.listener).openQa(true);
  }

  public PromotionToggleClickListener(ProductSpecAdapter adapter) {
    this.presenter = adapter;
  }
}
