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

/**
 * Handles the final account change request. Only a "success" result leaves this screen.
 */
public class ChangeAccountSuccessCallback extends JsonCallback {
    public final ChangeAccountForEnterNewAccountAcy activity5;

    public ChangeAccountSuccessCallback(ChangeAccountForEnterNewAccountAcy forEnterNewAccountAcy, Class<?> clazz, Activity activity, Activity activity2) {
        super(clazz, activity, activity2);
        activity5 = forEnterNewAccountAcy;
    }

    @Override
    public void onFail(Call call, Exception e) {
        activity5.loadingDialog.dismiss();
        ToastUtils.INSTANCE.showToast(activity5, R.string.toast_internet_error);
    }

    @Override
    public void onSuccess(Object o) {
        Basic basic = (Basic) o;
        activity5.loadingDialog.dismiss();
        if (basic != null) {
            if (AppUtils.isStringEqual(basic.getResult(), "success")) {
                // Uses the same AccountType and Account keys as AccountPasswordCallback, carrying
                // accountType and account on to ChangeAccountSuccessfullyAcy.
                Bundle bundle = new Bundle();
                bundle.putInt("AccountType", activity5.accountType);
                bundle.putString("Account", activity5.account);
                DeepLinkUtils.startActivityWithBundle(activity5, ChangeAccountSuccessfullyAcy.class, bundle);
            } else {
                // Any other result shows the server message and stays here. A null response only
                // closes the dialog.
                ToastUtils.INSTANCE.showToast(activity5, basic.getMsg());
            }
        }
    }
}
