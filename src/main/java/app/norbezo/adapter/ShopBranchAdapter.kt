/*
 * Lists shop branches with a check icon, the address, the name and an optional score.
 * selectedPosition decides which row shows the checked icon by comparing it with each row's layout
 * position, so the caller must rebind rows after changing it. The rating bar and the score text
 * are shown only for a positive score.
 */
package app.norbezo.adapter

import android.widget.RatingBar
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lannenix.lannenix.R
import com.lannenix.lannenix.bean.NorbeZoShop

class ShopBranchAdapter : BaseQuickAdapter<Any, BaseViewHolder> {

    /**
     * Compared with layoutPosition in convert. The default of 0 shows the first row as checked
     * until another position is set.
     */
    var selectedPosition = 0

    constructor() : super(R.layout.item_change_branch, null)

    override fun convert(helper: BaseViewHolder, item: Any) {
        // Items are typed Any, but each must be a NorbeZoShop. Any other type throws
        // ClassCastException here.
        val norbeZoShop = item as NorbeZoShop

        helper.setImageResource(
            R.id.iv_status,
            if (selectedPosition == helper.layoutPosition) R.drawable.ic_shop_check else R.drawable.ic_shop_un_check
        ).setText(R.id.tv_location, norbeZoShop.address).setText(R.id.tv_name, norbeZoShop.name)

        val rating: RatingBar = helper.getView(R.id.rating)
        val rating1: TextView = helper.getView(R.id.tv_rating)

        // A score of zero or below hides both the rating bar and the score text.
        helper.setGone(R.id.rating, !(norbeZoShop.score > 0))
            .setGone(R.id.tv_rating, !(norbeZoShop.score > 0))


        // Values are written only for a positive score. For example, a score of 4.5 sets 4.5 stars
        // and the text "4.5".
        if (norbeZoShop.score > 0) {
            rating.rating = norbeZoShop.score
            rating1.text = norbeZoShop.score.toString()
        }

    }

}
