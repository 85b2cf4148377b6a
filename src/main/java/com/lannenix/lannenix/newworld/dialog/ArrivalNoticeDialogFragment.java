/*
 * A dialog that asks for an email address and submits an arrival notice request for a team id. The
 * arguments supply the team id, message text and an optional email prefill; onCreate copies them
 * into fields and onActivityCreated shows them. Confirm is enabled while the email field has text.
 * A click validates the address, then posts it with the team id to "ajax.php" while a loading
 * dialog shows. ArrivalNoticeCallback handles the Basic response.
 */
package com.lannenix.lannenix.newworld.dialog;

import app.deeplink.DeepLinkUtils;
import app.ui.base.BaseDialogFragment;
import app.ui.dialog.listener.ArrivalNoticeCallback;
import app.ui.toast.ToastUtils;
import app.ui.util.MessageBuilders;
import app.display.AppUtils;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Basic;

import java.util.Map;

public class ArrivalNoticeDialogFragment extends BaseDialogFragment {
    public static final int DEFAULT_TEAM_ID = 0;

    public int teamId;
    public String content;
    public String email;

    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.et_email)
    public EditText etEmail;
    @BindView(R.id.tv_confirm)
    public TextView tvConfirm;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_arrival_notice;
    }

    @OnTextChanged
    public void etEmailAfterTextChanged(Editable s) {
        // Runs on each text change through the binding's TextWatcher, including the prefill set in
        // onActivityCreated.
        tvConfirm.setEnabled(!TextUtils.isEmpty(s.toString()));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        if (null != window) {
            // The width is the screen width minus 100 dp, the same as the alert dialog.
            int w = (int) (AppUtils.getScreenWidth(getContext()) - AppUtils.dpToPx(getContext(), 100.0F));
            window.setLayout(w, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        tvContent.setText(content);
        if (!TextUtils.isEmpty(email)) {
            etEmail.setText(email);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (null != args) {
            // A missing "teamId" key yields 0.
            teamId = args.getInt("teamId");
            content = args.getString("content");
            email = args.getString("email");
        }
    }

    @OnClick(R.id.tv_confirm)
    public void onTvConfirmClicked() {
        // Reads the field's current text, which hides the email field filled from the arguments.
        String email = etEmail.getText().toString();
        if (!email.matches("^[\\w\\-\\.]+@[\\w\\-]+(\\.[\\w\\-]+)*(\\.[a-zA-Z]{2,})$")) {
            ToastUtils.INSTANCE.showToast(getContext(), R.string.email_incorrect);
            return;
        }
        LoadingDialogFragment loadingFragment = showLoading();
        Map<String, String> commonParams = AppUtils.getCommonParams();
        // map and commonParams are the same object, so entries added through map are part of the
        // posted form.
        Map<String, String> map = commonParams;

        MessageBuilders.putBuilderEntry(MessageBuilders.putAndResetBuilder(map, "action", "arrival_notice_submit"), this.teamId, "", (Map) map, "team_id");
        if (!TextUtils.isEmpty(email)) {
            map.put("email", email);
        }
        // The loading dialog and this fragment go with the request, so the callback can reach both
        // when the response arrives.
        DeepLinkUtils.postForm("ajax.php", commonParams, loadingFragment, new ArrivalNoticeCallback(this, Basic.class));
    }
}
