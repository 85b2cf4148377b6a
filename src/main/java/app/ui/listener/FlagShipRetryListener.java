package app.ui.listener;

import app.config.ApiConfig;
import app.deeplink.DeepLinkUtils;

import com.lannenix.lannenix.fragment.FlagShipFrag;
import com.lannenix.lannenix.rebuild.LannenixApplication;
import com.lannenix.lannenix.view.LoadStatusView;

public class FlagShipRetryListener implements LoadStatusView.LoadFailClickListener {
    public final FlagShipFrag flagShipFrag;

    public FlagShipRetryListener(FlagShipFrag eventFrag) {
        this.flagShipFrag = eventFrag;
    }

    @Override
    public void onLoadFailClick() {
        // State 0 reloads the native page. Otherwise webUrl is reloaded under the API prefix with
        // user params, or nothing happens if webView is null.
        if (flagShipFrag.webLoadState == 0) {
            flagShipFrag.loadEventPage();
        } else if (flagShipFrag.webView != null) {
            flagShipFrag.webView.loadUrl(DeepLinkUtils.appendUserParams(LannenixApplication.localizedContext, ApiConfig.getUrlPrefix() + "/" + flagShipFrag.webUrl));
        }
    }
}
