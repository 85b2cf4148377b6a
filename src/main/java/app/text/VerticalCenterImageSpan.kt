/*
 * Draws an image span centred vertically in its line. On API 29 and up the span uses the
 * platform's ALIGN_CENTER. Older versions are built with ALIGN_BOTTOM, and draw places the image
 * itself.
 */
package app.text

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Build
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan

// API 29 以下手动将图片垂直居中绘制
internal class VerticalCenterImageSpan(context: Context, drawableRes: Int) :
  ImageSpan(context, drawableRes, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) DynamicDrawableSpan.ALIGN_CENTER else DynamicDrawableSpan.ALIGN_BOTTOM) {

  override fun draw(
    canvas: Canvas, text: CharSequence,
    start: Int, end: Int, x: Float,
    top: Int, y: Int, bottom: Int, paint: Paint
  ) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      super.draw(canvas, text, start, end, x, top, y, bottom, paint)
      return
    }

    val b = drawable
    canvas.save()
    // Takes the line's midpoint minus half the drawable height: with top 0, bottom 40 and a
    // 20-pixel drawable, transY is 10.
    val transY = (bottom - top) / 2f + top - b.bounds.height() / 2f
    canvas.translate(x, transY)
    b.draw(canvas)
    canvas.restore()
  }
}
