/*
 * Shows community notification messages as rows of a RecyclerView list. The base adapter calls
 * onCreateViewHolder to inflate an item_community_notify row and bindItem to fill it from one
 * message: avatar, username, creation time and content. bindItem also copies the message and the
 * adapter's clickListener into the holder, where the tap handlers read them. clickListener must
 * therefore be set before rows are bound, or taps do nothing. Tapping the avatar or the name asks
 * the fragment to open that user's home page.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import app.deeplink.DeepLinkUtils;
import app.ui.base.BaseListAdapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.CommunityMessageBean;
import com.lannenix.lannenix.bean.UserInfoEntity;
import com.lannenix.lannenix.newworld.community.fragment.CommunityMessageNotifyFragment;

public class CommunityNotifyAdapter extends BaseListAdapter {

	/**
	 * Assigned by the owner; the holder casts it to CommunityMessageNotifyFragment, so any other
	 * implementation fails on tap.
	 */
	public ViewHolder.CommunityNotifyClickListener clickListener;

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(parent);
	}

	@Override
	public void bindItem(BaseListAdapter.BaseViewHolder2 holder, Object item) {
		// The list items must be CommunityMessageBean.Message, or this cast throws
		// ClassCastException.
		CommunityMessageBean.Message message = (CommunityMessageBean.Message) item;
		ViewHolder h = (ViewHolder) holder;
		h.message = message;
		// Copied on every bind because holders are recycled across positions; a null listener
		// turns taps into no-ops.
		h.clickListener = clickListener;
		// The user is dereferenced without a check, so every message must carry one.
		UserInfoEntity userInfo = message.getUser();
		DeepLinkUtils.loadImageWithRetry(h.sdvAvatar, userInfo.getAvatar());
		h.tvName.setText(userInfo.getUsername());
		h.tvTime.setText(message.getCreate_time());
		h.tvContent.setText(message.getContent());
	}

	public static class ViewHolder extends BaseListAdapter.BaseViewHolder2 {

		public CommunityMessageBean.Message message;
		public CommunityNotifyClickListener clickListener;

		@BindView(R.id.sdv_avatar)
		public SimpleDraweeView sdvAvatar;
		@BindView(R.id.tv_content)
		public TextView tvContent;
		@BindView(R.id.tv_name)
		public TextView tvName;
		@BindView(R.id.tv_time)
		public TextView tvTime;

		public ViewHolder(ViewGroup parent) {
			super(parent, R.layout.item_community_notify);
		}

		@OnClick(R.id.sdv_avatar)
		public void onSdvAvatarClicked() {
			if (clickListener != null) {
				((CommunityMessageNotifyFragment)clickListener).openUserHome(this, message);
			}
		}

		@OnClick(R.id.tv_name)
		public void onTvNameClicked() {
			if (clickListener != null) {
				((CommunityMessageNotifyFragment)clickListener).openUserHome(this, message);
			}
		}

		/**
		 * An empty interface, so the holder calls openUserHome by casting to the fragment rather
		 * than through this type.
		 */
		public interface CommunityNotifyClickListener {

		}
	}
}
