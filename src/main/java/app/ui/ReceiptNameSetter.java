/*
 * When run, sets the text view to the name of the entry at index in receiptTypes. The list's
 * elements must be UploadReceiptBean and index must be in range, or run throws.
 */
package app.ui;

import android.widget.TextView;

import com.lannenix.lannenix.bean.UploadReceiptBean;

import java.util.List;

public final class ReceiptNameSetter implements Runnable {

    public final TextView textView;
    public final List receiptTypes;
    public final int index;

    public ReceiptNameSetter(TextView textView, List receiptTypes, int index) {
        this.textView = textView;
        this.receiptTypes = receiptTypes;
        this.index = index;
    }

    @Override
    public final void run() {
        textView.setText(((UploadReceiptBean) receiptTypes.get(index)).getName());
    }
}
