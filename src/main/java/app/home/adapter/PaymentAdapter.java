/*
 * Binds the payment step's mixed list: a store-credit toggle, a recommended-payment header, plain
 * pay-type rows, credit-card and installment rows, an expandable "other payments" header and a
 * nested grid of other payments. The constructor maps each item type to a layout, and convert
 * switches on the same type. Row binding for pay types is delegated to AppUtils helpers, which all
 * receive payListener. otherPaymentExpanded decides the header arrow, and otherPaymentAdapter is
 * created on the first grid binding and reused after that.
 */
package app.home.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.OrderConfirm;
import com.lannenix.lannenix.bean.Tips;
import com.lannenix.lannenix.bean.response.order.OrderPaymentItem;
import com.lannenix.lannenix.view.TextViewPlus;

import app.display.AppUtils;
import app.home.adapter.base.MultiItemCommonAdapter;
import app.home.adapter.base.MultiItemTypeSupport;
import app.home.adapter.base.ViewHolder;
import app.survey.decor.GridItemDecoration;
import app.text.VerticalCenterImageSpan;
import app.ui.listener2.OrderPayAction;

import java.util.List;

/**
 * 支付页面的适配器
 */
public class PaymentAdapter extends MultiItemCommonAdapter {

    /**
     * 应用执行的Context
     */
    public final Context context;

    /**
     * 支付的item的集合
     */
    public final List<OrderPaymentItem> paymentItems;

    /**
     * 控制展开的开关
     */
    public boolean otherPaymentExpanded;

    /**
     * 点击监听器
     */
    public OrderPayAction payListener;

    /**
     * 其他支付方式的适配器
     */
    public OrderPaymentAdapter otherPaymentAdapter;

    /**
     * 构造入口
     */
    public PaymentAdapter(Context context, List<OrderPaymentItem> paymentItems) {
        // The item's own type selects the layout. Types 3 to 6 share the credit-card layout, and
        // any unknown type gets the invalid layout instead of failing.
        super(context, paymentItems, new MultiItemTypeSupport<OrderPaymentItem>() {

            @Override
            public int getViewType(int position, OrderPaymentItem payment) {
                return payment.getType();
            }

            @Override
            public int getItemLayoutId(int viewType) {
                switch (viewType) {
                    // 使用konvy积分
                    case 0:
                        return R.layout.item_use_balance_order_payment;

                    // 推荐支付
                    case 1:
                        return R.layout.item_recommended_payment_title;

                    // 支付方式列表项
                    case 2:
                        return R.layout.item_rv_pay_type;

                    // 信用卡相关的支付方式
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        return R.layout.item_rv_credit_card;

                    // 其他支付方式的标题
                    case 7:
                        return R.layout.item_other_payment_title;

                    // 其他支付方式的主体内容
                    case 8:
                        return R.layout.item_other_payment;
                }
                return R.layout.item_rv_invalid_layout;
            }
        });

        this.context = context;
        this.paymentItems = paymentItems;
    }

    /**
     * 填充实体（复写）
     */
    @Override
    public void convert(ViewHolder holder, Object item) {
        // Every element must be an OrderPaymentItem. The switch below uses the same getType()
        // value as the layout mapping, so each case finds the views its layout provides.
        OrderPaymentItem paymentItem = (OrderPaymentItem) item;

        // 根据itemType来填充相应的视图
        switch (paymentItem.getType()) {

            // Lannenix Credit布局
            case 0:
                // OrderConfirm传下来的数据体
                OrderConfirm.DataEntity dataEntity = paymentItem.getData();

                // The label is "<use credit text>: ฿<amount>". priceStartIndex is length minus 1,
                // which points at the ฿, so the colour covers the currency sign and the amount.
                // For example, "Use credit: ฿" has length 13, so the colour runs from index 12 to
                // the end of "25.00".
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(context.getString(R.string.use_lannenix_credit));
                builder.append(": ฿");

                int priceStartIndex = builder.length() - 1;

                // 判断使用 konvy积分
                if (dataEntity.getUseCredit() == 1) {
                    builder.append(AppUtils.formatFloat(dataEntity.getPayCredit()));
                    holder.setSelected(R.id.iv_select, true);
                } else {
                    builder.append("0");
                    holder.setSelected(R.id.iv_select, false);
                }

                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_main))
                        , priceStartIndex
                        , builder.length()
                        , Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                holder.setText(R.id.tv_use_credit, builder);

                SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
                spanBuilder.append(dataEntity.getUser_credit_tip());

