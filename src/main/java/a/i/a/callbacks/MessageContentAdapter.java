/*
 * Binds the notices of MessageContentActivity with no header, so each adapter position is the same
 * index in data. Each row gets date, title, image, detail and a click listener that holds this
 * adapter and the holder. The order number row appears only in the standard layout, and only when
 * an order id is present. View types are layout ids used directly for inflation.
 */
package a.i.a.callbacks;

import app.home.adapter.base.CommonRecyclerAdapter;
import app.home.adapter.base.ViewHolder;

import android.content.Context;
import android.view.ViewGroup;

import app.display.AppUtils;
import app.deeplink.DeepLinkUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.MessageContentActivity;
import com.lannenix.lannenix.bean.response.UserNoticeDataBean;

import java.util.List;

public class MessageContentAdapter extends CommonRecyclerAdapter<UserNoticeDataBean.ListsBean> {

    public final MessageContentActivity activity;

    public MessageContentAdapter(MessageContentActivity activity, Context context, int layoutId
            , List<UserNoticeDataBean.ListsBean> datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    public void convert(final ViewHolder holder, UserNoticeDataBean.ListsBean item) {
        //创建时间
        holder.setText(R.id.tv_date_msgItem, item.getCreate_time());
        //标题
        holder.setText(R.id.tvp_title_msgItem, item.getTitle());
        //加载图片
        DeepLinkUtils.loadImageWithRetry((SimpleDraweeView) holder.getView(R.id.sdv_img_msgItem),
                item.getImage());
        //内容
        holder.setText(R.id.tv_detail_msgItem, item.getDetail());
        //设置推送消息点击回调
        holder.setOnClickListener(R.id.rl_root_msgItem, new MessageContentItemClickListener(this, holder));
        //订单号
        if (holder.getItemViewType() != R.layout.item_promotion_msg) {
            // A blank order id hides the row, so a recycled holder does not keep an older number.
            if (AppUtils.isNotBlank(item.getOrder_id())) {
                holder.setVisible(R.id.tv_orderNo_msgItem, true);
                holder.setText(R.id.tv_orderNo_msgItem, AppUtils.getStringById(R.string.order_no)
                        + "." + item.getOrder_id());
            } else {
                holder.setVisible(R.id.tv_orderNo_msgItem, false);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is a layout id and is inflated as given.
        return ViewHolder.createViewHolder(context, null, parent, viewType, -1);
    }

    @Override
    public int getItemViewType(int position) {
        //判断是否为促销活动消息
        UserNoticeDataBean.ListsBean bean = data.get(position);
        // Notices signed "promotion" use their own layout; all others use the standard one.
        if ("promotion".equals(bean.getSign())) {
            return R.layout.item_promotion_msg;
        }
        return R.layout.item_msg;
    }
}
