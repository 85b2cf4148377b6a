/*
 * Draws a rounded rectangle filled with one color, with a paint shadow layer and an optional
 * outline. setShadow derives a padding from the blur and offsets. layout grows the view by that
 * padding on every side, and onDraw insets the shape by it again. The shape therefore keeps the
 * bounds the parent passed, while the shadow draws in the margin.
 */
package com.lannenix.lannenix.rebuild.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.display.roundFloat
import com.lannenix.lannenix.R

/**
 * 阴影效果的View。
 *
 * @param context 运行环境。
 * @param attrs XML属性。
 */
class ShadowView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val bounds = RectF()
    private val path = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var shadowColor = 0
    /**
     * Holds x and y radius pairs in the corner order Path.addRoundRect expects: top-left,
     * top-right, bottom-right, bottom-left.
     */
    private val cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
    private var strokeWidth = 0f
    private var strokeColor = 0

    /** 阴影在四边所需的内边距。 */
    var padding = 0f
        private set

    init {
        // Software rendering keeps the shadow layer visible on the path, because hardware
        // acceleration draws shadow layers on shapes only from API 28.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        context.obtainStyledAttributes(attrs, R.styleable.ShadowView).run {
            setShadow(getColor(3, 0),
                getDimension(0, 0f),
                getDimension(4, 0f),
                getDimension(5, 0f),
                getColor(7, 0))
            strokeWidth = getDimension(9, 0f)
            strokeColor = getColor(8, 0)
            invalidate()
            // A non-negative uniform radius overrides the four per-corner attributes, which are
            // read only when it is absent (default -1).
            getDimension(6, -1f).let {
                if (it >= 0f) {
                    setRadius(it)
                    return@let
                } else {
                    setCornerRadii(getDimension(10, 0f), getDimension(11, 0f),
                        getDimension(2, 0f), getDimension(1, 0f))
                }
            }
            recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // 计算圆角矩形路径。
        bounds.set(padding, padding, width - padding, height - padding)
        path.reset()
        path.addRoundRect(bounds, cornerRadii, Path.Direction.CW)
        // 填充并绘制阴影。
        with(paint) {
            style = Paint.Style.FILL
            color = shadowColor
            canvas.drawPath(path, this)
            // 最后绘制描边。
            style = Paint.Style.STROKE
            // The same paint draws the outline, so the outline carries the shadow layer too.
            this.strokeWidth = this@ShadowView.strokeWidth
            color = strokeColor
            canvas.drawPath(path, this)
        }
    }

    /**
     * 设置四边圆角。
     *
     * @param topStart 左上角圆角半径。
     * @param topEnd 右上角圆角半径。
     * @param bottomEnd 右下角圆角半径。
     * @param bottomStart 左下角圆角半径。
     */
    fun setCornerRadii(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float) {
        cornerRadii[0] = topStart
        cornerRadii[1] = topStart
        cornerRadii[2] = topEnd
        cornerRadii[3] = topEnd
        cornerRadii[4] = bottomEnd
        cornerRadii[5] = bottomEnd
        cornerRadii[6] = bottomStart
        cornerRadii[7] = bottomStart
        invalidate()
    }

    /**
     * 仿Css阴影效果。
     * 注意：这里的内边距，是四边尺寸；
     * 在外部调用“[layout]”方法时，已帮忙计算四边尺寸。
     *
     * @param color 填充颜色。
     * @param blurRadius 模糊半径。
     * @param dx 横向偏移。
     * @param dy 纵向偏移。
     * @param shadowColor 阴影颜色。
     */
    fun setShadow(color: Int, blurRadius: Float, dx: Float, dy: Float, shadowColor: Int) {
        // For example, a 12px blur with dx 0 and dy 4 gives 4 + 18 = 22px on all four sides. The
        // first argument is stored as the fill color, and the last one colors the shadow.
        padding = maxOf(dx, dy) + blurRadius.times(1.5f)
        this.shadowColor = color
        paint.setShadowLayer(blurRadius, dx, dy, shadowColor)
        invalidate()
    }

    override fun layout(l: Int, t: Int, r: Int, b: Int) {
        // Rounds each expanded edge, so with a padding of 22 a layout from 100 to 200 becomes 78
        // to 222.
        super.layout(roundFloat(l - padding),
            roundFloat(t - padding),
            roundFloat(r + padding),
            roundFloat(b + padding))
    }

    /**
     * 设置四边圆角。
     *
     * @param cornerRadius 圆角半径。
     */
    fun setRadius(cornerRadius: Float) {
        setCornerRadii(cornerRadius, cornerRadius, cornerRadius, cornerRadius)
    }
}
