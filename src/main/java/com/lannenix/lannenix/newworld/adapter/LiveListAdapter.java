/*
 * Shows live and replay sessions, each with a cover image, status badge, viewer count, title,
 * start time and a horizontal strip of products. bindItem fills a recycled holder from a Live. The
 * products go into the holder's own list, which is the same list object its inner
 * LiveListProductAdapter displays, and that adapter is then told to refresh. A row tap adds one to
 * the viewer count of the matching entry in the activity's liveList, then opens the live screen
 * for status 0 and the replay screen for any other status.
 */
package com.lannenix.lannenix.newworld.adapter;

import app.payment.adapter.LiveListProductHolderCallback;
import app.ui.base.BaseListAdapter;
import app.ui.listener3.LiveListItemListener;
import app.deeplink.DeepLinkUtils;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Live;
import com.lannenix.lannenix.bean.ReplayProduct;
import com.lannenix.lannenix.newworld.activity.LiveActivity;
import com.lannenix.lannenix.newworld.activity.LiveReplayActivity;

import java.util.ArrayList;
import java.util.List;

public class LiveListAdapter extends BaseListAdapter {
    /**
     * Copied into each holder on bind; the click handler casts it to LiveListItemListener, so it
     * must be one for taps to work.
     */
    public ViewHolder.LiveItemListener itemListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void bindItem(BaseViewHolder2 baseHolder, Object item) {
        Live live = (Live) item;
        ViewHolder holder = (ViewHolder) baseHolder;
        holder.live = live;
        holder.listener = itemListener;

        // Only status 0 (live) and 3 (replay) set the label and button text. Any other status
        // clears them.
        if (live.getStatus() == 0) {
            holder.tvStatus.setBackgroundResource(R.drawable.bg_live_look);
            holder.tvStatus.setText(R.string.com_lannenix_live);
            holder.tvGo.setText(R.string.com_lannenix_watch_live);
        } else if (live.getStatus() == 3) {
            holder.tvStatus.setBackgroundResource(R.drawable.bg_live_replay);
            holder.tvStatus.setText(R.string.com_lannenix_replay);
            holder.tvGo.setText(R.string.com_lannenix_watch_replay);
        } else {
            // Resource id 0 removes the badge background, so a recycled row doesn't keep the
            // previous status styling.
            holder.tvStatus.setBackgroundResource(0);
            holder.tvStatus.setText(null);
            holder.tvGo.setText(null);
        }
        DeepLinkUtils.loadImageWithRetry(holder.img, live.getImage());
        holder.tvPeopleCount.setText(String.valueOf(live.getAccess_user_count()));
        holder.tvTitle.setText(live.getReal_live_name());
        holder.tvLiveTime.setText(live.getLive_start_time());
        // The list is cleared and refilled in place rather than replaced, because
        // productAdapter.items points at this same list object; a new list would not be seen by
        // the adapter.
        holder.products.clear();
        holder.products.addAll(live.getLive_teams());
        holder.productAdapter.notifyDataSetChanged();
    }

    /**
     * Inflates item_live_list and sets up the nested product strip once per holder, so rebinding
     * only swaps the product data.
     */
    public static class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.sdv_live_img)
        public SimpleDraweeView img;
        @BindView(R.id.tv_live_status)
        public TextView tvStatus;
        @BindView(R.id.tv_live_people_count)
        public TextView tvPeopleCount;
        @BindView(R.id.tv_live_title)
        public TextView tvTitle;
        @BindView(R.id.tv_live_time)
        public TextView tvLiveTime;
        @BindView(R.id.tv_live_go)
        public TextView tvGo;
        @BindView(R.id.rv_product)
        public RecyclerView rvProduct;

        public Live live;
        public LiveItemListener listener;
        public List<ReplayProduct> products = new ArrayList<>();
        public LiveListProductAdapter productAdapter;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_live_list);
            // rvProduct is used right after super returns, so the view must already be bound by
            // then.
            rvProduct.setLayoutManager(new LinearLayoutManager(
                    parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
            productAdapter = new LiveListProductAdapter();
            // Shares the list reference, so later changes made in bindItem reach the adapter once
            // it is notified.
            productAdapter.items = products;
            rvProduct.setAdapter(productAdapter);
            productAdapter.listener = new LiveListProductHolderCallback(this);
        }

        @OnClick(R.id.cl_root)
        public void onClRootClicked() {
            if (listener != null) {
                LiveListItemListener clickListener = (LiveListItemListener) listener;
                // count the visit on the list entry before opening the live
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    // The position indexes the activity's liveList, so that list must line up with
                    // this adapter's items.
                    int accessUserCount = clickListener.activity.liveList.get(position).getAccess_user_count();
                    clickListener.activity.liveList.get(position).setAccess_user_count(accessUserCount + 1);
                }
                // Only status 0 opens the live screen; every other status, including ones that
                // bindItem leaves without a label, opens the replay screen.
                if (live.getStatus() == 0) {
                    Activity activity = clickListener.activity;
                    activity.startActivity(LiveActivity.createIntent(activity, live.getId()));
                } else {
                    Activity activity = clickListener.activity;
                    activity.startActivity(LiveReplayActivity.newIntent(activity, live, live.getId()));
                }
            }
        }

        /**
         * Has no methods; it only types the listener fields, and the click code casts the value to
         * LiveListItemListener.
         */
        public interface LiveItemListener {
        }
    }
}
