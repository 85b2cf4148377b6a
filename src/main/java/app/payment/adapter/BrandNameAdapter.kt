/*
 * Binds each IdName item into the item_brand_list_cate row layout and shows only its name in
 * tv_text, with no selection styling.
 */
package app.payment.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lannenix.lannenix.R
import com.lannenix.lannenix.bean.IdName
import com.chad.library.adapter.base.BaseQuickAdapter

class BrandNameAdapter : BaseQuickAdapter<IdName, BaseViewHolder>(R.layout.item_brand_list_cate, null) {

    override fun convert(helper: BaseViewHolder, item: IdName) {
        helper.setText(R.id.tv_text, item.name)
    }
}
