/*
 * Binds filter option rows: a selected row (selected != 0) shows its check icon and main-colour
 * name, and others show a gray name with no icon.
 */
package app.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lannenix.lannenix.R
import com.lannenix.lannenix.bean.IdName

class FilterListAdapter (val mode: Int) :
    BaseQuickAdapter<IdName, BaseViewHolder>(R.layout.item_search_list_filter)  {
    override fun convert(helper: BaseViewHolder, item: IdName) {

        // When mode is above 1, every row hides its divider. Otherwise only the first row hides
        // it.
        if (mode > 1){
            helper.setGone(R.id.view_divider,true)
        }else{
            helper.setGone(R.id.view_divider,helper.layoutPosition == 0)
        }

        helper.setText(R.id.tv_name, item.name)
            .setGone(R.id.iv_sort_status, item.selected == 0)
            .setTextColorRes(R.id.tv_name,if (item.selected == 0) R.color.text_gray_800 else R.color.main)
    }
}
