package app.home.adapter;

import android.view.View;

public final class RefreshClickListener2 implements View.OnClickListener {
  public final PaymentAdapter presenter;
  @Override
  public final void onClick(View it) {
    // Delegates to payListener, which must be set before the click.
    this.presenter.payListener.onRefresh();
  }

  public RefreshClickListener2(PaymentAdapter adapter) {
    this.presenter = adapter;
  }
}
