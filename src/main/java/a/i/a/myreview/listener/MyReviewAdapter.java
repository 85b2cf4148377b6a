/*
 * Binds the rows of the review list, choosing what to fill from each MyReviewItem's type: 0 is a
 * dismissible tip, 1 an ad image, 2 the empty state, and any other value a reviewed product row.
 * Each clickable part gets a small listener that holds this adapter and through it reaches the
 * fragment's activity, item list and load-more adapter.
 */
package a.i.a.myreview.listener;

import app.home.adapter.base.MultiItemCommonAdapter;
import app.home.adapter.base.MultiItemTypeSupport;
import app.home.adapter.base.ViewHolder;
import app.deeplink.DeepLinkUtils;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.MyReview;
import com.lannenix.lannenix.bean.response.HomeModuleData;
import com.lannenix.lannenix.bean.response.MyReviewItem;
import com.lannenix.lannenix.fragment.myReview.MyReviewFrag;
import com.lannenix.lannenix.view.TextViewPlus;

import java.util.List;

public class MyReviewAdapter extends MultiItemCommonAdapter {
    /**
     * Read by every click listener in this package to start activities or to change the fragment's
     * list.
     */
    public final MyReviewFrag fragment;

    public MyReviewAdapter(MyReviewFrag frag, Context context, List data,
                           MultiItemTypeSupport typeSupport) {
        super(context, data, typeSupport);
        fragment = frag;
    }

    @Override
    public void convert(ViewHolder holder, Object o) {
        MyReviewItem item = (MyReviewItem) o;
        switch (item.getType()) {
            case 0: {
                TextView tvTip = (TextView) holder.getView(R.id.tv_tips);
                // Fake bold makes the paint draw the tip text bold without needing a bold
                // typeface.
                TextPaint paint = tvTip.getPaint();
                paint.setFakeBoldText(true);

                tvTip.setText(item.getTips());
                // The close button removes the tip row, which the remove listener expects to be at
                // position 0.
                holder.setOnClickListener(R.id.tv_close,
                        new ReviewRemoveTipClickListener(this));
                break;
            }

            case 1: {
                HomeModuleData.DataBean dataBean = item.getAd();
                SimpleDraweeView view = (SimpleDraweeView) holder.getView(R.id.sdv_image);
                float ratio = dataBean.getRatio();
                // The aspect ratio comes from the ad data, so the view has its size before the
                // image loads.
                view.setAspectRatio(ratio);
                DeepLinkUtils.loadImageWithRetry(view, dataBean.getImg());
                String url = dataBean.getUrl();

                // Rows are recycled, so an ad without a URL clears any listener left on the image
                // by an earlier binding.
                if (!TextUtils.isEmpty(url)) {
                    holder.setOnClickListener(R.id.sdv_image,
                            new ReviewAdClickListener(this, dataBean));
                } else {
                    view.setOnClickListener(null);
                }
                break;
            }

            case 2:
                holder.itemView.setBackground(null);
                holder.setImageRes(R.id.iv_image, R.mipmap.product_review_empty);
                holder.setTextRes(R.id.tv_text, R.string.no_product);
                break;

            default:
                MyReview.MyReviewEntity reviewEntity = item.getReview();
                DeepLinkUtils.loadImageWithRetry((SimpleDraweeView) holder
                        .getView(R.id.sdv_productImg_myReviewItem), reviewEntity.getImage1());
                holder.setText(R.id.tv_title_myReviewItem, reviewEntity.getProduct());
                TextView shortReview = (TextView) holder.getView(R.id.tv_review_myReviewItem);
                int reviewSize = reviewEntity.getHasReview();
                int communitySize = reviewEntity.getHasCommunity();
                // The short review button shows when a review exists or when there is no community
                // post. For example, hasReview 0 with hasCommunity 1 hides it, and every other mix
                // of 0 and 1 shows it.
                shortReview.setVisibility(
                        reviewSize == 1 || communitySize == 0 ? View.VISIBLE : View.GONE);

                // Shows "view" when a review already exists and "write" otherwise; the detail
                // listener sends the same condition as isWrite.
                shortReview.setText(reviewEntity.getHasReview() == 1 ?
                        R.string.view_short_review : R.string.write_short_review);
                shortReview.setOnClickListener(
                        new ReviewDetailClickListener(this, reviewEntity));
                TextViewPlus communityView = (TextViewPlus) holder.getView(R.id.tv_full_review_myReviewItem);
                int btnFlag = reviewEntity.getCommunityBtnFlag();
                // The full review button needs communityBtnFlag 1, and then either an existing
                // post or no short review. For example, flag 1 with hasCommunity 0 and hasReview 1
                // hides it.
                communityView.setVisibility(btnFlag == 1 &&
                        (reviewEntity.getHasCommunity() == 1 || reviewEntity.getHasReview() == 0) ?
                        View.VISIBLE : View.GONE);
                if (reviewEntity.getHasCommunity() == 1) {
                    communityView.setText(R.string.view_full_review);
                    // The write icon set in the other branch is cleared here, because the view may
                    // be recycled from a row that showed it.
                    communityView.setCompoundDrawables(null, null, null, null);
                } else {
                    communityView.setText(R.string.write_full_review);
                    communityView.setCompoundDrawableRes(0, R.drawable.ic_my_review_write_full_review);
                }
                communityView.setOnClickListener(new ReviewCommunityClickListener(
                        this, reviewEntity));
                // A tap anywhere else on the row opens the product by its team id.
                holder.setOnClickListener(R.id.rl_root_myReviewItem,
                        new ReviewTeamClickListener(this, reviewEntity));
                break;
        }
    }
}
