/*
 * Jumps the product list back to its first item on click. It first stops any running fling so the
 * jump is not undone, then puts position 0 at offset 0 without animation.
 */
package app.ui.listener3

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.lannenix.lannenix.newworld.activity.ProductListActivity

class ScrollToTopClickListener(private val activity: ProductListActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val positionStart = 0
        activity.binding.recyclerView.stopScroll()
        // This cast requires the recycler's layout manager to be a GridLayoutManager.
        val mLayoutManager = activity.binding.recyclerView.layoutManager as GridLayoutManager
        mLayoutManager.scrollToPositionWithOffset(positionStart, 0)
    }
}
