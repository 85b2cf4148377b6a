package app.ui;

import android.view.View;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.UploadReceiptActivity;

import a.c.b.f.a_2;

public final class TimePickerLayoutListener implements a_2 {

    public final UploadReceiptActivity activity;

    @Override
    public final void a(View v) {
        UploadReceiptActivity act = activity;
        v.findViewById( R.id.fl_title_timePickerCl).setVisibility(View.VISIBLE);
        v.findViewById( R.id.tv_confirm_timePickerCl).setOnClickListener(new ReceiptSubmitClickListener(act));
    }

    public TimePickerLayoutListener(UploadReceiptActivity activity) {
        this.activity = activity;
    }

}
