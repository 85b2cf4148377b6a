/*
 * Collects a phone number and/or email for an arrival notice on one team and posts them to the
 * server. onCreate reads the team id from the intent, prefills both inputs from stored user info
 * and shows the tip text. The submit click, wired by the view binding, validates the inputs into
 * the phone and email fields, then submitArrivalNotice sends them and closes the screen on a
 * "success" result.
 */
package com.lannenix.lannenix.activity;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.ui.toast.ToastUtils;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.lannenix.lannenix.rebuild.LannenixApplication;
import com.lannenix.lannenix.R;
import app.activity.base.BaseActivity;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.UserInfoEntity;
import app.net.download.JsonResponseCallback;
import com.lannenix.lannenix.view.EditTextPlus;
import com.lannenix.lannenix.view.TextViewPlus;

import java.util.Map;

import okhttp3.Call;

public class ArrivalNoticeInputActivity extends BaseActivity {

	/**
	 * Filled by ArrivalNoticeInputActivity_ViewBinding during ButterKnife.bind and set to null by
	 * its unbind().
	 */
	EditTextPlus etp_phoneNum;
	EditTextPlus etp_email;
	TextViewPlus tvp_tip;
	/**
	 * Set by onViewClicked just before submitArrivalNotice reads them.
	 */
	private String phone;
	private String email;
	private UserInfoEntity userInfo;
	private int teamId;

	public void onViewClicked() {
		phone = etp_phoneNum.getText().toString();
		email = etp_email.getText().toString();
		if (!AppUtils.isNotBlank(phone) && !AppUtils.isNotBlank(email)) {
			ToastUtils.showToast(ArrivalNoticeInputActivity.this, R.string.phone_number_or_email_is_required);
		} else if (AppUtils.isNotBlank(phone) && phone.length() != 10) {
			ToastUtils.showToast(ArrivalNoticeInputActivity.this, R.string.phone_number_must_be_10_digits);
		} else if (AppUtils.isNotBlank(email) && !email.matches("^[\\w\\-\\.]+@[\\w\\-]+(\\.[\\w\\-]+)*(\\.[a-zA-Z]{2,})$")) {
			ToastUtils.showToast(ArrivalNoticeInputActivity.this, R.string.email_incorrect);
		} else {
			submitArrivalNotice();
		}
	}

	/**
	 * 接口：arrival_notice_submit
	 * 描述：输入到货通知信息
	 * 入参：
	 *   team_id：团号 是 int
	 *   tel：手机号 如不填则需填邮箱 string
	 *   email：邮箱 如不填则需填手机号 string
	 */
	private void submitArrivalNotice() {
		loadingDialog.show();
		Map<String, String> params = AppUtils.getCommonParams();
		params.put("action", "arrival_notice_submit");
		if (AppUtils.isNotBlank(phone)) {
			params.put("tel", phone);
		}
		if (AppUtils.isNotBlank(email)) {
			params.put("email", email);
		}
		// Blank contacts are left out of the request; a teamId of 42 is sent as "42".
		params.put("team_id", "" + teamId);

		DeepLinkUtils.postForm("ajax.php", params, this, new JsonResponseCallback<Basic>(Basic.class) {
			@Override
			public void handleSuccess(Basic basic) {
				// The dialog is dismissed before the null check so it closes even when there is no
				// body. The screen closes only on "success"; otherwise it stays open so the user
				// can edit.
				ArrivalNoticeInputActivity.this.loadingDialog.dismiss();
				if (basic == null) {
					return;
				}
				ToastUtils.showToast(ArrivalNoticeInputActivity.this, basic.getMsg());
				if (AppUtils.isStringEqual(basic.getResult(), "success")) {
					ArrivalNoticeInputActivity.this.finish();
				}
			}

			@Override
			public void handleFailure(Call call, Exception e) {
				ArrivalNoticeInputActivity.this.loadingDialog.dismiss();
				ToastUtils.showToast(ArrivalNoticeInputActivity.this, R.string.toast_internet_error);
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestTag = this;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acy_arrival_notice_input);
		ButterKnife.bind(this);
		// A missing extra yields 0, which the check below treats as an invalid id.
		teamId = getIntent().getIntExtra("team_id", 0);
		if (teamId <= 0) {
			finish();
		}
		userInfo = DeepLinkUtils.getUserInfo(LannenixApplication.localizedContext);
		if (userInfo != null) {
			// These locals shadow the fields, so prefilling leaves the phone and email fields
			// unset until submit.
			String phone = userInfo.getPhone();
			if (AppUtils.isNotBlank(phone)) {
				etp_phoneNum.setText(phone);
				etp_phoneNum.setSelection(phone.length());
			}
			String email = userInfo.getEmail();
			if (AppUtils.isNotBlank(email)) {
				etp_email.setText(email);
				etp_email.setSelection(email.length());
			}
		}
		tvp_tip.setText(getIntent().getStringExtra("noticeInfo"));
	}
}
