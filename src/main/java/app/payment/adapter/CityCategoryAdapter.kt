/*
 * Renders CityIdName rows that light up either through the adapter-wide selectedPosition or, while
 * that is unset, through each item's own selected flag. The owner sets selectedPosition and must
 * refresh the adapter for the new styling to show.
 */
package app.payment.adapter

import android.graphics.Color
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lannenix.lannenix.R
import com.lannenix.lannenix.bean.CityIdName
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter

class CityCategoryAdapter : BaseQuickAdapter<CityIdName, BaseViewHolder>(R.layout.item_brand_list_cate, null) {

    /**
     * -1 means no row is picked by position, so styling falls back to each item's selected field.
     * Any other value is compared with the holder's layoutPosition.
     */
    @JvmField var selectedPosition = -1

    override fun convert(helper: BaseViewHolder, item: CityIdName) {
        helper.setText(R.id.tv_text, item.name)
        // The more arrow shows only for a positive total; for example, a total of 0 hides it.
        helper.setGone(R.id.iv_more, item.total <= 0)

        // A selected or highlighted row never shows the arrow, which overrides the total check
        // above.
        if (item.selected == 1 || selectedPosition == helper.layoutPosition) {
            helper.setGone(R.id.iv_more, true)
        }

        // Once a position is set, the items' selected flags no longer affect the colors.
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
