package app.payment.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lannenix.lannenix.R
import com.lannenix.lannenix.bean.IdName
import a.a.a.a.a.b_2

class BrandNameAdapter : b_2<IdName, BaseViewHolder>(R.layout.item_brand_list_cate, null) {

    /**
     * Binds just the name text. No highlight or arrow state is set here.
     */
    override fun g(helper: BaseViewHolder, item: IdName) {
        helper.setText(R.id.tv_text, item.name)
    }
}
