/*
 * Turns the end of a touch on a row into a click on its cl_root view. Returning false leaves the
 * event to the touched view's own handling.
 */
package app.home.adapter;

import android.view.MotionEvent;
import android.view.View;

import app.home.adapter.base.ViewHolder;

import com.lannenix.lannenix.R;

public final class ItemTouchClickListener implements View.OnTouchListener {
    public final ViewHolder holder;

    public ItemTouchClickListener(ViewHolder holder) {
        this.holder = holder;
    }
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            holder.getView(R.id.cl_root).performClick();

        }
        return false;
    }
}
