/*
 * Renders the rows of an order-payment screen from NorbeZoAfterPayItem values, choosing a layout
 * and binding by each item's type. The types are product line, balance line, total, section title,
 * credit use, pay type, and four card-style pay choices. The card-style rows share bindCreditCard
 * for logo, selection and visibility, then each fills in its own chosen option. Most rows read the
 * shared orderPay object carried on the item, so several rows reflect the same order.
 */
package app.norbezo.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.deeplink.DeepLinkUtils
import app.display.formatFloat
import app.display.spToPxInt
import app.text.VerticalCenterImageSpan
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lannenix.lannenix.R
import com.lannenix.lannenix.bean.NorbeZoAfterPayItem
import androidx.core.content.ContextCompat
class NorbeZoPayAdapter : BaseMultiItemQuickAdapter<NorbeZoAfterPayItem, BaseViewHolder>() {

    init {
        // Types 0 to 5 each get their own layout. Types 7, 8, 9 and 10 share the credit-card
        // layout and are told apart only in convert.
        addItemType(0, R.layout.item_beauty_deal_order_detail_pay_detail)
        addItemType(1, R.layout.item_beauty_deal_order_detail_pay_balance)
        addItemType(2, R.layout.item_beauty_deal_order_detail_pay_detail_total)
        addItemType(3, R.layout.item_beauty_deal_after_pay_title)
        addItemType(4, R.layout.item_use_balance_order_payment)
        addItemType(5, R.layout.item_rv_pay_type)
        addItemType(7, R.layout.item_rv_credit_card)
        addItemType(8, R.layout.item_rv_credit_card)
        addItemType(10, R.layout.item_rv_credit_card)
        addItemType(9, R.layout.item_rv_credit_card)
    }

