/*
 * Retries a failed brand detail load by having the fragment request the brand detail again,
 * instead of reloading the web view from a stored URL.
 */
package app.brand.detail.callback;

import com.lannenix.lannenix.fragment.brandDetail.BrandDetailFrag;
import com.lannenix.lannenix.view.LoadStatusView;

public class BrandDetailRetryListener implements LoadStatusView.LoadFailClickListener {

  private final BrandDetailFrag fragment;

  public BrandDetailRetryListener(BrandDetailFrag fragment) {
    this.fragment = fragment;
  }

  @Override public void onLoadFailClick() {
    fragment.requestBrandDetail();
  }
}
