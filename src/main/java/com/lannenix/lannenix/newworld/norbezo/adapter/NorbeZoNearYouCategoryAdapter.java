/*
 * Shows category names as selectable text rows. bindItem stores the item and the adapter's
 * listener in the holder and sets the text's selected state from the item. A tap passes the holder
 * and its item to NameClickListener, so the caller handles the selection.
 */
package com.lannenix.lannenix.newworld.norbezo.adapter;

import app.ui.base.BaseListAdapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.IdName;

public class NorbeZoNearYouCategoryAdapter extends BaseListAdapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void bindItem(BaseViewHolder2 holder, Object item) {
        // Items must be IdName, or the cast fails.
        IdName name = (IdName) item;
        ViewHolder vh = (ViewHolder) holder;
        vh.item = name;
        vh.listener = listener;
        vh.tvName.setText(name.getName());
        // Only a value of exactly 1 marks the row as selected, and any other value clears it, so a
        // recycled row never keeps a stale highlight.
        vh.tvName.setSelected(name.getSelected() == 1);
    }

    public ViewHolder.NameClickListener listener;

    public static class ViewHolder extends BaseListAdapter.BaseViewHolder2 {
        @BindView(R.id.tv_name)
        public TextView tvName;

        public NameClickListener listener;
        public IdName item;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_beauty_deal_near_you_category);
        }

        @OnClick(R.id.tv_name)
        public void onTvNameClicked() {
            // Taps do nothing while the adapter's listener is still null.
            if (listener != null) {
                listener.onNameClicked(this, item);
            }
        }

        public interface NameClickListener {
            void onNameClicked(ViewHolder holder, IdName item);
        }
    }
}
