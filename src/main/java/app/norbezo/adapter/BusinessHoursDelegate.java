/*
 * Binds one business-time row, a name and a time, into a shop detail holder, and sizes the name
 * column from the nameTextWidth stored on the shared about holder. That width is read again on
 * every bind, so whatever value the about holder carries when a row binds is the width that row
 * gets.
 */
package app.norbezo.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.display.AppUtils;
import app.ui.base.BaseListAdapter;
import com.lannenix.lannenix.bean.NorbeZoShop;
import com.lannenix.lannenix.newworld.norbezo.adapter.NorbeZoShopDetailAdapter;

public class BusinessHoursDelegate extends BaseListAdapter {
    /**
     * Shared with the other rows of the same about section, so every row reads the same stored
     * name width.
     */
    public final NorbeZoShopDetailAdapter.AboutViewHolder aboutHolder;
    public final ViewGroup parent;

    public BusinessHoursDelegate(NorbeZoShopDetailAdapter.AboutViewHolder aboutViewHolder, ViewGroup viewGroup) {
        this.aboutHolder = aboutViewHolder;
        this.parent = viewGroup;
    }

    @Override // app.ui.base.BaseListAdapter
    public void bindItem(BaseListAdapter.BaseViewHolder2 holder, Object item) {
        NorbeZoShop.BusinessTime businessTime = (NorbeZoShop.BusinessTime) item;
        NorbeZoShopDetailAdapter.BusinessHoursHolder businessHoursHolder = (NorbeZoShopDetailAdapter.BusinessHoursHolder) holder;
        float nameTextWidth = this.aboutHolder.nameTextWidth;
        // Column width is the stored name width plus 15dp in pixels, truncated to int; e.g. a
        // 120.6px name width and 15dp converting to 30px give 150.
        int width = (int) (AppUtils.dpToPx(this.parent.getContext(), 15.0f) + nameTextWidth);
        // Set on each bind, so a recycled holder takes the current width rather than the one from
        // its last item.
        businessHoursHolder.tvName.getLayoutParams().width = width;
        businessHoursHolder.tvName.setText(businessTime.getName());
        businessHoursHolder.tvTime.setText(businessTime.getTime());
    }

    @Override // app.ui.base.BaseListAdapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new NorbeZoShopDetailAdapter.BusinessHoursHolder(viewGroup);
    }
}
