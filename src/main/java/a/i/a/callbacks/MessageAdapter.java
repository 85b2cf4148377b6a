/*
 * Binds the notice list of MessageActivity with one header row before the data. Position 0 is the
 * header and every later position p shows data item p - 1. So getItemCount adds one,
 * getItemViewType returns the header layout for 0, and onBindViewHolder skips it. View types are
 * layout resource ids, which onCreateViewHolder passes straight to ViewHolder.createViewHolder to
 * inflate.
 */
package a.i.a.callbacks;

import app.home.adapter.base.CommonRecyclerAdapter;
import app.home.adapter.base.ViewHolder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.display.AppUtils;
import app.deeplink.DeepLinkUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.MessageActivity;
import com.lannenix.lannenix.bean.response.UserNoticeDataBean;

import java.util.List;

public class MessageAdapter extends CommonRecyclerAdapter<UserNoticeDataBean.ListsBean> {

    public final MessageActivity activity;

    public MessageAdapter(MessageActivity activity, Context context, int layoutId
            , List<UserNoticeDataBean.ListsBean> datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, UserNoticeDataBean.ListsBean item) {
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
        holder.setOnClickListener(R.id.rl_root_msgItem, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //减去头部所占的位置
                int adapterPosition = holder.getAdapterPosition() - 1;
                // A holder no longer bound reports NO_POSITION (-1), which becomes -2 here, so the
                // tap is ignored.
                if (adapterPosition >= 0) {
                    // The notice is read from activity.notices, so that list must hold the same
                    // items in the same order as the adapter's data.
                    UserNoticeDataBean.ListsBean listsBean = activity.notices.get(adapterPosition);
                    DeepLinkUtils.openUrl(activity, listsBean.getUrl());
                }
            }
        });
        //订单号
        if (holder.getItemViewType() != R.layout.item_promotion_msg) {
            if (AppUtils.isNotBlank(item.getOrder_id())) {
                holder.setVisible(R.id.tv_orderNo_msgItem, true);
                // Shown as the localized order label, a dot, then the order id.
                holder.setText(R.id.tv_orderNo_msgItem, AppUtils.getStringById(R.string.order_no)
                        + "." + item.getOrder_id());
            } else {
                holder.setVisible(R.id.tv_orderNo_msgItem, false);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is a layout id, so it is passed on as the layout to inflate.
        return ViewHolder.createViewHolder(context, null, parent, viewType, -1);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //第一项是头部布局
        if (position == 0) {
            // The header has no data and is left as inflated.
            return;
        }
        convert(holder, data.get(position - 1));
    }

    @Override
    public int getItemCount() {
        //加上头部
        int count = super.getItemCount();
        return count + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return R.layout.header_message;
        }
        UserNoticeDataBean.ListsBean bean = data.get(position - 1);
        // A sign of "promotion" picks the promotion layout; any other sign, including null, picks
        // the standard one.
        if ("promotion".equals(bean.getSign())) {
            return R.layout.item_promotion_msg;
        }
        return R.layout.item_msg;
    }
}
