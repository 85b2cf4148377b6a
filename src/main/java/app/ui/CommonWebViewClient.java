/*
 * Routes web-view callbacks into CommonWebViewAcy. Product events record productId and then start
 * an arrival-notice check or an add-to-cart, titles switch cacheEnabled, progress drives the
 * loading bar, and scrolling toggles the scroll-to-top button. setWebViewState takes three
 * visibilities: GONE/VISIBLE/GONE on a title, VISIBLE/GONE/GONE once progress reaches 85 while the
 * web view is hidden, and GONE/GONE/VISIBLE when the page finishes. cacheEnabled is written on
 * each title and read in onScrollChanged.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.View;

import app.display.AppUtils;
import app.deeplink.DeepLinkUtils;
import app.ui.listener2.BaseWebViewListener;

import com.lannenix.lannenix.CommonWebViewAcy;
import com.lannenix.lannenix.bean.track.AddToCartTrackData;
import com.lannenix.lannenix.view.dig.PictureDig;

public class CommonWebViewClient extends BaseWebViewListener {

    public final CommonWebViewAcy activity;

    public CommonWebViewClient(CommonWebViewAcy activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(int teamId) {
        activity.productId = teamId;
        CommonWebViewAcy.showDialog(activity);
        AppUtils.checkArrivalNotice(activity, activity, teamId);
    }

    @Override
    public void onPageEvent(int teamId, float team_price, int limit, String banner_id, String brand_name) {
        activity.productId = teamId;
        // The dialog shows only for logged-in users, but addToCart runs either way and is passed
        // isLogin.
        boolean isLogin = DeepLinkUtils.isUserLoggedIn();
        if (isLogin) {
            CommonWebViewAcy.showDialog(activity);
        }
        // The name field is built from the id, e.g. team 42 gives "TeamId:42"; the page title
        // fills the slot that the search list fills with "Search List".
        AddToCartTrackData addToCartTrackData = new AddToCartTrackData(teamId, "TeamId:" + teamId, team_price,
                1, activity.titleText, banner_id, brand_name);
        AppUtils.addToCart(activity, activity, isLogin, teamId, limit, addToCartTrackData);
    }

    @Override
    public void onIconReceived(Bitmap icon) {
        // The bitmap is stored on the dialog and also set on its image view before the dialog is
        // shown.
        PictureDig pictureDig = new PictureDig(activity);
        pictureDig.bitmap = icon;
        pictureDig.sdv_img.setImageBitmap(icon);
        pictureDig.show();
    }

    @Override
    public void onTitleReceived(String title) {
        // A title containing "norbezo/carts?" turns cacheEnabled off. This also keeps the
        // scroll-to-top button hidden in onScrollChanged.
        if (title.contains("norbezo/carts?")) {
            activity.cacheEnabled = false;
        } else {
            activity.cacheEnabled = true;
        }

        CommonWebViewAcy.setWebViewState(activity, View.GONE, View.VISIBLE, View.GONE);
    }

    @Override
    public void onErrorReceived(int newProgress) {
        // Returns early with no web view, because every step below reads it.
        if (activity.webView == null)
            return;
        // Progress is applied only while the loading bar is visible.
        if (activity.pb_loading.getVisibility() == View.VISIBLE) {
            activity.pb_loading.setProgress(newProgress);
            // At 85 or more, the right title button shows only if the web view can go back, and a
            // hidden web view is revealed; e.g. 90 with webView GONE switches to
            // VISIBLE/GONE/GONE.
            if (newProgress >= 85) {
                activity.ctb_title.getTvpRight().setVisibility(activity.webView.canGoBack() ? View.VISIBLE : View.GONE);
                if (activity.webView.getVisibility() == View.GONE) {
                    CommonWebViewAcy.setWebViewState(activity, View.VISIBLE, View.GONE, View.GONE);
                }
            }
        }
    }

    @Override
    public void onPageFinished() {
        CommonWebViewAcy.setWebViewState(activity, View.GONE, View.GONE, View.VISIBLE);
    }

    @Override
    public void onScrollChanged(int l, int t) {
        // Uses the web view's own scrollY and ignores l and t. Showing needs scrollY of at least
        // 200 and cacheEnabled, so scrollY 250 on a cart-title page still hides the button.
        if (activity.webView.getScrollY() >= 200 && activity.cacheEnabled) {
            activity.iv_scrollToTop.setVisibility(View.VISIBLE);
        } else {
            activity.iv_scrollToTop.setVisibility(View.GONE);
        }
    }
}
