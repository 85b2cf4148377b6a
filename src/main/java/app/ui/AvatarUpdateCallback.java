/*
 * Handles the server reply after the profile avatar is changed. The loading dialog is dismissed
 * first in every case. Network errors and unparsable replies show the internet error toast, and a
 * non-success reply shows the server's message. A success that carries user info writes the new
 * avatar into the first profile row and redraws that row.
 */
package app.ui;

import app.activity.base.BasePermissionActivity;
import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.ui.toast.ToastUtils;

import com.lannenix.lannenix.MyProfileAcy;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Basic;

import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;

public class AvatarUpdateCallback extends StringCallback {

    public final MyProfileAcy activity;

    public AvatarUpdateCallback(MyProfileAcy activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        BasePermissionActivity act = activity;
        act.loadingDialog.dismissSafely();
        ToastUtils.INSTANCE.showToast(activity, R.string.toast_internet_error);
    }

    @Override
    public void onResponse(String response, int id) {
        MyProfileAcy act = activity;
        act.loadingDialog.dismissSafely();
        // A null from handleLoginResponse is treated the same as a network failure.
        Basic basic = DeepLinkUtils.handleLoginResponse(activity, response, Basic.class, null);
        if (basic == null) {
            ToastUtils.INSTANCE.showToast(activity, R.string.toast_internet_error);
        } else {
            if (AppUtils.isStringEqual(basic.getResult(), "success")) {
                if (basic.getUserInfo() != null) {
                    // Index 0 is taken to be the avatar row, and the same index is redrawn; an
                    // empty items list would throw here.
                    act.items.get(0).setValue(basic.getUserInfo().getAvatar());
                    //刷新头像
                    act.adapter.notifyItemChanged(0);
                }
            } else {
                ToastUtils.INSTANCE.showToast(activity, basic.getMsg());
            }
        }
    }

}
