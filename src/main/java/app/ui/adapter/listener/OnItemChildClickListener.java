/*
 * Callback receiving the adapter, the clicked child view and the row position of an adapter item.
 */
package app.ui.adapter.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemChildClickListener {
    /** callback method */
    void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
}
