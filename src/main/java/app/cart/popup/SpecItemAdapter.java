/*
 * Binds the rows of the spec popup's grid, each either a quantity stepper (type 1) or a spec
 * image. The stepper shows the popup's shared quantity and enables its buttons according to maxNum
 * and the selected spec's status. Its buttons get counter listeners. Spec images get a border and
 * opacity from their selected flag and status, plus a click listener bound to that spec. All of
 * this state lives on SpecSelectPpw, so a rebind after a change redraws the rows.
 */
package app.cart.popup;

import android.content.Context;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.ProductSpecPpwItem;
import com.lannenix.lannenix.bean.Team;

import java.util.List;

import app.display.AppUtils;
import app.deeplink.DeepLinkUtils;
import app.home.adapter.base.MultiItemCommonAdapter;
import app.home.adapter.base.MultiItemTypeSupport;
import app.home.adapter.base.ViewHolder;

import androidx.core.content.ContextCompat;

public class SpecItemAdapter extends MultiItemCommonAdapter {


    public final SpecSelectPpw popup;
    /**
     * Upper limit on quantity: the plus button is disabled once quantity reaches it.
     */
    public final int maxNum;

    public SpecItemAdapter(SpecSelectPpw specSelectPpw, Context context, List list, MultiItemTypeSupport multiItemTypeSupport, int maxNum) {
        super(context, list, multiItemTypeSupport);
        this.popup = specSelectPpw;
        this.maxNum = maxNum;
    }

    @Override
    public void convert(ViewHolder viewHolder, Object obj) {
        boolean enabled = true;
        ProductSpecPpwItem productSpecPpwItem = (ProductSpecPpwItem) obj;
        int type = productSpecPpwItem.getType();
        if (type == 1) {
            viewHolder.setText(R.id.tv_num, "" + this.popup.quantity);
            // A sold-out selected spec disables the minus button, the plus button and the number,
            // whatever the quantity.
            if ("soldout".equals(popup.specs.get(popup.selectedSpecIndex).getStatus())) {
                viewHolder.getView(R.id.iv_del).setEnabled(false);
                viewHolder.getView(R.id.iv_add).setEnabled(false);
                viewHolder.getView(R.id.tv_num).setEnabled(false);
            } else {
                // Example with maxNum 5: quantity 1 disables minus and enables plus; quantity 5
                // enables minus and disables plus.
                viewHolder.getView(R.id.iv_del).setEnabled(this.popup.quantity > 1);
                viewHolder.getView(R.id.iv_add).setEnabled(this.popup.quantity >= maxNum ? false : enabled);
            }
            viewHolder.setOnClickListener(R.id.iv_del, new CounterDecrementListener(this));
            viewHolder.setOnClickListener(R.id.iv_add, new CounterIncrementListener(this));
        } else {
            Team.DataEntity.Spec spec = productSpecPpwItem.getSpec();
            SimpleDraweeView simpleDraweeView = (SimpleDraweeView) viewHolder.getView(R.id.sdv_image);
            DeepLinkUtils.loadImageWithRetry(simpleDraweeView, spec.getImage1());
            RoundingParams roundingParams = simpleDraweeView.getHierarchy().getRoundingParams();
            // Selected specs get a 1dp border, in the main color when the status is normal and a
            // fixed color otherwise; unselected specs get a 0.5dp border in bg_base.
            if (spec.isSelected()) {
                roundingParams.setBorderWidth(AppUtils.dpToPx(this.popup.context, 1.0f));
                if ("normal".equals(spec.getStatus())) {
                    roundingParams.setBorderColor(ContextCompat.getColor(this.popup.context, R.color.main));
                } else {
                    roundingParams.setBorderColor(-2236963);
                }
            } else {
                roundingParams.setBorderWidth(AppUtils.dpToPx(this.popup.context, 0.5f));
                roundingParams.setBorderColor(ContextCompat.getColor(this.popup.context, R.color.bg_base));
            }
            simpleDraweeView.getHierarchy().setRoundingParams(roundingParams);
            // Any status other than normal is drawn at half opacity, but the image still gets a
            // click listener.
            if ("normal".equals(spec.getStatus())) {
                simpleDraweeView.setAlpha(1.0f);
            } else {
                simpleDraweeView.setAlpha(0.5f);
            }
            simpleDraweeView.setOnClickListener(new SpecClickListener(this, spec));
        }
    }
}
