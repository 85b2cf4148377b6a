/*
 * Draws a span of text as a tag with a rounded outline in the main color at 12 sp. getSize
 * measures the text, stores the padded width in textWidth and reserves slightly more space. draw
 * then uses that stored width for the outline, so it depends on getSize having run first for the
 * same text.
 */
package app.home.adapter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.core.content.ContextCompat;

import app.display.AppUtils;
import com.lannenix.lannenix.R;

public class RoundedTagSpan2 extends ReplacementSpan {
  public final ActionHost presenter;
  public int textWidth;

  public RoundedTagSpan2(ActionHost presenter) {
    super();
    this.presenter = presenter;
  }

  @Override
  public void draw(
      Canvas canvas,
      CharSequence text,
      int start,
      int end,
      float x,
      int top,
      int y,
      int bottom,
      Paint paint
  ) {
    // 设置抗锯齿
    paint.setAntiAlias(true);
    // 背景矩形
    Paint.FontMetrics fm = paint.getFontMetrics();
    // The font metric top is negative, so the rectangle spans from above the baseline down to the
    // font's bottom. These metrics come from the paint's incoming size, before the 12 sp size is
    // set below.
    int rectTop = (int) (y + fm.top);
    int rectBottom = (int) (y + fm.bottom);

    //根据上下布局调整矩形位置，给文本周围添加一些边距
    RectF rect = new RectF(
        x + AppUtils.dpToPx(presenter.context9, 0.5f),
        rectTop + AppUtils.dpToPx(presenter.context9, 0.5f),
        x + textWidth - AppUtils.dpToPx(presenter.context9, 0.5f),
        rectBottom - AppUtils.dpToPx(presenter.context9, 0.5f)
    );
    paint.setColor(ContextCompat.getColor(presenter.context9, R.color.main));
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(AppUtils.dpToPx(presenter.context9, 1));
    // 绘制圆角矩形
    float cornerRadius = AppUtils.dpToPx(presenter.context9, 3);
    canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);

    // 绘制文本
    paint.setTextSize(AppUtils.spToPx(presenter.context9, 12));
    paint.setColor(ContextCompat.getColor(presenter.context9, R.color.main));
    paint.setStyle(Paint.Style.FILL);

    // 绘制文本
    canvas.drawText(
        text,
        start,
        end,
        x + AppUtils.dpToPx(presenter.context9, 8),
        y,
        paint
    );
  }

  @Override
  public int getSize(
      Paint paint,
      CharSequence text,
      int start,
      int end,
      Paint.FontMetricsInt fm
  ) {
    // Uses the same 12 sp size as draw, so the measured width matches the drawn text.
    paint.setTextSize(AppUtils.spToPx(presenter.context9, 12));
    float textWidthF = paint.measureText(text, start, end);
    //根据上下布局调整矩形大小，给文本周围添加一些边距
    textWidth =
        (int) (textWidthF + AppUtils.dpToPx(presenter.context9, 15));
    // Example at density 2: a 40 px text gives textWidth 40 + 30 = 70. The outline runs from x + 1
    // to x + 69, the text starts at x + 16, and the reserved size is 78 px, leaving 4 dp after the
    // tag.
    return (int) (
        textWidth + AppUtils.dpToPx(presenter.context9, 4)
    );
  }
}
