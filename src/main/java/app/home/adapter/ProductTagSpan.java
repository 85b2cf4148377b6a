/*
 * Draws text as an outlined tag with rounded corners in the main color, for use inside spannable
 * text in the order-review list. getSize measures the text at 12sp, adds padding and stores the
 * tag width in a field. draw then reads that field, so getSize must run first for each layout.
 * Both methods get their context for density conversion from the owning adapter.
 */
package app.home.adapter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.core.content.ContextCompat;

import app.display.AppUtils;
import com.lannenix.lannenix.R;

public class ProductTagSpan extends ReplacementSpan {
  /**
   * Box width in pixels. getSize sets it, and draw uses it for the right edge of the outline.
   */
  public int width;
  public final OrderReviewAdapter owner;

  public ProductTagSpan(OrderReviewAdapter owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
    paint.setAntiAlias(true);
    Paint.FontMetrics fontMetrics = paint.getFontMetrics();
    // The box height comes from the paint's font metrics around the baseline y, not from the
    // line's top and bottom parameters.
    top = (int) (fontMetrics.top + ((float) y));
    int bottom2 = (int) (((float) y) + fontMetrics.bottom);
    // Each edge is inset 0.5dp, half of the 1dp stroke, so the outline stays inside the measured
    // width.
    RectF rect = new RectF(x + AppUtils.dpToPx(this.owner.context, 0.5f), ((float) top) + AppUtils.dpToPx(this.owner.context, 0.5f), (x + ((float) this.width)) - AppUtils.dpToPx(this.owner.context, 0.5f), ((float) bottom2) - AppUtils.dpToPx(this.owner.context, 0.5f));
    paint.setColor(ContextCompat.getColor(this.owner.context, R.color.main));
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(AppUtils.dpToPx(this.owner.context, 1.0f));
    float radius = AppUtils.dpToPx(this.owner.context, 3.0f);
    canvas.drawRoundRect(rect, radius, radius, paint);
    paint.setTextSize(AppUtils.spToPx(this.owner.context, 12.0f));
    paint.setColor(ContextCompat.getColor(this.owner.context, R.color.main));
    paint.setStyle(Paint.Style.FILL);
    // The text is drawn 8dp from the left edge, on the line's baseline.
    canvas.drawText(text, start, end, x + AppUtils.dpToPx(this.owner.context, 8.0f), (float) y, paint);
  }

  @Override
  public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
    paint.setTextSize(AppUtils.spToPx(this.owner.context, 12.0f));
    // At a density of 3, text measuring 60px gives 60 + 45 (15dp) = 105px for the box.
    int adjustWidth = (int) (paint.measureText(text, start, end) + AppUtils.dpToPx(this.owner.context, 15.0f));
    this.width = adjustWidth;
    // The returned size adds a 4dp gap after the box; with those numbers it is 105 + 12 = 117px.
    return (int) (((float) adjustWidth) + AppUtils.dpToPx(this.owner.context, 4.0f));
  }
}
