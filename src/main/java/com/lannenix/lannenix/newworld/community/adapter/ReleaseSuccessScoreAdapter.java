/*
 * Lists the score entries on the success screen with one row for each ReleaseScore and a single
 * view type, so every item gets the same holder.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import app.ui.base.BaseListAdapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.ReleaseScore;

public class ReleaseSuccessScoreAdapter extends BaseListAdapter
{

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		return new ViewHolder(parent);
	}

	@Override
	public void bindItem(BaseViewHolder2 holder, Object item)
	{
		ReleaseScore data = (ReleaseScore) item;
		ViewHolder viewHolder = (ViewHolder) holder;
		// Title and subtitle are joined with no separator, so a null part appears as the text
		// null.
		viewHolder.tvTitle.setText(data.getTitle() + data.getSub_title());
		viewHolder.tvScore.setText(data.getScore_tips());
	}

	public static class ViewHolder extends BaseListAdapter.BaseViewHolder2
	{
		@BindView(R.id.tv_title)
		public TextView tvTitle;
		@BindView(R.id.tv_score)
		public TextView tvScore;

		public ViewHolder(ViewGroup parent)
		{
			super(parent, R.layout.item_release_success_score);
		}
	}
}
