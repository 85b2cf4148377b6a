/*
 * Shows Team.DataEntity items in RelatedProductViewHolder rows. The selectable flag is fixed into
 * each holder when it is created, and the click listener is passed in each time a row is bound.
 */
package app.article.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseListAdapter;
import com.lannenix.lannenix.bean.Team;
import com.lannenix.lannenix.newworld.community.adapter.holder.RelatedProductViewHolder;

public class RelatedProductAdapter extends BaseListAdapter {


    public RelatedProductViewHolder.RelatedProductClickListener listener;

    /**
     * Read only in onCreateViewHolder, so a later change reaches only rows created afterwards, not
     * rows already built.
     */
    public boolean selectable;

    @Override
    public void bindItem(BaseViewHolder2 holder, Object data) {
        Team.DataEntity team = (Team.DataEntity) data;

        RelatedProductViewHolder releaseHolder = (RelatedProductViewHolder) holder;
        releaseHolder.bindData(team, listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RelatedProductViewHolder holder = new RelatedProductViewHolder(parent,selectable);
        return holder;
    }


}
