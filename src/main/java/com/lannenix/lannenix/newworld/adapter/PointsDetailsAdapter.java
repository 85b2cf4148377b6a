/*
 * Lists point-history entries as rows showing a detail text, a creation time and a signed score.
 * bindItem casts each item to Score.PointsEntity and fills the row. It also picks the score's
 * colour and sign prefix from whether the score is positive.
 */
package com.lannenix.lannenix.newworld.adapter;

import app.ui.base.BaseListAdapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Score;

import app.ui.util.MessageBuilders;

public class PointsDetailsAdapter extends BaseListAdapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void bindItem(BaseViewHolder2 holder2, Object item) {
        Score.PointsEntity pointsEntity = (Score.PointsEntity) item;
        ViewHolder holder = ((ViewHolder) holder2);
        holder.tvContent.setText(pointsEntity.getDetail());
        holder.tvTime.setText(pointsEntity.getCreate_time());
        int score = pointsEntity.getScore();
        // Only strictly positive scores take this branch: 20 becomes "+ 20" in the main text
        // colour.
        if (score > 0) {
            MessageBuilders.setTextColorFromResource(holder.itemView, R.color.text_main, holder.tvScore);
            // 加上正负号
            holder.tvScore.setText("+ " + score);
        } else {
            // Zero and negative scores land here and are shown gray with a "- " prefix and the
            // value negated. -15 becomes "- 15", and 0 becomes "- 0". Setting the colour in both
            // branches stops a recycled row from keeping the other colour.
            MessageBuilders.setTextColorFromResource(holder.itemView, R.color.text_gray_500, holder.tvScore);
            holder.tvScore.setText(MessageBuilders.newBuilder("- ").append(-score).toString());
        }
    }

    public static class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.tv_content)
        public TextView tvContent;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.tv_score)
        public TextView tvScore;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_points_details);
        }
    }
}
