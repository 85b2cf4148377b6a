/*
 * Lists share and item actions, one row per integer code from 0 to 12, each with an icon and a
 * label. bindItem stores the code and the adapter's current listener on the holder and picks the
 * drawable and string for that code. A tap on the row reports the holder and its code to that
 * listener.
 */
package com.lannenix.lannenix.newworld.adapter;

import app.ui.base.BaseListAdapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;

public class ShareAdapter extends BaseListAdapter {

    /**
     * Read at bind time, so setting it later does not reach rows that are already bound.
     */
    public ViewHolder.ShareClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void bindItem(BaseViewHolder2 h, Object i) {
        // The item must be a boxed Integer: unboxing throws ClassCastException for any other type
        // and NullPointerException for null.
        final int item = (int) i;
        final ViewHolder holder = (ViewHolder) h;
        holder.shareType = item;
        holder.listener = listener;

        // Codes 0 to 12 each set both views. Any other code matches no case, so a recycled holder
        // keeps the icon and text of the item it showed before.
        switch (item) {
            case 0:
                holder.iv.setImageResource(R.drawable.ic_facebook_share);
                holder.tv.setText(R.string.com_lannenix_facebook);
                break;
            case 1:
                holder.iv.setImageResource(R.drawable.ic_twitter_share);
                holder.tv.setText(R.string.com_lannenix_twitter);
                break;
            case 2:
                holder.iv.setImageResource(R.drawable.ic_line_share);
                holder.tv.setText(R.string.com_lannenix_line);
                break;
            case 3:
                holder.iv.setImageResource(R.drawable.ic_instagram_share);
                holder.tv.setText(R.string.com_lannenix_instagram);
                break;
            case 4:
                holder.iv.setImageResource(R.drawable.ic_qr_code_share);
                holder.tv.setText(R.string.com_lannenix_qr_code);
                break;
            case 5:
                holder.iv.setImageResource(R.drawable.ic_link);
                holder.tv.setText(R.string.copy_link);
                break;
            case 6:
                holder.iv.setImageResource(R.drawable.ic_pictorial);
                holder.tv.setText(R.string.generate_collage);
                break;
            case 7:
                holder.iv.setImageResource(R.drawable.ic_detail_more_edit);
                holder.tv.setText(R.string.edit);
                break;
            case 8:
                holder.iv.setImageResource(R.drawable.ic_detail_more_collect_normal);
                holder.tv.setText(R.string.favorite);
                break;
            case 9:
                holder.iv.setImageResource(R.drawable.ic_detail_more_collect_selected);
                holder.tv.setText(R.string.cancel_favorite);
                break;
            case 10:
                holder.iv.setImageResource(R.drawable.ic_detail_more_delete);
                holder.tv.setText(R.string.delete);
                break;
            case 11:
                holder.iv.setImageResource(R.drawable.ic_report);
                holder.tv.setText(R.string.report);
                break;
            case 12:
                holder.iv.setImageResource(R.drawable.ic_pictorial_save);
                holder.tv.setText(R.string.save);
                break;
        }
    }

    public static class ViewHolder extends BaseViewHolder2 {

        public ShareClickListener listener;

        /**
         * The code from the last bindItem. It is passed back on click so the listener can tell
         * which action was chosen.
         */
        public int shareType;

        @BindView(R.id.iv)
        public ImageView iv;
        @BindView(R.id.tv)
        public TextView tv;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_share);
        }

        @OnClick(R.id.rl_root)
        public void onRlRootClicked() {
            // With no listener set, the tap is ignored.
            if (listener != null) {
                listener.onItemClick(this, shareType);
            }
        }

        public interface ShareClickListener {

            /**
             * Receives the tapped holder and the code stored at its last bind.
             */
            void onItemClick(ViewHolder holder, int shareType);
        }
    }
}
