/*
 * Handles a tap on a card row: it returns the tapped card's id to whoever started
 * SolvilixCardSelectAcy and closes that screen.
 */
package app.solvilix.card;

import android.content.Intent;
import android.view.View;

import app.home.adapter.base.ViewHolder;

public class SolvilixCardClickListener implements View.OnClickListener {
    public final SolvilixCardAdapter adapter;
    public final ViewHolder viewHolder;

    public SolvilixCardClickListener(SolvilixCardAdapter adapter, ViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        int position = viewHolder.getAdapterPosition();
        // A negative position means the holder is no longer bound to a row, so the tap is ignored
        // rather than used as a list index.
        if (position < 0) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("SolvilixCardId", adapter.activity.solvilixCardList.get(position).getId());
        // Result code 2 with SolvilixCardId hands the chosen card back to the caller.
        adapter.activity.setResult(2, intent);
        adapter.activity.finish();
    }
}
