/*
 * Forwards a tap to the receipt activity's image chooser, using the slot position fixed when the
 * listener was created.
 */
package app.ui;

import android.view.View;

import com.lannenix.lannenix.UploadReceiptActivity;

public final class ReceiptClickListener implements View.OnClickListener {
	public final UploadReceiptActivity outer;
	public final int position;

	public ReceiptClickListener(UploadReceiptActivity outer, int position) {
		this.outer = outer;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		UploadReceiptActivity activity = outer;
		activity.chooseImage(position);
	}
}
