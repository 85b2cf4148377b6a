/*
 * Customizes the time picker layout: it makes the title area visible and wires the confirm button
 * to UploadReceiptResetClickListener for the receipt activity.
 */
package app.ui;

import android.view.View;

import com.bigkoo.pickerview.listener.CustomListener;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.UploadReceiptActivity;

public final class TimePickerShowListener implements CustomListener {
	public final UploadReceiptActivity activity;

	public TimePickerShowListener(UploadReceiptActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void customLayout(View view) {
		view.findViewById(R.id.fl_title_timePickerCl).setVisibility(View.VISIBLE);
		// A new confirm listener is created each time the layout is customized.
		view.findViewById(R.id.tv_confirm_timePickerCl).setOnClickListener(new UploadReceiptResetClickListener(activity));
	}
}
