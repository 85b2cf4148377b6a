package app.ui;

import app.display.AppUtils;

import android.view.View;

import com.lannenix.lannenix.UploadReceiptActivity;

import java.util.Date;

import a.c.b.c_2;

public final class ReceiptDateListener implements c_2.b_2 {

    public final UploadReceiptActivity activity;

    @Override
    public final void a(Date date, View v) {
        activity.dateView.setText(AppUtils.formatDatePattern(date, "yyyy-MM-dd"));
    }

    public ReceiptDateListener(UploadReceiptActivity activity) {
        this.activity = activity;
    }

}
