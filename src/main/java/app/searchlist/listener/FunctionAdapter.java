/*
 * Binds each function filter block to a row of the all-functions fragment. It reuses the brand
 * item's layout ids for the name, the selection marker and the clickable root.
 */
package app.searchlist.listener;

import android.content.Context;

import app.home.adapter.base.CommonRecyclerAdapter;
import app.home.adapter.base.ViewHolder;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.response.SearchListBean;
import com.lannenix.lannenix.fragment.searchList.AllFunctionFrag;

import java.util.List;

public class FunctionAdapter extends CommonRecyclerAdapter {

  public final AllFunctionFrag frag;

  public FunctionAdapter(AllFunctionFrag frag, Context context, int layoutId, List datas) {
    super(context, layoutId, datas);
    this.frag = frag;
  }

  @Override public void convert(ViewHolder holder, Object item) {
    SearchListBean.FilterBlock filterBlock = (SearchListBean.FilterBlock) item;
    holder.setText(R.id.tv_title_searchListBrandItem, filterBlock.getName());
    holder.setVisibleFlag(R.id.iv_select_searchListBrandItem, filterBlock.getSelected());
    // The listener looks up the holder's position at click time, so a row recycled for another
    // block toggles the block it currently shows.
    holder.setOnClickListener(R.id.ll_root_searchListBrandItem,
        new FunctionItemClickListener(this, holder));
  }
}
