/*
 * Binds the product tiles for writing an article, each with a rounded image and a checked or
 * unchecked mark, and lays out every tile according to how many products the list holds. One
 * product gets a single 120dp tile with no mark, two sit side by side at 120dp, and three or more
 * form a 90dp grid of three columns. Each bind starts from the tile's original constraints, edits
 * a copy, and applies that copy back to the tile root.
 */
package app.home.adapter;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import app.display.AppUtils;
import app.imageload.glide.GlideRequestBuilder;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Team;

import java.util.List;

public class WriteArticleProductAdapter extends BaseQuickAdapter<Team.DataEntity, BaseViewHolder> {


    public WriteArticleProductAdapter( List<Team.DataEntity> data) {
        super(R.layout.item_write_article_product, data);
    }


    @Override
    public void convert(BaseViewHolder holder, Team.DataEntity item) {
        ((GlideRequestBuilder) AppUtils.loadImage(AppUtils.getImageRequestManagerForContext(getContext()), item.getImage1())
                .setLoadPlaceholder()
                .transform(new RoundedCorners(AppUtils.dpToPxRounded(getContext(), 6))))
                .into((ImageView) holder.getView(R.id.iv_product));
        holder.setImageResource(R.id.iv_status, item.isSelected() ? R.drawable.ic_product_check : R.drawable.ic_product_un_check);

        //如果有两个产品，显示两个大图并排
        //超过两个产品，九宫格
        ConstraintLayout back = holder.getView(R.id.cl_root);
        ConstraintSet set = new ConstraintSet();
        // The unmodified constraints are cached on the root as a tag the first time it binds, and
        // every later bind starts from that copy, so edits made for an earlier item never carry
        // over to a reused view.
        Object base = back.getTag(R.id.cl_root);
        if (base instanceof ConstraintSet) {
            set.clone((ConstraintSet) base);
        } else {
            ConstraintSet origin = new ConstraintSet();
            origin.clone(back);
            back.setTag(R.id.cl_root, origin);
            set.clone(origin);
        }

        // The layout depends on the total product count and not only on this item, so every tile
        // must be rebound when the count changes.
        switch (getData().size()) {
            case 1: {
                holder.setGone(R.id.iv_status, true);
                set.constrainHeight(R.id.rl_root, AppUtils.dpToPxRounded(getContext(), 120));
                set.constrainWidth(R.id.rl_root, AppUtils.dpToPxRounded(getContext(), 120));
            }
            break;
            case 2: {
                holder.setGone(R.id.iv_status, false);
                set.constrainHeight(R.id.rl_root, AppUtils.dpToPxRounded(getContext(), 120));
                set.constrainWidth(R.id.rl_root, AppUtils.dpToPxRounded(getContext(), 120));

                // Subtracting one when a header exists turns the layout position into a data
                // index. The first of two tiles drops its start constraint and gets an 8dp end
                // margin, and the second drops its end constraint and gets an 8dp start margin,
                // which leaves 16dp between them.
                if (holder.getLayoutPosition() - (hasHeaderLayout() ? 1 : 0) == 0) {
                    set.setMargin(R.id.rl_root, ConstraintSet.END, AppUtils.dpToPxRounded(getContext(), 8));
                    set.clear(R.id.rl_root, ConstraintSet.START);

                } else {
                    set.setMargin(R.id.rl_root, ConstraintSet.START, AppUtils.dpToPxRounded(getContext(), 8));
                    set.clear(R.id.rl_root, ConstraintSet.END);
                }

            }
            break;
            case 3: {
                holder.setGone(R.id.iv_status, false);
                set.constrainHeight(R.id.rl_root, AppUtils.dpToPxRounded(getContext(), 90));
                set.constrainWidth(R.id.rl_root, AppUtils.dpToPxRounded(getContext(), 90));

                // With three products, index 0 drops its start constraint, index 2 drops its end
                // constraint, and index 1 keeps the original constraints.
                if (holder.getLayoutPosition() - (hasHeaderLayout() ? 1 : 0) == 0) {
                    set.clear(R.id.rl_root, ConstraintSet.START);

                } else if (holder.getLayoutPosition() - (hasHeaderLayout() ? 1 : 0) == 2) {
                    set.clear(R.id.rl_root, ConstraintSet.END);

                }
            }
            break;
            default: {
                holder.setGone(R.id.iv_status, false);
                set.constrainHeight(R.id.rl_root, AppUtils.dpToPxRounded(getContext(), 90));
                set.constrainWidth(R.id.rl_root, AppUtils.dpToPxRounded(getContext(), 90));

                // The column is the data index modulo 3; for example, index 4 gives 1, the middle
                // column, which is tied to both sides of the root.
                int type = (holder.getLayoutPosition() - (hasHeaderLayout() ? 1 : 0)) % (3);

                switch (type) {
                    case 0: {
                        set.clear(R.id.rl_root, ConstraintSet.START);
                    }
                    break;
                    case 1: {
                        set.connect(R.id.rl_root, ConstraintSet.START, R.id.cl_root, ConstraintSet.START);
                        set.connect(R.id.rl_root, ConstraintSet.END, R.id.cl_root, ConstraintSet.END);
                    }
                    break;
                    case 2: {
                        set.clear(R.id.rl_root, ConstraintSet.END);
                    }
                }
                // Indexes above 2 fall in the second row or later and get a 16dp top margin, while
                // the first row gets none.
                if (holder.getLayoutPosition() - (hasHeaderLayout() ? 1 : 0) > 2) {
                    set.setMargin(R.id.rl_root, ConstraintSet.TOP, AppUtils.dpToPxRounded(getContext(), 16));
                } else {
                    set.setMargin(R.id.rl_root, ConstraintSet.TOP, AppUtils.dpToPxRounded(getContext(), 0));
                }
            }

        }

        // applyTo writes the edited constraints onto the children, and requestLayout makes the
        // root measure again with them.
        set.applyTo(back);

        back.setConstraintSet(null);
        back.requestLayout();

    }
}
