/*
 * Toggles a brand's selection when its row is clicked. It keeps the block's selected flag, the
 * fragment's selectedBlocks map keyed by block id and the redrawn row in step, and marks the
 * fragment as having a pending change.
 */
package app.searchlist.listener;

import android.view.View;

import app.home.adapter.base.ViewHolder;

import com.lannenix.lannenix.bean.response.SearchListBean;
import com.lannenix.lannenix.fragment.searchList.AllBrandFrag;

public class BrandItemClickListener implements View.OnClickListener {

  public final BrandAdapter adapter;
  public final ViewHolder holder;

  public BrandItemClickListener(BrandAdapter adapter, ViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override public void onClick(View v) {
    int position = holder.getAdapterPosition();
    // A position of -1 (RecyclerView.NO_POSITION) means the holder is no longer bound to an item,
    // so the click is dropped.
    if (position >= 0) {
      AllBrandFrag frag = adapter.frag;
      frag.pendingApply = true;
      SearchListBean.FilterBlock filterBlock = frag.brandBlocks.get(position);
      if (filterBlock.getSelected() == 1) {
        frag.selectedBlocks.remove(filterBlock.getId());
        filterBlock.setSelected(0);
      } else {
        frag.selectedBlocks.put(filterBlock.getId(), filterBlock);
        filterBlock.setSelected(1);
      }
      frag.adapter.notifyItemChanged(position);
    }
  }
}
