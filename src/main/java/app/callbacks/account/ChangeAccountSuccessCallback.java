/*
 * Handles the server's reply to submitting the new account in the change-account flow. On both
 * paths it dismisses the loading dialog of ChangeAccountForEnterNewAccountAcy. A "success" result
 * opens ChangeAccountSuccessfullyAcy with the account type and account taken from that screen, and
 * any other result shows the server's message. A null reply only closes the dialog, and a failed
 * request shows the network error toast.
 */
package app.callbacks.account;

import android.app.Activity;
import android.os.Bundle;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.account.ChangeAccountForEnterNewAccountAcy;
import com.lannenix.lannenix.activity.account.ChangeAccountSuccessfullyAcy;
import com.lannenix.lannenix.bean.Basic;

import app.deeplink.DeepLinkUtils;
import app.net.download.JsonCallback;
import app.ui.toast.ToastUtils;
import app.display.AppUtils;
import okhttp3.Call;

public class ChangeAccountSuccessCallback extends JsonCallback {
    public final ChangeAccountForEnterNewAccountAcy enterNewAccountAcy;

    public ChangeAccountSuccessCallback(ChangeAccountForEnterNewAccountAcy forEnterNewAccountAcy, Class<?> clazz, Activity activity, Activity activity2) {
        super(clazz, activity, activity2);
        enterNewAccountAcy = forEnterNewAccountAcy;
    }

    @Override
    public void onFail(Call call, Exception e) {
        enterNewAccountAcy.loadingDialog.dismiss();
        ToastUtils.INSTANCE.showToast(enterNewAccountAcy, R.string.toast_internet_error);
    }

    @Override
    public void onSuccess(Object o) {
        Basic basic = (Basic) o;
        enterNewAccountAcy.loadingDialog.dismiss();
        if (basic != null) {
            if (AppUtils.isStringEqual(basic.getResult(), "success")) {
                // Account and AccountType are read from the activity when the reply arrives, so
                // they carry whatever the fields hold at that moment.
                Bundle bundle = new Bundle();
                bundle.putInt("AccountType", enterNewAccountAcy.accountType);
                bundle.putString("Account", enterNewAccountAcy.account);
                DeepLinkUtils.startActivityWithBundle(enterNewAccountAcy, ChangeAccountSuccessfullyAcy.class, bundle);
            } else {
                ToastUtils.INSTANCE.showToast(enterNewAccountAcy, basic.getMsg());
            }
        }
    }
}
