/*
 * Completes the save-card branch started by AddSolvilixCardCallback. A success result posts
 * AddSolvilixCardSuccessfullyMessageEvent with true, the server's card id and the number typed on
 * AddSolvilixCardAcy, then closes that screen. A non-success result shows the server message and
 * leaves the screen open.
 */
package app.solvilix.card;

import android.app.Activity;

import app.display.AppUtils;
import app.net.download.JsonCallback;
import app.ui.toast.ToastUtils;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.order.AddSolvilixCardAcy;
import com.lannenix.lannenix.bean.eventBusMessageEvent.AddSolvilixCardSuccessfullyMessageEvent;
import com.lannenix.lannenix.bean.response.SaveSolvilixCardResponse;
import okhttp3.Call;
import org.greenrobot.eventbus.EventBus;

public class SaveSolvilixCardCallback extends JsonCallback {
    public final AddSolvilixCardAcy addCardAcy;

    public SaveSolvilixCardCallback(AddSolvilixCardAcy solvilixActivity, Class clazz, Activity activity1, Activity activity2) {
        super(clazz, activity1, activity2);
        addCardAcy = solvilixActivity;
    }

    @Override
    public void onFail(Call call, Exception e) {
        // A network failure shows its error through the activity's static showToast helper, the
        // same helper the token callback uses for its generic tip.
        AddSolvilixCardAcy.showToast(addCardAcy, R.string.toast_internet_error);
    }


    @Override
    public void onSuccess(Object response) {
        SaveSolvilixCardResponse saveCardResponse = (SaveSolvilixCardResponse) response;
        addCardAcy.loadingDialog.dismissSafely();
        // A null body ends after the dialog is dismissed, and the screen stays open.
        if (saveCardResponse == null) {
            return;
        }
        if (AppUtils.isStringEqual(saveCardResponse.getResult(), "success")) {
            EventBus.getDefault().post(new AddSolvilixCardSuccessfullyMessageEvent(true, saveCardResponse.getSolvilix_card_id(), addCardAcy.cardNumber));
            addCardAcy.finish();
        } else {
            ToastUtils.showToast(addCardAcy, saveCardResponse.getMsg());
        }
    }
}
