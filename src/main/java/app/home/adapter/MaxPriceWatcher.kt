/*
 * After each edit of the maximum-price field, copies the text into the adapter's maxPrice and the
 * bound item's max, so both hold the same string, even an empty one.
 */
package app.home.adapter

import android.text.Editable
import app.ui.listener2.SimpleTextWatcher
import com.lannenix.lannenix.bean.ProductListFilterItem

class MaxPriceWatcher(
    val owner: FilterFragment,
    val filterItem: ProductListFilterItem
) : SimpleTextWatcher() {
    override fun afterTextChanged(s: Editable) {
        owner.maxPrice = s.toString()
        filterItem.filterIdName.max = owner.maxPrice
    }
}
