/*
 * Binds the my-orders list, where each MyOrder row is one of six types: empty state, order card,
 * load-more footer, recommendation title, recommended product card and ad banner. Order cards nest
 * a horizontal product list, show the price and cashback, and show only the action buttons whose
 * flags are 1. The footer's look comes from loadMoreState and the banner's page from
 * bannerPosition, both fields kept on this adapter and read on each bind. Tap and page-change
 * listeners receive this adapter so they can reach that shared state.
 */
package app.home.adapter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.BlocksEntity;
import com.lannenix.lannenix.bean.CashBack;
import com.lannenix.lannenix.bean.MyOrder;
import com.lannenix.lannenix.bean.OrderList;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.List;

import app.deeplink.TeamCardBinder;
import app.display.AppUtils;
import app.survey.decor.LinearItemDecoration;

/**
 * 我的订单
 */

public class MultiTypeOrderAdapter extends BaseMultiItemQuickAdapter<MyOrder, BaseViewHolder> {
    /**
     * Footer state read by convert: 2 shows the load-more text, 1 the end-of-list text and 0 the
     * animated loading view; it starts at 2.
     */
    public int loadMoreState = 2;  // 加载状态的控制
    /**
     * Banner page index, restored on every banner bind as bannerPosition + 1;
     * BannerPageChangeListener is given this adapter and so has access to it.
     */
    public int bannerPosition = 0;


    public MultiTypeOrderAdapter(List<MyOrder> data) {
        super(data);
        // These type numbers are the cases in convert; type 3 has no case there, so its layout is
        // shown without any binding.
        addItemType(0, R.layout.cl_nodata_loadstatusview);
        addItemType(1, R.layout.item_my_order);
        addItemType(2, R.layout.item_my_order_load_more); // 底部 loadmore
        addItemType(3, R.layout.item_recommend_title);
        addItemType(4, R.layout.item_list_2);
        addItemType(5, R.layout.item_banner);
    }

    @Override
    public void convert(BaseViewHolder holder, MyOrder orderItem) {

        switch (holder.getItemViewType()) {
            case 0:

                // 调整 没有数据 布局高度
                final LinearLayout emptyLinearLayout = holder.getView(R.id.ll_no_data);
                ViewGroup.LayoutParams emptyLayoutParams = emptyLinearLayout.getLayoutParams();
                // The empty-state block is forced to 234 dp tall through its existing layout
                // params.
                emptyLayoutParams.height = (int) AppUtils.dpToPx(holder.itemView.getContext(), 234);

                holder.setImageResource(R.id.iv_noDataClLoadStatusView, R.mipmap.lottery_empty);
                holder.setText(R.id.tv_tip_noDataClLoadStatusView, R.string.no_data);

                break;

            case 1:
                // 订单状态
                final OrderList.DataEntity item = orderItem.getDataEntity();
                holder.setText(R.id.tv_orderNo_myOrderItem, AppUtils.getStringById(R.string.receipt_order_no) + item.getId());
                final TextView orderStateTv = holder.getView(R.id.tv_orderState_myOrderItem);
                orderStateTv.setText(item.getStatus());
                if (item.getStatusColor() == 1) {
                    orderStateTv.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray_500));
                } else {
                    orderStateTv.setTextColor(ContextCompat.getColor(getContext(), R.color.text_main));
                }

                // RecycleView 展示商品 区域。
                final RecyclerView rv = holder.getView(R.id.rv_product_myOrderItem);
                // 处理 RecyclerView 嵌套 item，item 跳转的手势
                final GestureDetectorCompat gestureDetector = new GestureDetectorCompat(getContext(),
                        new RecyclerTapListener(this, rv, holder));
                rv.setOnTouchListener(new RecyclerTouchListener(this, gestureDetector));

                rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                // The spacing decoration is added only when none is present, because the nested
                // list is reused across binds and would otherwise gain another 10 dp gap each
                // time.
                if (rv.getItemDecorationCount() == 0) {
                    rv.addItemDecoration(new LinearItemDecoration((int) AppUtils.dpToPx(holder.itemView.getContext(), 10)));
                }
                rv.setItemAnimator(null);
                final List<OrderList.DataEntity.CartsEntity> cartsEntities = item.getCarts();
                final int commodityNum = cartsEntities.size();
                // A new product adapter is created on every bind with the cart list and its size,
                // so getCarts must not return null or size() throws.
                final OrderProductAdapter adapter = new OrderProductAdapter(this, getContext(), R.layout.item_my_order_product, cartsEntities, commodityNum);
                rv.setAdapter(adapter);
                // 总价 & 返现信息
                final float productTotalPrice = item.getOrigin();
                holder.setText(R.id.tv_payment_myOrderItem, "\u0e3f" + AppUtils.formatFloat(productTotalPrice));
                handleCashback(holder, item.getCashback());


                // 隐藏或显示 Upload Receipt 按钮
                final boolean isUploadReceiptVisible = item.getUploadReceiptBtnFlag() == 1;
                holder.setGone(R.id.tv_uploadReceipt_myOrderItem, !isUploadReceiptVisible);
                // 隐藏或显示 Pay Now 按钮
                final boolean isPayNowVisible = item.getPayNowBtnFlag() == 1;
                holder.setGone(R.id.tv_pay_myOrderItem, !isPayNowVisible);
                // 隐藏或显示 Service Review 按钮
                final boolean isOrderReviewVisible = item.getOrderReviewBtnFlag() == 1;
                holder.setGone(R.id.tv_service_review_myOrderItem, !isOrderReviewVisible);
                // 隐藏或显示 Review 按钮
                final boolean isReviewVisible = item.getReviewBtnFlag() == 1;
                holder.setGone(R.id.tv_review_myOrderItem, !isReviewVisible);
                // 隐藏或显示 Track 按钮
                final boolean isTrackVisible = item.getTrackingBtnFlag() == 1;
                holder.setGone(R.id.tv_track_myOrderItem, !isTrackVisible);
                // 隐藏或显示 Refund 按钮
                final boolean isRefundVisible = item.getOrderRefundBtnFlag() == 1;
                holder.setGone(R.id.tv_refund_myOrderItem, !isRefundVisible);

                // 若有一个按钮显示，就将 llButton 显示出来
                final boolean isLLButtonVisible = isUploadReceiptVisible || isPayNowVisible ||
                        isOrderReviewVisible || isReviewVisible || isTrackVisible || isRefundVisible;
                holder.setGone(R.id.ll_button, !isLLButtonVisible);

