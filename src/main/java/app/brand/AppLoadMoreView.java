package app.brand;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lannenix.lannenix.R;

import app.display.AppUtils;
import app.ui.util.MessageBuilders;

public class AppLoadMoreView extends a.a.a.a.a.l.a_2 {
    @Override
    public View e(BaseViewHolder holder) {
        // The loading image is bound every time this view is requested, not once per holder.
        AppUtils.glideWith(holder.itemView.getContext()).n().X(R.drawable.lannenix_loading).b0( true).J((ImageView) holder.getView(R.id.iv_load_more_gif));
        return holder.getView(R.id.load_more_loading_view);
    }

    @Override
    public View b(BaseViewHolder holder) {
        return holder.getView(R.id.tv_load_complete);
    }

    @Override
    public View d(BaseViewHolder holder) {
        return holder.getView(R.id.tv_load_fail);
    }

    @Override
    public View c(BaseViewHolder holder) {
        return holder.getView(R.id.tv_load_end);
    }

    @Override
    public View f(ViewGroup parent) {
        // All four state views are looked up by id in this one layout. LoadMoreFooter inflates the
        // same layout, so those ids must stay.
        return MessageBuilders.inflateView(parent,R.layout.view_adapter_load_more,parent,false);
    }
}
