/*
 * After each edit of the minimum-price field, copies the text into the adapter's minPrice and the
 * bound item's min, so both hold the same string, even an empty one.
 */
package app.home.adapter

import android.text.Editable
import app.ui.listener2.SimpleTextWatcher
import com.lannenix.lannenix.bean.ProductListFilterItem

class MinPriceWatcher(
    val  owner: FilterFragment,
    val filterItem: ProductListFilterItem
) : SimpleTextWatcher() {
    override fun afterTextChanged(s: Editable) {
        owner.minPrice = s.toString()
        filterItem.filterIdName.min = owner.minPrice
    }
}
