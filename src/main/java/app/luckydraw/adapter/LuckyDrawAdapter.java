/*
 * Binds each row of the lucky-draw list. convert casts the item, fills in image, product, price,
 * applicant count and draw time, then sets a status icon. Its two listeners keep the holder rather
 * than the item and look up the holder's current position in the fragment's lotterys list when
 * clicked, so the list and the adapter's data must stay in the same order.
 */
package app.luckydraw.adapter;

import android.content.Context;
import android.widget.ImageView;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.home.adapter.base.CommonRecyclerAdapter;
import app.home.adapter.base.ViewHolder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.response.MyLuckyDrawData;
import com.lannenix.lannenix.fragment.luckDraw.LuckyDrawFrag;

import java.util.List;

public class LuckyDrawAdapter extends CommonRecyclerAdapter {

    public final LuckyDrawFrag fragment;

    public LuckyDrawAdapter(LuckyDrawFrag fragment, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.fragment = fragment;
    }

    @Override
    public void convert(ViewHolder holder, Object object) {
        MyLuckyDrawData.MyLotterysBean lotterysBean = (MyLuckyDrawData.MyLotterysBean) object;
        // New listeners are created on every bind and replace those set for the holder's previous
        // item.
        holder.setOnClickListener(R.id.rl_myLuckyDrawFragRvItem,
                new LuckyDrawItemClickListener(this, holder));
        holder.setOnClickListener(R.id.iv_lotteryStatus_myLuckyDrawFragRvItem,
                new LuckyDrawStatusClickListener(this, holder));
        DeepLinkUtils.loadImageWithRetry((SimpleDraweeView) holder.getView(R.id.sdv_myLuckyDrawFragRvItem),
                lotterysBean.getImage1());
        holder.setText(R.id.tv_introduce_myLuckyDrawFragRvItem,
                lotterysBean.getProduct());
        // The price is shown as the ฿ sign followed by getMarket_price exactly as returned.
        holder.setText(R.id.tv_price_myLuckyDrawFragRvItem,
                "฿" + lotterysBean.getMarket_price());
        // The text is the localized label, a colon and the count, for example the label followed
        // by ":12" when 12 users have applied.
        holder.setText(R.id.tvp_lotteryApplyNum_myLuckyDrawFragRvItem,
                AppUtils.getStringById(R.string.no_of_user_apply)
                        + ":" + lotterysBean.getAlready_count());
        holder.setText(R.id.tvp_lotteryApplyTime_myLuckyDrawFragRvItem,
                lotterysBean.getLottery_time());
        ImageView view = (ImageView) holder.getView(R.id.iv_lotteryStatus_myLuckyDrawFragRvItem);
        // Statuses 0, 1 and 2 each map to their own icon; any other value gets the default icon.
        switch (lotterysBean.getStatus()) {
            case 0: //抽奖中
                view.setImageResource(R.mipmap.lottery_in_progress);
                break;
            case 1: //未中奖
                view.setImageResource(R.mipmap.lottery_loss);
                break;
            case 2: //已中奖
                view.setImageResource(R.mipmap.address);
                break;
            default:
                view.setImageResource(R.mipmap.lottery_win);
                break;
        }
    }
}
