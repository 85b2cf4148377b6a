/*
 * Drives the search screen list, which mixes three row kinds chosen by each SearchKeywordItem's
 * viewType: 0 a section title, 1 a flow of hot keyword tags, 2 one history keyword. Binding copies
 * the item and the matching listener field onto the holder. Each holder's click handler casts that
 * listener to ReleaseSearchActivity to search or to clear history, so these fields must hold that
 * activity. While a field is null, its taps are ignored.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import app.article.adapter.ReleaseSearchHotAdapter;
import app.community.item.SearchKeywordItem;
import app.ui.base.BaseListAdapter;

import com.zhy.view.flowlayout.FlowLayout;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.CommunityReleaseSearchKeyword;
import com.lannenix.lannenix.newworld.community.activity.ReleaseSearchActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 搜索界面历史记录适配器
 */
public class ReleaseSearchHistoryAdapter extends BaseListAdapter
{

	public TitleViewHolder.TitleDeleteListener titleListener;
	public HotViewHolder.HotTagListener hotListener;
	public HistoryViewHolder.HistoryClickListener historyListener;


	@Override
	public int getItemType(Object item)
	{
		return ((SearchKeywordItem) item).viewType;
	}

	@Override
	public void bindItem(BaseViewHolder2 holder, Object item)
	{
		SearchKeywordItem data = (SearchKeywordItem) item;
		switch (data.viewType)
		{
			case 0:
				TitleViewHolder titleViewHolder = (TitleViewHolder) holder;

				titleViewHolder.item = data;
				titleViewHolder.listener = titleListener;

				Resources resources = holder.itemView.getResources();
				// Title rows are told apart by position: 0 is the hot-search heading, which has no
				// delete icon, and any other value shows the history heading with its delete icon.
				if (data.position == 0)
				{
					//第一个title 为热搜
					titleViewHolder.tvTitle.setText(resources.getString(R.string.popular_search));
					titleViewHolder.ivDelete.setVisibility(View.GONE);
				} else
				{
					//历史搜索
					titleViewHolder.tvTitle.setText(resources.getString(R.string.search_history));
					titleViewHolder.ivDelete.setVisibility(View.VISIBLE);
				}
				break;

			case 1:
				HotViewHolder hotViewHolder = (HotViewHolder) holder;

				hotViewHolder.item = data;
				hotViewHolder.listener = hotListener;

				// Holders are recycled, so each bind builds a new tag adapter over this item's
				// keywords and replaces the previous one.
				hotViewHolder.tflSearchHot.setAdapter(new ReleaseSearchHotAdapter(hotViewHolder, data.keywords));
				break;

			case 2:
				HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;

				historyViewHolder.item = data;
				historyViewHolder.listener = historyListener;

				historyViewHolder.tvText.setText(data.selectedKeyword.getName());

				break;

		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		BaseViewHolder2 holder;
		switch (viewType)
		{
			case 0:
				holder = new TitleViewHolder(parent);
				break;

			case 1:
				holder = new HotViewHolder(parent);
				break;

			case 2:
				holder = new HistoryViewHolder(parent);
				break;

			// Any viewType other than 0, 1 or 2 gets a history row, but bindItem has no case for
			// such values and leaves the row unfilled.
			default:
				holder = new HistoryViewHolder(parent);
				break;
		}
		return holder;
	}


	public static class TitleViewHolder extends BaseListAdapter.BaseViewHolder2
	{
		@BindView(R.id.tv_title)
		public TextView tvTitle;
		@BindView(R.id.iv_delete)
		public ImageView ivDelete;
		public SearchKeywordItem item;
		public TitleDeleteListener listener;

		public TitleViewHolder(ViewGroup parent)
		{
			super(parent, R.layout.item_release_search_title);
		}

		@OnClick(R.id.iv_delete)
		public void onIvDeleteClicked()
		{
			if (listener == null)
			{
				return;
			}

			ReleaseSearchActivity activity = (ReleaseSearchActivity) listener;
			activity.historyKeywords.clear();

			//移除历史标题及其后的所有条目
			int size = activity.adapterItems.size();
			// Finds the first item whose position is 1, the title that bindItem shows as the
			// history heading. If it sits at index 2 of 5 items, subList(2, 5).clear() removes
			// indices 2, 3 and 4 from the activity's list.
			int historyIndex = -1;
			for (int i = 0; i < size; i++)
			{
				if (activity.adapterItems.get(i).position == 1)
				{
					historyIndex = i;
					break;
				}
			}
			// If no item has position 1, the list stays as it is, but the adapter is still
			// refreshed.
			if (historyIndex >= 0)
			{
				activity.adapterItems.subList(historyIndex, size).clear();
			}
			activity.historyAdapter.notifyDataSetChanged();
		}

		public interface TitleDeleteListener
		{

		}

	}

	public static class HotViewHolder extends BaseListAdapter.BaseViewHolder2 implements TagFlowLayout.OnTagClickListener
	{

		@BindView(R.id.tfl_search_hot)
		public TagFlowLayout tflSearchHot;

		public SearchKeywordItem item;
		public HotTagListener listener;

		public HotViewHolder(ViewGroup parent)
		{
			super(parent, R.layout.item_release_search_hot);

			// The holder is registered once as its own tag listener; the item and listener fields
			// set at bind time decide what a tap does.
			tflSearchHot.setOnTagClickListener(this);
		}

		@Override
		public boolean onTagClick(View view, int position, FlowLayout parent)
		{

			if (listener == null)
			{
				return false;
			}

			// position indexes the same keywords list that bindItem gave to the tag adapter, so
			// tag and keyword stay in step.
			CommunityReleaseSearchKeyword keyword = item.keywords.get(position);

			((ReleaseSearchActivity) listener).searchWithKeyword(keyword);

			return true;
		}

		public interface HotTagListener
		{

		}

	}

	public static class HistoryViewHolder extends BaseListAdapter.BaseViewHolder2
	{
		@BindView(R.id.tv_text)
		public TextView tvText;
		public SearchKeywordItem item;
		public HistoryClickListener listener;

		public HistoryViewHolder(ViewGroup parent)
		{
			super(parent, R.layout.item_release_search_history);
		}

		@OnClick(R.id.tv_text)
		public void onViewClicked()
		{
			if (listener == null)
			{
				return;
			}
			((ReleaseSearchActivity) listener).searchWithKeyword(item.selectedKeyword);
		}

		public interface HistoryClickListener
		{
		}
	}
}
