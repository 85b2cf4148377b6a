/*
 * Shows spec thumbnails for a team, styling each by its selected flag and soldout status, and can
 * put an overflow count on the sixth cell. The cells come from the bound list, while the overflow
 * count reads the separate specs list. The owner's context supplies dp conversions and colours.
 */
package app.home.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Team;

import java.util.List;

import app.display.AppUtils;
import app.deeplink.DeepLinkUtils;
import app.home.adapter.base.CommonRecyclerAdapter;
import app.home.adapter.base.ViewHolder;

public class TeamSpecAdapter extends CommonRecyclerAdapter {
    public final ProductSpecAdapter owner;
    public final List specs;

    public TeamSpecAdapter(ProductSpecAdapter owner, Context context, int layoutId, List list, List specs) {
        super(context, layoutId, list);
        this.owner = owner;
        this.specs = specs;
    }

    @Override
    public void convert(ViewHolder viewHolder, Object item) {
        Team.DataEntity.Spec dataEntity =  (Team.DataEntity.Spec)item;
        SimpleDraweeView imageView = (SimpleDraweeView) viewHolder.getView(R.id.sdv_image);
        DeepLinkUtils.loadImageWithRetry(imageView, dataEntity.getImage1());
        // The rounding params are taken from the image hierarchy, changed, and set back so that
        // the new border is applied.
        RoundingParams roundingParams = imageView.getHierarchy().getRoundingParams();
        // A selected spec gets a 1dp border, in the main colour or in grey when sold out. An
        // unselected spec gets a 0.5dp border in bg_base.
        if (dataEntity.getSelected() == 1) {
            roundingParams.setBorderWidth(AppUtils.dpToPx(owner.context, 1));
            if ("soldout".equals(dataEntity.getStatus())) {
                roundingParams.setBorderColor(0xFFDDDDDD);
            } else {
                roundingParams.setBorderColor(ContextCompat.getColor(owner.context, R.color.main));
            }
        } else {
            roundingParams.setBorderWidth(AppUtils.dpToPx(owner.context, 0.5f));
            roundingParams.setBorderColor(ContextCompat.getColor(owner.context, R.color.bg_base));
        }
        imageView.getHierarchy().setRoundingParams(roundingParams);
        // Sold-out specs are drawn at half opacity whether or not they are selected.
        if ("soldout".equals(dataEntity.getStatus())) {
            imageView.setAlpha(0.5f);
        } else {
            imageView.setAlpha(1f);
        }


        // Position 5 is the sixth cell. With 9 specs it shows "+3", the number of specs beyond the
        // first six. At any other position, or with 6 or fewer specs, the label is hidden, which
        // also clears it on recycled holders.
        if (viewHolder.getAdapterPosition() == 5 && specs.size() > 6) {
            viewHolder.setVisible(R.id.tv_more, true);

            viewHolder.setText(R.id.tv_more, "+" + (specs.size() - 6));
        } else {
            viewHolder.setVisible(R.id.tv_more, false);
        }
    }
}
