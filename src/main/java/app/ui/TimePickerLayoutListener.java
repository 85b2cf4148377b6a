/*
 * Sets up the time picker's custom layout: it shows the title area and wires the confirm button to
 * a ReceiptSubmitClickListener for the receipt activity. If the layout lacks either id,
 * findViewById returns null and this method throws.
 */
package app.ui;

import android.view.View;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.UploadReceiptActivity;

import com.bigkoo.pickerview.listener.CustomListener;

public final class TimePickerLayoutListener implements CustomListener {

    public final UploadReceiptActivity activity;

    @Override
    public final void customLayout(View v) {
        UploadReceiptActivity act = activity;
        v.findViewById( R.id.fl_title_timePickerCl).setVisibility(View.VISIBLE);
        v.findViewById( R.id.tv_confirm_timePickerCl).setOnClickListener(new ReceiptSubmitClickListener(act));
    }

    public TimePickerLayoutListener(UploadReceiptActivity activity) {
        this.activity = activity;
    }

}
