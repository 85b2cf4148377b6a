/*
 * Passes web page events from EventFrag's web view to the fragment. These cover arrival-notice
 * checks, add-to-cart requests, the load status view and the scroll-to-top button. Both product
 * actions record the team id in the fragment's arrivalNoticePosition before they call AppUtils
 * with the fragment itself.
 */
package app.ui.listener;

import android.view.View;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.ui.listener2.BaseWebViewListener;
import app.ui.util.MessageBuilders;

import com.lannenix.lannenix.bean.track.AddToCartTrackData;
import com.lannenix.lannenix.fragment.EventFrag;

/**
 * Web view callbacks for EventFrag.
 */
public class EventFragListener extends BaseWebViewListener {

    public final EventFrag fragment;

    public EventFragListener(EventFrag frag) {
        this.fragment = frag;
    }

    @Override
    public void onProgressChanged(int teamId) {
        fragment.arrivalNoticePosition = teamId;
        // The loading dialog is shown before the check starts, so the check's result handling is
        // left to dismiss it.
        fragment.showLoadingDialog();
        AppUtils.checkArrivalNotice(fragment.activity, fragment, teamId);
    }

    @Override
    public void onPageEvent(int teamId, float price, int proId, String teamName, String firstImg) {
        fragment.arrivalNoticePosition = teamId;
        boolean isLogin = DeepLinkUtils.isUserLoggedIn();
        // The loading dialog is shown only for signed-in users, but the add-to-cart call runs
        // either way, with isLogin passed along.
        if (isLogin) {
            fragment.showLoadingDialog();
        }
        // The tracking data carries a label built by MessageBuilders.concatStringInt from
        // "TeamId:" and the team id, together with the fragment's pageName.
        AddToCartTrackData data = new AddToCartTrackData(
            teamId, MessageBuilders.concatStringInt("TeamId:", teamId), price, 1,
            fragment.pageName, teamName, firstImg
        );
        AppUtils.addToCart(fragment.activity, fragment, isLogin, teamId, proId, data);
    }

    @Override
    public void onReload() {
        // Resets the status to 0, the only status in which onErrorReceived may switch it to 3.
        fragment.lsv.setLoadStatus(0);
    }

    @Override
    public void onErrorReceived(int progress) {
        // An error changes the view only while the status is 0 and progress has reached 85. For
        // example, an error at 60 leaves status 0 and an error at 90 sets 3. Once onPageFinished
        // has set 1, errors are ignored.
        if (fragment.lsv.getLoadStatus() == 0) {
            if (progress >= 85) {
                fragment.lsv.setLoadStatus(3);
            }
        }
    }

    @Override
    public void onPageFinished() {
        fragment.lsv.setLoadStatus(1);
    }

    @Override
    public void onScrollChanged(int left, int top) {
        // This reads the web view's own scroll position rather than the top argument. The button
        // shows from 200 pixels down and hides above that.
        if (fragment.webView.getScrollY() >= 200) {
            fragment.iv_scrollToTop.setVisibility(View.VISIBLE);
        } else {
            fragment.iv_scrollToTop.setVisibility(View.GONE);
        }
    }
}
