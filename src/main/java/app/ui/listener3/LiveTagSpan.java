/*
 * Text span that draws its characters as a pill-shaped tag: a rounded rectangle in the app's main
 * color behind white text. getSize reserves exactly the measured text width, and draw uses that
 * same width for the background, so the tag adds no horizontal padding.
 */
package app.ui.listener3;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.core.content.ContextCompat;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.activity.LiveActivity;

public class LiveTagSpan extends ReplacementSpan {

    public final LiveActivity.LiveTag tag;

    public LiveTagSpan(LiveActivity.LiveTag tag) {
        this.tag = tag;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return (int) paint.measureText(text, start, end);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The same paint is recolored twice, first to the main color for the background and then
        // to white for the text.
        paint.setColor(ContextCompat.getColor(tag.activity, R.color.main));
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The background runs from the font's top to its bottom, measured from baseline y. For
        // example, baseline 40 with top -30 and bottom 8 gives a rectangle from 10 to 48.
        int fontTop = (int) (y + fm.top);
        int fontBottom = (int) (y + fm.bottom);
        float radius = 200;
        RectF rectF = new RectF(x, fontTop, x + paint.measureText(text, start, end), fontBottom);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        paint.setColor(Color.WHITE);
        canvas.drawText(text, start, end, x, y, paint);
    }
}
