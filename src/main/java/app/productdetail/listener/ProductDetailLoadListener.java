/*
 * Mirrors web view page events onto the product detail fragment's load status view, setting status
 * 0 on reload and status 1 when the page finishes.
 */
package app.productdetail.listener;

import app.ui.listener2.BaseWebViewListener;

import com.lannenix.lannenix.fragment.productDetail.ProductDetailFrag;

public class ProductDetailLoadListener extends BaseWebViewListener {

  public final ProductDetailFrag frag;

  public ProductDetailLoadListener(ProductDetailFrag frag) {
    this.frag = frag;
  }

  @Override public void onReload() {
    frag.lsv.setLoadStatus(0);
  }

  @Override public void onErrorReceived(int errorCode) {
    // Errors below code 30, or arriving after the status has left 0, are ignored.
    if (frag.lsv.getLoadStatus() == 0 && errorCode >= 30) {
      frag.lsv.setLoadStatus(3);
    }
  }

  @Override public void onPageFinished() {
    frag.lsv.setLoadStatus(1);
  }
}