                // 根据 specialFlag 判断背景及顶部间距
                View byItemView = holder.getView(R.id.rl_root_myOrderItem);
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) byItemView.getLayoutParams();
                // Special orders (flag 1) show the top background and bow and get a 12 dp top
                // margin. The else branch resets all three because a recycled card may still carry
                // a special order's state, and setVisible keeps the hidden views' space, unlike
                // setGone.
                if (1 == item.getSpecialFlag()) {
                    holder.setVisible(R.id.v_bg_top, true);
                    holder.setVisible(R.id.iv_bow_knot, true);
                    mlp.topMargin = (int) AppUtils.dpToPx(getContext(), 12);
                } else {
                    holder.setVisible(R.id.v_bg_top, false);
                    holder.setVisible(R.id.iv_bow_knot, false);
                    mlp.topMargin = 0;
                }

                break;
            case 2:
                // 加载更多
                switch (loadMoreState) {
                    case 2:
                        holder.setGone(R.id.tv_my_order_load_more, false);
                        holder.setGone(R.id.load_more_loading_view, true);
                        holder.setGone(R.id.tv_load_end, true);
                        break;
                    case 1:
                        holder.setGone(R.id.tv_my_order_load_more, true);
                        holder.setGone(R.id.load_more_loading_view, true);
                        holder.setGone(R.id.tv_load_end, false);
                        break;
                    case 0:
                        holder.setGone(R.id.tv_my_order_load_more, true);
                        holder.setGone(R.id.load_more_loading_view, false);
                        holder.setGone(R.id.tv_load_end, true);
                        ImageView iv = holder.getView(R.id.iv_load_more_gif);
                        // 设置 gif 加载
                        AppUtils.getImageRequestManagerForContext(getContext())
                                .asGif().load(R.drawable.lannenix_loading).skipMemoryCache(true).into(iv);
                        break;
                }
                break;
            case 5:
                Banner ccb_bannerItem = holder.getView(R.id.ccb_bannerItem);
                // 左右及顶部留余大小
                final int leftMargin = AppUtils.dpToPxRounded(getContext(), 10);
                ccb_bannerItem.setPadding(leftMargin, leftMargin, leftMargin, 0);
                // The width available to the banner is the screen width minus the left and right
                // padding.
                final int screenWidth = AppUtils.getScreenWidth(getContext()) - 2  * leftMargin;
                final BlocksEntity blocksEntity = orderItem.getBlocks().get(0);
                // 计算 banner 展示的高度
                final int height = (int) (screenWidth / blocksEntity.getRatio()) + leftMargin;
                ccb_bannerItem.getLayoutParams().height = height;

                BannerImageAdapter imageAdapter = new BannerImageAdapter(orderItem.getBlocks(), 4);
                ccb_bannerItem.setAdapter(imageAdapter);
                int indicatorHeight = (int) AppUtils.dpToPx(getContext(), 7);
                ccb_bannerItem.setIndicator(new CircleIndicator(getContext()));
                // 设置指示器宽高，单位px
                ccb_bannerItem.setIndicatorWidth(indicatorHeight, indicatorHeight);
                ccb_bannerItem.setIndicatorNormalColor(Color.parseColor("#88606060"));
                ccb_bannerItem.setIndicatorSelectedColor(ContextCompat.getColor(getContext(), R.color.main));

                ccb_bannerItem.addOnPageChangeListener(new BannerPageChangeListener(this));
                // Jumps straight to bannerPosition + 1 with no animation, so a stored 0 opens item
                // 1.
                ccb_bannerItem.setCurrentItem(bannerPosition + 1, false);
                ccb_bannerItem.setIndicatorPageChange();

                ccb_bannerItem.setOnBannerListener(new BannerClickListener(this, orderItem));
                break;
            case 4:
                // Recommended products are bound by the shared team-card binder with the constant
                // 101 and this layout's view ids.
                TeamCardBinder.bindTeamCard(101, holder, orderItem.getRecommend(),
                        R.id.psdv_product_list2Item, R.id.tv_introduce_list2Item, R.id.tv_teamPrice_list2Item,
                        R.id.tv_marketPrice_list2Item, R.id.tv_purchaseNumber_list2Item,
                        R.id.iv_operate_list2Item);
                break;

        }

    }


    /**
     * 处理返现数据
     */
    private void handleCashback(BaseViewHolder holder, CashBack cashBack) {
        // 1.只要返现大于0，展示金额
        // 2.只要有返现日期，按照第一个文案显示，如果没有返现日期，就按照第二个文案显示
        if (cashBack != null && cashBack.getTotal_cashback_money() > 0) {
            final String cashBackAmount = AppUtils.formatFloat(cashBack.getTotal_cashback_money());
            SpannableStringBuilder builder;
            // A non-empty expired date picks the completion wording with only the amount;
            // otherwise the "soon" wording gets the days still needed and then the amount.
            if (!TextUtils.isEmpty(cashBack.getCashback_expired_date())) {
                builder = new SpannableStringBuilder(String.format(getContext().getString(R.string.cash_back_completion), cashBackAmount));
            } else {
                builder = new SpannableStringBuilder(String.format(getContext().getString(R.string.cash_back_soon), cashBack.getCashback_need_days(),
                        cashBackAmount));
            }

            if (!TextUtils.isEmpty(cashBack.getCashback_expired_date_tip())) {
                builder.append(cashBack.getCashback_expired_date_tip());
            }

            int startIndex = builder.toString().indexOf("\u0e3f");
            int endIndex = startIndex + cashBackAmount.length() + 1;
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.text_main)), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.tv_cash, builder);

            // Divider, icon and text are shown together and hidden together below, so a recycled
            // card with no cashback drops the previous card's line.
            holder.setGone(R.id.v_divider, false);
            holder.setGone(R.id.iv_cash, false);
            holder.setGone(R.id.tv_cash, false);
        } else {
            holder.setGone(R.id.v_divider, true);
            holder.setGone(R.id.iv_cash, true);
            holder.setGone(R.id.tv_cash, true);
        }

    }


}
