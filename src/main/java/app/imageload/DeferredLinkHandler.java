package app.imageload;

import android.content.Context;

import com.facebook.applinks.AppLinkData;
import com.lannenix.lannenix.rebuild.LannenixApplication;

/**
 * Completion handler for deferred app links; the callback keeps no state and returns nothing.
 */
public final class DeferredLinkHandler implements AppLinkData.CompletionHandler {
    /**
     * Single shared instance, since the handler has no fields.
     */
    public static final DeferredLinkHandler INSTANCE = new DeferredLinkHandler();

    @Override
    public final void onDeferredAppLinkDataFetched(AppLinkData data) {
        // The link data is ignored; only the application context is read.
        Context context = LannenixApplication.localizedContext;
    }
}
