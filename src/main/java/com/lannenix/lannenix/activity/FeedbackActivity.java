/*
 * Lets the user send feedback text with optional contact details. The submit button checks that
 * the feedback is not empty, posts it together with the map from DeepLinkUtils.buildUserSecretMap
 * to the feedback endpoint, and shows a loading dialog while waiting. On a network error or a
 * "fail" result the button is re-enabled so the user can try again; any other result shows a
 * thank-you dialog whose callback finishes the activity.
 */
package com.lannenix.lannenix.activity;

import app.activity.base.BaseActivity;
import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.ui.toast.ToastUtils;
import app.cart.dialog.LoadingDialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Basic;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.PostFormRequest;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.Call;

/**
 * 反馈界面
 *
 */
public class FeedbackActivity extends BaseActivity {

    /**
     * Reassigned on each submit and dismissed by whichever request callback runs.
     */
    public LoadingDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback);

        final TextView id_feedback_content_tv = (TextView) findViewById(R.id.id_feedback_content_tv);
        final TextView id_contact_tv = (TextView) findViewById(R.id.id_contact_tv);
        final TextView id_feedback_submit_tv = (TextView) findViewById(R.id.id_feedback_submit_tv);
        findViewById(R.id.id_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        id_feedback_submit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String feedback = id_feedback_content_tv.getText().toString();
                String contact = id_contact_tv.getText().toString();
                // Only the feedback text is required; an empty contact string is still sent as is.
                if (feedback.equals("")) {
                    ToastUtils.showToast(FeedbackActivity.this,R.string.plz_write_feedback);
                    return;
                }
                // The device, contact and content entries are added to the map returned here, so
                // they are sent alongside whatever entries it already holds.
                Map<String, String> params = DeepLinkUtils.buildUserSecretMap(getApplicationContext());
                params.put("device", "android");
                params.put("contact", contact);
                params.put("content", feedback);
                progressDialog = LoadingDialog.createAndShowDialog(FeedbackActivity.this,null,false,null);
                // Disabling the button stops a second submit while a request is pending; it is
                // turned back on only in the error and fail paths.
                id_feedback_submit_tv.setClickable(false);
                PostFormRequest request = new PostFormRequest(DeepLinkUtils.buildApiUrl("feedback.php")
                        ,FeedbackActivity.this,params,null, new ArrayList<>(),0);
                RequestCall httpRequest = new RequestCall(request);
                httpRequest.execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        progressDialog.dismiss();
                        ToastUtils.showToast(FeedbackActivity.this,R.string.toast_internet_error);
                        id_feedback_submit_tv.setClickable(true);
                    }

                    @Override
                    public void onResponse(String responseStr, int requestCode) {
                        progressDialog.dismiss();
                        Basic basic = DeepLinkUtils.parseBasicResponse(FeedbackActivity.this, responseStr, Basic.class);
                        // Any result other than "fail" counts as success, and the button stays
                        // disabled because the dialog's callback finishes the activity.
                        if (basic.getResult().equals("fail")) {
                            ToastUtils.showToast(FeedbackActivity.this,"submit feedback fail.");
                            id_feedback_submit_tv.setClickable(true);
                            return;
                        }
                        AppUtils.showMessageDialog(
                            FeedbackActivity.this,
                            getResources().getString(R.string.thx_for_feedback),
                            false,
                            () -> finish()
                        );
                    }
                });
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        AppUtils.logScreenView(this, this, "Feedback");
    }
}
