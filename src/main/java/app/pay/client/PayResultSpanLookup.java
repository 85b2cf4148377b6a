/*
 * Sets how wide each row is in the two-span pay result grid by reading the row's type from the
 * activity's list.
 */
package app.pay.client;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lannenix.lannenix.activity.pay.PayResultAcy;

public class PayResultSpanLookup extends GridLayoutManager.SpanSizeLookup {

    public final PayResultAcy activity;

    public PayResultSpanLookup(PayResultAcy activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        int type = activity.payResultItems.get(position).getType();
        // Types 2 and 7 take one of the two spans, so two of them fit in a row. Every other type
        // takes the full width.
        return type == 2 || type == 7 ? 1 : 2;
    }
}
