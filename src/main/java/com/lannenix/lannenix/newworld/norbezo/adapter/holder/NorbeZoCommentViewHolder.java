/*
 * Renders one merchant review: avatar and name, star score, body text that collapses past four
 * lines with a more/fewer toggle, a five-column photo grid, the time and an optional admin reply.
 * The constructor sets up the grid adapter and a one-shot pre-draw measurement. bind fills the
 * views and keeps the NorbeZoComment in comment, whose expand value is the collapse state shared
 * by bind, the pre-draw listener, updateExpandState and onTvMoreClicked. Photo taps travel from
 * ImageHolder through the inner adapter's callback to the OnImageClickListener given to bind.
 */
package com.lannenix.lannenix.newworld.norbezo.adapter.holder;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.ui.base.BaseListAdapter;
import app.survey.decor.GridItemDecoration;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.NorbeZoComment;
import com.lannenix.lannenix.bean.UserInfoEntity;

import java.util.List;

/**
 * 美容商家评论
 */
public class NorbeZoCommentViewHolder extends BaseListAdapter.BaseViewHolder2 {

    @BindView(R.id.sdv_avatar)
    public SimpleDraweeView sdvAvatar;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.rating)
    public RatingBar rating;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.tv_more)
    public TextView tvMore;
    @BindView(R.id.rv_photo)
    public RecyclerView rvPhoto;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.ll_reply)
    public LinearLayout llReply;
    @BindView(R.id.tv_reply)
    public TextView tvReply;
    @BindView(R.id.tv_reply_time)
    public TextView tvReplyTime;

    public BaseListAdapter<String> imageAdapter;

    /**
     * expand values: 0 not yet measured, 1 collapsed with a more link, 2 fully expanded, -1 short
     * enough to need no toggle. The state lives on the comment, not the holder, so rebinding the
     * same comment keeps it.
     */
    public NorbeZoComment comment;

    /**
     * Read at tap time, so photo taps go to the listener from the latest bind; when it is null
     * they are dropped.
     */
    public OnImageClickListener listener;

    public NorbeZoCommentViewHolder(final ViewGroup parent) {
        super(parent, R.layout.item_beauty_deal_comment);

        // getLineCount is only meaningful after layout, so the real measurement waits until just
        // before the first draw. The listener removes itself, so it runs once per holder. comment
        // must already be set by bind() by then. A comment the user expanded (2) stays expanded.
        tvContent.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {

                        tvContent.getViewTreeObserver().removeOnPreDrawListener(this);

                        // Example: a six-line text becomes 1 and shows four lines with the more
                        // link; a three-line text becomes -1.
                        if(tvContent.getLineCount() > 4) {
                            if(comment.getExpand() != 2) {
                                comment.setExpand(1);
                            }
                        } else {
                            comment.setExpand(-1);
                        }

                        updateExpandState();

                        return true;
                    }
                }
        );

        // Five columns, so up to five photos per row; the decoration is given 5 dp converted to
        // pixels.
        rvPhoto.setLayoutManager(new GridLayoutManager(parent.getContext(), 5));
        imageAdapter = new BaseListAdapter<String>() {
            @Override
            public BaseViewHolder2 onCreateViewHolder(ViewGroup
                                                              parent, int viewType) {
                return new ImageHolder(parent);
            }

            @Override
            public void bindItem(BaseViewHolder2 holder, String item) {
                ImageHolder imageHolder = (ImageHolder) holder;
                imageHolder.imageUrl = item;
                // The callback looks up the outer listener and comment when tapped, not when
                // bound, so a reused image cell reports the comment currently shown.
                imageHolder.listener = url -> {
                    OnImageClickListener clickListener = NorbeZoCommentViewHolder.this.listener;
                    if (clickListener != null) {
                        clickListener.onImageClicked(NorbeZoCommentViewHolder.this,
                                NorbeZoCommentViewHolder.this.comment, url);
                    }
                };
                DeepLinkUtils.loadImageWithRetry(imageHolder.sdvImage, item);
            }
        };
        rvPhoto.setAdapter(imageAdapter);

        rvPhoto.addItemDecoration(
                new GridItemDecoration(
                        (int) AppUtils.dpToPx(parent.getContext(), 5)
                )
        );
    }

    /**
     * comment and its user must be non-null; images and admin reply may be null.
     */
    public void bind(NorbeZoComment comment, OnImageClickListener listener) {

        this.comment = comment;
        this.listener = listener;

        UserInfoEntity user = comment.getUser();

        DeepLinkUtils.loadImageWithRetry(sdvAvatar, user.getAvatar());
        tvName.setText(user.getUsername());

        rating.setRating(comment.getScore());

        tvContent
                .setText(comment.getContent());

        // Only an unmeasured comment (0) is classified here. For example, a comment the user
        // expanded to 2 stays expanded when rebound after scrolling.
        if(this.comment.getExpand() == 0) {
            if(tvContent.getLineCount() > 4) {
                this.comment.setExpand(1);
            } else {
                this.comment.setExpand(-1);
            }
        }
        updateExpandState();

        List<String> images = comment.getImages();
        // A null or empty list hides the grid; the adapter is refreshed only when there are photos
        // to show.
        if (images != null && images.size() > 0) {
            imageAdapter.items = comment.getImages();
            imageAdapter.notifyDataSetChanged();
            rvPhoto.setVisibility(View.VISIBLE);
        } else {
            rvPhoto.setVisibility(View.GONE);
        }

        tvTime.setText(comment.getCreate_time());
        NorbeZoComment.Reply reply = comment.getAdmin_reply();
        if (reply != null) {

            UserInfoEntity replyUser = reply.getUser();

            // Builds "name:" followed by the reply. The color span covers only the name and colon,
            // because SPAN_INCLUSIVE_EXCLUSIVE does not grow over text appended at its end. For
            // example, a four-letter name gives a span over 0–5, and the reply text keeps the
            // default color.
            SpannableStringBuilder builder = new SpannableStringBuilder(replyUser.getUsername());
            builder.append(":");
            builder.setSpan(
                    new ForegroundColorSpan(
                            ContextCompat.getColor(itemView.getContext(), R.color.text_main)
                    ),
                    0,
                    builder.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            );

            builder.append(reply.getContent());
            tvReply.setText(builder);
            tvReplyTime.setText(reply.getCreate_time());

            llReply.setVisibility(View.VISIBLE);
        } else {
            llReply.setVisibility(View.GONE);
        }

    }

    /**
     * Maps expand to views: 1 caps the body at four lines and shows the more text, 2 removes the
     * cap and shows the fewer text, and -1 hides the toggle. Any other value, including 0, leaves
     * the views unchanged.
     */
    public final void updateExpandState() {

        switch (comment.getExpand()) {
            case 1:
                tvContent.setMaxLines(4);
                tvMore.setText(R.string.expand_show_more);
                tvMore.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvContent.setMaxLines(Integer.MAX_VALUE);
                tvMore.setText(R.string.expand_fewer);
                tvMore.setVisibility(View.VISIBLE);
                break;
            case -1:
                // -1 is set only for text of at most four lines, so this five-line cap does not
                // cut it.
                tvContent.setMaxLines(5);
                tvMore.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick(R.id.tv_more)
    public void onTvMoreClicked() {

        // Toggles between 1 and 2; -1 and 0 stay as they are, and the state is re-applied either
        // way.
        switch (comment.getExpand()) {
            case 1:
                comment.setExpand(2);
                break;
            case 2:
                comment.setExpand(1);
                break;
        }

        updateExpandState();
    }


    /**
     * One photo cell: the inner adapter sets imageUrl and listener on each bind, and they are read
     * when the image is tapped.
     */
    public static class ImageHolder extends BaseListAdapter.BaseViewHolder2 {

        @BindView(R.id.sdv_image)
        public SimpleDraweeView sdvImage;

        public ImageCallback listener;

        public String imageUrl;

        public ImageHolder(ViewGroup parent) {
            super(parent, R.layout.item_beauty_deal_comment_image);
        }
        @OnClick(R.id.sdv_image)
        public void onSdvImageClicked() {
            if (listener != null) {
                listener.onItemChildClick(imageUrl);
            }
        }

        public interface ImageCallback {
            void onItemChildClick(String url);
        }
    }
    public interface OnImageClickListener {
        void onImageClicked(NorbeZoCommentViewHolder holder, NorbeZoComment comment, String url);
    }
}
