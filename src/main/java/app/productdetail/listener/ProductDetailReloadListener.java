/*
 * When the fragment's status view reports a click on a failed load, reloads the product page in
 * the fragment's web view.
 */
package app.productdetail.listener;

import app.config.ApiConfig;

import com.lannenix.lannenix.fragment.productDetail.ProductDetailFrag;
import com.lannenix.lannenix.view.LoadStatusView;

public class ProductDetailReloadListener implements LoadStatusView.LoadFailClickListener {

  public final ProductDetailFrag frag;

  public ProductDetailReloadListener(ProductDetailFrag frag) {
    this.frag = frag;
  }

  @Override public void onLoadFailClick() {
    // The URL joins the configured prefix and the product id; for example, id 42 gives the prefix
    // followed by "/team_detail.php?id=42".
    frag.webView.loadUrl(new StringBuilder().append(ApiConfig.urlPrefix)
        .append("/team_detail.php?id=")
        .append(frag.productId)
        .toString());
  }
}
