/*
 * Draws a run of text as a tag with a rounded outline, both in the main color, inside a spanned
 * string. getSize measures the text at 12sp and stores textWidth. draw reads textWidth for the
 * outline's right edge, so a getSize call must come before draw. Every dp and sp size goes through
 * the adapter's context.
 */
package app.home.adapter

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import app.display.dpToPx
import app.display.spToPx
import com.lannenix.lannenix.R
import androidx.core.content.ContextCompat

/**
 * textWidth is overwritten by each getSize call, so one instance sizes its border to whatever text
 * it measured last.
 */
class BorderTagSpan(val adapter: ProductListAdapter) : ReplacementSpan() {

    /**
     * Set in getSize to the text width plus 15dp; draw uses it as the border's right edge, measured from x.
     */
    var textWidth = 0

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int,
                      x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        //抗锯齿
        paint.isAntiAlias = true
        //获取字体高度
        val fontMetrics = paint.fontMetrics
        //实际要绘制的textView的上下边界,代入ReplacementSpan的onDraw方法的y参数是基线值
        val mTop = (y + fontMetrics.top).toInt()
        // fontMetrics.top is negative and y is the baseline, so mTop..mBottom covers the full font
        // height at this text size, not the whole line.
        val mBottom = (y + fontMetrics.bottom).toInt()

        // The 0.5dp inset on every side keeps the 1dp stroke inside the span's area, because a
        // stroke is centred on the rectangle's edge.
        val rectF = RectF(
            x + dpToPx(adapter.context, 0.5f),
            mTop + dpToPx(adapter.context, 0.5f),
            x + textWidth - dpToPx(adapter.context, 0.5f),
            mBottom - dpToPx(adapter.context, 0.5f)
        )

        //画空心圆角矩形边框
        paint.color = ContextCompat.getColor(adapter.context, R.color.main)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = dpToPx(adapter.context, 1.0f)
        canvas.drawRoundRect(rectF, dpToPx(adapter.context, 2.0f), dpToPx(adapter.context, 2.0f), paint)

        //绘制文字
        paint.textSize = spToPx(adapter.context, 12f)
        paint.color = ContextCompat.getColor(adapter.context, R.color.main)
        paint.style = Paint.Style.FILL
        // The text starts 8dp after x. With 15dp added to the measured width, about 7dp of space
        // is left before the right border.
        canvas.drawText(text, start, end, x + dpToPx(adapter.context, 8f), y.toFloat(), paint)
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        paint.textSize = spToPx(adapter.context, 12f)
        val mTextWidth = paint.measureText(text, start, end)
        textWidth = (mTextWidth + dpToPx(adapter.context, 15f)).toInt()
        // The extra 6dp leaves a gap after the border. For example, 40px of text at density 2
        // gives textWidth 40 + 30 = 70, and the span reports 70 + 12 = 82px.
        return (textWidth + dpToPx(adapter.context, 6f)).toInt()
    }

}
