/*
 * Customizes the payment date picker's layout when it is inflated.
 */
package app.norbezo.brandlist;

import android.view.View;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoUploadReceiptActivity;

public final class TimePickerViewInflater implements com.bigkoo.pickerview.listener.CustomListener {
    public final NorbeZoUploadReceiptActivity activity;

    public TimePickerViewInflater(NorbeZoUploadReceiptActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void customLayout(View view) {
        NorbeZoUploadReceiptActivity activity = this.activity;

        // The title area is made visible, and the confirm button is wired to a
        // ReceiptRetryClickListener for this activity.
        view.findViewById(R.id.fl_title_timePickerCl).setVisibility(View.VISIBLE);
        view.findViewById(R.id.tv_confirm_timePickerCl).setOnClickListener(new ReceiptRetryClickListener(activity));
    }
}
