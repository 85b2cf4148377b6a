/*
 * Takes a picked area id and city name, stores the id, shows the name, refreshes the filter views,
 * then reloads data with loadType 2.
 */
package app.norbezo.brandlist

import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoBrandListActivity

internal class AreaSelectHandler(
    private val activity: NorbeZoBrandListActivity
) : Function2<String, String, Unit> {
    override fun invoke(id: String, cityName: String) {
        activity.areaId = id
        activity.binding.tvArea.text = cityName
        activity.updateFilterViews()
        activity.loadType = 2
        activity.loadData()
    }
}
