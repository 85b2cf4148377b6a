/*
 * Relays the brand detail page's web view callbacks to BrandDetailFrag and its BrandDetailAcy
 * host. Progress is stored as loadCount, and add-to-cart events go to AppUtils with the activity
 * as both context and target. Load events set only the status view, and scrolling toggles the
 * activity's scroll-to-top button.
 */
package app.brand.detail.callback;

import static app.ui.util.MessageBuilders.concatStringInt;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.ui.listener2.BaseWebViewListener;

import android.view.View;

import com.lannenix.lannenix.activity.BrandDetailAcy;
import com.lannenix.lannenix.bean.track.AddToCartTrackData;
import com.lannenix.lannenix.fragment.brandDetail.BrandDetailFrag;

public class BrandDetailListener extends BaseWebViewListener {

  private final BrandDetailFrag fragment;

  public BrandDetailListener(BrandDetailFrag fragment) {
    this.fragment = fragment;
  }

  @Override public void onProgressChanged(int progress) {
    fragment.loadCount = progress;
    AppUtils.checkArrivalNotice(fragment.activity, fragment, progress);
  }

  @Override public void onPageEvent(int productId, float price, int position, String skuId,
      String imgUrl) {
    BrandDetailAcy acy = (BrandDetailAcy) fragment.activity;
    // While isCartAnimating is set, page add-to-cart events are dropped with no feedback.
    if (!acy.isCartAnimating) {
      boolean loggedIn = DeepLinkUtils.isUserLoggedIn();
      AddToCartTrackData trackData =
          new AddToCartTrackData(productId, concatStringInt("TeamId:", productId), price, 1,
              "BrandDetail", skuId, imgUrl);
      AppUtils.addToCart(acy, acy, loggedIn, productId, position, trackData);
    }
  }

  @Override public void onReload() {
    fragment.lsv.setLoadStatus(0);
  }

  @Override public void onErrorReceived(int progress) {
    // Error status 3 is set only if nothing has finished yet (status 0) and progress is at least
    // 85; progress 60, or an error after status 1, leaves the view unchanged.
    if (fragment.lsv.getLoadStatus() == 0
        && progress >= 85) {
      fragment.lsv.setLoadStatus(3);
    }
  }

  @Override public void onPageFinished() {
    fragment.lsv.setLoadStatus(1);
  }

  /**
   * The l and t arguments are unused and the web view's own scrollY decides, so a scrollY of 150
   * hides the button and 200 shows it.
   */
  @Override public void onScrollChanged(int l, int t) {
    // Show the scroll-to-top button once the page is scrolled down far enough.
    if (fragment.webView.getScrollY() >= 200) {
      ((BrandDetailAcy) fragment.activity).iv_scrollToTop.setVisibility(View.VISIBLE);
    } else {
      ((BrandDetailAcy) fragment.activity).iv_scrollToTop.setVisibility(View.GONE);
    }
  }
}
