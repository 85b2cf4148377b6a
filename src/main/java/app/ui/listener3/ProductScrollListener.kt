/*
 * Shows the back-to-top button once the product grid is scrolled past its first item and hides it
 * again at the top. On each dispatched scroll it checks the first visible position reported by the
 * activity's grid layout manager.
 */
package app.ui.listener3

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.listener2.ScrollTrackingListener
import com.lannenix.lannenix.newworld.activity.ProductListActivity

class ProductScrollListener(
    private val activity: ProductListActivity
) : ScrollTrackingListener() {

    override fun dispatchScroll(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val firstVisibleItemPosition = activity.gridLayoutManager.findFirstVisibleItemPosition()
        // A position of 0 hides the button, and so does -1, which is RecyclerView.NO_POSITION when
        // nothing is visible.
        if (firstVisibleItemPosition >= 1) {
            activity.binding.backToTop.visibility = View.VISIBLE
        } else {
            activity.binding.backToTop.visibility = View.GONE
        }
    }
}
