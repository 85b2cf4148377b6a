/*
 * Binds each UploadReceiptBean to a bank-card row with the card image, name, account name and
 * account number, on a gradient background built from the item's start and end colors. The row
 * position is turned into a data index by subtracting any header row. That index picks the image
 * for the first two cards and marks the last card for rounding on all four corners. Every other
 * card is rounded only at the top. Each bind builds a new GradientDrawable, so rows never share
 * background state.
 */
package app.norbezo.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lannenix.lannenix.R
import com.lannenix.lannenix.bean.UploadReceiptBean
import app.display.dpToPx

class BankCardAdapter : BaseQuickAdapter<UploadReceiptBean, BaseViewHolder> {

    constructor(data: MutableList<UploadReceiptBean>) : super(R.layout.item_lannenix_bank, data)

    override fun convert(helper: BaseViewHolder, item: UploadReceiptBean) {
        var position = helper.layoutPosition
        // The header row comes first, so the first card is at index 0 of data.
        val index = position - if (hasHeaderLayout()) 1 else 0

        // Only the first two cards load a fixed image. A later card is cleared, so a recycled row
        // keeps no image of another card.
        if (index == 0) {
            Glide.with(context).load(R.mipmap.bank1)
                .into(helper.getView<ImageView>(R.id.iv_bank1))
        } else if (index == 1) {
            Glide.with(context).load(R.mipmap.bank3)
                .into(helper.getView<ImageView>(R.id.iv_bank1))
        } else {
            Glide.with(context).clear(helper.getView<ImageView>(R.id.iv_bank1))
        }


        helper.setText(R.id.tv_bank1_name, item.name)
            .setText(R.id.tv_bank1_company, item.account_name)
            .setText(R.id.tv_bank1_num, item.account_number)

        val rl = helper.getView<RelativeLayout>(R.id.rl_bank1)
        val bankGradientDrawable = GradientDrawable()
        // GradientDrawable.cornerRadii takes eight values, an x/y pair per corner in the order
        // top-left, top-right, bottom-right, bottom-left. The four 10dp values round the top
        // corners, and the zeros leave the bottom corners square so cards stack flush.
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
        // the last card gets rounded bottom corners too
        if ((position - if (hasHeaderLayout()) 1 else 0) == data.size - 1){
            // All eight radii are 10dp, which replaces the top-only array set just above.
            bankGradientDrawable.cornerRadii = floatArrayOf(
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
                ),
                dpToPx(
                    context,
                    10f
                )
            )
        }

        // Color.parseColor throws IllegalArgumentException on a color string it cannot parse. With
        // the default orientation, the gradient runs from start_color at the top to end_color at
        // the bottom.
        bankGradientDrawable.colors =
            intArrayOf(Color.parseColor(item.start_color), Color.parseColor(item.end_color))
        // Replaces the row's background on every bind, so a recycled row never keeps the corner
        // shape or colors of its previous card.
        rl.background = bankGradientDrawable
    }
}
