package app.ui.listener;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.fragment.UserFrag;

import app.deeplink.DeepLinkUtils;
import app.ui.toast.ToastUtils;
import okhttp3.Call;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * Reloads user info for UserFrag and redraws only the first row.
 */
public class UserInfoLoadCallback extends StringCallback {
    public final UserFrag fragment;

    /**
     * constructor.
     *
     * @param _fragment is the fragment.
     */
    public UserInfoLoadCallback(UserFrag _fragment) {
        this.fragment = _fragment;
    }

    /**
     * on failed.
     *
     * @param _call is the call object.
     * @param _e    is the exception.
     * @param _i    is the id.
     */
    @Override
    public void onError(Call _call, Exception _e, int _i) {
        fragment.loadingDialog.dismiss();
        ToastUtils.showToast(fragment.activity, R.string.toast_internet_error);
    }

    /**
     * on success.
     *
     * @param response is the response data.
     * @param id       is the id.
     */
    @Override
    public void onResponse(String response, int id) {
        fragment.loadingDialog.dismiss();
        // A null result from handleLoginResponse ends here, with the dialog already dismissed.
        Basic userInfo = DeepLinkUtils.handleLoginResponse(fragment.activity, response, Basic.class, null);
        if (userInfo == null) {
            return;
        }
        // Row 0 holds the user info, so items must not be empty here.
        fragment.items.get(0).setUserInfo(userInfo.getUserInfo());
        fragment.adapter.notifyItemChanged(0);
    }
}
