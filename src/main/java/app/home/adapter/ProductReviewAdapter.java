/*
 * Binds the rows of a product review list from ProductReviewItem, whose type selects the row. Type
 * 0 is a summary header with the average score, per-star counts and bars, and the selected sort,
 * star and photo filters. Type 2 is a load-status footer. Any other type is one comment row with
 * avatar, badges, photos, admin reply, likes and replies. Header filter views share one click
 * listener, while like and reply clicks get the holder so they can act on that row.
 */
package app.home.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.home.adapter.base.MultiItemCommonAdapter;
import app.home.adapter.base.MultiItemTypeSupport;
import app.home.adapter.base.ViewHolder;
import app.survey.decor.LinearItemDecoration;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Comments;
import com.lannenix.lannenix.bean.CommentsEntity;
import com.lannenix.lannenix.bean.response.CommentReply;
import com.lannenix.lannenix.bean.response.ProductReviewItem;
import com.lannenix.lannenix.view.LoadStatusView;
import com.lannenix.lannenix.view.TextViewPlus;

import java.util.List;

public class ProductReviewAdapter extends MultiItemCommonAdapter {
    /**
     * Declares no methods; the adapter only stores an instance in the public callback field.
     */
    public interface ReviewCallback {
    }

    public ReviewCallback callback;
    /**
     * Set once in the constructor and never reassigned.
     */
    public final Fragment fragment;

    public ProductReviewAdapter(Context context, Fragment fragment, List<ProductReviewItem> datas) {
        super(context, datas, new MultiItemTypeSupport() {
            @Override
            public int getViewType(int position, Object o) {
                // The view type ignores position and is the item's own type.
                ProductReviewItem item = (ProductReviewItem) o;
                return item.getType();
            }

            @Override
            public int getItemLayoutId(int viewType) {
                int layoutResId;
                switch (viewType) {
                    case 0:
                        layoutResId = R.layout.item_product_review_info;
                        break;
                    case 2:
                        layoutResId = R.layout.item_load_status;
                        break;
                    // The default covers every other type, the same as the default branch in
                    // convert.
                    default:
                        layoutResId = R.layout.item_product_comment;
                        break;
                }
                return layoutResId;
            }
        });
        this.fragment = fragment;
    }

