/*
 * Handles the server's reply to the password step of the change-account flow. On both paths it
 * first dismisses the loading dialog of ChangeAccountForEnterPasswordAcy. A "success" result opens
 * ChangeAccountForEnterNewAccountAcy with the account type and account copied from the password
 * screen, plus IsPasswordSet. Any other result shows the server's message, a null reply only
 * closes the dialog, and a failed request shows the network error toast.
 */
package app.callbacks.account;

import android.app.Activity;
import android.os.Bundle;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.account.ChangeAccountForEnterNewAccountAcy;
import com.lannenix.lannenix.activity.account.ChangeAccountForEnterPasswordAcy;
import com.lannenix.lannenix.bean.Basic;

import app.deeplink.DeepLinkUtils;
import app.net.download.JsonCallback;
import app.ui.toast.ToastUtils;
import app.display.AppUtils;
import okhttp3.Call;

public class AccountPasswordCallback extends JsonCallback {
    public final ChangeAccountForEnterPasswordAcy enterPasswordAcy;

    public AccountPasswordCallback(ChangeAccountForEnterPasswordAcy forEnterPasswordAcy, Class<?> clazz, Activity activity, Activity activity2) {
        super(clazz, activity, activity2);
        enterPasswordAcy = forEnterPasswordAcy;
    }

    @Override
    public void onFail(Call call, Exception e) {
        enterPasswordAcy.loadingDialog.dismiss();
        ToastUtils.INSTANCE.showToast(enterPasswordAcy, R.string.toast_internet_error);
    }

    @Override
    public void onSuccess(Object o) {
        Basic basic = (Basic) o;
        enterPasswordAcy.loadingDialog.dismiss();
        if (basic != null) {
            if (AppUtils.isStringEqual(basic.getResult(), "success")) {
                Bundle bundle = new Bundle();
                // The bundle keys must match what the started screen reads. IsPasswordSet is
                // always true when sent from this callback.
                bundle.putInt("AccountType", enterPasswordAcy.accountType);
                bundle.putString("Account", enterPasswordAcy.account);
                bundle.putBoolean("IsPasswordSet", true);
                DeepLinkUtils.startActivityWithBundle(enterPasswordAcy, ChangeAccountForEnterNewAccountAcy.class, bundle);
            } else {
                ToastUtils.INSTANCE.showToast(enterPasswordAcy, basic.getMsg());
            }
        }
    }
}
