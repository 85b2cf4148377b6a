/*
 * Hides the soft keyboard whenever the product list's filter drawer finishes opening, by passing
 * the activity's drawer layout to hideKeyboard; other drawer events keep the base class behavior.
 */
package app.ui.listener3

import android.view.View
import app.display.hideKeyboard
import app.ui.listener2.DrawerStateListener
import com.lannenix.lannenix.newworld.activity.ProductListActivity

class FilterDrawerListener(
    private val activity: ProductListActivity
) : DrawerStateListener() {

    override fun onDrawerOpened(drawerView: View) {
        hideKeyboard(activity.binding.dlSearchListAcy)
    }

}
