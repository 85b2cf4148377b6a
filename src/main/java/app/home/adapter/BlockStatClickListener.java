/*
 * Opens a block's URL from the order result screen and logs it as a "block_clicks" event.
 */
package app.home.adapter;

import android.view.View;

import com.lannenix.lannenix.bean.BlocksEntity;

import app.deeplink.DeepLinkUtils;

public final class BlockStatClickListener implements View.OnClickListener {
    public final OrderResultAdapter holder;
    public final BlocksEntity block;

    public BlockStatClickListener(OrderResultAdapter orderResultAdapter, BlocksEntity block) {
      this.holder = orderResultAdapter;
      this.block = block;
    }

    @Override
    public final void onClick(View view) {
      OrderResultAdapter viewPagerAdapter = this.holder;
      String url = block.getUrl();
      // The numeric block id becomes the event's position string, so the value sent is the id and
      // not the block's place in the list.
      String position = block.getId() + "";

      DeepLinkUtils.openUrlWithEvent(viewPagerAdapter.context, "block_clicks", url, position);
    }
  }
