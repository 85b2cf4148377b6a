/*
 * Maps each search block to a row layout. The block's own type number is the view type; type 3
 * gets the product layout and every other type gets the review layout.
 */
package app.home.adapter;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.BlocksEntity;
import app.home.adapter.base.MultiItemTypeSupport;

public class BlockTypeProvider implements MultiItemTypeSupport {

  public BlockTypeProvider(BlocksPresenter adapter) {
  }

  @Override
  public int getViewType(int position, Object o) {
    BlocksEntity blocksEntity = (BlocksEntity) o;
    return blocksEntity.getType();
  }

  @Override
  public int getItemLayoutId(int viewType) {
    if (viewType == 3) {
      //商品
      return R.layout.item_search_product;
    }
    return R.layout.item_search_review;
  }
}
