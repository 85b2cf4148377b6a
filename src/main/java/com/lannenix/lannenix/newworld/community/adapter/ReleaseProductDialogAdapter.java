/*
 * Lists products in a picker dialog, where each row can be toggled between selected and not
 * selected. bindItem passes each Team.DataEntity and the shared listener to the holder, which
 * draws the check state from the item. A row tap flips the item's flag, redraws the list and
 * updates the host dialog's selected count and its Add button.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import app.deeplink.DeepLinkUtils;
import app.ui.base.BaseListAdapter;
import app.ui.util.MessageBuilders;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Team;
import com.lannenix.lannenix.newworld.community.dialog.ReleaseProductDialogFragment;

public class ReleaseProductDialogAdapter extends BaseListAdapter {

    /**
     * Copied into each holder on bind; while it is null, row taps change nothing.
     */
    public ViewHolder.SelectionListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void bindItem(BaseViewHolder2 holder, Object item) {
        ViewHolder vh = (ViewHolder) holder;
        vh.initWith((Team.DataEntity) item, listener);
    }

    public static class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.cb)
        public ImageView cb;
        @BindView(R.id.sdv)
        public SimpleDraweeView sdv;
        @BindView(R.id.tv_title)
        public TextView tvTitle;

        public Team.DataEntity item;
        public SelectionListener listener;

        private ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_release_product_dialog);
        }

        void initWith(Team.DataEntity item, SelectionListener listener) {
            this.item = item;
            this.listener = listener;
            // The selected state of the check image drives which drawable state it shows, so it
            // must be set on every bind because rows are reused.
            cb.setSelected(item.isSelected());

            DeepLinkUtils.loadImageWithRetry(sdv, item.getImage1());
            tvTitle.setText(item.getProduct());
        }

        @OnClick(R.id.ll_root)
        public void onLlRootClicked() {
            if (listener != null) {
                // The listener is the hosting dialog: toggle the item and update the selection counter
                ReleaseProductDialogFragment fragment = (ReleaseProductDialogFragment) listener;
                // The listener has to be a ReleaseProductDialogFragment, whose adapter, counter
                // and button are changed directly.
                boolean selected = !item.isSelected();
                item.setSelected(selected);
                // Every row is redrawn, so this row's check image shows the new flag.
                fragment.adapter.notifyDataSetChanged();
                // The count is tracked step by step and not recounted from the items, so it has to
                // start out matching the items' flags; for example 2 selected, then one more tap
                // gives 3.
                fragment.selectedCount += selected ? 1 : -1;
                // With 3 selected the button reads "Add (3)" and is enabled; deselecting the last
                // item gives "Add (0)" and disables it.
                fragment.tvAdd.setEnabled(fragment.selectedCount > 0);
                fragment.tvAdd.setText(MessageBuilders.newBuilder("Add (")
                        .append(fragment.selectedCount)
                        .append(")")
                        .toString());
            }
        }

        public interface SelectionListener {
        }
    }
}
