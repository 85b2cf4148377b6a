/*
 * When invoked, hides the activity's mask view and turns the category arrow back to its down icon.
 */
package app.norbezo.brandlist

import android.view.View
import com.lannenix.lannenix.R
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoBrandListActivity

internal class CategoryArrowResetHandler(
    private val activity: NorbeZoBrandListActivity
) : () -> Unit {
    override fun invoke() {
        activity.binding.viewMask.setVisibility(View.GONE)
        activity.binding.ivCategoryArrow.setImageResource(R.drawable.ic_brand_list_down)
    }
}
