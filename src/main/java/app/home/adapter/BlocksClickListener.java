/*
 * Click handler that passes one home block entity to the selection callback held by the adapter's
 * presenter.
 */
package app.home.adapter;

import android.view.View;

import com.lannenix.lannenix.bean.BlocksEntity;

import app.ui.SearchEntityCallback;

public final  class  BlocksClickListener implements View.OnClickListener {
    public final  HomeBlockAdapter adapter;
    public final  BlocksEntity     blocks;

    public BlocksClickListener(HomeBlockAdapter homeBlockAdapter, BlocksEntity blocks) {
        this.adapter = homeBlockAdapter;
        this.blocks = blocks;
    }

    /**
     * The presenter's listener must implement SearchEntityCallback, or the cast throws
     * ClassCastException on click.
     */
    public final void onClick(View view) {
        ((SearchEntityCallback) this.adapter.presenter.listener).onEntitySelected(this.blocks);
    }
}
