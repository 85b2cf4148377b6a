/*
 * Lists community products in a RecyclerView. onCreateViewHolder inflates item_community_product
 * rows, and bindItem fills one from a Team.DataEntity: image, product title, a formatted review
 * count and the team price. bindItem also copies the entity and the adapter's clickListener into
 * the holder. A tap on the row then uses that fragment to open CommunityProductDetailActivity for
 * the entity's id. clickListener must be set before binding, or taps do nothing.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import app.deeplink.DeepLinkUtils;
import app.ui.base.BaseListAdapter;
import app.display.AppUtils;
import app.ui.util.MessageBuilders;

import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Team;
import com.lannenix.lannenix.newworld.community.activity.CommunityProductDetailActivity;
import com.lannenix.lannenix.newworld.community.fragment.CommunityProductFragment;

public class CommunityProductAdapter extends BaseListAdapter {

	/**
	 * Must be a CommunityProductFragment at runtime, because the holder casts it to one when the
	 * row is tapped.
	 */
	public ViewHolder.CommunityProductClickListener clickListener;

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(parent);
	}

	@Override
	public void bindItem(BaseListAdapter.BaseViewHolder2 holder, Object item) {
		// Items must be Team.DataEntity, or this cast throws ClassCastException.
		Team.DataEntity entity = (Team.DataEntity) item;
		ViewHolder h = (ViewHolder) holder;
		h.entity = entity;
		// Copied on every bind because recycled holders would otherwise keep a stale entity or
		// listener.
		h.clickListener = clickListener;
		// Taken from the row's own view so the format string resolves without keeping a Context in
		// the adapter.
		Resources resources = h.itemView.getResources();
		DeepLinkUtils.loadImageWithRetry(h.sdvImage, entity.getImage1());
		h.tvTitle.setText(entity.getProduct());
		// Exp_count fills the placeholder in the community_reviews_count string.
		h.tvCount.setText(String.format(resources.getString(R.string.community_reviews_count), entity.getExp_count()));
		// Price prefixed with the Thai baht sign
		h.tvPrice.setText(MessageBuilders.newBuilder("฿").append(AppUtils.formatFloat(entity.getTeam_price())).toString());
	}

	public static class ViewHolder extends BaseListAdapter.BaseViewHolder2 {

		public Team.DataEntity entity;
		public CommunityProductClickListener clickListener;

		@BindView(R.id.sdv_image)
		public SimpleDraweeView sdvImage;
		@BindView(R.id.tv_count)
		public TextView tvCount;
		@BindView(R.id.tv_price)
		public TextView tvPrice;
		@BindView(R.id.tv_title)
		public TextView tvTitle;

		public ViewHolder(ViewGroup parent) {
			super(parent, R.layout.item_community_product);
		}

		@OnClick(R.id.rl_root)
		public void onRlRootClicked() {
			if (clickListener != null) {
				// The entity comes from the last bind; the click guard does not check it, so a tap
				// before any bind fails on getId.
				Team.DataEntity entity = this.entity;
				// Cast to the concrete fragment, then used as a Fragment for getContext and
				// startActivity.
				Fragment fragment = (CommunityProductFragment) clickListener;
				// Concatenating with "" turns the id into a String, so an id of 42 is passed as
				// "42". The second argument is always empty here.
				fragment.startActivity(CommunityProductDetailActivity.createIntent(fragment.getContext(), entity.getId() + "", ""));
			}
		}

		public interface CommunityProductClickListener {

		}
	}
}
