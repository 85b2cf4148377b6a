/*
 * Opens the product question-and-answer activity from the spec list. It puts the fragment's
 * product id, built by MessageBuilders.appendIntAndString, under the "productId" extra and the
 * caller's ask flag under "ask".
 */
package app.productdetail.listener;

import android.content.Intent;

import app.home.adapter.ProductSpecAdapter;
import app.ui.util.MessageBuilders;

import com.lannenix.lannenix.fragment.productDetail.ProductSpecFrag;
import com.lannenix.lannenix.newworld.activity.ProductQAActivity;

public class ProductSpecQaListener implements ProductSpecAdapter.ProductSpecListener {

  public final ProductSpecFrag frag;

  public ProductSpecQaListener(ProductSpecFrag frag) {
    this.frag = frag;
  }

  @Override public void openQa(boolean ask) {
    frag.startActivity(new Intent(frag.activity, ProductQAActivity.class).putExtra("productId",
        MessageBuilders.appendIntAndString(new StringBuilder(), frag.productId, ""))
        .putExtra("ask", ask));
  }
}
