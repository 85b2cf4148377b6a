/*
 * Renders the order's payment options in one list. Each NorbeZoOrderPaymentItem pairs a pay-type
 * entry with the order-confirm data, which all items share. Type 0 shows credit usage, type 2 a
 * plain pay-type row, and types 3, 4, 5 and 6 share one card layout. For those card types,
 * bindCardSelection binds the logo, check and title, and then each type fills the selected-channel
 * line from its own list in orderConfirm. The detail line appears only on the row whose paytype
 * matches orderConfirm.selectPaytype. Selection state therefore lives in the data and not in the
 * adapter, and a change shows only after rows are rebound.
 */
package app.norbezo.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lannenix.lannenix.R
import com.lannenix.lannenix.bean.NorbeZoOrderPaymentItem
import app.deeplink.DeepLinkUtils
import app.display.formatFloat
import app.display.spToPxInt
import app.text.VerticalCenterImageSpan

class PaymentTypeAdapter :
    BaseMultiItemQuickAdapter<NorbeZoOrderPaymentItem, BaseViewHolder> {
    /**
     * Starts with no items; the list is supplied later.
     */
    constructor() : super()

    // 0: use balance, 2: pay type, 3: saved card, 4: internet banking,
    // 6: offline banks, 5: installments
    init {
        // Saved card, internet banking, offline banks and installments all use
        // item_rv_credit_card. They differ only in which orderConfirm list supplies the
        // selected-channel text.
        addItemType(
            0,
            R.layout.item_use_balance_order_payment
        )
        addItemType(
            2,
            R.layout.item_rv_pay_type
        )
        addItemType(
            3,
            R.layout.item_rv_credit_card
        )
        addItemType(
            4,
            R.layout.item_rv_credit_card
        )
        addItemType(
            6,
            R.layout.item_rv_credit_card
        )
        addItemType(
            5,
            R.layout.item_rv_credit_card
        )
    }

    override fun convert(baseViewHolder: BaseViewHolder, item: NorbeZoOrderPaymentItem) {
        when (baseViewHolder.itemViewType) {
            0 -> {
                val ssb = SpannableStringBuilder()

                ssb.append(context!!.getString(R.string.use_lannenix_credit))
                ssb.append(": ฿")
                // start is taken before the amount is appended and points at the "฿" just added,
                // so the color span covers the currency sign along with the amount.
                val start: Int = ssb.length - 1

                ssb.append(
                    formatFloat(item.orderConfirm.credit)
                )
                // The span runs from the currency sign to the current end of the text, which is
                // the end of the formatted amount.
                ssb.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.text_main)),
                    start,
                    ssb.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

                baseViewHolder.setText(
                    R.id.tv_use_credit,
                    ssb
                )
                // The check is shown as selected whenever any credit amount above zero is applied
                // to the order.
                baseViewHolder.getView<ImageView>(R.id.iv_select).setSelected(item.orderConfirm.credit > 0)

                //可用积分
                val borws = SpannableStringBuilder()

                borws.append(item.orderConfirm.user_credit_tip)
                // The credit row is clickable, and the info icon is added, only when credit_text
                // has at least one content entry; otherwise the tip text is shown alone.
                if (item.orderConfirm.credit_text.content != null && item.orderConfirm.credit_text.content.size > 0) {
                    baseViewHolder.getView<LinearLayout>(R.id.ll_credit).setClickable(true)
                    // 添加分割线字符串
                    borws.append("  ")

                    // 在分割线后面添加图片
                    val imageSpan =
                        VerticalCenterImageSpan(context, R.drawable.ic_order_confirm_credit_info)
                    // The image span covers only the last character, the second of the two spaces,
                    // so the icon replaces that space and keeps one space before it.
                    borws.setSpan(
                        imageSpan,
                        borws.length - 1,
                        borws.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                } else {
                    baseViewHolder.getView<LinearLayout>(R.id.ll_credit).setClickable(false)
                }


                //过期积分

                if (!TextUtils.isEmpty(item.orderConfirm.ready_expired_amount_tip)) {
                    // The expiry tip is set and made visible only when it is non-empty; an empty
                    // tip hides the view so a recycled row shows no stale text.
                    baseViewHolder.setText(
                        R.id.tv_credit_expire,
                        item.orderConfirm.ready_expired_amount_tip
                    )
                    baseViewHolder.setGone(R.id.tv_credit_expire, false)
                } else {
                    baseViewHolder.setGone(R.id.tv_credit_expire, true)
                }

                // Set last, after the optional icon span has been added to borws.
                baseViewHolder.setText(R.id.tv_credit, borws)

            }

            2 -> {
                DeepLinkUtils.loadImageWithRetry(
                    baseViewHolder.getView(R.id.iv_logo_payTypeItemRv),
                    item.payTypeEntity.image
                )
                if (item.payTypeEntity.msg.isNullOrEmpty()) {
                    //隐藏
                    baseViewHolder.setGone(R.id.tv_additionInfo_payTypeItemRv, true)
                } else {
                    baseViewHolder.setGone(R.id.tv_additionInfo_payTypeItemRv, false)
                        .setText(R.id.tv_additionInfo_payTypeItemRv, item.payTypeEntity.msg)
                }
                // The title is split at its first newline. Only when text comes before it (idx >
                // 0) is the range from the newline to the end passed for 12sp text in
                // text_gray_700. A title with no newline, or one that starts with a newline, is
                // shown as is.
                val idx = item.payTypeEntity.title.indexOf("\n")
                if (idx > 0) {
                    val createTitle = DeepLinkUtils.createSizeColorSpannable(
                        item.payTypeEntity.title,
                        idx,
                        item.payTypeEntity.title.length,
                        spToPxInt(baseViewHolder.itemView.context, 12f),
                        R.color.text_gray_700
                    )
                    baseViewHolder.setText(R.id.tv_introduce_payTypeItemRv, createTitle)
                } else {
                    baseViewHolder.setText(
                        R.id.tv_introduce_payTypeItemRv,
                        item.payTypeEntity.title
                    )
                }

                // The pay type counts as selected only when selected equals 1.
                baseViewHolder.getView<ImageView>(R.id.iv_select_payTypeItemRv)
                    .setSelected(item.payTypeEntity.selected == 1)
            }

            3 -> {
                bindCardSelection(baseViewHolder, item)

                //下方展示选中的支付渠道
                var selectCard = ""
                // No break, so if several cards are marked selected, the last one's cardNum is
                // shown after the mask.
                for (i in item.orderConfirm.solvilix_card_list) {
                    if (i.selected == 1) {
                        selectCard = i.cardNum
                    }
                }
                // With no selected card, the line prompts the user to add a card and is colored
                // text_main.
                if (selectCard.isEmpty()) {
                    baseViewHolder.setText(
                        R.id.tv_selectCreditCard_creditCardItemRv,
                        R.string.add_new_credit_debit_card
                    )?.setTextColor(
                        R.id.tv_selectCreditCard_creditCardItemRv,
                        ContextCompat.getColor(baseViewHolder!!.itemView!!.context, R.color.text_main)
                    )
                } else {
                    baseViewHolder.setText(
                        R.id.tv_selectCreditCard_creditCardItemRv,
                        "**** **** **** $selectCard"
                    )
                }
            }

            5 -> {
                bindCardSelection(baseViewHolder, item)

                //下方展示选中的支付渠道
                for (i in item.orderConfirm.installmentArr) {
                    if (i.selected == 1) {
                        for (p in i.plans) {
                            if (p.selected == 1) {
                                baseViewHolder.setText(
                                    R.id.tv_selectCreditCard_creditCardItemRv,
                                    i.title + p.months
                                )
                            }
                        }
                    }
                }
            }

            4 -> {
                bindCardSelection(baseViewHolder, item)

                //下方展示选中的支付渠道
                for (i in item.orderConfirm.ibankingArr) {
                    if (i.selected == 1) {
                        baseViewHolder.setText(R.id.tv_selectCreditCard_creditCardItemRv, i.title)
                    }
                }
            }

            6 -> {
                bindCardSelection(baseViewHolder, item)

                //下方展示选中的支付渠道
                for (i in item.orderConfirm._2c2p_offline_banks) {
                    if (i.selected == 1) {
                        baseViewHolder.setText(
                            R.id.tv_selectCreditCard_creditCardItemRv,
                            i.title
                        )
                    }
                }
            }
        }
    }

    /**
     * Binds the parts common to the four card-layout types: the logo, the selected check and the
     * title. It also shows the selected-channel block and its divider only on the row whose
     * paytype equals orderConfirm.selectPaytype.
     */
    private fun bindCardSelection(
        baseViewHolder: BaseViewHolder,
        item: NorbeZoOrderPaymentItem
    ) {
        DeepLinkUtils.loadImageWithRetry(
            baseViewHolder.getView(R.id.iv_logo_creditCardItemRv),
            item.payTypeEntity.image
        )

        baseViewHolder.getView<ImageView>(R.id.iv_select_creditCardItemRv)
            .setSelected(item.payTypeEntity.selected == 1)

        // Both views are hidden whenever the paytypes differ. For example, with selectPaytype 3, a
        // row with paytype 4 hides them and only the paytype-3 row shows them.
        baseViewHolder.setGone(
            R.id.ll_selectCreditCard_creditCardItemRv,
            item.orderConfirm.selectPaytype != item.payTypeEntity.paytype
        ).setGone(
            R.id.v_divider_creditCardItemRv,
            item.orderConfirm.selectPaytype != item.payTypeEntity.paytype
        ).setText(
            R.id.tv_introduce_creditCardItemRv,
            item.payTypeEntity.title
        )
    }
}
