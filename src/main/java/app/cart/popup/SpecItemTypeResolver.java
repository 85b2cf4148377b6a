/*
 * Maps each ProductSpecPpwItem to a view type equal to the item's own type, and each type to a
 * layout: type 1 gets the stepper layout and any other type gets the spec image layout.
 */
package app.cart.popup;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.ProductSpecPpwItem;

import app.home.adapter.base.MultiItemTypeSupport;

public class SpecItemTypeResolver implements MultiItemTypeSupport {
    public SpecItemTypeResolver(SpecSelectPpw popup) {
    }

    @Override
    public int getViewType(int position, Object o) {
        ProductSpecPpwItem item = (ProductSpecPpwItem) o;
        return item.getType();
    }

    @Override
    public int getItemLayoutId(int type) {
        if (type == 1) {
            return R.layout.item_product_spec_ppw_selector;
        }
        return R.layout.item_rv_spec_select_ppw;
    }
}
