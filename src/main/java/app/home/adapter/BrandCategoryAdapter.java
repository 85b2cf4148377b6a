/*
 * Renders a flat list of brand category entries. Rows of type 2 are group headers, and all other
 * types are selectable entries. A tap on an entry is passed by position to the public listener
 * field, which callers must set before any entry can be tapped.
 */
package app.home.adapter;

import android.content.Context;
import android.widget.TextView;

import app.home.adapter.base.MultiItemCommonAdapter;
import app.home.adapter.base.MultiItemTypeSupport;
import app.home.adapter.base.ViewHolder;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.response.BrandDetailCategoryItem;

import java.util.List;

public class BrandCategoryAdapter extends MultiItemCommonAdapter {
    /**
     * Receives the adapter position of a tapped entry. BrandCategorySelectListener reads this
     * field at click time.
     */
    public BrandCategoryCallback listener;

    public BrandCategoryAdapter(Context context, List<BrandDetailCategoryItem> items) {
        super(context, items,
                new MultiItemTypeSupport() {
                    @Override
                    public int getViewType(int position, Object o) {
                        return ((BrandDetailCategoryItem) o).getItemType();
                    }

                    @Override
                    public int getItemLayoutId(int viewType) {
                        if (viewType == 2) {
                            return R.layout.item_rv_brand_category_group;
                        } else {
                            return R.layout.item_rv_brand_category_group_item;
                        }
                    }
                });
    }

    @Override
    public void convert(ViewHolder holder, Object o) {
        BrandDetailCategoryItem item = (BrandDetailCategoryItem) o;
        // The view type from getViewType decides which layout was inflated. Headers only get their
        // name. Entries also show their checked state as selection and get a new click listener on
        // every bind.
        if (holder.getItemViewType() == 2) {
            holder.setText(R.id.tv_groupName_brandCategoryGroupRvItem, item.getName());
        } else {
            TextView tvGroupItemName = (TextView) holder.getView(R.id.tv_groupItemName_brandCategoryGroupItemRvItem);
            tvGroupItemName.setText(item.getName());
            tvGroupItemName.setSelected(item.isChecked());
            tvGroupItemName.setOnClickListener(new BrandCategorySelectListener(this, holder));
        }
    }

    public interface BrandCategoryCallback {
        void onCategoryClick(int position);
    }
}
