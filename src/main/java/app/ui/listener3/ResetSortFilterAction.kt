/*
 * Closes the sort and filter panel. It restyles the sort tab according to whether the current
 * orderBy matches a sort option, fades the filter layout out over 150ms and hides it at the end,
 * then clears the open tab in the top navigation adapter.
 */
package app.ui.listener3

import android.animation.ObjectAnimator
import com.lannenix.lannenix.R
import com.lannenix.lannenix.newworld.activity.ProductListActivity
import androidx.core.content.ContextCompat

/**
 * @Description     :重置筛选
 */
class ResetSortFilterAction(
    private val activity: ProductListActivity
) : () -> Unit {

    override fun invoke() {
        activity.filterListBean.sort_nav.apply {
            // The loop stops at the first option whose id equals orderBy and paints the tab in the
            // main color. Each earlier non-match paints it grey first, so the tab ends grey when
            // nothing matches, and an empty sort_nav leaves it unchanged.
            for (sortNav in this) if (activity.orderBy == sortNav.id) {
                activity.binding.arrowIcon.setImageResource(R.drawable.ic_arrow_down_main)
                activity.binding.sortText.setTextColor(ContextCompat.getColor(activity, R.color.main))
                break
            } else {
                activity.binding.arrowIcon.setImageResource(R.drawable.ic_arrow_down_gray)
                activity.binding.sortText.setTextColor(ContextCompat.getColor(activity, R.color.text_gray_800))
            }
        }
        val animator = ObjectAnimator
            .ofFloat(activity.binding.filterLayout, "alpha", 1.0f, 0.0f)
        animator.duration = 150
        animator.start()
        // The listener is added after start, but it still receives the end callback once the 150ms
        // fade finishes.
        animator.addListener(FilterViewHideListener(activity))
        // Resetting selectedPosition to -1 and refreshing the adapter closes whichever top tab was
        // open.
        activity.topNavAdapter.apply {
            selectedPosition = -1
            notifyDataSetChanged()
        }
    }
}
