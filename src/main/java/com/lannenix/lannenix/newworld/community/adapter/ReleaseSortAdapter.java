/*
 * Shows an article's content blocks as a list of text and image rows, choosing the row kind from
 * each Article.Content type string. getItemType and onCreateViewHolder map "text" to 0 and "img"
 * to 1, and bindItem switches on the same strings, so all three must agree.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import app.deeplink.DeepLinkUtils;
import app.ui.base.BaseListAdapter;

import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Article;

/**
 * 发布排序适配器
 */
public class ReleaseSortAdapter extends BaseListAdapter
{

	public SortListener listener;

	@Override
	public int getItemType(Object item)
	{
		Article.Content content = (Article.Content) item;
		switch (content.getType())
		{
			case "text":
				return 0;

			case "img":
				return 1;
		}

		// Any other type string is given the text view type, but bindItem has no case for it, so
		// that row stays unfilled.
		return 0;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		switch (viewType)
		{
			case 0:
				return new TextViewHolder(parent);

			case 1:
				return new ImageViewHolder(parent);
		}
		// An unknown viewType gets an image row.
		return new ImageViewHolder(parent);
	}

	@Override
	public void bindItem(BaseViewHolder2 holder, Object item)
	{
		Article.Content content = (Article.Content) item;
		switch (content.getType())
		{
			case "text":
				TextViewHolder textViewHolder = (TextViewHolder) holder;
				textViewHolder.tvText.setText(content.getContent());
				break;

			case "img":
				ImageViewHolder imgViewHolder = (ImageViewHolder) holder;
				Uri uri = content.getUri();

				// When the content has a Uri it is shown directly; otherwise the content string is
				// passed to DeepLinkUtils.loadImageWithRetry as the image source.
				if (uri != null)
				{
					imgViewHolder.sdvImage.setImageURI(uri);
				} else
				{
					DeepLinkUtils.loadImageWithRetry(imgViewHolder.sdvImage, content.getContent());
				}
				break;
		}

	}

	public static class TextViewHolder extends BaseListAdapter.BaseViewHolder2
	{

		@BindView(R.id.tv_text)
		public TextView tvText;

		public TextViewHolder(ViewGroup parent)
		{
			super(parent, R.layout.item_release_sort_text);
		}
	}

	public static class ImageViewHolder extends BaseListAdapter.BaseViewHolder2
	{

		public static final int IMAGE_VIEW_TYPE = 0;

		@BindView(R.id.sdv_image)
		public SimpleDraweeView sdvImage;

		public ImageViewHolder(ViewGroup parent)
		{
			super(parent, R.layout.item_release_sort_img);
		}
	}

	public interface SortListener
	{
		
	}
}
