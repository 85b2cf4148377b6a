/*
 * Shows a holder's promo-end view when its countdown reports it has finished. It only ever makes
 * the view visible and never hides it.
 */
package app.home.adapter;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.view.TopCountDownTextView;

import app.home.adapter.base.ViewHolder;

public final class PromoEndFinishListener implements TopCountDownTextView.OnTickFinishedListener {
    public final ViewHolder holder;

    public PromoEndFinishListener(ViewHolder holder) {
        this.holder = holder;
    }


    @Override
    public final void onTickFinished() {
        holder.setVisible(R.id.fl_promo_end, true);
    }
}
