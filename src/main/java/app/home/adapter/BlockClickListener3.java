/*
 * Forwards a tapped block entity to the BlocksPresenter's listener. That listener must be a
 * SearchEntityCallback; any other type makes the cast throw a ClassCastException when the view is
 * clicked.
 */
package app.home.adapter;

import android.view.View;

import com.lannenix.lannenix.bean.BlocksEntity;

import app.ui.SearchEntityCallback;

public final class BlockClickListener3 implements View.OnClickListener {
    public final BlocksPresenter holder;
    public final BlocksEntity block;

    public BlockClickListener3(BlocksPresenter searchResultAdapter, BlocksEntity block) {
      this.holder = searchResultAdapter;
      this.block = block;
    }

    @Override
    public final void onClick(View view) {
      BlocksPresenter viewPagerAdapter = this.holder;
      SearchEntityCallback callback = (SearchEntityCallback) viewPagerAdapter.listener;
      callback.onEntitySelected(block);
    }
  }
