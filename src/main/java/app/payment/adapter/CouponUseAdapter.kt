/*
 * Shows a coupon list that mixes section titles, spacer titles and coupon cards, and each row's
 * view type comes from the NorbeZoCouponUseItem given to the multi-type adapter. Title and spacer
 * rows share one layout and differ only in typeface and vertical padding. Both coupon types share
 * the card layout: TYPE_COUPON_SELECT gets a tinted badge and a visible check icon, while
 * TYPE_COUPON_UN_SELECT gets a grey badge with the icon hidden. The badge text is a spannable
 * built from the coupon's money and discount strings.
 */
package app.payment.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.widget.TextView
import app.display.dpToPxRounded
import app.display.spToPxInt
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lannenix.lannenix.R
import com.lannenix.lannenix.bean.NorbeZoCouponUseItem
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter

class CouponUseAdapter : BaseMultiItemQuickAdapter<NorbeZoCouponUseItem, BaseViewHolder>(null) {
    companion object {
        const val TYPE_MODULE = 0

        const val TYPE_SPACE = 1

        const val TYPE_COUPON_SELECT = 2

        const val TYPE_COUPON_UN_SELECT = 3
    }

    /**
     * Types 0 and 1 share the title layout and types 2 and 3 share the coupon layout, so convert
     * must tell them apart by itemViewType.
     */
    init {
        addItemType(TYPE_MODULE, R.layout.item_module_title)
        addItemType(TYPE_SPACE, R.layout.item_module_title)
        addItemType(TYPE_COUPON_SELECT, R.layout.item_use_coupon)
        addItemType(TYPE_COUPON_UN_SELECT, R.layout.item_use_coupon)
    }

    override fun convert(helper: BaseViewHolder, item: NorbeZoCouponUseItem) {

        when (helper.itemViewType) {
            // Section header rows are bold, with 10dp padding on the left, top and bottom.
            TYPE_MODULE -> {
                val title = helper.getView<TextView>(R.id.tv_titleItem)
                title.typeface = Typeface.DEFAULT_BOLD
                title.setPadding(
                    dpToPxRounded(context, 10f),
                    dpToPxRounded(context, 10f),
                    0,
                    dpToPxRounded(context, 10f))
                title.text = item.title
            }

            // Spacer rows use regular weight and 5dp vertical padding, and keep 10dp on the left.
            TYPE_SPACE -> {
                val title = helper.getView<TextView>(R.id.tv_titleItem)
                title.typeface = Typeface.DEFAULT
                title.setPadding(
                    dpToPxRounded(context, 10f),
                    dpToPxRounded(context, 5f),
                    0,
                    dpToPxRounded(context, 5f))
                title.text = item.title
            }

            TYPE_COUPON_SELECT, TYPE_COUPON_UN_SELECT -> {
                val rdb = helper.getView<TextView>(R.id.tv_discount)
                // Selectable coupons get a light tinted badge with main-colored text and show the
                // check icon. Other coupons are greyed out and the icon is hidden, so the check
                // image set below is seen only on selectable rows.
                if (helper.itemViewType == TYPE_COUPON_SELECT) {
                    rdb.setBackgroundColor(Color.parseColor("#FFFFE7E5"))
                    rdb.setTextColor(ContextCompat.getColor(context, R.color.main))
                    helper.setGone(R.id.iv_select, false)
                } else {
                    rdb.setBackgroundColor(Color.parseColor("#DDDDDD"))
                    rdb.setTextColor(Color.parseColor("#FFFFFF"))
                    helper.setGone(R.id.iv_select, true)
                }
                // Money is skipped when it is exactly "0", and discount is skipped when it is
                // exactly "0". If both are "0" the badge is empty; if both are set they are
                // joined, for example "฿50" followed by "10%OFF".
                val style = SpannableStringBuilder()
                if (!TextUtils.equals(item.coupon.money, "0")) {
                    style.append("฿" + item.coupon.money)
                    // Only the first character, the currency sign, is sized to 13sp; the amount
                    // keeps the view's own text size.
                    style.setSpan(
                        AbsoluteSizeSpan(spToPxInt(context, 13f)),
                        0,
                        1,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    ) //设置指定位置textview的样式
                }
                if (!TextUtils.equals(item.coupon.discount, "0")) {
                    val percent = item.coupon.discount + "%OFF"
                    style.append(percent)
                    // The 15sp span starts at the percent sign. With "฿50" already in place,
                    // appending "10%OFF" gives length 9, and 9 - 6 + 2 = 5, so the span covers
                    // "%OFF" and the digits keep the default size.
                    style.setSpan(
                        AbsoluteSizeSpan(spToPxInt(context, 15f)),
                        style.length - percent.length + percent.indexOf("%", 0, false),
                        style.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    ) //设置指定位置textview的样式
                }
                rdb.text = style
                // The check image follows the coupon's own selected flag, separate from the view
                // type.
                helper.setText(R.id.tv_time, item.coupon.applay_time + " - " +  item.coupon.expire_time)
                    .setText(R.id.tv_title, item.coupon.title)
                    .setImageResource(
                        R.id.iv_select,
                        if (item.coupon.selected == 1) R.drawable.ic_shop_check else R.drawable.ic_shop_un_check)
            }
        }
    }
}
