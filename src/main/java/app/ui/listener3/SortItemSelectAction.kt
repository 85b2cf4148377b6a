/*
 * Applies a chosen sort option: it stores the option's id as orderBy, resets loadType to 0,
 * restyles the tabs for that type and requests the product list again.
 */
package app.ui.listener3

import com.lannenix.lannenix.bean.IdName
import com.lannenix.lannenix.newworld.activity.ProductListActivity

class SortItemSelectAction(
    private val activity: ProductListActivity
): (IdName) -> Unit {
    override fun invoke(item: IdName){
        // orderBy must be set before requestProductList so the new request uses the chosen sort.
        activity.orderBy = item.id
        activity.loadType = 0
        activity.updateTabStyle(activity.loadType)
        activity.requestProductList()
    }
}
