/*
 * Outlines text using a second, unattached TextView built from the same attributes, whose paint
 * strokes instead of filling. Measurement, layout, text, size, gravity, visibility and layout
 * params are copied onto it. onDraw paints it first, so the normal filled text covers the inner
 * half of the stroke.
 */
package com.lannenix.lannenix.rebuild.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.lannenix.lannenix.R

class StrokeTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    private val strokeView = TextView(context, attrs).apply {
        paint.style = Paint.Style.STROKE
    }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView).run {
            // Both default to 0, and a color of 0 is transparent, so no outline shows unless the
            // attribute is set.
            val width = getDimension(1, 0f)
            val color = getColor(0, 0)
            strokeView.paint.strokeWidth = width
            strokeView.setTextColor(color)
            invalidate()
            recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // draw() does not offset by the view's left and top, so only the size given in onLayout
        // matters and the outline lands at this view's origin.
        strokeView.draw(canvas)
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        strokeView.layout(left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        strokeView.measure(widthMeasureSpec, heightMeasureSpec)
    }

    // 父类构造期间会回调以下方法，此时描边视图尚未创建
    override fun setGravity(gravity: Int) {
        super.setGravity(gravity)
        strokeView?.gravity = gravity
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        super.setLayoutParams(params)
        strokeView.layoutParams = params
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType) {
        super.setText(text, type)
        strokeView?.setText(text, type)
    }

    override fun setTextSize(unit: Int, size: Float) {
        super.setTextSize(unit, size)
        strokeView?.setTextSize(unit, size)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        strokeView?.visibility = visibility
    }
}
