/*
 * Finishes a server card deletion for SolvilixCardSelectAcy. Every reply dismisses the loading
 * dialog that DeleteSolvilixCardAction showed. A network failure shows an error toast, and the
 * card is removed from the screen only when the result is success.
 */
package app.solvilix.card;

import android.app.Activity;

import app.display.AppUtils;
import app.net.download.JsonCallback;
import app.ui.toast.ToastUtils;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.order.SolvilixCardSelectAcy;
import com.lannenix.lannenix.bean.Basic;
import okhttp3.Call;

public class DeleteSolvilixCardCallback extends JsonCallback {
    public final SolvilixCardSelectAcy cardSelectAcy;

    public DeleteSolvilixCardCallback(SolvilixCardSelectAcy solvilixActivity, Class clazz, Activity activity1, Activity activity2) {
        super(clazz, activity1, activity2);
        cardSelectAcy = solvilixActivity;
    }

    @Override
    public void onFail(Call call, Exception e) {
        cardSelectAcy.loadingDialog.dismissSafely();
        ToastUtils.showToastRes(cardSelectAcy, R.string.toast_internet_error);
    }


    @Override
    public void onSuccess(Object response) {
        Basic basic = (Basic) response;
        cardSelectAcy.loadingDialog.dismissSafely();
        // A null body stops after the dialog is dismissed; a non-success result leaves the card in
        // place and shows the server message.
        if (basic == null) {
            return;
        }
        if (AppUtils.isStringEqual(basic.getResult(), "success")) {
            SolvilixCardSelectAcy.removeCard(cardSelectAcy);
        } else {
            ToastUtils.showToast(cardSelectAcy, basic.getMsg());
        }
    }

}
