package app.ui;

import android.view.View;

import com.lannenix.lannenix.UploadReceiptActivity;
import com.lannenix.lannenix.UploadReceiptActivity.ReceiptImageHolder;

public final class ReceiptClickListener implements View.OnClickListener {
	public final ReceiptImageHolder outer;
	public final int position;

	public ReceiptClickListener(ReceiptImageHolder outer, int position) {
		this.outer = outer;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		// Reaches the owning activity through the holder to choose an image for this position.
		UploadReceiptActivity activity = outer.this$0;
		activity.chooseImage(position);
	}
}
