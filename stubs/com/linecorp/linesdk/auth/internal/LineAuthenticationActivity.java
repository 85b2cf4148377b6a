// Plain stand-in for the LINE SDK (LINE sign-in; not served, not rebuilt): the sign-in screen. With no LINE
// service to sign in to, it returns at once an AUTHENTICATION_AGENT_ERROR result under "authentication_result".
package com.linecorp.linesdk.auth.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.auth.LineLoginResult;

public class LineAuthenticationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LineLoginResult result = LineLoginResult.error(LineApiResponseCode.AUTHENTICATION_AGENT_ERROR,
                new LineApiError("LINE sign-in is not available in this build."));
        setResult(RESULT_CANCELED, new Intent().putExtra("authentication_result", result));
        finish();
    }
}
