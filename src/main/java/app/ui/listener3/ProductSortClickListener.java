/*
 * Switches the product list to sorting by review and reloads it. The tab arrow goes back to its
 * normal icon and the review tab is highlighted.
 */
package app.ui.listener3;

import android.view.View;

import androidx.core.content.ContextCompat;
import ui.binding.ProductListBinding;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.activity.ProductListActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ProductSortClickListener implements View.OnClickListener {
    public final ProductListActivity activity;

    public ProductSortClickListener(ProductListActivity productListActivity) {
        this.activity = productListActivity;
    }

    @Override
    public final void onClick(View view) {
        ProductListActivity productListActivity = this.activity;
        Intrinsics.checkNotNullParameter(productListActivity, "this$0");
        ProductListBinding productListBinding = productListActivity.binding;
        if (productListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The arrow is reset because review ordering has no up or down direction.
        productListBinding.ivTabArrow.setImageResource(R.drawable.ic_arrow_normal);
        ProductListBinding productListBinding2 = productListActivity.binding;
        if (productListBinding2 != null) {
            productListBinding2.tvReview.setTextColor(ContextCompat.getColor(productListActivity, R.color.main));
            // loadType 0 and the orderBy value are set before the request, so the new query uses
            // them.
            productListActivity.loadType = 0;
            productListActivity.orderBy = "review";
            // The tab style index 4 is used for the review tab.
            productListActivity.updateTabStyle(4);
            productListActivity.requestProductList();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
