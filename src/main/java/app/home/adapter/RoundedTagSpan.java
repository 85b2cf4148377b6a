/*
 * Draws a span as an outlined rounded tag: 12sp text in the main color inside a 1dp stroked box
 * with 3dp corners. getSize measures the text and stores the box width in width, and draw reads
 * that field. The measure pass must therefore run before drawing, or the box is drawn with a stale
 * or zero width.
 */
package app.home.adapter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.lannenix.lannenix.R;

import androidx.core.content.ContextCompat;
import app.display.AppUtils;

public class RoundedTagSpan extends ReplacementSpan {

        public int width;
        public final OrderDetailAdapter owner;

        public RoundedTagSpan(OrderDetailAdapter owner) {
            this.owner = owner;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                         int top, int y, int bottom, Paint paint) {
            paint.setAntiAlias(true);

            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            int fontTop = (int) (y + fontMetrics.top);
            int fontBottom = (int) (y + fontMetrics.bottom);

            // Each edge is inset by 0.5dp, half the 1dp stroke. A stroke is centered on its path,
            // so without the inset half of the line would fall outside the span.
            RectF rect = new RectF(x + AppUtils.dpToPx(owner.context, 0.5F),
                    fontTop + AppUtils.dpToPx(owner.context, 0.5F),
                    x + width - AppUtils.dpToPx(owner.context, 0.5F),
                    fontBottom - AppUtils.dpToPx(owner.context, 0.5F));
            paint.setColor(ContextCompat.getColor(owner.context, R.color.main));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(AppUtils.dpToPx(owner.context, 1.0F));
            float radius = AppUtils.dpToPx(owner.context, 3.0F);
            canvas.drawRoundRect(rect, radius, radius, paint);

            paint.setTextSize(AppUtils.spToPx(owner.context, 12.0F));
            paint.setColor(ContextCompat.getColor(owner.context, R.color.main));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText(text, start, end, x + AppUtils.dpToPx(owner.context, 8.0F),
                    y, paint);
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end,
                           Paint.FontMetricsInt fm) {
            paint.setTextSize(AppUtils.spToPx(owner.context, 12.0F));
            // The box width is the text width plus 15dp, and 4dp more is reserved after it as a
            // gap. For example, 40px of text at density 2 gives a width of 70 and a returned size
            // of 78, with the text drawn 16px in.
            width = (int) (paint.measureText(text, start, end) + AppUtils.dpToPx(owner.context, 15.0F));
            return (int) (width + AppUtils.dpToPx(owner.context, 4.0F));
        }
    }
