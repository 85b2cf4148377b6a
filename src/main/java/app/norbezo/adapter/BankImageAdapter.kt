/*
 * Fills the same bank-card row layout as BankCardAdapter, but takes each card's image from
 * item.image instead of fixed resources. Every row is rounded only at the top, whatever its
 * position, and no header offset is computed. The background is a new gradient per bind, going
 * from the item's start color to its end color.
 */
package app.norbezo.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lannenix.lannenix.R
import com.lannenix.lannenix.bean.UploadReceiptBean
import app.display.dpToPx
import app.display.getImageRequestManagerForContext
import app.display.loadImage

class BankImageAdapter : BaseQuickAdapter<UploadReceiptBean, BaseViewHolder> {

    constructor(data: MutableList<UploadReceiptBean>) : super(R.layout.item_lannenix_bank, data)

    override fun convert(helper: BaseViewHolder, item: UploadReceiptBean) {
        // dontAnimate turns off the image request's transition, so a recycled row shows the new
        // image at once instead of fading over the old one.
        loadImage(getImageRequestManagerForContext(context), item.image).dontAnimate()
            .into(helper.getView<ImageView>(R.id.iv_bank1))

        helper.setText(R.id.tv_bank1_name, item.name)
            .setText(R.id.tv_bank1_company, item.account_name)
            .setText(R.id.tv_bank1_num, item.account_number)

        val rl = helper.getView<RelativeLayout>(R.id.rl_bank1)
        val bankGradientDrawable = GradientDrawable()
        // The first four radii round the top-left and top-right corners; the trailing zeros keep
        // the bottom corners square for every row, including the last.
        val bankRadiusList = floatArrayOf(
            dpToPx(
                context,
                10f
            ),
            dpToPx(
                context,
                10f
            ),
            dpToPx(
                context,
                10f
            ),
            dpToPx(
                context,
                10f
            ), 0f, 0f, 0f, 0f
        )
        bankGradientDrawable.cornerRadii = bankRadiusList
        // Color.parseColor throws IllegalArgumentException on a color string it cannot parse.
        bankGradientDrawable.colors =
            intArrayOf(Color.parseColor(item.start_color), Color.parseColor(item.end_color))
        rl.background = bankGradientDrawable
    }
}
