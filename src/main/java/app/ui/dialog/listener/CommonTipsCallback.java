package app.ui.dialog.listener;

import app.net.callback.ResponseCallback;

import com.lannenix.lannenix.newworld.dialog.CommonTipsDialogFragment;

import okhttp3.Call;

/**
 * Ignores both the response and any error; the dialog is left as it is.
 */
public class CommonTipsCallback extends ResponseCallback {
    public CommonTipsCallback(CommonTipsDialogFragment fragment) {
    }

    @Override
    public void onResponse(Object response, int id) {

    }

    @Override
    public void onError(Call call, Exception e, int id) {

    }
}
