/*
 * Opens the receipt activity's image chooser for the slot position captured when the listener was
 * created.
 */
package app.ui;

import android.view.View;

import com.lannenix.lannenix.UploadReceiptActivity;

public final class ReceiptPositionClickListener implements View.OnClickListener {
	public final UploadReceiptActivity activity;
	public final int position;

	public ReceiptPositionClickListener(UploadReceiptActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		activity.chooseImage(position);
	}
}
