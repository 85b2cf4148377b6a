/*
 * When run, sets a TextView's text to the name of the receipt at a fixed list position, so the
 * update can be posted and run later.
 */
package app.ui;

import android.widget.TextView;

import com.lannenix.lannenix.bean.UploadReceiptBean;

import java.util.List;

/**
 * UploadReceipt 名称显示更新器
 */
public final class ReceiptNameUpdater implements Runnable {
    private final TextView view;
    private final List<UploadReceiptBean> list;
    private final int position;

    @Override
    public final void run() {
        // The list is read at run time, not at construction; a position past its end throws.
        view.setText(list.get(position).getName());
    }

    public ReceiptNameUpdater(TextView tv, List<UploadReceiptBean> l, int pos) {
        view = tv;
        list = l;
        position = pos;
    }
}
