/*
 * Handles a bank chosen from a dialog list on the receipt upload screen. The chosen entry's id
 * goes into the activity's userBankId, and its name goes into the given TextView.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.TextView;

import com.lannenix.lannenix.UploadReceiptActivity;
import com.lannenix.lannenix.bean.UploadReceiptBean;

import java.util.List;

public final class ReceiptUserBankSelectListener implements DialogInterface.OnClickListener {
    public final UploadReceiptActivity activity;

    public final List items;

    public final TextView textView;

    public ReceiptUserBankSelectListener(UploadReceiptActivity activity, List list, TextView textView) {
        this.activity = activity;
        this.items = list;
        this.textView = textView;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        UploadReceiptActivity outer = activity;
        List<UploadReceiptBean> list = items;
        TextView textView = this.textView;
        dialog.dismiss();
        outer.userBankId = list.get(which).getId();
        textView.setText(list.get(which).getName());
        // After 100 ms, ReceiptNameSetter runs on the activity's handler with the same text view,
        // list and index.
        outer.handler.postDelayed(new ReceiptNameSetter(textView, list, which), 100);
    }
}
