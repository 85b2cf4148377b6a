/*
 * Callback receiving the adapter, the clicked view and the position when a whole adapter item is
 * clicked.
 */
package app.ui.adapter.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemClickListener {
    /** callback method */
    void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
