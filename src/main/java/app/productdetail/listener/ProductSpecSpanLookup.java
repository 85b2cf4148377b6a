/*
 * Supplies span sizes for the spec fragment's grid, read from the type of each entry in the
 * fragment's item list.
 */
package app.productdetail.listener;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lannenix.lannenix.fragment.productDetail.ProductSpecFrag;

public class ProductSpecSpanLookup extends GridLayoutManager.SpanSizeLookup {

  public final ProductSpecFrag frag;

  public ProductSpecSpanLookup(ProductSpecFrag frag) {
    this.frag = frag;
  }

  // Items of type 9 take one span, everything else the full row
  @Override public int getSpanSize(int position) {
    // Positions outside the item list, such as -1 or items.size(), fall back to a span of 3
    // instead of throwing.
    if (position >= 0
        && position < frag.items.size()
        && frag.items.get(position).getType() == 9) {
      return 1;
    } else {
      return 3;
    }
  }
}
