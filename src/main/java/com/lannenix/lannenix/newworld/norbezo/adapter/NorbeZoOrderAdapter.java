/*
 * Shows a list of NorbeZoOrder rows and turns taps on each row into navigation. bindItem gives
 * every holder the adapter's current listener and then calls bind. bind fills the texts, picks
 * status colours from the status code and shows only the buttons the order enables. Each click
 * handler first stores the row's order in the fragment's pendingOrder, then opens a dialog or an
 * activity through that fragment. A holder copies listener only when it is bound, so rows bound
 * while listener is null ignore taps until they are bound again.
 */
package com.lannenix.lannenix.newworld.norbezo.adapter;

import app.display.AppUtils;
import app.config.ApiConfig;
import app.ui.base.BaseListAdapter;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.CommonWebViewAcy;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.NorbeZoOrder;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoAfterPayActivity;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoOrderDetailActivity;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoReviewActivity;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoSubmitReviewActivity;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoUploadReceiptActivity;
import com.lannenix.lannenix.newworld.norbezo.fragment.NorbeZoOrderListFragment;
import com.lannenix.lannenix.newworld.dialog.AlertDialogFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter for the beauty deal order list. Each row is a NorbeZoOrder, and every row shares the
 * adapter's listener.
 */
public class NorbeZoOrderAdapter extends BaseListAdapter {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same order layout.
        return new ViewHolder(parent);
    }

    /**
     * Both casts are unchecked. Items must be NorbeZoOrder and holders must come from
     * onCreateViewHolder, or a ClassCastException is thrown here.
     */
    @Override
    public void bindItem(BaseListAdapter.BaseViewHolder2 holder, Object item) {
        ((ViewHolder) holder).listener = listener;
        ((ViewHolder) holder).bind((NorbeZoOrder) item);
    }

    /**
     * Every click handler casts this to NorbeZoOrderListFragment. Any other callback type fails
     * with ClassCastException on the first tap.
     */
    public ViewHolder.OrderCallback listener;

    /**
     * Its views are filled by NorbeZoOrderAdapter$ViewHolder_ViewBinding, and its annotated
     * methods are the targets of that binding's click listeners.
     */
    public static class ViewHolder extends BaseListAdapter.BaseViewHolder2 {
        private ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_beauty_deal_order);
        }

        /**
         * The interface has no methods. It only types the listener, which the handlers cast to the
         * concrete fragment.
         */
        public interface OrderCallback {
        }

        /**
         * This is copied from the adapter on every bindItem and is checked for null by each
         * handler.
         */
        public OrderCallback listener;
        @BindView(R.id.tv_order_no)
        public TextView tvOrderNo;
        @BindView(R.id.tv_status)
        public TextView tvStatus;
        @BindView(R.id.tv_service)
        public TextView tvService;
        @BindView(R.id.tv_quantity)
        public TextView tvQuantity;
        @BindView(R.id.tv_payment)
        public TextView tvPayment;
        @BindView(R.id.tv_cancel)
        public TextView tvCancel;
        @BindView(R.id.tv_upload_receipt)
        public TextView tvUploadReceipt;
        @BindView(R.id.tv_refund)
        public TextView tvRefund;
        @BindView(R.id.tv_review)
        public TextView tvReview;
        @BindView(R.id.tv_paid)
        public TextView tvPaid;

        /**
         * Every view is set on each call, including the visibility of all five buttons. A recycled
         * holder therefore keeps nothing from the order it showed before.
         */
        public void bind(NorbeZoOrder data) {
            this.order = data;
            Resources res = itemView.getResources();
            // The result is the label text, a dot, then the id. For id 42 it ends in ".42".
            tvOrderNo.setText(res.getString(R.string.beauty_deal_order_no) + "." + data.getId());
            // This switches on the status code, not the shown name. A null code throws
            // NullPointerException, and any code not listed gets the expired colours.
            switch (data.getNowStatus()) {
                // "unpaid" and "wait_payment" fall through to the same styling.
                case "unpaid":
                case "wait_payment":
                    tvStatus.setTextColor(res.getColor(R.color.beauty_deal_order_status_unpaid));
                    tvStatus.setBackgroundResource(R.drawable.bg_beauty_deal_order_status_unpaid);
                    break;
                case "upcoming":
                    tvStatus.setTextColor(res.getColor(R.color.beauty_deal_order_status_upcoming));
                    tvStatus.setBackgroundResource(R.drawable.bg_beauty_deal_order_status_upcoming);
                    break;
                case "expiring_soon":
                    tvStatus.setTextColor(res.getColor(R.color.beauty_deal_order_status_expiring_soon));
                    tvStatus.setBackgroundResource(R.drawable.bg_beauty_deal_order_status_expiring_soon);
                    break;
                default:
                    tvStatus.setTextColor(res.getColor(R.color.beauty_deal_order_status_expired));
                    tvStatus.setBackgroundResource(R.drawable.bg_beauty_deal_order_status_expired);
            }
            // The displayed text comes from getNowStatusName, separate from the code used to pick
            // the colours.
            tvStatus.setText(data.getNowStatusName());
            // This assumes getTeamDetail is non-null for every order.
            tvService.setText(data.getTeamDetail().getProduct());
            tvQuantity.setText(res.getString(R.string.beauty_deal_order_quantity) + " " + data.getQuantity());
            // The label and its trailing space keep the view's default style. Only the part from
            // start onward gets the size and bold spans.
            SpannableStringBuilder ssb = new SpannableStringBuilder()
                    .append(res.getString(R.string.beauty_deal_order_payment)).append(" ");
            // start marks where "฿ " begins, so both spans cover the currency sign and the
            // formatted amount up to the end of the text.
            int start = ssb.length();
            ssb.append("฿ ").append(AppUtils.formatFloat(data.getPayPriceExceptCredit()));
            // 14sp is converted to pixels for the device's density. Because the flag is
            // INCLUSIVE_EXCLUSIVE, text inserted at start would be styled and text appended at the
            // end would not.
            ssb.setSpan(new AbsoluteSizeSpan(AppUtils.spToPxInt(itemView.getContext(), 14.0F)),
                    start, ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new StyleSpan(Typeface.BOLD), start, ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvPayment.setText(ssb);
            // A button is shown only when its flag is exactly 1. Any other value, such as 0 or 2,
            // sets GONE, so the button also gives up its space in the row.
            tvCancel.setVisibility(data.getCancelBtn() == 1 ? View.VISIBLE : View.GONE);
            tvUploadReceipt.setVisibility(data.getUploadReceiptBtn() == 1 ? View.VISIBLE : View.GONE);
            tvRefund.setVisibility(data.getRefundBtn() == 1 ? View.VISIBLE : View.GONE);
            tvReview.setVisibility(data.getReviewBtn() == 1 ? View.VISIBLE : View.GONE);
            tvPaid.setVisibility(data.getPaidBtn() == 1 ? View.VISIBLE : View.GONE);
        }

        /**
         * This is set by bind and read by every click handler. Because holders are recycled, it
         * always refers to the order last bound to this row.
         */
        public NorbeZoOrder order;

        /**
         * The dialog gets only texts, with null as its second argument. pendingOrder is set before
         * it is shown under the tag "cancelOrder".
         */
        @OnClick(R.id.tv_cancel)
        public void onTvCancelClicked() {
            if (listener != null) {
                NorbeZoOrderListFragment fragment = (NorbeZoOrderListFragment) listener;
                fragment.pendingOrder = order;
                AlertDialogFragment.newInstance(fragment.getString(R.string.beauty_deal_order_cancel_tip), null,
                        fragment.getString(R.string.cancel), fragment.getString(R.string.ok))
                        .show(fragment.getChildFragmentManager(), "cancelOrder");
            }
        }

        @OnClick(R.id.tv_upload_receipt)
        public void onTvUploadReceiptClicked() {
            if (listener != null) {
                NorbeZoOrderListFragment fragment = (NorbeZoOrderListFragment) listener;
                fragment.pendingOrder = order;
                // The third argument is passed as the fixed string "1".
                fragment.startActivity(
                        NorbeZoUploadReceiptActivity.createIntent(fragment.getActivity(), order.getId(), "1"));
            }
        }

        /**
         * The refund page opens in the web view. For order id 42 the URL is the prefix followed by
         * "/m/norbezo/refund?order_id=42".
         */
        @OnClick(R.id.tv_refund)
        public void onTvRefundClicked() {
            if (listener != null) {
                NorbeZoOrderListFragment fragment = (NorbeZoOrderListFragment) listener;
                fragment.pendingOrder = order;
                Intent intent = new Intent(fragment.getContext(), CommonWebViewAcy.class);
                String prefix = ApiConfig.prefix;
                // fails when the URL prefix has not been set
                if (prefix == null) {
                    // This throws Kotlin's UninitializedPropertyAccessException naming "prefix",
                    // so the following throw is never reached and no page opens.
                    Intrinsics.throwUninitializedPropertyAccessException("prefix");
                    throw null;
                }
                intent.putExtra("url", prefix + "/m/norbezo/refund?order_id=" + order.getId());
                fragment.startActivity(intent);
            }
        }

        @OnClick(R.id.tv_review)
        public void onTvReviewClicked() {
            if (listener != null) {
                NorbeZoOrderListFragment fragment = (NorbeZoOrderListFragment) listener;
                fragment.pendingOrder = order;
                // When is_review is 0, the submit page opens with the order and the fragment's
                // orderRatings. Any other value opens the existing review, identified only by the
                // order id.
                if (order.getIs_review() == 0) {
                    fragment.startActivity(NorbeZoSubmitReviewActivity.newIntent(fragment.getActivity(), order,
                            fragment.orderRatings));
                } else {
                    fragment.startActivity(new Intent(fragment.getActivity(), NorbeZoReviewActivity.class)
                            .putExtra("order_id", order.getId()));
                }
            }
        }

        @OnClick(R.id.tv_paid)
        public void onTvPaidClicked() {
            if (listener != null) {
                NorbeZoOrderListFragment fragment = (NorbeZoOrderListFragment) listener;
                fragment.pendingOrder = order;
                // The after-pay page receives the order id and the order's useCredit value as
                // extras.
                fragment.startActivity(new Intent(fragment.getContext(), NorbeZoAfterPayActivity.class)
                        .putExtra("order_id", order.getId())
                        .putExtra("useCredit", order.getUseCredit()));
            }
        }

        /**
         * This fires for taps on the row outside the buttons, because each button consumes its own
         * clicks.
         */
        @OnClick(R.id.cl_root)
        public void onClRootClicked() {
            if (listener != null) {
                NorbeZoOrderListFragment fragment = (NorbeZoOrderListFragment) listener;
                fragment.pendingOrder = order;
                fragment.startActivity(NorbeZoOrderDetailActivity.newIntent(fragment.getActivity(), order.getId()));
            }
        }
    }
}
