/*
 * Renders IdName rows on a white background, with main-colored text when the item's selected field
 * equals 1 and dark grey text otherwise. Selection lives only in the items, so callers change
 * selected and refresh the adapter to restyle a row.
 */
package app.payment.adapter

import android.graphics.Color
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lannenix.lannenix.R
import com.lannenix.lannenix.bean.IdName
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter

class IdNameListAdapter : BaseQuickAdapter<IdName, BaseViewHolder>(R.layout.item_brand_list_cate, null) {

    override fun convert(helper: BaseViewHolder, item: IdName) {
        helper.setText(R.id.tv_text, item.name)
            .setBackgroundColor(
                R.id.tv_text,
                Color.parseColor("#FFFFFF")
            )
            .setTextColor(
                R.id.tv_text,
                if (item.selected == 1) ContextCompat.getColor(context, R.color.main) else ContextCompat.getColor(context, R.color.text_gray_800)
            )
    }
}
