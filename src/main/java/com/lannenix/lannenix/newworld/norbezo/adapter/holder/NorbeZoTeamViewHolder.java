/*
 * Fills one list row from a NorbeZoTeam: the image with its tag image, the name, the prices, the
 * discount, the duration, the category, and a buy button whose label and enabled state follow a
 * status code. bind() keeps the team and the listener in fields. The two click handlers, which
 * NorbeZoTeamViewHolder_ViewBinding wires up, later pass this holder and that same team to the
 * ActionListener. A click that arrives before bind() has run, or while the listener is null, is
 * ignored.
 */
package com.lannenix.lannenix.newworld.norbezo.adapter.holder;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.display.AppUtils;
import app.ui.base.BaseListAdapter;
import app.ui.util.MessageBuilders;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.NorbeZoTeam;
import com.lannenix.lannenix.newworld.view.NorbeZoImageView;

public class NorbeZoTeamViewHolder extends BaseListAdapter.BaseViewHolder2 {
    public NorbeZoTeam team;
    public ActionListener listener;

    public NorbeZoTeamViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_beauty_deal_team);
    }

    /**
     * Sets every view on every call, including the hidden and disabled states, so a reused row
     * never keeps values from the team it showed before.
     */
    public void bind(NorbeZoTeam team, ActionListener listener) {
        this.team = team;
        this.listener = listener;

        bdiv.setImages(team.getImage().getImg(), team.getTag_image());
        tvName.setText(team.getProduct());
        // 价格
        tvPrice.setText(MessageBuilders
            .newBuilder("฿ ").append(AppUtils.formatFloat(team.getTeam_price())).toString());
        // 如果有活动价格, 将市场价格显示出来
        if (team.getMarket_price() > team.getTeam_price()) {
            // The market price is shown only when it is strictly higher than the team price. For
            // example, market 120 with team 99 shows a struck-through market price, while market
            // 99 with team 99 hides it.
            tvOriginalPrice.setText(MessageBuilders
                .newBuilder("฿ ").append(AppUtils.formatFloat(team.getMarket_price())).toString());
            // 设置中划线
            tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // Visibility is set again here because a recycled row may have had this view set to
            // GONE by an earlier team.
            tvOriginalPrice.setVisibility(View.VISIBLE);
        } else {
            tvOriginalPrice.setVisibility(View.GONE);
        }
        // 折扣
        if (!TextUtils.isEmpty(team.getDiscount())) {
            // An empty or null discount hides the badge. Any other text is shown exactly as the
            // server sent it.
            tvDiscount.setText(team.getDiscount());
            tvDiscount.setVisibility(View.VISIBLE);
        } else {
            tvDiscount.setVisibility(View.GONE);
        }

        // 活动时间
        tvDuration.setText(team.getDuration());
        // 商品类别
        tvCateName.setText(team.getCateName());
        //购买按钮
        int status = team.getBuy_btn_status();
        // Only status 0 leaves the button enabled, showing "buy now". Status 1 shows sold out, 2
        // shows coming soon, and any other value, including negative ones, shows not for sale.
        switch (status) {
            case 0:
                tvBuy.setText(R.string.buy_now);
                tvBuy.setEnabled(true);
                break;
            case 1:
                tvBuy.setText(R.string.sold_out);
                tvBuy.setEnabled(false);
                break;
            case 2:
                tvBuy.setText(R.string.coming_soon);
                tvBuy.setEnabled(false);
                break;
            default:
                tvBuy.setText(R.string.not_for_sale);
                tvBuy.setEnabled(false);
                break;
        }
    }

    @BindView(R.id.bdiv)
    public NorbeZoImageView bdiv;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_duration)
    public TextView tvDuration;
    @BindView(R.id.tv_cate_name)
    public TextView tvCateName;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_original_price)
    public TextView tvOriginalPrice;
    @BindView(R.id.tv_discount)
    public TextView tvDiscount;
    @BindView(R.id.tv_buy)
    public TextView tvBuy;

    /**
     * Taps anywhere on the row root report the whole team as an item click.
     */
    @OnClick(R.id.rl_root)
    public void onRlRootClicked() {
        if (listener != null) {
            listener.onItemClick(this, team);
        }
    }

    /**
     * Taps on the buy button. Disabled states are set in bind() for statuses other than 0.
     */
    @OnClick(R.id.tv_buy)
    public void onTvBuyClicked() {
        if (listener != null) {
            listener.onBuyClick(this, team);
        }
    }

    /**
     * The callbacks receive the holder as well as the team, so the receiver can reach the row's
     * views.
     */
    public interface ActionListener {
        /**
         * 点击item时调用
         */
        void onItemClick(NorbeZoTeamViewHolder holder, NorbeZoTeam team);

        /**
         * 点击buy按钮时调用
         */
        void onBuyClick(NorbeZoTeamViewHolder holder, NorbeZoTeam team);
    }
}
