/*
 * Handles the reply to ProfileFragment's sign request. The loading dialog is closed first. A
 * network failure shows an error toast. A "success" result marks the fragment's userInfo as signed
 * and refreshes its adapter; any other result toasts the server message.
 */
package app.community.listener;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.newworld.community.fragment.ProfileFragment;

import app.net.download.JsonResponseCallback;
import app.ui.toast.ToastUtils;

import okhttp3.Call;

import java.lang.reflect.Type;

public class ProfileSignCallback extends JsonResponseCallback {
    public final ProfileFragment fragment;

    public ProfileSignCallback(ProfileFragment profileFragment, Type type) {
        super(type);
        this.fragment = profileFragment;
    }

    @Override // app.net.download.JsonResponseCallback
    public void handleFailure(Call call, Exception exc) {
        this.fragment.dismissLoading();
        ToastUtils.showToast(this.fragment.getContext(), R.string.toast_internet_error);
    }

    @Override // app.net.download.JsonResponseCallback
    public void handleSuccess(Object result) {
        Basic basic = (Basic) result;
        this.fragment.dismissLoading();
        // A null body only closes the dialog.
        if (basic != null) {
            if ("success".equals(basic.getResult())) {
                ProfileFragment profileFragment = this.fragment;
                // The signed flag is set locally from the success result alone; none of the
                // reply's user data is read.
                profileFragment.userInfo.setSigned(true);
                profileFragment.adapter.notifyDataSetChanged();
                return;
            }
            ToastUtils.showToast(this.fragment.getContext(), basic.getMsg());
        }
    }
}
