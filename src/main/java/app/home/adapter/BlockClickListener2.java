/*
 * Click handler for a block view: on tap it passes its stored block to the owner adapter's
 * presenter listener, cast to SearchEntityCallback, through onEntitySelected.
 */
package app.home.adapter;

import android.view.View;

import app.ui.SearchEntityCallback;
import com.lannenix.lannenix.bean.BlocksEntity;

public final class BlockClickListener2 implements View.OnClickListener {
    public final HomeBlockAdapter owner;
    public final BlocksEntity block;

    public BlockClickListener2(HomeBlockAdapter owner, BlocksEntity block) {
        this.owner = owner;
        this.block = block;
    }

    @Override public final void onClick(View view) {
        ((SearchEntityCallback) owner.presenter.listener).onEntitySelected(block);
    }
}
