/*
 * Shows the product promotion dialog and passes the promotion list under the key "promotionList"
 * as a parcelable list. The list must be an ArrayList of Parcelable items for the cast and the
 * bundle to work. The adapter's listener must be a ProductSpecQaListener, because its fragment's
 * child fragment manager hosts the dialog.
 */
package app.home.adapter;

import android.os.Bundle;
import android.view.View;

import app.productdetail.listener.ProductSpecQaListener;
import com.lannenix.lannenix.newworld.dialog.ProductPromotionDialogFragment;

import java.util.ArrayList;
import java.util.List;

public final class PromotionListClickListener implements android.view.View.OnClickListener {
  public final ProductSpecAdapter owner;
  public final List promotionList;
  @Override
  public final void onClick(View v) {
    ProductPromotionDialogFragment dialogFragment = new ProductPromotionDialogFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelableArrayList("promotionList", (ArrayList) this.promotionList);
    dialogFragment.setArguments(bundle);
    dialogFragment.show(((ProductSpecQaListener) owner.listener).frag.getChildFragmentManager(),
        (String) null);
  }

  public PromotionListClickListener(ProductSpecAdapter adapter, List promotionList) {
    this.owner = adapter;
    this.promotionList = promotionList;
  }
}
