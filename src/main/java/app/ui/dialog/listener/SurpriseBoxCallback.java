/*
 * Closes a SurpriseBoxDialogFragment when the request it started ends, whether it failed or
 * succeeded. The parsed reply is not inspected, so its content never changes the outcome and no
 * message is shown.
 */
package app.ui.dialog.listener;

import app.net.download.JsonResponseCallback;

import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.newworld.dialog.SurpriseBoxDialogFragment;

import java.lang.reflect.Type;

import okhttp3.Call;

public class SurpriseBoxCallback extends JsonResponseCallback {
    public final SurpriseBoxDialogFragment fragment;

    public SurpriseBoxCallback(SurpriseBoxDialogFragment fragment, Type type) {
        super(type);
        this.fragment = fragment;
    }

    @Override
    public void handleFailure(Call call, Exception e) {
        fragment.dismiss();
    }

    @Override
    public void handleSuccess(Object o) {
        Basic basic = (Basic) o;
        fragment.dismiss();
    }
}
