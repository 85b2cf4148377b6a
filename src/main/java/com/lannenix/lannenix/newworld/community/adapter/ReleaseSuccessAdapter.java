/*
 * Fills the screen shown after a post succeeds with rows chosen by each ReleaseSuccessItem's
 * viewType: a share card (0), a recommendation heading (1) and article cards (2). The share card
 * shows earned scores through a nested ReleaseSuccessScoreAdapter, created once for each holder.
 * Its click handlers cast the listener to ReleaseSuccessActivity to open the article detail or to
 * show the share dialog.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import app.community.item.ReleaseSuccessItem;
import app.display.AppUtils;
import app.ui.base.BaseListAdapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.ReleaseScore;
import com.lannenix.lannenix.bean.ReleaseSuccessBean;
import com.lannenix.lannenix.newworld.community.activity.ArticleDetailActivity;
import com.lannenix.lannenix.newworld.community.activity.ReleaseSuccessActivity;
import com.lannenix.lannenix.newworld.community.adapter.holder.ArticleViewHolder;
import com.lannenix.lannenix.newworld.dialog.ReleaseSuccessShareDialogFragment;

import java.util.List;

/**
 * 发布成功页面适配器
 */
public class ReleaseSuccessAdapter extends BaseListAdapter
{
	public ShareViewHolder.ShareClickListener shareListener;
	public ArticleViewHolder.ArticleClickListener articleListener;

	@Override
	public int getItemType(Object item)
	{
		return ((ReleaseSuccessItem) item).viewType;
	}

	@Override
	public int getItemSpan(int position)
	{
		// Span depends on adapter position, not on row type: positions 0 and 1 get 1, position 2
		// gets 2, and every later position gets 0.
		switch (position)
		{
			case 0:
			case 1:
				return 1;
			case 2:
				return 2;
		}
		return 0;
	}

	@Override
	public void bindItem(BaseViewHolder2 holder, Object item)
	{
		ReleaseSuccessItem data = (ReleaseSuccessItem) item;
		// Type 1 has no case here, so its heading is shown as inflated.
		switch (data.viewType)
		{
			case 0:
				ShareViewHolder shareViewHolder = (ShareViewHolder) holder;

				shareViewHolder.item = data;
				shareViewHolder.listener = shareListener;

				List<ReleaseScore> score = data.releaseResult.getGetScore();
				//分数
				if (score == null || score.size() == 0)
				{
					shareViewHolder.llScore.setVisibility(View.GONE);
					shareViewHolder.vBg.getLayoutParams().height = (int) AppUtils.dpToPx(holder.itemView.getContext(), 90.0F);
				} else
				{
					shareViewHolder.vBg.getLayoutParams().height = (int) AppUtils.dpToPx(holder.itemView.getContext(), 188.0F);

					ReleaseSuccessScoreAdapter scoreAdapter = shareViewHolder.scoreAdapter;
					// The score list replaces the nested adapter's items, and a full refresh
					// redraws them.
					scoreAdapter.items = score;
					scoreAdapter.notifyDataSetChanged();
					shareViewHolder.llScore.setVisibility(View.VISIBLE);
				}

				break;

			case 2:

				ArticleViewHolder articleViewHolder = (ArticleViewHolder) holder;

				articleViewHolder.bindData(data.article, articleListener);
				break;

		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		RecyclerView.ViewHolder holder = null;
		switch (viewType)
		{
			case 0:
				holder = new ShareViewHolder(parent);
				break;

			case 1:
				// The heading uses the plain base holder, which has no fields or listener.
				holder = new BaseViewHolder2(parent, R.layout.item_recommend_title);
				break;

			case 2:
				holder = new ArticleViewHolder(parent);
				break;

			default:
				holder = new ArticleViewHolder(parent);
				break;
		}

		return holder;
	}

	public static class ShareViewHolder extends BaseViewHolder2
	{
		@BindView(R.id.v_bg)
		public View vBg;
		@BindView(R.id.ll_score)
		public LinearLayout llScore;

		@BindView(R.id.rv)
		public RecyclerView rv;
		public ReleaseSuccessScoreAdapter scoreAdapter;
		public ReleaseSuccessItem item;
		public ShareClickListener listener;

		public ShareViewHolder(ViewGroup parent)
		{
			super(parent, R.layout.item_release_success_share);

			// The nested list is set up once here, so bindItem only has to swap its items.
			rv.setLayoutManager(new LinearLayoutManager(parent.getContext()));
			scoreAdapter = new ReleaseSuccessScoreAdapter();
			rv.setAdapter(scoreAdapter);
		}

		@OnClick(R.id.ll_view)
		public void onLlViewClicked()
		{
			if (listener == null)
			{
				return;
			}
			Activity activity = (ReleaseSuccessActivity) listener;
			// Opens the article detail for the exp_id of the release result bound to this row.
			activity.startActivity(ArticleDetailActivity.createIntent(activity.getApplicationContext(), item.releaseResult.getExp_id()));
		}

		@OnClick(R.id.ll_share)
		public void onLlShareClicked()
		{
			if (listener == null)
			{
				return;
			}

			ReleaseSuccessActivity activity = (ReleaseSuccessActivity) listener;
			ReleaseSuccessBean releaseResult = item.releaseResult;
			// Share title and link come from the release result, while exp_id comes from
			// activity.successBean.
			ReleaseSuccessShareDialogFragment.newInstance(releaseResult.getShare_title(), releaseResult.getShare_link(), "community review",
					activity.successBean.getExp_id()).show(activity.getSupportFragmentManager(), null);
		}

		public interface ShareClickListener
		{

		}
	}
}
