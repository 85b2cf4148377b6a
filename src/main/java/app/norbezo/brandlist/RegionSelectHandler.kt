/*
 * Applies a picked category and optional sub-category, restarts paging, and clears any city and
 * area choice with a fixed area label. It then refreshes the filters and reloads both data and the
 * region list.
 */
package app.norbezo.brandlist

import com.lannenix.lannenix.bean.SubIdName
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoBrandListActivity

internal class RegionSelectHandler(
    private val activity: NorbeZoBrandListActivity,
    private val items: List<SubIdName>
) : Function2<Int, Int, Unit> {
    override fun invoke(pidPosition: Int, idPosition: Int) {
        activity.categoryId = items[pidPosition].id
        // An idPosition of -1 means no sub-category was picked, so subCategoryId becomes empty.
        activity.subCategoryId = if (idPosition != -1) items[pidPosition].sub_cate[idPosition].id else ""
        activity.page = 1
        activity.loadType = 2
        activity.cityId = ""
        activity.areaId = ""
        activity.binding.tvArea.setText("地区")
        activity.updateFilterViews()
        activity.loadData()
        activity.loadRegionList()
    }
}
