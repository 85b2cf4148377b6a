/*
 * Passes a tapped block to the presenter's listener as the selected entity. The listener is cast
 * to SearchEntityCallback on every tap, so a presenter whose listener is another type throws
 * ClassCastException on the first click.
 */
package app.home.adapter;

import android.view.View;

import com.lannenix.lannenix.bean.BlocksEntity;

import app.ui.SearchEntityCallback;

public final class BlocksClickListener2 implements View.OnClickListener {
    public final BlocksPresenter searchResultAdapter;
    public final BlocksEntity blocksEntity;

    public BlocksClickListener2(BlocksPresenter searchResultAdapter, BlocksEntity blocksEntity) {
        this.searchResultAdapter = searchResultAdapter;
        this.blocksEntity = blocksEntity;
    }

    @Override
    public final void onClick(View view) {
        ((SearchEntityCallback) searchResultAdapter.listener).onEntitySelected(blocksEntity);
    }
}