    override fun convert(helper: BaseViewHolder, item: NorbeZoAfterPayItem) {
        // Every item must be a NorbeZoAfterPayItem, or this cast throws ClassCastException.
        val bean = item as NorbeZoAfterPayItem
        when (helper.itemViewType) {
            0 -> {
                // Product row: quantity is prefixed with "x" and the team price with "฿". The
                // pay-status label is always hidden here.
                helper.setText(R.id.tv_produce_name, bean.orderPay.teamDetail.product)
                    .setText(R.id.tv_produce_num, "x" + bean.orderPay.quantity)
                    .setText(
                        R.id.tv_produce_money,
                        "฿" + formatFloat(bean.orderPay.teamDetail.team_price)
                    )
                    .setGone(R.id.tv_order_detail_pay_status, true)
            }

            2 -> {
                // Total row: only the "฿" amount is coloured. For example, a label "Pay" and a
                // paymoney of 12.5 give "Pay：฿12.5", and the span runs from index 4 to 9.
                val resources = context.resources
                val totalAmount = helper.getView<TextView>(R.id.tv_need_pay_count)
                val payMoney = "฿${bean.orderPay.paymoney}"
                val payMoneyString =
                    resources.getString(R.string.payment_amount) + "：" + payMoney
                totalAmount.text = DeepLinkUtils.createColorSpannable(
                    payMoneyString,
                    payMoneyString.indexOf("฿"),
                    payMoneyString.length,
                    R.color.text_main
                )
            }

            1 -> {
                // The tip view's visibility depends on whether the tip is empty, but its text is
                // not set here.
                helper.setText(R.id.tv_pay_title, bean.balanceEntity.desc)
                    .setGone(R.id.tv_pay_tips, TextUtils.isEmpty(bean.balanceEntity.tip))
                    .setText(R.id.tv_pay_total, bean.balanceEntity.value)
            }

            3 -> {
                helper.setText(R.id.tv_title, bean.title)
                    .setGone(R.id.tv_see_detail, !bean.isShowSeeDetail)
            }

            4 -> {
                // Credit row: startIndex is sb.length - 1 after appending ": ฿", which points at
                // the "฿". The coloured span therefore covers the currency sign and the amount. A
                // 10-character label gives length 13, so the span starts at 12.
                val sb = SpannableStringBuilder()
                sb.append(context.getString(R.string.use_lannenix_credit))
                sb.append(": ฿")
                val startIndex = sb.length - 1
                sb.append(formatFloat(bean.orderPay.credit.toFloat()))
                val span = ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.text_main
                    )
                )
                sb.setSpan(span, startIndex, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                helper.setText(R.id.tv_use_credit, sb)
                // The checkbox is selected only when the credit amount is above zero.
                helper.getView<ImageView>(R.id.iv_select)
                    .setSelected(bean.orderPay.credit.toFloat() > 0)

                val sct = SpannableStringBuilder()
                sct.append(bean.orderPay.user_credit_tip)

                val creditText = bean.orderPay.credit_text
                // When credit_text has content, the row becomes clickable and an info icon is
                // added. The icon image span replaces the last of the two appended spaces, which
                // keeps a one-space gap before it.
                if (creditText.content != null && creditText.content.size > 0) {
                    helper.getView<LinearLayout>(R.id.ll_credit).isClickable = true
                    sct.append("  ")
                    val span3 = VerticalCenterImageSpan(
                        context,
                        R.drawable.ic_order_confirm_credit_info
                    )
                    sct.setSpan(span3, sct.length - 1, sct.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                } else {
                    helper.getView<LinearLayout>(R.id.ll_credit).isClickable = false
                }
                // The expiry line is shown only for a non-empty tip.
                if (!TextUtils.isEmpty(bean.orderPay.ready_expired_amount_tip)) {
                    helper.setText(R.id.tv_credit_expire, bean.orderPay.ready_expired_amount_tip)
                    helper.setGone(R.id.tv_credit_expire, false)
                } else {
                    helper.setGone(R.id.tv_credit_expire, true)
                }
                helper.setText(R.id.tv_credit, sct)
            }

            5 -> {
                DeepLinkUtils.loadImageWithRetry(
                    helper.getView(R.id.iv_logo_payTypeItemRv),
                    bean.payTypeEntity.image
                )

                // The extra message is hidden when it is null or empty.
                if (bean.payTypeEntity.msg == null || bean.payTypeEntity.msg.isEmpty()) {
                    helper.setGone(R.id.tv_additionInfo_payTypeItemRv, true)
                } else {
                    helper.setGone(R.id.tv_additionInfo_payTypeItemRv, false)
                        .setText(
                            R.id.tv_additionInfo_payTypeItemRv,
                            bean.payTypeEntity.msg
                        )
                }

                // The title is split at its first newline. The part from the newline to the end is
                // drawn at 12sp in gray: "Card\nVisa" styles indices 4 to 9. A newline at index 0,
                // or no newline, shows the title plain.
                val newLineIndex = bean.payTypeEntity.title.indexOf("\n")
                if (newLineIndex > 0) {
                    helper.setText(
                        R.id.tv_introduce_payTypeItemRv, DeepLinkUtils.createSizeColorSpannable(
                            bean.payTypeEntity.title,
                            newLineIndex,
                            bean.payTypeEntity.title.length,
                            spToPxInt(
                                helper.itemView.context,
                                12f
                            ),
                            R.color.text_gray_700
                        )
                    )
                } else {
                    helper.setText(R.id.tv_introduce_payTypeItemRv, bean.payTypeEntity.title)
                }

                helper.getView<ImageView>(R.id.iv_select_payTypeItemRv)
                    .setSelected(bean.payTypeEntity.selected == 1)
            }

            // Card row: the loop keeps the last entry with selected == 1. No selection leaves card
            // empty, which shows the "add new card" prompt in the main text colour. Otherwise the
            // card number is shown after three masked groups.
            7 -> {
                bindCreditCard(helper, bean)
                var card = ""
                for (orderSelectPayType in bean.orderPay.solvilix_card_list) {
                    if (orderSelectPayType.selected == 1) {
                        card = orderSelectPayType.cardNum
                    }
                }
                if (card.length == 0) {
                    helper.setText(
                        R.id.tv_selectCreditCard_creditCardItemRv,
                        R.string.add_new_credit_debit_card
                    )
                        ?.setTextColor(
                            R.id.tv_selectCreditCard_creditCardItemRv,
                            ContextCompat.getColor(helper.itemView.context, R.color.text_main)
                        )
                } else {
                    helper.setText(R.id.tv_selectCreditCard_creditCardItemRv, "**** **** **** $card")
                }
            }

            8 -> {
                bindCreditCard(helper, bean)
                // Shows the title of the last selected internet-banking entry. If none is
                // selected, the previous text stays.
                for (otcType in bean.orderPay.ibankingArr) {
                    if (otcType.selected == 1) {
                        helper.setText(R.id.tv_selectCreditCard_creditCardItemRv, otcType.title)
                    }
                }
            }

            10 -> {
                bindCreditCard(helper, bean)
                // Same rule as type 8, using the offline bank list.
                for (twoC2PType in bean.orderPay._2c2p_offline_banks) {
                    if (twoC2PType.selected == 1) {
                        helper.setText(R.id.tv_selectCreditCard_creditCardItemRv, twoC2PType.title)
                    }
                }
            }

            9 -> {
                bindCreditCard(helper, bean)

                // Shows the selected card's title joined directly to the selected plan's months,
                // with no separator. For example, "Bank A " and 3 give "Bank A 3". Nothing is set
                // unless both a card and one of its plans are selected.
                for (card in bean.orderPay.installmentArr) {
                    if (card.selected == 1) {
                        for (plan in card.plans) {
                            if (plan.selected == 1) {
                                helper.setText(
                                    R.id.tv_selectCreditCard_creditCardItemRv,
                                    card.title + plan.months
                                )
                            }
                        }
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Shared by types 7 to 10: loads the pay-type logo and marks the row selected when selected ==
     * 1. The card chooser and divider are visible only when this pay type equals the order's
     * selectPaytype.
     */
    fun bindCreditCard(helper: BaseViewHolder, bean: NorbeZoAfterPayItem) {
        DeepLinkUtils.loadImageWithRetry(
            helper.getView(R.id.iv_logo_creditCardItemRv),
            bean.payTypeEntity.image
        )

        helper.getView<ImageView>(R.id.iv_select_creditCardItemRv)
            .setSelected(bean.payTypeEntity.selected == 1)

        helper.setGone(
            R.id.ll_selectCreditCard_creditCardItemRv,
            bean.orderPay.selectPaytype != bean.payTypeEntity.paytype
        )
            .setGone(
                R.id.v_divider_creditCardItemRv,
                bean.orderPay.selectPaytype != bean.payTypeEntity.paytype
            )
            .setText(R.id.tv_introduce_creditCardItemRv, bean.payTypeEntity.title)
    }
}
