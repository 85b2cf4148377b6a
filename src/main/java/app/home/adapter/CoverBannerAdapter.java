/*
 * Binds home-module cover images into a banner. Each page inflates item_cover_sdv, and onBindView
 * loads the data bean's image and sets the cover's text visibility from getFinished. When the
 * adapter is built as clickable, the cover view stores its data bean as a tag and gets a
 * TaggedModuleClickListener that holds this adapter and the holder.
 */
package app.home.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.response.HomeModuleData;
import com.lannenix.lannenix.bean.response.HomeModuleItem;
import com.lannenix.lannenix.view.CoverSimpleDraweeView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import app.ui.util.MessageBuilders;

public class CoverBannerAdapter extends BannerAdapter {
	public final String title;
	public final boolean clickable;
	public final HomeModuleItem module;

	public CoverBannerAdapter(List<HomeModuleData.DataBean> datas, String title, boolean clickable, HomeModuleItem module) {
		super(datas);
		this.title = title;
		this.clickable = clickable;
		this.module = module;
	}

	public static class CoverHolder extends RecyclerView.ViewHolder {
		public CoverHolder(View itemView) {
			super(itemView);
			coverView = itemView.findViewById(R.id.csdv_coverSdvItem);
		}

		public CoverSimpleDraweeView coverView;
	}

	@Override
	public CoverHolder onCreateHolder(ViewGroup parent, int viewType) {
		return new CoverHolder(MessageBuilders.inflateView(parent, R.layout.item_cover_sdv, parent, false));
	}

	@Override
	public void onBindView(Object holder, Object data, int position, int size) {
		CoverHolder coverHolder = (CoverHolder) holder;
		HomeModuleData.DataBean mData = (HomeModuleData.DataBean) data;

		// clickable is fixed for the adapter's lifetime, so either every page gets a listener or
		// none does. A recycled holder therefore never carries a listener left over from the other
		// mode.
		if (clickable) {
			coverHolder.coverView.setTag(mData);
			coverHolder.coverView.setOnClickListener(new TaggedModuleClickListener(this,coverHolder));
		}
		coverHolder.coverView.setImageUrl(mData.getImg());
		coverHolder.coverView.setTextVisible(mData.getFinished());
	}
}
