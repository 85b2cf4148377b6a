/*
 * Sets vertical offsets for receipt rows. Position 0 gets a top margin, and each later row gets a
 * negative top margin of the same size, which pulls it up over the row above. A position equal to
 * receipts.size() keeps no offset. For example, with 3 receipts, rows 1 and 2 move up and row 3 is
 * left alone.
 */
package app.norbezo.orderdetail.decoration;

import app.display.AppUtils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lannenix.lannenix.bean.UploadReceiptBean;

import java.util.List;

import app.ui.base.ColorItemDecoration;

public class ReceiptItemDecoration extends ColorItemDecoration {

    public List<UploadReceiptBean> receipts;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int pos = parent.getChildLayoutPosition(view);
        int margin = (int) AppUtils.dpToPx(parent.getContext(), 10);
        if (pos == 0) {
            outRect.top = margin;
        } else if (pos != receipts.size()) {
            outRect.top = -margin;
        }

    }
}
