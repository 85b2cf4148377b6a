package app.ui.listener;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.ui.listener2.BaseWebViewListener;
import app.ui.util.MessageBuilders;

import com.lannenix.lannenix.bean.eventBusMessageEvent.SetTopVisibilityEvent;
import com.lannenix.lannenix.bean.track.AddToCartTrackData;
import com.lannenix.lannenix.fragment.NorbeZoHomeFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles web view callbacks for NorbeZoHomeFragment: arrival notices, add to cart, load
 * status, the refresh spinner and the top button.
 */
public class NorbeZoWebListener extends BaseWebViewListener {
    public final NorbeZoHomeFragment norbeZoFragment;

    public NorbeZoWebListener(NorbeZoHomeFragment norbeZoFragment) {
        this.norbeZoFragment = norbeZoFragment;
    }

    @Override
    public void onProgressChanged(int productId) {
        norbeZoFragment.productId = productId;
        // The loading dialog is shown before the arrival notice check starts.
        norbeZoFragment.showLoadingDialog();
        AppUtils.checkArrivalNotice(norbeZoFragment.activity, norbeZoFragment, productId);
    }

    @Override
    public void onPageEvent(int productId, float productPrice, int skuId, String productSource, String productImage) {
        norbeZoFragment.productId = productId;
        // The dialog is shown only for logged-in users. addToCart still runs otherwise, with
        // isLoggedIn passed on.
        boolean isLoggedIn = DeepLinkUtils.isUserLoggedIn();

        if (isLoggedIn) {
            norbeZoFragment.showLoadingDialog();
        }

        // Quantity 1 and source "Home", with a label built from "TeamId:" and the product id.
        AddToCartTrackData trackData = new AddToCartTrackData(
                productId,
                MessageBuilders.concatStringInt("TeamId:", productId),
                productPrice, 1,
                "Home", productSource, productImage);
        AppUtils.addToCart(norbeZoFragment.activity, norbeZoFragment, isLoggedIn, productId, skuId, trackData);
    }

    @Override
    public void onReload() {
        // Skipped while a pull-to-refresh is running.
        if (!norbeZoFragment.isRefreshing) {
            norbeZoFragment.lsv.setLoadStatus(0);
        }
    }

    /**
     * Despite the method name, p is compared with 85 and 100 like a progress percentage.
     */
    @Override
    public void onErrorReceived(int p) {
        if (norbeZoFragment.webView != null) {
            if (!norbeZoFragment.isRefreshing) {
                // Outside a refresh, status 0 moves to 3 once p reaches 85.
                if (norbeZoFragment.lsv.getLoadStatus() == 0 && p >= 85) {
                    norbeZoFragment.lsv.setLoadStatus(3);
                }
            }

            // From 85 up, the script is called on every callback, so it can run several times in
            // one load.
            if (p >= 85) {
                // call the page's home script once the page has mostly loaded
                norbeZoFragment.webView.loadUrl("javascript:fnHomewebview()");
            }

            // At 100 the refresh ends. onPageFinished does the same, so whichever comes first
            // stops the spinner.
            if (p == 100) {
                if (norbeZoFragment.isRefreshing) {
                    norbeZoFragment.srl.setRefreshing(false);
                    norbeZoFragment.isRefreshing = false;
                }
            }
        }
    }

    @Override
    public void onPageFinished() {
        if (norbeZoFragment.isRefreshing) {
            norbeZoFragment.srl.setRefreshing(false);
            norbeZoFragment.isRefreshing = false;
        }

        // Status 1 is set on every finished page, refreshing or not.
        norbeZoFragment.lsv.setLoadStatus(1);
    }

    @Override
    public void onScrollChanged(int l, int t) {
        // 200 px of web scroll is the threshold. The event is posted only when topVisible changes
        // and the fragment is shown.
        if (norbeZoFragment.webView.getScrollY() >= 200) {
            if (!norbeZoFragment.isHidden() && !norbeZoFragment.topVisible) {
                EventBus.getDefault().post(new SetTopVisibilityEvent(true));
            }

            norbeZoFragment.topVisible = true;
        } else {
            if (!norbeZoFragment.isHidden() && norbeZoFragment.topVisible) {
                EventBus.getDefault().post(new SetTopVisibilityEvent(false));
            }

            norbeZoFragment.topVisible = false;
        }
    }
}
