/*
 * Relays the brand home tab's web view callbacks to BrandDetailHomeFrag, writing straight into its
 * public fields. Progress and add-to-cart events store the given number as the fragment's
 * productId before calling into AppUtils. Reload, error and finish events set the load status view
 * and the complete-load flag together.
 */
package app.brand.detail.callback;

import static app.ui.util.MessageBuilders.concatStringInt;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.ui.listener2.BaseWebViewListener;

import com.lannenix.lannenix.bean.track.AddToCartTrackData;
import com.lannenix.lannenix.fragment.brandDetail.BrandDetailHomeFrag;

public class BrandDetailHomeListener extends BaseWebViewListener {

  private final BrandDetailHomeFrag fragment;

  public BrandDetailHomeListener(BrandDetailHomeFrag fragment) {
    this.fragment = fragment;
  }

  @Override public void onProgressChanged(int progress) {
    fragment.productId = progress;
    fragment.showLoading();
    AppUtils.checkArrivalNotice(fragment.activity, fragment, progress);
  }
  /**
   * Unlike the brand detail listener, this has no isCartAnimating check.
   */
  @Override public void onPageEvent(int productId, float price, int position, String skuId,
      String imgUrl) {
    fragment.productId = productId;
    boolean loggedIn = false;
    // The loading indicator is shown only for a logged-in user, and the same flag is passed on to
    // addToCart.
    if (DeepLinkUtils.isUserLoggedIn()) {
      loggedIn = true;
      fragment.showLoading();
    }

    AddToCartTrackData trackData =
        new AddToCartTrackData(productId, concatStringInt("TeamId:", productId), price, 1,
            "Brand Detail", skuId, imgUrl);
    AppUtils.addToCart(fragment.activity, fragment, loggedIn, productId, position, trackData);
  }

  /**
   * Reload clears the complete-load flag; finish and the error branch set it.
   */
  @Override public void onReload() {
    fragment.lsv.setLoadStatus(0);
    fragment.btl.setWebViewCompleteLoad(false);
  }

  @Override public void onErrorReceived(int progress) {
    // An error only counts while the status is still 0 and progress has reached 85. For example,
    // progress 90 at status 0 becomes status 3, while an error after onPageFinished has set status
    // 1 is ignored.
    if (fragment.webView != null
        && fragment.lsv.getLoadStatus() == 0
        && progress >= 85) {
      fragment.lsv.setLoadStatus(3);
      fragment.btl.setWebViewCompleteLoad(true);
    }
  }

  @Override public void onPageFinished() {
    fragment.lsv.setLoadStatus(1);
    fragment.btl.setWebViewCompleteLoad(true);
  }
}
