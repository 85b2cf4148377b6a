/*
 * Binds each brand filter block to a list row of the all-brands fragment. Each row shows the
 * block's name and selection marker and gets a click listener that toggles the selection.
 */
package app.searchlist.listener;

import android.content.Context;

import app.home.adapter.base.CommonRecyclerAdapter;
import app.home.adapter.base.ViewHolder;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.response.SearchListBean;
import com.lannenix.lannenix.fragment.searchList.AllBrandFrag;

import java.util.List;

public class BrandAdapter extends CommonRecyclerAdapter {

  public final AllBrandFrag frag;

  public BrandAdapter(AllBrandFrag frag, Context context, int layoutId, List datas) {
    super(context, layoutId, datas);
    this.frag = frag;
  }

  @Override public void convert(ViewHolder holder, Object item) {
    SearchListBean.FilterBlock brand = (SearchListBean.FilterBlock) item;
    holder.setText(R.id.tv_title_searchListBrandItem, brand.getName());
    holder.setVisibleFlag(R.id.iv_select_searchListBrandItem, brand.getSelected());
    // A new listener is made on each bind and reads the holder's position at click time, so a
    // recycled row acts on the item it currently shows.
    holder.setOnClickListener(R.id.ll_root_searchListBrandItem,
        new BrandItemClickListener(this, holder));
  }
}
