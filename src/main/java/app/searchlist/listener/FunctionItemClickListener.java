/*
 * Toggles a function filter's selection on a row click. It keeps the block's selected value, the
 * fragment's selectedBlocks map keyed by block id and the redrawn row in step, and sets the
 * fragment's selectionChanged flag.
 */
package app.searchlist.listener;

import android.view.View;

import app.home.adapter.base.ViewHolder;

import com.lannenix.lannenix.bean.response.SearchListBean;
import com.lannenix.lannenix.fragment.searchList.AllFunctionFrag;

public class FunctionItemClickListener implements View.OnClickListener {

  public final FunctionAdapter adapter;
  public final ViewHolder holder;

  public FunctionItemClickListener(FunctionAdapter adapter, ViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override public void onClick(View v) {
    int position = holder.getAdapterPosition();
    // Position -1 means the holder is detached from any item, so the click is dropped rather than
    // used as an index into filterBlocks.
    if (position >= 0) {
      AllFunctionFrag frag = adapter.frag;
      frag.selectionChanged = true;
      SearchListBean.FilterBlock filterBlock = frag.filterBlocks.get(position);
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
