/*
 * Renders SubIdName category rows that light up either through the adapter-wide selectedPosition
 * or, while that is -1, through each item's selected flag. A more arrow appears only for rows that
 * have sub-categories and are not currently highlighted. The owner sets selectedPosition and
 * refreshes the adapter to restyle.
 */
package app.payment.adapter

import android.graphics.Color
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lannenix.lannenix.R
import com.lannenix.lannenix.bean.SubIdName
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter

class SubCategoryAdapter : BaseQuickAdapter<SubIdName, BaseViewHolder>(R.layout.item_brand_list_cate, null) {

    /**
     * -1 means no row is picked by position, and styling then falls back to the items' selected
     * flags.
     */
    @JvmField var selectedPosition = -1

    override fun convert(helper: BaseViewHolder, item: SubIdName) {

        helper.setText(R.id.tv_text, item.name)
        // The arrow shows only when sub_cate has entries; an empty list hides it.
        helper.setGone(R.id.iv_more, item.sub_cate.size <= 0)

        // A selected or highlighted row never shows the arrow, overriding the sub_cate check.
        if (item.selected == 1 || selectedPosition == helper.layoutPosition) {
            helper.setGone(R.id.iv_more, true)
        }

        // A set position takes priority over the items' selected flags for both background and
        // text color.
        if (selectedPosition != -1) {
            helper.setBackgroundColor(
                R.id.tv_text,
                if (selectedPosition == helper.layoutPosition) Color.parseColor("#F7F7F7") else Color.WHITE
            )
                .setTextColor(
                    R.id.tv_text,
                    if (selectedPosition == helper.layoutPosition) ContextCompat.getColor(context, R.color.main) else ContextCompat.getColor(context, R.color.text_gray_800)
                )
        } else {
            helper.setBackgroundColor(
                R.id.tv_text,
                if (item.selected == 1) Color.parseColor("#F7F7F7") else Color.WHITE
            )
                .setTextColor(
                    R.id.tv_text,
                    if (item.selected == 1) ContextCompat.getColor(context, R.color.main) else ContextCompat.getColor(context, R.color.text_gray_800)
                )
        }
    }
}
