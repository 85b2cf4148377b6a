/*
 * Renders search filter blocks as tags in a flow layout, inflating a new view for each block on
 * every call. A block counts as selected only when getSelected() returns 1; its title then uses
 * the main color and its root frame is marked selected. Any other value gives gray text and an
 * unselected frame.
 */
package app.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.response.SearchListBean;

import java.util.List;

import androidx.core.content.ContextCompat;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

public class FilterBlockAdapter extends TagAdapter {
    public final SearchFilterAdapter owner;

    public FilterBlockAdapter(SearchFilterAdapter owner, List datas) {
        super(datas);
        this.owner = owner;
    }

    @Override
    public View getView(FlowLayout parent, int position,  Object o) {
        SearchListBean.FilterBlock block = (SearchListBean.FilterBlock) o;
        // owner.context supplies both the inflater and the colors, so the owning
        // SearchFilterAdapter must have its context set before any tags are drawn.
        View view = LayoutInflater.from(owner.context).inflate(R.layout.item_search_filter_block, parent, false);
        TextView titleView = (TextView) view.findViewById(R.id.tv_filterTitle_searchFilterBlock);
        titleView.setText(block.getName());
        int color = block.getSelected()==1? ContextCompat.getColor(owner.context, R.color.main):ContextCompat.getColor(owner.context, R.color.text_gray_800);
        titleView.setTextColor(color);
        FrameLayout layoutRoot = (FrameLayout) view.findViewById(R.id.fl_root_searchFilterBlock);
        layoutRoot.setSelected(block.getSelected()==1);
        return view;
    }
}
