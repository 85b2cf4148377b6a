package app.deeplink;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * For requests whose answer nobody reads (a like on a comment): the response and any failure are
 * ignored.
 */
public final class StringResponseCallback extends StringCallback {
    @Override
    public void onResponse(String response, int id) {
    }

    @Override
    public void onError(Call call, Exception e, int id) {
    }
}
