package app.ui.listener;

import app.config.ApiConfig;
import app.deeplink.DeepLinkUtils;

import com.lannenix.lannenix.fragment.EventFrag;
import com.lannenix.lannenix.rebuild.LannenixApplication;
import com.lannenix.lannenix.view.LoadStatusView;

public final class EventRetryListener implements LoadStatusView.LoadFailClickListener {
    public final EventFrag eventFrag;

    public EventRetryListener(EventFrag eventFrag) {
        this.eventFrag = eventFrag;
    }

    @Override
    public final void onLoadFailClick() {
        // Mode 0 re-requests the native page. Any other mode reloads the event web page for sign
        // with user params added, or does nothing if webView is null.
        if (eventFrag.contentMode == 0) {
            eventFrag.requestEventPage();
        } else if (eventFrag.webView != null) {
            eventFrag.webView.loadUrl(DeepLinkUtils.appendUserParams(LannenixApplication.localizedContext, ApiConfig.getUrlPrefix() + "/event_html.php?sign=" + eventFrag.sign));
        }
    }
}
