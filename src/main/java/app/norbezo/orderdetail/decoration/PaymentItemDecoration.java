/*
 * Puts 10dp above and below payment rows of type 0, looking the type up in paymentItems by the
 * row's layout position; the switch leaves other types unchanged.
 */
package app.norbezo.orderdetail.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lannenix.lannenix.bean.NorbeZoOrderPaymentItem;

import java.util.List;

import app.display.AppUtils;
import app.ui.base.ColorItemDecoration;

public class PaymentItemDecoration extends ColorItemDecoration {

    /**
     * Must be assigned, in the adapter's order, before layout.
     */
    public List<NorbeZoOrderPaymentItem> paymentItems;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildLayoutPosition(view);
        int space = (int) AppUtils.dpToPx(parent.getContext(), 10);

        int itemType = paymentItems.get(position).getItemType();

        switch (itemType) {
            case 0:
                outRect.top = space;
                outRect.bottom = space;
                break;

        }
    }
}
