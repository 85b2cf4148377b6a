/*
 * Shows report reasons as single-choice rows. bindItem copies an IdName's name into the row and
 * shows the tick only when its selected flag is 1. A row click clears the previous choice in the
 * ReportActivity's reportTypes list, marks the clicked reason and records its id as reportType. It
 * then redraws the list and enables submit. The listener set on the adapter must be that
 * ReportActivity, since the click handler casts it.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import app.ui.base.BaseListAdapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.IdName;
import com.lannenix.lannenix.newworld.community.activity.ReportActivity;

public class ReportReasonAdapter extends BaseListAdapter {

    public ViewHolder.ReportReasonListener listener;

    @Override
    public void bindItem(BaseViewHolder2 holder, Object item) {
        IdName data = (IdName) item;
        ViewHolder vh = (ViewHolder) holder;
        vh.item = data;
        vh.listener = listener;
        vh.tvReason.setText(data.getName());
        if (data.getSelected() == 1) {
            vh.ivSelected.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the tick's space reserved in the row, unlike GONE.
            vh.ivSelected.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    public static class ViewHolder extends BaseViewHolder2 {

        @BindView(R.id.tv_reason)
        public TextView tvReason;
        @BindView(R.id.iv_selected)
        public ImageView ivSelected;

        public IdName item;
        public ReportReasonListener listener;

        private ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_report_reason);
        }

        // 点击item
        @OnClick(R.id.ll_root)
        public void onLlRootClicked() {
            if (listener != null) {
                IdName selected = item;
                ReportActivity activity = (ReportActivity) listener;
                // 取消之前选中的原因
                int size = activity.reportTypes.size();
                // Only the first selected entry is cleared, so the loop relies on at most one
                // reason being marked at a time; this handler keeps that by marking exactly one
                // after clearing.
                for (int i = 0; i < size; i++) {
                    IdName reason = activity.reportTypes.get(i);
                    if (reason.getSelected() == 1) {
                        reason.setSelected(0);
                        break;
                    }
                }
                activity.reportType = selected.getId();
                selected.setSelected(1);
                // A full refresh redraws both the old and the new tick rows, since their positions
                // are not tracked.
                activity.reasonAdapter.notifyDataSetChanged();
                activity.tvSubmit.setEnabled(true);
            }
        }

        public interface ReportReasonListener {
        }
    }
}
