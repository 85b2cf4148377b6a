/*
 * Sets the product list's filter layout to GONE when an animation it listens to ends, so a
 * faded-out panel stops taking space and touches. The start, cancel and repeat callbacks do
 * nothing.
 */
package app.ui.listener3

import android.animation.Animator
import android.view.View
import com.lannenix.lannenix.newworld.activity.ProductListActivity

class FilterViewHideListener(private val activity: ProductListActivity) : Animator.AnimatorListener {
    override fun onAnimationEnd(animator: Animator) {
        activity.binding.filterLayout.visibility = View.GONE
    }

    override fun onAnimationStart(animator: Animator){}

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}
}
