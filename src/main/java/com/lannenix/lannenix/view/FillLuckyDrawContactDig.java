/*
 * A dialog that collects a phone number and an email in two text fields. When the submit view is
 * tapped, it passes both strings to an OnContactSubmitListener; setPhone and setEmail prefill the
 * fields.
 */
package com.lannenix.lannenix.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.lannenix.lannenix.R;

/**
 * 填写联系方式弹窗
 */
public class FillLuckyDrawContactDig extends Dialog {

	/**
	 * Hands the entered phone number and email to the screen that shows the dialog.
	 */
	public interface OnContactSubmitListener {
		void onSubmit(String phone, String email);
	}

	private EditText et_phoneNum;
	private EditText et_email;
	private OnContactSubmitListener onContactSubmitListener;

	protected FillLuckyDrawContactDig() {
		super(null);
	}

	public FillLuckyDrawContactDig(Context context) {
		super(context);
		setContentView(R.layout.dig_fill_lucky_draw_contact);
		et_phoneNum = findViewById(R.id.et_phoneNum_fillLuckyDrawContactDig);
		et_email = findViewById(R.id.et_email_fillLuckyDrawContactDig);
		// setOnContactSubmitListener must be called before submit is tapped, because this handler
		// calls the listener without a null check. The strings are passed as typed, and may be
		// empty.
		findViewById(R.id.tv_submit_fillLuckyDrawContactDig).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onContactSubmitListener.onSubmit(et_phoneNum.getText().toString(), et_email.getText().toString());
			}
		});
	}

	public void setPhone(String phone) {
		et_phoneNum.setText(phone);
	}

	public void setEmail(String email) {
		et_email.setText(email);
	}

	public void setOnContactSubmitListener(OnContactSubmitListener onContactSubmitListener) {
		this.onContactSubmitListener = onContactSubmitListener;
	}
}
