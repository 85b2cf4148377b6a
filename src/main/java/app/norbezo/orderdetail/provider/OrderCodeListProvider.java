/*
 * Binds redemption-code rows, view type 2: a code, its status, expiry text and a QR image, each
 * styled by status. A map keyed by layout position holds whether each row's QR image is hidden.
 * convert seeds that map with true on the first bind of a position. A tap on the expand view flips
 * the flag and redraws the icon and label through updateExpandIcon. A tap on refund detail opens
 * CommonWebViewAcy on a URL built from ApiConfig.urlPrefix and the code's refund id.
 */
package app.norbezo.orderdetail.provider;

import app.display.AppUtils;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.CommonWebViewAcy;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.NorbeZoOrderDetailItem;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import app.config.ApiConfig;
import app.deeplink.DeepLinkUtils;

import java.util.HashMap;
import java.util.Map;

public class OrderCodeListProvider extends BaseItemProvider {

    // Per layout position: true while the QR code is hidden
    public final Map<Integer, Boolean> expandedStates = new HashMap<>();

    public OrderCodeListProvider() {
        // Both view ids must be registered here for their taps to reach onChildClick.
        addChildClickViewIds(R.id.tv_expand, R.id.tv_refund_detail);
    }

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_beauty_deal_order_detail_code_list;
    }

    @Override
    public void convert(final BaseViewHolder holder, Object o) {
        final NorbeZoOrderDetailItem item = (NorbeZoOrderDetailItem) o;
        // The status label is hidden unless item.isFirstElement() returns true, so in a run of
        // codes only the first shows a status.
        holder.setText(R.id.tv_order_detail_code_num, item.getQrCode().getCode())
                .setText(R.id.tv_order_detail_status, item.getQrCode().getNow_status_name())
                .setGone(R.id.tv_order_detail_status, !item.isFirstElement())
                .setText(R.id.tv_order_detail_end_time, item.getQrCode().getCode_expired_date_string());

        DeepLinkUtils.loadImageWithRetry((SimpleDraweeView) holder.getView(R.id.sdv_code), item.getQrCode().getQrcode_img());

        // States are keyed by layout position, not by item, so after rows are inserted or removed
        // a position keeps the flag of whichever row held it before.
        if (!expandedStates.containsKey(holder.getLayoutPosition())) {
            expandedStates.put(holder.getLayoutPosition(), true);
        }
        // setGone with true hides the QR image, so a position seen for the first time starts with
        // its code collapsed.
        holder.setGone(R.id.sdv_code, expandedStates.get(holder.getLayoutPosition()));
        updateExpandIcon(holder);

        String status = item.getQrCode().getNow_status();
        // Switching on a String throws NullPointerException when the status is null. A status
        // other than the four listed leaves the styled views as a recycled holder last set them.
        switch (status) {

            case "completed":
                holder.setTextColor(R.id.tv_order_detail_code_num, androidx.core.content.ContextCompat.getColor(getContext(), R.color.main))
                        .setBackgroundResource(R.id.tv_order_detail_code_num, R.drawable.shape_code_num_bg)
                        .setGone(R.id.group, true)
                        .setGone(R.id.ll_code_list_root, true)
                        .setGone(R.id.tv_order_detail_end_time, true);
                break;

            case "refunding":
            case "refunded":
                holder.setTextColor(R.id.tv_order_detail_code_num, androidx.core.content.ContextCompat.getColor(getContext(), R.color.text_gray_500))
                        .setBackgroundResource(R.id.tv_order_detail_code_num, R.drawable.shape_code_num_bg_grey)
                        .setGone(R.id.group, false)
                        .setGone(R.id.ll_code_list_root, true)
                        .setGone(R.id.tv_order_detail_end_time, true);
                break;

            // Upcoming is the only status that shows both the code list root and the expiry time.
            case "upcoming":
                holder.setTextColor(R.id.tv_order_detail_code_num, androidx.core.content.ContextCompat.getColor(getContext(), R.color.main))
                        .setBackgroundResource(R.id.tv_order_detail_code_num, R.drawable.shape_code_num_bg)
                        .setGone(R.id.group, true)
                        .setGone(R.id.ll_code_list_root, false)
                        .setGone(R.id.tv_order_detail_end_time, false);


        }
    }

    @Override
    public void onChildClick(BaseViewHolder helper, View view, Object data, int position) {
        NorbeZoOrderDetailItem item = (NorbeZoOrderDetailItem) data;
        if (view.getId() == R.id.tv_expand) {
            // Unboxing the stored flag assumes convert already seeded this position; a missing
            // entry yields null and the negation throws.
            expandedStates.put(helper.getLayoutPosition(), !expandedStates.get(helper.getLayoutPosition()));
            helper.setGone(R.id.sdv_code, expandedStates.get(helper.getLayoutPosition()));
            updateExpandIcon(helper);
        } else if (view.getId() == R.id.tv_refund_detail) {
            Intent intent = new Intent(getContext(), CommonWebViewAcy.class);
            // The refund id is appended as is, so id 42 gives the prefix followed by
            // /m/norbezo/refundDetails?id=42.
            intent.putExtra("url", new StringBuilder().append(ApiConfig.urlPrefix).append("/m/norbezo/refundDetails?id=").append(item.getQrCode().getRefund_id()).toString() );
            getContext().startActivity(intent);
        }
    }

    /**
     * Reads the hidden flag for the holder's position. When the code is hidden it shows the down
     * icon with the show label; otherwise it shows the up icon with the hide label.
     */
    public final void updateExpandIcon(BaseViewHolder helper) {
        TextView tvExpand = helper.getView(R.id.tv_expand);
        Drawable drawable;
        if (expandedStates.get(helper.getLayoutPosition())) {
            drawable = getContext().getResources().getDrawable(R.drawable.ic_qrcode_expand_down, null);
            tvExpand.setText(R.string.show_qr_code);
        } else {
            drawable = getContext().getResources().getDrawable(R.drawable.ic_qrcode_expand_up, null);
            tvExpand.setText(R.string.hide_qr_code);
        }
        // setCompoundDrawables, unlike its intrinsic-bounds variant, draws nothing unless the
        // drawable has bounds, so an explicit 12dp square is set.
        drawable.setBounds(0, 0, (int) AppUtils.dpToPx(getContext(), 12.0F), (int) AppUtils.dpToPx(getContext(), 12.0F));
        tvExpand.setCompoundDrawables(null, null, drawable, null);
    }
}
