/*
 * Submits today's sign-in when the header's sign-in text is tapped. The item is read by holder
 * position at click time. Nothing happens if the position is negative or has_sign is not 0.
 * Otherwise the activity is reached through adapter.listener, which must be a
 * SignInAdapterCallback. The activity's load view is set to status 0, and a GET goes to
 * daily_sign.php with the common params plus action daily_sign_submit. SignInResultCallback
 * receives the response as a SignInResult, with the activity passed as context and handler.
 */
package app.home.adapter;

import android.view.View;

import com.lannenix.lannenix.activity.SignInAcy;
import com.lannenix.lannenix.bean.response.SignInData;
import com.lannenix.lannenix.bean.response.SignInItem;
import com.lannenix.lannenix.bean.response.SignInResult;

import java.util.Map;

import a.i.a.callbacks.SignInAdapterCallback;
import a.i.a.callbacks.SignInResultCallback;
import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.home.adapter.base.ViewHolder;

public class SignInSubmitClickListener implements View.OnClickListener {
    public final SignInAdapter adapter;
    public final ViewHolder holder;

    public SignInSubmitClickListener(SignInAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
    @Override
    public void onClick(View view) {
        SignInItem signInItem = SignInAdapter.getSignInItem(adapter, holder.getAdapterPosition());
        if (signInItem != null) {
            SignInData data = signInItem.getSignInData();
            if (data.getHas_sign() == 0) {
                SignInAcy signInActivity = ((SignInAdapterCallback) adapter.listener).activity;
                signInActivity.lsv.setLoadStatus(0);
                Map<String, String> commonParams = AppUtils.getCommonParams();
                // The action parameter is added to the common set so the request asks
                // daily_sign.php to submit rather than only read.
                commonParams.put("action", "daily_sign_submit");
                DeepLinkUtils.sendGetWithParams("daily_sign.php", commonParams, signInActivity, new SignInResultCallback(signInActivity,SignInResult.class, signInActivity, signInActivity));

            }
        }
    }
}
