/*
 * String callback for OkHttp requests that drops the response body and does nothing on error.
 */
package app.deeplink;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public final class StringResponseCallbackE extends StringCallback {
    @Override
    public void onResponse(String response, int id) {
        String json = response;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
    }
}
