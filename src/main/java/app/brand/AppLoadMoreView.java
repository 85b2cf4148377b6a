/*
 * Supplies the load-more footer views for a BaseLoadMoreView-based adapter: getRootView inflates
 * one layout, and each state getter returns a child of that layout by id, so every id looked up
 * must exist in view_adapter_load_more. The loading getter also starts the animated GIF each time
 * it is asked for the view.
 */
package app.brand;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lannenix.lannenix.R;

import app.display.AppUtils;
import app.ui.util.MessageBuilders;

public class AppLoadMoreView extends BaseLoadMoreView {
    @Override
    public View getLoadingView(BaseViewHolder holder) {
        // Skipping the memory cache means the GIF is not reused from Glide's memory cache and is
        // loaded again on each call.
        AppUtils.glideWith(holder.itemView.getContext()).asGif().load(R.drawable.lannenix_loading).skipMemoryCache(true).into((ImageView) holder.getView(R.id.iv_load_more_gif));
        return holder.getView(R.id.load_more_loading_view);
    }

    @Override
    public View getLoadComplete(BaseViewHolder holder) {
        return holder.getView(R.id.tv_load_complete);
    }

    @Override
    public View getLoadFailView(BaseViewHolder holder) {
        return holder.getView(R.id.tv_load_fail);
    }

    @Override
    public View getLoadEndView(BaseViewHolder holder) {
        return holder.getView(R.id.tv_load_end);
    }

    @Override
    public View getRootView(ViewGroup parent) {
        return MessageBuilders.inflateView(parent,R.layout.view_adapter_load_more,parent,false);
    }
}
