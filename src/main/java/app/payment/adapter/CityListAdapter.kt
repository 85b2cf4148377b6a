/*
 * Renders CityIdName rows as name plus total on a fixed light grey background, so only the text
 * color marks the chosen row. That color comes from selectedPosition when it is set and from the
 * item's selected flag otherwise.
 */
package app.payment.adapter

import android.graphics.Color
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lannenix.lannenix.R
import com.lannenix.lannenix.bean.CityIdName
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter

class CityListAdapter : BaseQuickAdapter<CityIdName, BaseViewHolder>(R.layout.item_brand_list_cate, null) {

    @JvmField var selectedPosition = -1

    override fun convert(helper: BaseViewHolder, item: CityIdName) {
        // With name A and total 12 the label reads "A (12)".
        helper.setText(R.id.tv_text, item.name + " (" + item.total + ")")
            .setBackgroundColor(
                R.id.tv_text,
                Color.parseColor("#F7F7F7")
            )

        // Once selectedPosition is not -1, the items' selected flags are ignored.
        if (selectedPosition != -1) {
            helper.setTextColor(
                R.id.tv_text,
                if (selectedPosition == helper.layoutPosition) ContextCompat.getColor(context, R.color.main) else ContextCompat.getColor(context, R.color.text_gray_800)
            )
        } else {
            helper.setTextColor(
                R.id.tv_text,
                if (item.selected == 1) ContextCompat.getColor(context, R.color.main) else ContextCompat.getColor(context, R.color.text_gray_800)
            )
        }
    }
}
