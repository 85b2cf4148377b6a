/*
 * Handles a long press on a card row. It stores the row's position and card id on
 * SolvilixCardSelectAcy and asks the user to confirm deletion. DeleteSolvilixCardAction reads
 * those fields when the user confirms.
 */
package app.solvilix.card;

import android.view.View;

import app.display.AppUtils;
import app.home.adapter.base.ViewHolder;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.view.dig.CommonDig;

public class SolvilixCardLongClickListener implements View.OnLongClickListener {
    public final SolvilixCardAdapter adapter;
    public final ViewHolder viewHolder;

    public SolvilixCardLongClickListener(SolvilixCardAdapter adapter, ViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public boolean onLongClick(View v) {
        int position = viewHolder.getAdapterPosition();
        // Returning true even for a stale holder consumes the long press, so no click follows it.
        if (position < 0) {
            return true;
        }
        adapter.activity.selectedPosition = position;
        adapter.activity.selectedCardId = adapter.activity.solvilixCardList.get(position).getId();
        // The dialog and its callback are built only on the first long press and then reused;
        // later presses only update selectedPosition and selectedCardId.
        if (adapter.activity.dialog == null) {
            adapter.activity.dialog = new CommonDig(adapter.activity);
            adapter.activity.dialogCallback = new DeleteSolvilixCardAction(adapter.activity);
        }
        AppUtils.showResConfirmDialog(adapter.activity.dialog, R.string.want_to_delete_card, adapter.activity.dialogCallback);
        return true;
    }
}
