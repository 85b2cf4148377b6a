/*
 * Handles the raw string reply to an avatar update from ProfileFragment. The reply is parsed into
 * Basic with Gson. On "success", the new avatar URL is copied into the fragment's userInfo and its
 * adapter is refreshed so the list redraws; otherwise the server message is toasted.
 */
package app.community.listener;

import com.google.gson.Gson;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.newworld.community.fragment.ProfileFragment;

import app.ui.toast.ToastUtils;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ProfileAvatarCallback extends StringCallback {
    public final ProfileFragment fragment;

    public ProfileAvatarCallback(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override // com.zhy.http.okhttp.callback.Callback
    public void onError(Call call, Exception exc, int id) {
        this.fragment.dismissLoading();
        ToastUtils.showToast(this.fragment.getContext(), R.string.toast_internet_error);
    }

    @Override // com.zhy.http.okhttp.callback.Callback
    public void onResponse(String response, int id) {
        // The dialog is closed before parsing, so it goes away even if the body cannot be parsed.
        this.fragment.dismissLoading();
        Basic basic = new Gson().fromJson(response, Basic.class);
        // A null parse result closes the dialog without any toast.
        if (basic != null) {
            if ("success".equals(basic.getResult())) {
                ProfileFragment profileFragment = this.fragment;
                // This relies on a successful reply carrying a userInfo object with the new
                // avatar.
                profileFragment.userInfo.setAvatar(basic.getUserInfo().getAvatar());
                profileFragment.adapter.notifyDataSetChanged();
                return;
            }
            ToastUtils.showToast(this.fragment.getContext(), basic.getMsg());
        }
    }
}
