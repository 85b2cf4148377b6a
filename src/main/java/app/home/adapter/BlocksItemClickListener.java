/*
 * Forwards a tap on a block item to the presenter's listener, cast to SearchEntityCallback, with
 * the entity captured at construction. A view bound to a different entity therefore needs a new
 * listener.
 */
package app.home.adapter;

import android.view.View;

import com.lannenix.lannenix.bean.BlocksEntity;

import app.ui.SearchEntityCallback;

public final class BlocksItemClickListener implements View.OnClickListener {
    public final BlocksPresenter searchResultAdapter;
    public final BlocksEntity blocksEntity;

    public BlocksItemClickListener(BlocksPresenter searchResultAdapter, BlocksEntity blocksEntity) {
        this.searchResultAdapter = searchResultAdapter;
        this.blocksEntity = blocksEntity;
    }

    @Override
    public final void onClick(View view) {
        ((SearchEntityCallback) searchResultAdapter.listener).onEntitySelected(blocksEntity);
    }
}