                Tips creditText = dataEntity.getCredit_text();
                // The info icon appears only when credit_text has at least one content entry. Two
                // spaces are appended and the image span replaces the last one, leaving a
                // one-space gap. Without content, the click listener is cleared so a recycled row
                // keeps no stale handler.
                if (null != creditText && null != creditText.getContent() && creditText.getContent().size() > 0) {
                    spanBuilder.append("  ");
                    spanBuilder.setSpan(new VerticalCenterImageSpan(context, R.drawable.ic_order_confirm_credit_info)
                            , spanBuilder.length() - 1
                            , spanBuilder.length()
                            , Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    // 使用Konvy积分
                    holder.setOnClickListener(R.id.ll_credit, new HostClickListener(this));
                } else {
                    holder.setOnClickListener(R.id.ll_credit, null);
                }

                holder.setText(R.id.tv_credit, spanBuilder);

                // 积分过期数量
                if (!TextUtils.isEmpty(dataEntity.getReady_expired_amount_tip())) {
                    holder.setText(R.id.tv_credit_expire, dataEntity.getReady_expired_amount_tip());
                    holder.setVisible(R.id.tv_credit_expire, true);
                } else {
                    holder.setVisible(R.id.tv_credit_expire, false);
                }

                // 布局的点击
                holder.setOnClickListener(R.id.rl_root, new PaymentRefreshClickListener(this));
                break;

            // The recommended header shows a "see detail" link with an arrow drawable, and taps on
            // it go to PaymentDetailClickListener.
            case 1:

                // 推荐支付标题的布图处理
                TextViewPlus tvp_title = (TextViewPlus) holder.getView(R.id.tvp_title_textViewItem);
                // 显示详细
                tvp_title.setText(R.string.see_detail);
                // 小箭头
                tvp_title.setCompoundDrawableRes(2, R.drawable.ic_order_arrow);
                // 点击了"see detail"
                tvp_title.setOnClickListener(new PaymentDetailClickListener(this, holder));

                break;

            case 2:

                // Plain pay-type rows pass the order's useCredit and paymoney to the binder along
                // with the view ids. getData() must be non-null here.
                AppUtils.bindPayTypeItem(holder
                    , paymentItem.getPayTypeItem()
                    , paymentItem.getData().getUseCredit()
                    , paymentItem.getData().getPaymoney()
                    , R.id.iv_logo_payTypeItemRv
                    , R.id.tv_introduce_payTypeItemRv
                    , R.id.tv_additionInfo_payTypeItemRv
                    , R.id.iv_select_payTypeItemRv
                    , R.id.ll_root_payTypeItemRv
                    , payListener);
                break;

            // Types 3, 4 and 6 bind the pay type and then the selected card number. Type 5 below
            // binds the same pay-type views but adds installment title and months instead.
            case 3:
            case 4:
            case 6:

                // 绑定payTypeInfo中的数据信息
                AppUtils.bindPayTypeItem(holder
                    , paymentItem.getPayTypeItem()
                    , paymentItem.getData().getUseCredit()
                    , paymentItem.getData().getPaymoney()
                    , R.id.iv_logo_creditCardItemRv
                    , R.id.tv_introduce_creditCardItemRv
                    , R.id.tv_additionInfo_creditCardItemRv
                    , R.id.iv_select_creditCardItemRv
                    , R.id.ll_creditCard_creditCardItemRv
                    , payListener);

                // 绑定已选信用卡信息
                AppUtils.bindCreditCardItem(holder, paymentItem.getPayTypeItem(), paymentItem.getSelectedSolvilixCreditCardNo(), payListener);

                break;

            case 5:

                // 支付方式分期付款
                AppUtils.bindPayTypeItem(holder
                    , paymentItem.getPayTypeItem()
                    , paymentItem.getData().getUseCredit()
                    , paymentItem.getData().getPaymoney()
                    , R.id.iv_logo_creditCardItemRv
                    , R.id.tv_introduce_creditCardItemRv
                    , R.id.tv_additionInfo_creditCardItemRv
                    , R.id.iv_select_creditCardItemRv
                    , R.id.ll_creditCard_creditCardItemRv
                    , payListener);

                // 分期信息
                AppUtils.bindCardAddItem(holder, paymentItem.getSolvilix_installment_title(), paymentItem.getSolvilix_installment_months(), payListener);
        break;


            // 其他支付方式标题的布图处理
            case 7:
                // The arrow points up while other payments are expanded and down while they are
                // collapsed.
                holder.setImageRes(R.id.iv_select_payTypeItemRv, otherPaymentExpanded ? R.drawable.ic_pay_arrow_up : R.drawable.ic_pay_arrow_down);
                holder.itemView.setOnClickListener(new PayTypeExpandClickListener(this, holder));
                break;

            // 其他支付方式的布图处理(按钮神马的)
            case 8:
                // The nested list is laid out as a 7-column grid. The spacing decoration is added
                // only when none exists, because a recycled view keeps its decorations and adding
                // one on each bind would stack the spacing.
                RecyclerView rv_other_payment = (RecyclerView) holder.getView(R.id.rv_other_payment);

                // 首次绑定时添加间距装饰
                if (rv_other_payment.getItemDecorationCount() == 0) {
                    rv_other_payment.addItemDecoration(new GridItemDecoration((int) AppUtils.dpToPx(context, 10)));
                }

                // 设置gridlayout辅助类
                rv_other_payment.setLayoutManager(new GridLayoutManager(context, 7));

                // 创建或刷新其他支付方式的适配器
                if (null == otherPaymentAdapter) {
                    // The nested adapter is created once. Later binds swap in the new list with
                    // setNewInstance and reattach the adapter only when this RecyclerView holds a
                    // different one, as a newly created view would.
                    otherPaymentAdapter = new OrderPaymentAdapter(R.layout.item_other_payment_rv_item, paymentItem.getOtherPaymentList());
                    rv_other_payment.setAdapter(otherPaymentAdapter);
                } else {
                    otherPaymentAdapter.setNewInstance(paymentItem.getOtherPaymentList());
                    if (rv_other_payment.getAdapter() != otherPaymentAdapter) {
                        rv_other_payment.setAdapter(otherPaymentAdapter);
                    }
                }

                // 初始化Gesture手势
                final GestureDetectorCompat gestureDetector = new GestureDetectorCompat(context, new GestureTapListener(this, holder));

                // Touches on the nested grid go through a gesture detector built for this bind,
                // which reports taps to GestureTapListener with this adapter and holder.
                rv_other_payment.setOnTouchListener(new DetectorTouchListener(gestureDetector));
                break;
        }
    }
}
