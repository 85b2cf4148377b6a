/*
 * Builds and binds one gallery ad cell for a banner. createView inflates the cell layout and keeps
 * the root in itemView. UpdateUI casts the data to a HomeModuleData.DataBean, fills the cover
 * image view from it and attaches a click listener that gets the owning adapter's item.
 */
package app.home.adapter;

import static app.display.AppUtils.dpToPx;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.convenientbanner.holder.Holder;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.response.HomeModuleData;
import com.lannenix.lannenix.view.CoverSimpleDraweeView;

/**
 * Holder for one gallery ad cell. createView must run before UpdateUI, because UpdateUI reads
 * itemView.
 */
public class GalleryAdHolder implements Holder<Object> {
    public View itemView;
    public final AdItemAdapter owner;

    public GalleryAdHolder(AdItemAdapter adapter) {
        this.owner = adapter;
    }

    @Override
    public void UpdateUI(Context context, int position, Object data) {
        // Any other data type makes this cast throw a ClassCastException.
        HomeModuleData.DataBean dataBean = (HomeModuleData.DataBean) data;
        CoverSimpleDraweeView csdv = itemView.findViewById(R.id.csdv_coverSdvItem);
        csdv.setImageUrl(dataBean.getImg());
        csdv.setTextVisible(dataBean.getFinished());
        csdv.setBrandLogoCoverVisible(dataBean.getShowCover());
        // The same 8dp radius, converted to pixels, is applied to all four corners.
        float radius = dpToPx(context, 8);
        csdv.setCornerRadii(radius, radius, radius, radius);
        itemView.setOnClickListener(new ModuleDataClickListener(this, owner.item, dataBean, context));
    }

    @Override
    public View createView(Context context) {
        // With a null parent, the layout attributes on the inflated root are not resolved against
        // any container.
        this.itemView = LayoutInflater.from(context).inflate(R.layout.item_ad_gallery, null);
        return itemView;
    }
}
