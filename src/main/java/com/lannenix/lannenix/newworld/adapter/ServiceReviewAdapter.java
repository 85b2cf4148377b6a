/*
 * Lists service reviews, with each row showing a name and a star rating. bindItem copies the
 * review and the adapter's current listener into the holder, so a listener set on the adapter
 * reaches only holders bound after it was set. The rating bar's change listener is attached once
 * per holder, in its constructor, and receives the holder itself.
 */
package com.lannenix.lannenix.newworld.adapter;

import app.payment.adapter.ServiceRatingListener;
import app.ui.base.BaseListAdapter;

import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.ServiceReview;

public class ServiceReviewAdapter extends BaseListAdapter {

    public ViewHolder.ScoreListener mListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void bindItem(BaseViewHolder2 h, Object i) {
        final ServiceReview item = (ServiceReview) i;
        final ViewHolder holder = (ViewHolder) h;
        final ViewHolder.ScoreListener listener = mListener;

        // Both fields are refreshed on every bind, so a recycled holder always carries the review
        // it currently shows.
        holder.review = item;
        holder.mListener = listener;
        holder.tvName.setText(item.getName());
        holder.rbScore.setRating(item.getScore());
    }

    public static class ViewHolder extends BaseViewHolder2 {

        public ServiceReview review;
        public ScoreListener mListener;

        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.rb_score)
        public RatingBar rbScore;
        @BindView(R.id.tv_score_des)
        public TextView tvScoreDes;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_service_review);
            rbScore.setOnRatingBarChangeListener(new ServiceRatingListener(this));
        }

        /**
         * Declares no methods, so it only gives the listener fields their type.
         */
        public interface ScoreListener {
        }
    }
}
