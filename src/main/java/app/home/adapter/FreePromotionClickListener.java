/*
 * Click handler that shows ProductFreePromotionDialogFragment with the spec's send-product-popup
 * promotions as its promotionList argument. The dialog goes on the child fragment manager of the
 * fragment held by the owner adapter's listener, which must be a ProductSpecQaListener.
 */
package app.home.adapter;

import android.os.Bundle;
import android.view.View;

import app.productdetail.listener.ProductSpecQaListener;
import com.lannenix.lannenix.bean.Team;
import com.lannenix.lannenix.bean.response.ProductSpecItem;
import com.lannenix.lannenix.newworld.dialog.ProductFreePromotionDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Shows the free promotion dialog for the product spec.
 */
public final class FreePromotionClickListener implements View.OnClickListener {
    public final ProductSpecAdapter owner;
    public final ProductSpecItem spec;

    public FreePromotionClickListener(ProductSpecAdapter owner, ProductSpecItem spec) {
        this.owner = owner;
        this.spec = spec;
    }

    @Override
    public void onClick(View view) {
        ProductSpecItem s = spec;
        ProductSpecAdapter.ProductSpecListener l = owner.listener;
        List<Team.DataEntity.PromotionsEntity> promotions = s.getDataEntity().getSend_product_popup();
        ProductSpecQaListener listener = (ProductSpecQaListener) l;
        // requireNonNull throws here when the adapter has no listener, before any dialog is
        // created.
        Objects.requireNonNull(listener);
        ProductFreePromotionDialogFragment fragment = new ProductFreePromotionDialogFragment();
        Bundle bundle = new Bundle();
        // For this cast the promotions list must be an ArrayList at runtime, and its elements must
        // be Parcelable to go into the bundle.
        bundle.putParcelableArrayList("promotionList", (ArrayList) promotions);
        fragment.setArguments(bundle);
        // With a null tag the dialog is added without a tag for later lookup.
        fragment.show(listener.frag.getChildFragmentManager(), (String) null);
    }
}
