/*
 * Draws a text range at 12sp in the main color inside a rounded 1dp outline. getSize stores the
 * frame width in the width field, and draw reads it for the right edge, so getSize must run first
 * for the same range.
 */
package app.home.adapter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.core.content.ContextCompat;

import app.display.AppUtils;
import com.lannenix.lannenix.R;

public class TagSpan extends ReplacementSpan {
    public final SearchProductAdapter config;
    public TagSpan(SearchProductAdapter config) {
        super();
        this.config = config;
    }

    // Span width measured in getSize, used for the right edge of the frame, counted from x
    public int width;

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        paint.setAntiAlias(true);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        int top2 = (int) (y + fontMetrics.top);
        int bottom2 = (int) (y + fontMetrics.bottom);
        // Insetting each edge by 0.5dp, half the 1dp stroke, keeps the outline inside the measured
        // box; the frame spans the font's full top to bottom around baseline y.
        RectF oval2 = new RectF(x + AppUtils.dpToPx(config.context6,0.5f), top2 + AppUtils.dpToPx(config.context6,0.5f), x + width-AppUtils.dpToPx(config.context6,0.5f), bottom2-AppUtils.dpToPx(config.context6,0.5f));
        paint.setColor(ContextCompat.getColor(config.context6, R.color.main));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(AppUtils.dpToPx(config.context6,1f));
        float rx = AppUtils.dpToPx(config.context6,2f);
        float ry = AppUtils.dpToPx(config.context6,2f);
        canvas.drawRoundRect(oval2, rx, ry, paint);
        paint.setTextSize(AppUtils.spToPx(config.context6,12f));
        paint.setColor(ContextCompat.getColor(config.context6, R.color.main));
        paint.setStyle(Paint.Style.FILL);
        // The text starts 8dp into the frame, on the baseline.
        canvas.drawText(text, start, end, x + AppUtils.dpToPx(config.context6, 8), y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        paint.setTextSize(AppUtils.spToPx(config.context6, 12f));
        float textWidth = paint.measureText(text, start, end);
        width = (int) (textWidth + AppUtils.dpToPx(config.context6, 15));
        // At density 2 with 40px of text, width is 40+30=70 and the reported size is 70+12=82,
        // which leaves a 6dp gap after the frame.
        return (int) (width + AppUtils.dpToPx(config.context6, 6));
    }
}
