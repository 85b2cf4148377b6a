/*
 * Flips the product list between layout types 0 and 1 when its view is clicked. The new type is
 * written to the activity field, saved under product_list_type in the config preferences, shown by
 * swapping the toggle icon, copied onto the list items, and then redrawn by the adapter.
 */
package app.ui.listener3;

import android.content.SharedPreferences;
import android.view.View;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.ProductListItem;
import com.lannenix.lannenix.newworld.activity.ProductListActivity;

public final class ListTypeToggleClickListener implements View.OnClickListener{
    public final ProductListActivity activity;


    public ListTypeToggleClickListener(ProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        ProductListActivity activity = this.activity;
        // Only a current value of 1 switches to 0. Any other value switches to 1.
        if(activity.productListType ==1){
            activity.productListType =0;
            SharedPreferences sharedPreferences = activity.getSharedPreferences("config", 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("product_list_type", 0);
            editor.commit();
            activity.getBinding().ivListType.setImageResource(R.drawable.ic_product_list_2);
        }else {
            activity.productListType =1;
            SharedPreferences sharedPreferences = activity.getSharedPreferences("config", 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("product_list_type", 1);
            editor.commit();
            activity.getBinding().ivListType.setImageResource(R.drawable.ic_product_list_1);
        }
        for (ProductListItem item : activity.productItems) {
            // Only items of type 0 or 1 take the new layout, and other item types keep theirs.
            if (item.getItemType() == 1 || item.getItemType() == 0) {
                item.setType(activity.productListType);
            }
        }
        activity.productAdapter.notifyDataSetChanged();
    }
}
