/*
 * Tells the product grid how many spans each row uses, based on the item type at that position in
 * the activity's productItems. Types 1 and 4 take 1 span, and every other type, including 0, takes
 * 2.
 */
package app.ui.listener3

import androidx.recyclerview.widget.GridLayoutManager
import com.lannenix.lannenix.newworld.activity.ProductListActivity

class ProductSpanSizeLookup(
    private val activity: ProductListActivity
): GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // 类型 1 和 4 占半行，其余占整行
        return when (activity.productItems[position].itemType) {
            0 -> 2
            1 -> 1
            4 -> 1
            else -> 2
        }
    }
}
