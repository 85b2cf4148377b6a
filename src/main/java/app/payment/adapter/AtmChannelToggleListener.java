/*
 * Shows or hides the ATM-channel instructions of a mobile-banking item on click. It swaps the
 * arrow icon to match and writes the new state to the item's selected flag, which the adapter
 * reads to restore the section when the row is bound again.
 */
package app.payment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannenix.lannenix.R;
import app.ui.model.HomeMultiItem;

public final class AtmChannelToggleListener implements View.OnClickListener {
    public final TextView textView;
    public final ImageView arrowView;
    public final HomeMultiItem item;

    public AtmChannelToggleListener(TextView textView, ImageView imageView, HomeMultiItem homeMultiItem) {
        this.textView = textView;
        this.arrowView = imageView;
        this.item = homeMultiItem;
    }

    @Override
    public final void onClick(View view) {
        // The view's current visibility, not the flag, decides which way the toggle goes.
        if (textView.getVisibility() == View.VISIBLE) {
            textView.setVisibility(View.GONE);
            arrowView.setImageResource(R.drawable.ic_arrow_down_black);
            item.selected = false;
        } else {
            textView.setVisibility(View.VISIBLE);
            arrowView.setImageResource(R.drawable.ic_arrow_up_black);
            item.selected = true;
        }
    }
}
