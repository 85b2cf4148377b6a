/*
 * Connects the arrival-notice layout to the activity's fields and submit handler. The constructor
 * must run on the inflated layout, which is why ButterKnife.bind follows setContentView. unbind()
 * may be called only once.
 */
package com.lannenix.lannenix.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.view.EditTextPlus;
import com.lannenix.lannenix.view.TextViewPlus;

/**
 * Binds the two inputs and the tip text, and routes the submit view's clicks to onViewClicked().
 * The submit view is kept so unbind() can detach its listener.
 */
public class ArrivalNoticeInputActivity_ViewBinding implements Unbinder {
	private ArrivalNoticeInputActivity target;
	private View submitView;

	public ArrivalNoticeInputActivity_ViewBinding(final ArrivalNoticeInputActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType fails if the id is missing from the layout or the view has
		// another type; the quoted text names the field in that error.
		target.etp_phoneNum = Utils.findRequiredViewAsType(source, R.id.etp_phoneNum_arrivalNoticeInputAcy, "field 'etp_phoneNum'", EditTextPlus.class);
		target.etp_email = Utils.findRequiredViewAsType(source, R.id.etp_email_arrivalNoticeInputAcy, "field 'etp_email'", EditTextPlus.class);
		target.tvp_tip = Utils.findRequiredViewAsType(source, R.id.tvp_tip_arrivalNoticeInputAcy, "field 'tvp_tip'", TextViewPlus.class);
		View view;
		view = Utils.findRequiredView(source, R.id.tv_submit_arrivalNoticeInputAcy, "method 'onViewClicked'");
		submitView = view;
		// DebouncingOnClickListener drops a click that arrives right after another, so a double
		// tap does not submit twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked();
			}
		});
	}

	@Override
	public void unbind() {
		// target is cleared first, so a second unbind() throws. Setting the fields and the
		// listener to null lets the activity and its views be collected.
		ArrivalNoticeInputActivity target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.etp_phoneNum = null;
		target.etp_email = null;
		target.tvp_tip = null;

		submitView.setOnClickListener(null);
		submitView = null;
	}
}
