package com.lannenix.lannenix.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.lannenix.lannenix.rebuild.LannenixApplication;
import com.lannenix.lannenix.R;
import app.activity.base.BaseActivity;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.UserInfoEntity;
import com.lannenix.lannenix.callback.ContextCallback;
import com.lannenix.lannenix.util.CollectionUtils;
import com.lannenix.lannenix.util.HttpUtil;
import com.lannenix.lannenix.util.ImageLoader;
import com.lannenix.lannenix.util.RequestParams;
import com.lannenix.lannenix.util.StringUtil;
import com.lannenix.lannenix.util.ToastUtil;
import com.lannenix.lannenix.view.EditTextPlus;
import com.lannenix.lannenix.view.TextViewPlus;

import java.util.Map;

import okhttp3.Call;

/**
 * Screen for requesting an arrival notice for one team. The team comes from the "team_id" extra,
 * and the user supplies a phone number, an email, or both.
 */
public class ArrivalNoticeInputActivity extends BaseActivity {

	EditTextPlus etp_phoneNum;
	EditTextPlus etp_email;
	TextViewPlus tvp_tip;
	private String phone;
	private String email;
	private UserInfoEntity userInfo;
	private int teamId;

	/**
	 * Checks run in this order and stop at the first failure, which shows one toast. At least one
	 * field must be filled; a filled phone must be exactly 10 characters long; a filled email must
	 * match the pattern. The request is sent only when all checks pass.
	 */
	public void onViewClicked() {
		phone = etp_phoneNum.getText().toString();
		email = etp_email.getText().toString();
		if (!CollectionUtils.isNotEmpty(phone) && !CollectionUtils.isNotEmpty(email)) {
			ToastUtil.showMessageRes(R.string.phone_number_or_email_is_required);
		} else if (CollectionUtils.isNotEmpty(phone) && phone.length() != 10) {
			ToastUtil.showMessageRes(R.string.phone_number_must_be_10_digits);
		} else if (CollectionUtils.isNotEmpty(email) && !email.matches("^[\\w\\-\\.]+@[\\w\\-]+(\\.[\\w\\-]+)*(\\.[a-z]{2,})$")) {
			ToastUtil.showMessageRes(R.string.email_incorrect);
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
		loadingDialogHelper.show();
		Map<String, String> params = RequestParams.create();
		params.put("action", "arrival_notice_submit");
		// Empty fields are left out of the request rather than sent blank. The validation above
		// guarantees at least one of "tel" or "email" is present.
		if (CollectionUtils.isNotEmpty(phone)) {
			params.put("tel", phone);
		}
		if (CollectionUtils.isNotEmpty(email)) {
			params.put("email", email);
		}
		// Sent as a decimal string, so team 42 becomes "42".
		params.put("team_id", "" + teamId);

		HttpUtil.post("https://shop.example/app/ajax.php", params, this, new ContextCallback<Basic>(Basic.class, this, this) {
			@Override
			public void onSuccess(Basic basic) {
				// The dialog is dismissed before the null check, so it does not stay open when the
				// response is null.
				ArrivalNoticeInputActivity.this.loadingDialogHelper.dismiss();
				if (basic == null) {
					return;
				}
				ToastUtil.showMessage(basic.getMsg());
				// The server message is shown either way, but the screen closes only when the
				// result is exactly "success".
				if (StringUtil.isEqual(basic.getResult(), "success")) {
					ArrivalNoticeInputActivity.this.finish();
				}
			}

			@Override
			public void onError(Call call, Exception e) {
				ArrivalNoticeInputActivity.this.loadingDialogHelper.dismiss();
				ToastUtil.showMessageRes(R.string.toast_internet_error);
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.title = "Arrival Notice";
		this.currentActivity = this;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acy_arrival_notice_input);
		ButterKnife.bind(this);
		// A missing extra defaults to 0, which fails the check below.
		teamId = getIntent().getIntExtra("team_id", 0);
		if (teamId <= 0) {
			finish();
		}
		userInfo = ImageLoader.getUserInfo(LannenixApplication.getAppContext());
		if (userInfo != null) {
			// Stored contact details pre-fill the fields, with the cursor placed after the text.
			String phone = userInfo.getPhone();
			if (CollectionUtils.isNotEmpty(phone)) {
				etp_phoneNum.setText(phone);
				etp_phoneNum.setSelection(phone.length());
			}
			String email = userInfo.getEmail();
			if (CollectionUtils.isNotEmpty(email)) {
				etp_email.setText(email);
				etp_email.setSelection(email.length());
			}
		}
		tvp_tip.setText(getIntent().getStringExtra("noticeInfo"));
	}
}