    @Override
    public void convert(ViewHolder holder, Object item) {
        // The type must match what getViewType returned, so each branch finds the views of the
        // layout chosen above.
        ProductReviewItem mData = (ProductReviewItem) item;
        switch (mData.getType()) {
            case 0:
                Comments data = mData.getData();
                Comments.ConditionEntity conditionEntity = data.getCondition();

                Resources resource = context.getResources();

                // The average score is styled alone as black, 24sp and bold. " / 5" is appended
                // after the spans are set, and because the spans end exclusively the suffix stays
                // unstyled. For example, 4.5 becomes a large "4.5" followed by a plain " / 5".
                SpannableStringBuilder scoreText = new SpannableStringBuilder(conditionEntity.getAvgScore() + "");
                ForegroundColorSpan scorecolor = new ForegroundColorSpan(0xFF000000);
                //分数样式
                scoreText.setSpan(scorecolor, 0, scoreText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                scoreText.setSpan(new AbsoluteSizeSpan(AppUtils.spToPxInt(context, 24)), 0, scoreText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                scoreText.setSpan(new StyleSpan(Typeface.BOLD), 0, scoreText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                scoreText.append(" / 5");
                holder.setText(R.id.tv_score, scoreText);

                // The rating bar and the count text come from the same condition object as the
                // score text.
                holder.setRating(R.id.rb_score, conditionEntity.getAvgScore());
                holder.setText(R.id.tv_total_count, String.format(resource.getString(R.string.product_review_ratings)
                        , conditionEntity.getCommentTotal()));

                List<Comments.ConditionEntity.StarEntity> starEntityList = conditionEntity.getStar();
                // Each star entry fills the bar and count for its score. Entries whose score is
                // outside 1 to 5 are ignored, and stars missing from the list keep their earlier
                // values.
                for (Comments.ConditionEntity.StarEntity entity : starEntityList) {
                    switch (entity.getScore()) {
                        case 1:
                            // The rate is scaled by 100 and truncated, so a rate of 0.456 gives
                            // progress 45.
                            holder.setProgress(R.id.pb_one_score, (int) (entity.getRate() * 100));
                            holder.setText(R.id.tv_one_count, entity.getCount() + "");
                            break;
                        case 2:
                            holder.setProgress(R.id.pb_two_score, (int) (entity.getRate() * 100));
                            holder.setText(R.id.tv_two_count, entity.getCount() + "");
                            break;
                        case 3:
                            holder.setProgress(R.id.pb_three_score, (int) (entity.getRate() * 100));
                            holder.setText(R.id.tv_three_count, entity.getCount() + "");
                            break;
                        case 4:
                            holder.setProgress(R.id.pb_four_score, (int) (entity.getRate() * 100));
                            holder.setText(R.id.tv_four_count, entity.getCount() + "");
                            break;
                        case 5:
                            holder.setProgress(R.id.pb_five_score, (int) (entity.getRate() * 100));
                            holder.setText(R.id.tv_five_count, entity.getCount() + "");
                            break;
                    }
                }
                //点亮
                String selected = conditionEntity.getOrderby();
                holder.setSelected(R.id.tv_defaultReviews_productReviewsFrag,
                        "default".equals(selected));
                holder.setSelected(R.id.tv_newestReviews_productReviewsFrag,
                        "newest".equals(selected));

                // The score filter is turned into a string and matched against "1" to "5". For
                // example, a score of 0 selects no star chip.
                String selectScore = conditionEntity.getScore() + "";
                holder.setSelected(R.id.tvp_star5_productReviewsFrag,
                        "5".equals(selectScore));
                holder.setSelected(R.id.tvp_star4_productReviewsFrag,
                        "4".equals(selectScore));
                holder.setSelected(R.id.tvp_star3_productReviewsFrag,
                        "3".equals(selectScore));
                holder.setSelected(R.id.tvp_star2_productReviewsFrag,
                        "2".equals(selectScore));
                holder.setSelected(R.id.tvp_star1_productReviewsFrag,
                        "1".equals(selectScore));

                // Photo-only filtering is on only when withPhoto turns into the string "1".
                String showPhoto = conditionEntity.getWithPhoto() + "";
                boolean isPhoto = "1".equals(showPhoto);

                TextViewPlus tvp = holder.getView(R.id.tvp_showPhotoReviews_productReviewsFrag);
                tvp.setCompoundDrawableRes(0, isPhoto ? R.drawable.ic_check_checked : R.drawable.ic_check_normal);
                //筛选点击
                ReviewFilterClickListener l1 = new ReviewFilterClickListener(this);
                holder.setOnClickListener(R.id.tv_defaultReviews_productReviewsFrag, l1);
                holder.setOnClickListener(R.id.tv_newestReviews_productReviewsFrag, l1);
                holder.setOnClickListener(R.id.tvp_star5_productReviewsFrag, l1);
                holder.setOnClickListener(R.id.tvp_star4_productReviewsFrag, l1);
                holder.setOnClickListener(R.id.tvp_star3_productReviewsFrag, l1);
                holder.setOnClickListener(R.id.tvp_star2_productReviewsFrag, l1);
                holder.setOnClickListener(R.id.tvp_star1_productReviewsFrag, l1);

                // The photo toggle has its own listener type, separate from the sort and star
                // listener.
                holder.setOnClickListener(R.id.tvp_showPhotoReviews_productReviewsFrag,new WithPhotoFilterClickListener(this));
                break;
            case 2:
                // The root of item_load_status is cast directly, so that layout's root must be a
                // LoadStatusView.
                LoadStatusView loadView = (LoadStatusView) holder.itemView;

                loadView.initViews(false, false, true);
                loadView.setLoadStatus(2);
                break;
            default:
                // Every type other than 0 and 2 is treated as a comment row and needs a non-null
                // comment and user.
                CommentsEntity commentsEntity = mData.getComment();

                CommentsEntity.UserEntity userEntity = commentsEntity.getUser();

                SimpleDraweeView sdv = holder.getView(R.id.sdv_headPortrait_productCommentItem);
                // The avatar is loaded through DeepLinkUtils.loadImageWithRetry rather than set on
                // the view directly.
                DeepLinkUtils.loadImageWithRetry(sdv, userEntity.getAvatar());

                //用户名
                TextViewPlus tvpUserName = holder.getView(R.id.tvp_userName_productCommentItem);
                tvpUserName.setText(userEntity.getUsername());
                //star 用户
                ImageView star = holder.getView(R.id.iv_starUser_productCommentItem);
                // A star user shows the star icon and clears the name's drawables. Everyone else
                // gets a level drawable from the user level, so the two badges are never shown
                // together.
                if (commentsEntity.getStar() == 1) {
                    star.setVisibility(View.VISIBLE);
                    tvpUserName.setCompoundDrawables(null, null, null, null);
                } else {
                    star.setVisibility(View.GONE);
                    //用户等级
                    int uLevelRes = AppUtils.getLevelDrawable(userEntity.getUser_level());
                    tvpUserName.setCompoundDrawableRes(2, uLevelRes);
                }
                //时间
                holder.setText(R.id.tv_commentTime_productCommentItem, commentsEntity.getCreate_time());
                //星级
                holder.setRating(R.id.rb_ratingNum_productCommentItem, commentsEntity.getScore());
                //评论内容
                holder.setText(R.id.tv_commentContent_productCommentItem, commentsEntity.getContent());
                //热评
                ImageView iv = holder.getView(R.id.iv_bestComment_productCommentItem);
                // The best-comment badge shows only when thebest is exactly 1.
                if (commentsEntity.getThebest() == 1) {
                    iv.setVisibility(View.VISIBLE);
                } else {
                    iv.setVisibility(View.GONE);
                }
                //评论图片
                RecyclerView rv = holder.getView(R.id.rv_commentPhoto_productCommentItem);
                // The photo strip is shown only for a non-empty image list; otherwise it is
                // hidden.
                if (AppUtils.isNotEmpty(commentsEntity.getImages())) {
                    rv.setVisibility(View.VISIBLE);
                    // The row's RecyclerView is reused across binds, so the 5dp spacing decoration
                    // is added only once; adding it on each bind would stack the spacing.
                    if (rv.getItemDecorationCount() == 0) {
                        LinearItemDecoration itemDecoration = new LinearItemDecoration((int) AppUtils.dpToPx(context, 5));
                        rv.addItemDecoration(itemDecoration);
                    }
                    // A new horizontal layout manager and a new adapter are set on each bind, so
                    // the strip always shows this comment's images.
                    rv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                    RoundImageAdapter adapter = new RoundImageAdapter(this, context
                            , R.layout.item_round_sdv
                            , commentsEntity.getImages(), commentsEntity);
                    rv.setAdapter(adapter);
                } else {
                    rv.setVisibility(View.GONE);
                }

                CommentReply commentReply = commentsEntity.getAdmin_reply();
                // The reply block shows only when there is an admin reply. A reply without a user
                // falls back to a fixed display name.
                if (commentReply != null) {
                    holder.setVisible(R.id.ll_commentReply_productCommentItem, true);

                    String replyName;
                    if (commentReply.getUser() != null) {
                        replyName = commentReply.getUser().getUsername();
                    } else {
                        replyName = "Acme Service";
                    }
                    holder.setText(R.id.tv_replyName_productCommentItem, replyName);
                    holder.setText(R.id.tv_replyContent_productCommentItem, commentReply.getContent());
                    holder.setText(R.id.tv_replyTime_productCommentItem, commentReply.getCreate_time());
                } else {
                    holder.setVisible(R.id.ll_commentReply_productCommentItem, false);
                }

                //用户肤质
                if (AppUtils.isNotBlank(userEntity.getSkinAndAge())) {
                    holder.setText(R.id.tv_userSkinAndAge_productCommentItem,
                            userEntity.getSkinAndAge());
                } else {
                    holder.setText(R.id.tv_userSkinAndAge_productCommentItem, "");
                }

                //点赞
                TextViewPlus tvpLikNum = holder.getView(R.id.tvp_likeNum_productCommentItem);
                tvpLikNum.setText("" + commentsEntity.getGoods());

                int likeIcon;
                // The like icon shows whether the current user liked this comment (hasLike == 1);
                // the count text comes from goods.
                if (commentsEntity.getHasLike() == 1) {
                    likeIcon = R.drawable.comment_like_yes;
                } else {
                    likeIcon = R.drawable.comment_like_no;
                }
                tvpLikNum.setCompoundDrawableRes(0, likeIcon);
                // The like and reply listeners get the holder so they can find and update this row
                // when clicked.
                tvpLikNum.setOnClickListener(new CommentLikeClickListener(this, holder));
                //回复

                TextViewPlus tvpReply = holder.getView(R.id.tvp_replyNum_productCommentItem);
                tvpReply.setText("" + commentsEntity.getReply_total());
                tvpReply.setOnClickListener(new ReviewReplyClickListener(this, holder));

                break;
        }
    }

}
