/*
 * Shows a row of equal-width text tabs with a rounded shadow slider behind the selected one. Child
 * 0 is always the ShadowView, so tab i is child i + 1. Selecting a tab moves the bold style and
 * animates selectionBounds from the previous tab to the new one. Each frame calls requestLayout so
 * that onLayout places the slider at the current bounds. setTabs empties the bounds, which makes
 * the next layout snap the slider onto the selected tab.
 */
package com.lannenix.lannenix.rebuild.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.display.dpToPx
import app.display.dpToPxRounded
import app.display.roundFloat
import com.lannenix.lannenix.R

/**
 * 可滑动的滑块切换组件。
 */
class SegmentedLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    companion object {
        /** 默认选择项。 */
        const val DEFAULT_INDEX = 0
    }

    /**
     * It is placed by hand in onLayout, and its own padding extends it past selectionBounds to fit
     * the blur.
     */
    private val shadowView = ShadowView(context, null).apply {
        layoutParams = ViewGroup.LayoutParams(0, 0)
        setShadow(Color.WHITE, dpToPx(context, 6f), 0f, 0f, 0x19000000)
        setRadius(2_147_483_647f)
    }
    private var onSelectedListener: ((Int) -> Unit)? = null
    @JvmField
    val selectionBounds = Rect()

    var selectedIndex: Int = DEFAULT_INDEX
        set(value) {
            if (value == field) return
            // The child for the incoming index is bolded and the child for the previous index is
            // unbolded. The offsets run from the previous tab to the incoming one.
            getChildAt(value + 1)?.let {
                val oldSelection = it as TextView
                oldSelection.paint.isFakeBoldText = true
                it.invalidate()
                getChildAt(field + 1)?.let { newSelection ->
                    val tmp = newSelection as TextView
                    tmp.paint.isFakeBoldText = false
                    newSelection.invalidate()
                    val left = oldSelection.left - tmp.left
                    val top = oldSelection.top - tmp.top
                    val right = oldSelection.right - tmp.right
                    val bottom = oldSelection.bottom - tmp.bottom
                    // If both tabs share a position, as before the first layout when every edge is
                    // 0, no animation runs.
                    if (left != 0 || top != 0 || right != 0 || bottom != 0) {
                        ValueAnimator.ofFloat(0f, 1f).run {
                            // 滑块从原选中项移动到新选中项
                            addUpdateListener { animator ->
                                val fraction = animator.animatedValue as Float
                                // At fraction 0 the bounds equal the previous tab and at 1 the
                                // incoming tab. For example, a previous left of 10 and an incoming
                                // left of 90 give 50 at fraction 0.5.
                                selectionBounds.set(
                                    (newSelection.left + left * fraction).toInt(),
                                    (newSelection.top + top * fraction).toInt(),
                                    (newSelection.right + right * fraction).toInt(),
                                    (newSelection.bottom + bottom * fraction).toInt())
                                requestLayout()
                            }
                            start()
                        }
                    }
                } ?: Unit.also {
                    // With no child for the previous index, the slider jumps straight to the
                    // incoming tab.
                    selectionBounds.set(oldSelection.left, oldSelection.top, oldSelection.right,
                        oldSelection.bottom)
                    requestLayout()
                }
            }
            // The listener runs before the field is assigned, so selectedIndex read inside it
            // still returns the previous index. An index with no child still fires the listener
            // and is stored.
            onSelectedListener?.invoke(value)
            field = value
        }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SegmentedLayout)
        val arrayRes = typedArray.getResourceId(0, -1)
        typedArray.recycle()
        orientation = HORIZONTAL
        setBackgroundResource(R.drawable.bg_default_segmented)
        val padding = dpToPxRounded(context, 4f)
        setPadding(padding, padding, padding, padding)
        // Turned off so the slider's shadow can draw into the 4dp padding around the tabs.
        clipToPadding = false
        addView(shadowView)
        if (arrayRes >= 0) {
            setTabs(resources.getStringArray(arrayRes))
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Bounds are taken from the selected tab only when they are empty, so the requestLayout
        // calls during an animation do not overwrite it.
        if (selectionBounds.isEmpty) {
            getChildAt(selectedIndex + 1)?.also {
                selectionBounds.set(it.left, it.top, it.right, it.bottom)
            }
        }
        shadowView.layout(selectionBounds.left, selectionBounds.top, selectionBounds.right,
            selectionBounds.bottom)
    }

    fun setOnSelectedListener(listener: (Int) -> Unit) {
        onSelectedListener = listener
    }

    fun setTabs(tabs: Array<String>) {
        removeViews(1, childCount - 1)
        var itemWidth = 0
        tabs.forEachIndexed { index, tab ->
            val tv = TextView(context)
            tv.text = tab
            tv.setTextColor(ContextCompat.getColor(tv.context, R.color.text_gray_800))
            tv.textSize = 12f
            tv.gravity = Gravity.CENTER_HORIZONTAL
            tv.paint.isFakeBoldText = index == selectedIndex
            val vPadding = dpToPxRounded(tv.context, 5f)
            tv.setPaddingRelative(0, vPadding, 0, vPadding)
            // The width is computed once, on the first tab, from the widest label plus twice the
            // vertical padding, with a minimum of 76dp. For example, a 100px label with 10px
            // padding gives 120px unless 76dp is larger.
            if (itemWidth <= 0) {
                val textWidth = tabs.maxOf { tv.paint.measureText(it) }
                itemWidth = roundFloat(maxOf(textWidth + vPadding * 2,
                    dpToPx(tv.context, 76f)))
            }
            tv.layoutParams = ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            tv.setOnClickListener { selectedIndex = index }
            addView(tv)
        }
        // Emptied so the next onLayout re-derives the slider from the selected tab.
        selectionBounds.setEmpty()
    }
}
