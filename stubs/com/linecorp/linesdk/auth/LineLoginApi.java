// Plain stand-in for the LINE SDK (LINE sign-in; not served, not rebuilt): the intent that opens the sign-in screen
// (the stand-in LineAuthenticationActivity, which always answers that sign-in failed) and the result read back from it.
package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;

import com.linecorp.linesdk.auth.internal.LineAuthenticationActivity;

public final class LineLoginApi {
    private LineLoginApi() {
    }

    public static Intent getLoginIntent(Context context, String channelId, LineAuthenticationParams params) {
        return getLoginIntent(context, new LineAuthenticationConfig.Builder(channelId).build(), params);
    }

    public static Intent getLoginIntent(Context context, LineAuthenticationConfig config, LineAuthenticationParams params) {
        return new Intent(context, LineAuthenticationActivity.class)
                .putExtra("authentication_config", config)
                .putExtra("authentication_params", params);
    }

    public static LineLoginResult getLoginResultFromIntent(Intent intent) {
        if (intent == null) {
            return LineLoginResult.internalError("Callback intent is null");
        }
        LineLoginResult result = intent.getParcelableExtra("authentication_result");
        return result != null ? result : LineLoginResult.internalError("Authentication result is not found.");
    }
}
