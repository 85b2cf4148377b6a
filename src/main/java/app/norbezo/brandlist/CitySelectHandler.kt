/*
 * Stores the picked city's id and shows its name, then refreshes the filter views. City id 0
 * dismisses the city popup, reloads data with loadType 2 and reloads the region list. Any other id
 * only reloads the region list.
 */
package app.norbezo.brandlist

import com.lannenix.lannenix.bean.CityIdName
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoBrandListActivity

internal class CitySelectHandler(
    private val activity: NorbeZoBrandListActivity,
    private val items: List<CityIdName>
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        val id = items[position].id
        activity.cityId = id
        activity.binding.tvArea.setText(items[position].name)
        activity.updateFilterViews()
        // Integer.parseInt throws NumberFormatException if cityId is not numeric, including an
        // empty id.
        if (Integer.parseInt(activity.cityId) == 0) {
            val popupWindow = activity.cityPopup
            popupWindow?.dismiss()
            activity.loadType = 2
            activity.loadData()
            activity.loadRegionList()
        } else {
            activity.loadRegionList()
        }
    }
}
