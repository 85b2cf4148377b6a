/*
 * Shows community messages, each with the author's avatar and name, the time, the content text,
 * and either an experience image or a reason text. Content folding is driven by the message's
 * expand value: 0 means not yet measured, -1 short enough to show whole, 1 folded to four lines
 * with a show-more toggle, and 2 unfolded with a show-fewer toggle. bindItem measures unmeasured
 * messages after layout, and updateExpandState applies the state. Because the state is stored on
 * the message, it survives holder recycling.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import app.deeplink.DeepLinkUtils;
import app.ui.base.BaseListAdapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Article;
import com.lannenix.lannenix.bean.CommunityMessageBean;
import com.lannenix.lannenix.bean.UserInfoEntity;

public class CommunityMessageAdapter extends BaseListAdapter {

    /**
     * Passed to each holder in bindItem; avatar, name and image taps go to it, while the more
     * toggle is handled inside the holder.
     */
    public ViewHolder.CommunityMessageListener listener;

    @Override
    public void bindItem(BaseListAdapter.BaseViewHolder2 baseHolder, Object object) {
        final CommunityMessageBean.Message item = (CommunityMessageBean.Message) object;
        final ViewHolder holder = (ViewHolder) baseHolder;
        // Assigned before the pre-draw listener is added, so the listener can tell whether the
        // holder was rebound to another message in the meantime.
        holder.message = item;
        holder.listener = listener;

        UserInfoEntity user = item.getUser();

        DeepLinkUtils.loadImageWithRetry(holder.sdvAvatar, user.getAvatar());
        holder.tvName.setText(user.getUsername());
        holder.tvTime.setText(item.getCreate_time());
        holder.tvContent.setText(item.getContent());

        if (holder.message.getExpand() == 0) {
            // getLineCount reads the last layout, so measure at the next pre-draw with no line limit.
            holder.tvContent.setMaxLines(Integer.MAX_VALUE);
            holder.tvMore.setVisibility(View.GONE);
            // Runs once before the next draw and removes itself. If the holder still shows this
            // message and it is still unmeasured, more than four laid-out lines marks it 1 and
            // anything else marks it -1; six lines, for example, fold to four with show-more.
            holder.tvContent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    holder.tvContent.getViewTreeObserver().removeOnPreDrawListener(this);
                    if (holder.message == item && item.getExpand() == 0) {
                        if (holder.tvContent.getLineCount() > 4) {
                            item.setExpand(1);
                        } else {
                            item.setExpand(-1);
                        }
                        holder.updateExpandState();
                    }
                    // Returning true lets the pending draw proceed.
                    return true;
                }
            });
        }
        // For state 0 this changes nothing, since updateExpandState has no case for it, so the
        // unlimited layout without a toggle set above stays until the measurement runs.
        holder.updateExpandState();

        Article experience = item.getExperience();

        // A non-empty tips message replaces the experience image with the reason text; experience
        // itself must be non-null.
        if (!TextUtils.isEmpty(experience.getTips_msg())) {
            holder.sdvImage.setVisibility(View.GONE);
            holder.tvReason.setText(experience.getTips_msg());
            holder.tvReason.setVisibility(View.VISIBLE);
        } else {
            DeepLinkUtils.loadImageWithRetry(holder.sdvImage, experience.getImage());
            holder.sdvImage.setVisibility(View.VISIBLE);
            holder.tvReason.setVisibility(View.GONE);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }


    public static class ViewHolder extends BaseListAdapter.BaseViewHolder2 {

        @BindView(R.id.sdv_avatar)
        public SimpleDraweeView sdvAvatar;
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.sdv_image)
        public SimpleDraweeView sdvImage;
        @BindView(R.id.tv_content)
        public TextView tvContent;
        @BindView(R.id.tv_more)
        public TextView tvMore;
        @BindView(R.id.tv_reason)
        public TextView tvReason;

        public CommunityMessageBean.Message message;
        public CommunityMessageListener listener;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_community_message);
        }

        @OnClick(R.id.sdv_avatar)
        public void onSdvAvatarClicked() {
            if (listener != null) {
                listener.onUserClick(this, message);
            }
        }

        @OnClick(R.id.tv_name)
        public void onTvNameClicked() {
            if (listener != null) {
                listener.onUserClick(this, message);
            }
        }

        @OnClick(R.id.sdv_image)
        public void onSdvImageClicked() {
            if (listener != null) {
                listener.onImageClick(this, message);
            }
        }

        @OnClick(R.id.tv_more)
        public void onTvMoreClicked() {
            // Toggles between folded (1) and unfolded (2); states 0 and -1 are left as they are.
            int expand = message.getExpand();
            switch (expand) {
                case 1:
                    message.setExpand(2);
                    break;
                case 2:
                    message.setExpand(1);
                    break;
            }

            updateExpandState();
        }

        /**
         * Maps the stored state to a line limit and toggle text; state 0, or any value outside -1,
         * 1 and 2, leaves the views unchanged.
         */
        public final void updateExpandState() {
            int expand = message.getExpand();
            switch (expand) {
                // -1 is set when the content measured four lines or fewer, so the five-line cap
                // does not cut it.
                case -1: {
                    // 不用收展完
                    tvContent.setMaxLines(5);
                    tvMore.setVisibility(View.GONE);
                    break;
                }
                case 1: {
                    tvContent.setMaxLines(4);
                    tvMore.setText(R.string.expand_show_more);
                    tvMore.setVisibility(View.VISIBLE);
                    break;
                }
                case 2: {
                    tvContent.setMaxLines(Integer.MAX_VALUE);
                    tvMore.setText(R.string.expand_fewer);
                    tvMore.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }

        /**
         * Receives the holder and its bound message; the holder skips the call when no listener is
         * set.
         */
        public interface CommunityMessageListener {
            void onImageClick(ViewHolder holder, CommunityMessageBean.Message message);

            void onUserClick(ViewHolder holder, CommunityMessageBean.Message message);
        }
    }
}
