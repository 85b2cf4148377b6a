/*
 * A list adapter with several row types for product search results, with load-more support. Card
 * types 0, 1 and 4 are filled by TeamCardBinder using each layout's own view ids. Type 6 is a
 * promotion line, and type 5 is a coupon header whose badge is drawn by BorderTagSpan. Types 2 and
 * 3 get a layout but no binding in convert. The adapter also supplies the context that
 * BorderTagSpan uses when measuring and drawing.
 */
package app.home.adapter

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import app.deeplink.TeamCardBinder
import app.display.formatFloat
import app.display.isNotBlank
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lannenix.lannenix.R
import com.lannenix.lannenix.bean.CouponModule
import com.lannenix.lannenix.bean.ProductListItem
import com.lannenix.lannenix.view.TextViewPlus

class ProductListAdapter(data: MutableList<ProductListItem>) :
        BaseMultiItemQuickAdapter<ProductListItem, BaseViewHolder>(data), LoadMoreModule {

    init {
        // Types 1 and 4 share item_list_2 and get the same binding in convert below.
        addItemType(0, R.layout.item_list_1)
        addItemType(1, R.layout.item_list_2)
        addItemType(3, R.layout.item_recommend_title)
        addItemType(4, R.layout.item_list_2)
        addItemType(2, R.layout.status_search_empy)
        addItemType(5, R.layout.item_search_list_coupon_head)
        addItemType(6, R.layout.item_product_list_promotion)
    }

    override fun convert(holder: BaseViewHolder, productListItem: ProductListItem) {
        when (productListItem.itemType) {
            // The ids passed here must belong to item_list_1, the layout for type 0. The list2Item
            // ids below belong to item_list_2.
            0 -> TeamCardBinder.bindTeamCard(
                    100, holder, productListItem.team,
                    R.id.psdv_product_list1Item,
                    R.id.tv_introduce_list1Item,
                    R.id.tv_teamPrice_list1Item,
                    R.id.tv_marketPrice_list1Item,
                    R.id.tv_purchaseNumber_list1Item,
                    R.id.iv_operate_list1Item
            )
            1, 4 -> TeamCardBinder.bindTeamCard(
                    101, holder, productListItem.team,
                    R.id.psdv_product_list2Item,
                    R.id.tv_introduce_list2Item,
                    R.id.tv_teamPrice_list2Item,
                    R.id.tv_marketPrice_list2Item,
                    R.id.tv_purchaseNumber_list2Item,
                    R.id.iv_operate_list2Item
            )
            6 -> {
                val tvp_promotionTitle =
                    holder.getView<TextViewPlus>(R.id.tvp_promotionTitle_searchListAcy)
                // When eventTip is blank, nothing is set, so the view keeps whatever text and
                // drawable it already had.
                if (isNotBlank(productListItem.eventTip)) {
                    if (isNotBlank(productListItem.time)) {
                        // The time follows a space and is coloured gray 500. For example, eventTip
                        // "Sale" and time "2h" give "Sale 2h", with the colour on characters 5 to
                        // 7.
                        val builder = SpannableStringBuilder(
                            productListItem.eventTip
                        )
                        builder.append(" ")
                        val start = builder.length
                        builder.append(productListItem.time)
                        builder.setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    context,
                                    R.color.text_gray_500
                                )
                            ), start, builder.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        tvp_promotionTitle.setText(builder)
                    } else {
                        tvp_promotionTitle.setText(productListItem.eventTip)
                    }
                    // promotionType 0 gets the fare drawable; any other value gets the discount
                    // drawable.
                    if (productListItem.promotionType == 0) {
                        tvp_promotionTitle.setCompoundDrawableRes(
                            0,
                            R.drawable.ic_fare_promo
                        )
                    } else {
                        tvp_promotionTitle.setCompoundDrawableRes(
                            0,
                            R.drawable.ic_discount_promo
                        )
                    }
                }
            }
            5 -> {
                // The coupon row's description is a bordered badge followed by the desc text, and
                // its time line depends on nowStatus and canUse.
                val couponModule: CouponModule = productListItem.couponModule
                val resources = context.resources
                val spanDescription = SpannableStringBuilder()
                // Type 0 gives "฿" plus the formatted money, type 1 the formatted discount plus "%
                // OFF", and types 2 and 3 a string resource. Any other type leaves the badge text
                // empty.
                when (couponModule.coupon_type) {
                    0 -> {
                        spanDescription.append("฿")
                        spanDescription.append(formatFloat(couponModule.money))
                    }
                    1 -> {
                        spanDescription.append(formatFloat(couponModule.discount))
                        spanDescription.append("% OFF")
                    }
                    2 -> spanDescription.append(resources.getString(R.string.free_shipping))
                    3 -> spanDescription.append(resources.getString(R.string.free_gift))
                }
                // The span is set before desc is appended, so it covers only the badge text.
                // Because its end is exclusive, the appended description is drawn as plain text. A
                // new span is made on each bind, since every span keeps its own measured width.
                spanDescription.setSpan(
                    BorderTagSpan(this),
                    0,
                    spanDescription.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spanDescription.append(couponModule.desc)
                holder.setText(R.id.tv_desc, spanDescription)

                val timeTag = context.resources.getString(R.string.coming_soon) + "："
                // Only nowStatus 1 with canUse 0 shows the coming-soon label with its prefix
                // coloured text_main. Every other combination shows the valid-date prefix
                // uncoloured before periodText.
                if (couponModule.nowStatus == 1) {
                    if (couponModule.canUse == 0) {
                        val spannableString = SpannableString(timeTag + couponModule.periodText)
                        spannableString.setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_main)),
                            0,
                            timeTag.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        holder.setText(R.id.tv_time, spannableString)
                    } else {
                        holder.setText(
                            R.id.tv_time, context.resources.getString(R.string.valid_date) + "："
                                    + couponModule.periodText
                        )
                    }
                } else {
                    holder.setText(
                        R.id.tv_time, context.resources.getString(R.string.valid_date) + "："
                                + couponModule.periodText
                    )
                }

            }
        }
    }
}
