/*
 * Retries the brand home page after a load failure: the user parameters are appended to the
 * fragment's base url, the result is kept in loadedUrl, and the web view loads that same string.
 */
package app.brand.detail.callback;

import app.deeplink.DeepLinkUtils;

import com.lannenix.lannenix.fragment.brandDetail.BrandDetailHomeFrag;
import com.lannenix.lannenix.rebuild.LannenixApplication;
import com.lannenix.lannenix.view.LoadStatusView;

public class BrandDetailHomeRetryListener implements LoadStatusView.LoadFailClickListener {

  private final BrandDetailHomeFrag fragment;

  public BrandDetailHomeRetryListener(BrandDetailHomeFrag fragment) {
    this.fragment = fragment;
  }

  @Override public void onLoadFailClick() {
    fragment.loadedUrl =
        DeepLinkUtils.appendUserParams(LannenixApplication.localizedContext, fragment.url);
    fragment.webView.loadUrl(fragment.loadedUrl);
  }
}
