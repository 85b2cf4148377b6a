/*
 * Binds one team deal per row: images, name and price, a struck-through original price when it is
 * higher, an optional discount tag, duration, category, and a buy button whose text and enabled
 * state follow buy_btn_status.
 */
package app.norbezo.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.display.formatFloat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lannenix.lannenix.R
import com.lannenix.lannenix.bean.NorbeZoTeam
import com.lannenix.lannenix.newworld.view.NorbeZoImageView

@Suppress("UNCHECKED_CAST")
class NorbeZoTeamAdapter : BaseQuickAdapter<NorbeZoTeam, BaseViewHolder>(
    R.layout.item_beauty_deal_team
) {

    override fun convert(helper: BaseViewHolder, bean: NorbeZoTeam) {
        // Each item is bound from a NorbeZoTeam's image, tag image, name and team price.
        helper.getView<NorbeZoImageView>(R.id.bdiv).setImages(bean.image.img, bean.tag_image)
        helper.setText(R.id.tv_name, bean.product).setText(
            R.id.tv_price,
            "฿ " + formatFloat(bean.team_price)
        )
        val tvOriginalPrice = helper.getView<TextView>(R.id.tv_original_price)
        // The original price shows only when it is strictly above the team price. A market price
        // of 500 with a team price of 350 shows "฿ 500"; equal prices hide it.
        if (bean.market_price > bean.team_price) {
            tvOriginalPrice.text = "฿ " + formatFloat(bean.market_price)
            // Assigning flags replaces them all, leaving only strike-through and anti-aliasing set on this paint.
            tvOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            tvOriginalPrice.visibility = View.VISIBLE
        } else {
            tvOriginalPrice.visibility = View.GONE
        }
        val tvDiscount = helper.getView<TextView>(R.id.tv_discount)
        // The discount tag is hidden for a null or empty discount.
        if (!TextUtils.isEmpty(bean.discount)) {
            tvDiscount.text = bean.discount
            tvDiscount.visibility = View.VISIBLE
        } else {
            tvDiscount.visibility = View.GONE
        }
        helper.setText(R.id.tv_duration, bean.duration)
            .setText(R.id.tv_cate_name, bean.cateName)
        val buy = helper.getView<TextView>(R.id.tv_buy)
        // Only status 0 leaves the button enabled. Status 1 is sold out, 2 is coming soon, and any
        // other value shows not-for-sale.
        when (bean.buy_btn_status) {
            0 -> {
                buy.setText(R.string.buy_now)
                buy.isEnabled = true
            }
            1 -> {
                buy.setText(R.string.sold_out)
                buy.isEnabled = false
            }
            2 -> {
                buy.setText(R.string.coming_soon)
                buy.isEnabled = false
            }
            else -> {
                buy.setText(R.string.not_for_sale)
                buy.isEnabled = false
            }
        }
    }
}
