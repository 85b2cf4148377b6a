/*
 * Renders the row of search filter tabs from FilterIdName items, combining two states. The first
 * is whether the filter already has a choice, shown by a non-empty selected_num. The second is
 * whether its tab is the open one at selectedPosition. The first state picks the inner block's
 * background and text color, and the second picks the outer rl_root background and the arrow icon.
 */
package app.payment.adapter

import android.graphics.Color
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lannenix.lannenix.R
import com.lannenix.lannenix.bean.FilterIdName
import com.chad.library.adapter.base.BaseQuickAdapter

class SearchFilterAdapter :
    BaseQuickAdapter<FilterIdName, BaseViewHolder>(R.layout.item_search_list_category,null) {

    /**
     * -1 means no tab is open; the owner sets this value and refreshes the adapter.
     */
    @JvmField var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: FilterIdName) {
        // selected_num is appended straight after the name with no separator.
        if(item.selected_num.isNotEmpty()) {
            holder.setText(
                R.id.tv_filterTitle_searchFilterBlock,
                item.name + item.selected_num
            )
            // A filter that has a choice uses the main-color check style, except while its tab is
            // open, when it falls back to the grey unchecked look.
            if (selectedPosition == holder.layoutPosition) {
                holder.setBackgroundResource(
                    R.id.fl_root_searchFilterBlock,
                    R.drawable.bg_search_list_filter_uncheck
                ).setTextColorRes(R.id.tv_filterTitle_searchFilterBlock, R.color.text_gray_800)
            } else {
                holder.setBackgroundResource(
                    R.id.fl_root_searchFilterBlock,
                    R.drawable.bg_search_list_filter_check
                ).setTextColorRes(R.id.tv_filterTitle_searchFilterBlock, R.color.main)
            }
        }else{
            holder.setText(
                R.id.tv_filterTitle_searchFilterBlock,
                item.name
            ).setBackgroundResource(
                R.id.fl_root_searchFilterBlock,
                R.drawable.bg_search_list_filter_uncheck
            ).setTextColorRes(R.id.tv_filterTitle_searchFilterBlock, R.color.text_gray_800)
        }

        // The open tab gets the checking background and an up arrow, and both branches below set
        // the same grey up arrow.
        if(selectedPosition == holder.layoutPosition){
            holder.setBackgroundResource(
                R.id.rl_root,
                R.drawable.bg_search_list_filter_checking
            )
            if(item.selected_num.isNotEmpty()) {
                holder.setImageResource(R.id.iv_selectedTag_searchFilterBlock, R.drawable.ic_arrow_up_gray)
            }else{
                holder.setImageResource(R.id.iv_selectedTag_searchFilterBlock, R.drawable.ic_arrow_up_gray)
            }
        }else{
            // Closed tabs get a white background and a down arrow, main-colored when a choice
            // exists and grey otherwise.
            holder.setBackgroundColor(
                R.id.rl_root,
                Color.WHITE
            )
            if(item.selected_num.isNotEmpty()) {
                holder.setImageResource(R.id.iv_selectedTag_searchFilterBlock, R.drawable.ic_arrow_down_main)
            }else {
                holder.setImageResource(R.id.iv_selectedTag_searchFilterBlock, R.drawable.ic_arrow_down_gray)
            }
        }
    }
}
