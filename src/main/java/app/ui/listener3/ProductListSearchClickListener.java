/*
 * Click listener that opens the search input screen from the product list, passing the list's
 * current keyword under the extra "keyword".
 */
package app.ui.listener3;

import android.content.Intent;
import android.view.View;

import com.lannenix.lannenix.SearchInputActivity;
import com.lannenix.lannenix.newworld.activity.ProductListActivity;

public final class ProductListSearchClickListener implements View.OnClickListener {
    public final ProductListActivity activity;

    public ProductListSearchClickListener(ProductListActivity productListActivity) {
        this.activity = productListActivity;
    }

    @Override
    public final void onClick(View view) {
        // With or without a coupon, the search input opens with the current keyword.
        Intent intent = new Intent(this.activity, SearchInputActivity.class);
        // The keyword is read at click time, so later changes to it are passed along. A null
        // keyword is stored as a null extra.
        intent.putExtra("keyword", this.activity.keyword);
        this.activity.startActivity(intent);
    }
}
