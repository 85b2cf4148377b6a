/*
 * When a TopCountDownTextView finishes its countdown, shows the fl_promo_end view in the row held
 * by the captured ViewHolder; it never hides that view again.
 */
package app.home.adapter;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.view.TopCountDownTextView;

import app.home.adapter.base.ViewHolder;

public final class CountDownFinishListener implements TopCountDownTextView.OnTickFinishedListener {
    public CountDownFinishListener(ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onTickFinished() {
        viewHolder.setVisible(R.id.fl_promo_end, true);
    }

    public final ViewHolder viewHolder;
}
