/*
 * A string-response callback built with a CommonTipsDialogFragment. It does not keep the fragment,
 * and neither a response nor an error leads to any action.
 */
package app.ui.dialog.listener;

import com.zhy.http.okhttp.callback.StringCallback;

import com.lannenix.lannenix.newworld.dialog.CommonTipsDialogFragment;

import okhttp3.Call;

public class CommonTipsCallback extends StringCallback {
    public CommonTipsCallback(CommonTipsDialogFragment fragment) {
    }

    @Override
    public void onResponse(String response, int id) {

    }

    @Override
    public void onError(Call call, Exception e, int id) {

    }
}
