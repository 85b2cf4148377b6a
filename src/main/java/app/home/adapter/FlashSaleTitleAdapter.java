/*
 * Binds flash-sale time tabs. Each row shows a date line and a time line; both text views and a
 * divider show as selected when the title's getSelected() is 1. Each row's root gets an
 * ItemClickListener that holds this adapter and the row's holder. titles references the same list
 * passed to the base adapter, so a change made through either reference is seen by the other.
 * OnTitleSelectedListener takes a selected position, and the public listener field holds one for
 * callers to set.
 */
package app.home.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.response.FlashSaleListTitle;

import java.util.List;

import app.home.adapter.base.CommonRecyclerAdapter;
import app.home.adapter.base.ViewHolder;

public class FlashSaleTitleAdapter extends CommonRecyclerAdapter {

    public List<FlashSaleListTitle> titles;
    public OnTitleSelectedListener listener;

    public FlashSaleTitleAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.titles = datas;
    }

    @Override
    public void convert(ViewHolder holder, Object o) {
        final FlashSaleListTitle title = (FlashSaleListTitle) o;

        LinearLayout layoutItemRoot = (LinearLayout) holder.getView(R.id.ll_root_flashSaleTitleListItem);

        boolean isSelected = title.getSelected()==1;

        TextView tvDate = (TextView) holder.getView(R.id.tv_startDate_flashSaleTitleListItem);
        TextView tvTime = (TextView) holder.getView(R.id.tv_startTime_flashSaleTitleListItem);

        tvDate.setSelected(isSelected);
        tvTime.setSelected(isSelected);

        // Status 1 joins day and hour on the date line and puts the status text on the time line.
        // Any other status shows day and hour on separate lines.
        if (title.getStatus()==1) {
            tvDate.setText(title.getDay()+" "+title.getHour());
            tvTime.setText(title.getStatus_string());
        } else {
            tvDate.setText(title.getDay());
            tvTime.setText(title.getHour());
        }

        holder.setVisible(R.id.v_divider_flashSaleTitleListItem, isSelected);

        layoutItemRoot.setOnClickListener(new ItemClickListener(this, holder));
    }

    public static interface OnTitleSelectedListener {
        void onSelected(int position);
    }

}
