/*
 * Maps a picked position to its brand id, stores it, restarts paging at page 1 with loadType 2,
 * refreshes the filters and reloads data. The position must be within items.
 */
package app.norbezo.brandlist

import com.lannenix.lannenix.bean.IdName
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoBrandListActivity

internal class BrandSelectHandler(
    private val activity: NorbeZoBrandListActivity,
    private val items: List<IdName>
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        val id = items[position].id
        activity.brandId = id
        activity.page = 1
        activity.loadType = 2
        activity.updateFilterViews()
        activity.loadData()
    }
}
