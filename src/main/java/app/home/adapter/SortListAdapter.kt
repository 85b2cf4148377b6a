/*
 * Binds sort option rows: the first row hides its divider, and a selected row (selected != 0)
 * shows its check icon and main-colour name, while others show gray.
 */
package app.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lannenix.lannenix.R
import com.lannenix.lannenix.bean.IdName

class SortListAdapter:
    BaseQuickAdapter<IdName, BaseViewHolder>(R.layout.item_search_list_sort)  {
    override fun convert(helper: BaseViewHolder, item: IdName) {
        helper.setGone(R.id.view_divider, helper.layoutPosition == 0)
        helper.setText(R.id.tv_name, item.name)
            .setGone(R.id.iv_sort_status, item.selected == 0)
            .setTextColorRes(R.id.tv_name,if (item.selected == 0) R.color.text_gray_800 else R.color.main)
    }
}
