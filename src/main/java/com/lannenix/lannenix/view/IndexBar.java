/*
 * A vertical index strip that draws text labels top to bottom, centred horizontally, and reports
 * which entry a finger is over. onMeasure sizes the view from the label text bounds and, as a side
 * effect, caches measuredWidth and itemStep. onDraw then uses measuredWidth to centre each label,
 * and onTouchEvent uses itemStep to map a touch to an entry. A listener and a non-empty item list
 * must both be set before touches arrive, because onTouchEvent uses them without checks.
 */
package com.lannenix.lannenix.view;

import app.display.AppUtils;
import app.ui.ResourceIdArrays;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.identify.TextSizeSpToPx;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:侧边栏索引，用来给不同类型的选项浏览
 */
public class IndexBar extends View {
    public List<IndexEntry> items;
    public Paint paint;
    /**
     * This is the vertical gap between labels in pixels. Half of it is left above the first label.
     */
    public int itemGap;
    public int halfItemGap;
    public int sidePadding;
    public Rect textBounds;
    /**
     * The mean label text height, recomputed on every measure.
     */
    public float averageItemHeight;
    public float textSize;
    /**
     * The height of one slot: the average label height plus itemGap. Touch positions are divided
     * by this to find the entry.
     */
    public float itemStep;
    public int currentY;
    /**
     * The width last computed by getIndexBarWidth. onDraw uses it to centre labels, and
     * getViewWidth exposes it.
     */
    public int measuredWidth;
    public BarTouchListener barTouchListener;
    public float touchY;

    public interface BarTouchListener {
        //按压选中时回调
        void onIndexSelected(int index, String tag);

        //松手时回调
        void onTouchReleased();
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The defaults are 10dp for the gap and side padding and 13sp for the text size. Attribute
        // values, when present, override them.
        itemGap = (int) AppUtils.dpToPx(context, 10.0F);
        sidePadding = (int) AppUtils.dpToPx(context, 10.0F);
        textSize = TextSizeSpToPx.THIRTEEN_SP;
        // Attribute index 0 sets the gap, index 1 the text size, and index 2 the side padding.
        // Dimensions are converted to pixel offsets.
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIdArrays.cardAttrs);
        int count = a.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = a.getIndex(i);
            switch (attr) {
                case 0:
                    itemGap = a.getDimensionPixelOffset(attr, itemGap);
                    break;

                case 1:
                    textSize = a.getDimension(attr, textSize);
                    break;

                case 2:
                    sidePadding = a.getDimensionPixelOffset(attr, sidePadding);
                    break;
            }
        }
        a.recycle();

        // Integer halving truncates, so a gap of 15px gives 7px.
        halfItemGap = itemGap / 2;
        textBounds = new Rect();
        paint = new Paint();
        paint.setColor(ContextCompat.getColor(getContext(), R.color.text_gray_800));
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
    }

    /**
     * Sums each label's text-bound height and updates averageItemHeight and itemStep along the
     * way. For example, heights 10, 12 and 14 with a 20px gap give a total of 36, an average of
     * 12, a step of 32 and a returned height of 96. With no items it returns 0 and leaves itemStep
     * unchanged.
     */
    private int getIndexBarHeight() {
        if (AppUtils.isNotEmpty(items)) {
            int totalHeight = 0;
            for (int i = 0; i < items.size(); i++) {
                String tag = items.get(i).label;
                paint.getTextBounds(tag, 0, tag.length(), textBounds);
                totalHeight += textBounds.height();
            }
            averageItemHeight = (float) totalHeight / items.size();
            itemStep = averageItemHeight + itemGap;
            // (n-1)*gap between labels plus one more gap, split into half a gap at each end,
            // equals n*gap + total.
            return (items.size() - 1) * itemGap + totalHeight + itemGap;
        }
        return 0;
    }

    /**
     * Takes the widest label's measured width, rounded, and adds sidePadding on both sides. For
     * example, labels 18.4px and 22.6px wide give 23 plus twice the padding. An empty list yields
     * 0 with no padding.
     */
    private int getIndexBarWidth() {
        int width = 0;
        if (AppUtils.isNotEmpty(items)) {
            for (int i = 0; i < items.size(); i++) {
                String tag = items.get(i).label;
                float measureText = paint.measureText(tag, 0, tag.length());
                if (measureText > width) width = Math.round(measureText);
            }
            width += sidePadding * 2;
        }
        measuredWidth = width;
        return width;
    }

    /**
     * The list is copied into an internal list that is reused across calls. This method neither
     * re-measures nor redraws, so the new labels show only after the next layout and draw.
     */
    public void setItems(List<IndexEntry> items) {
        if (this.items == null) this.items = new ArrayList<>();
        else this.items.clear();
        this.items.addAll(items);
    }

    public int getViewWidth() {
        return measuredWidth;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (AppUtils.isNotEmpty(items)) {
            // The baseline position restarts at the top on every draw, then accumulates label
            // heights and gaps.
            currentY = 0;
            //由于绘制文本时Y坐标是基于基线-Baseline,而前面获取到的TextBounds是以Top为参考的,所以实际绘制时需要在
            //top基础上+自身高度
            for (int i = 0; i < items.size(); i++) {
                String tag = items.get(i).label;
                paint.getTextBounds(tag, 0, tag.length(), textBounds);
                int height = textBounds.height();
                //在第一个Item上+=halfItemGap，使于整体看来：两头各留出halfItemGap
                if (i == 0) currentY += height + halfItemGap;
                else currentY += height + itemGap;
                // The x coordinate centres the label's bounds within the cached measured width.
                canvas.drawText(tag, (measuredWidth - textBounds.width()) / 2f, currentY, paint);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //控件宽度=文字最宽宽度+左右填充，高度=文字高度之和+间隙*选项个数
        setMeasuredDimension(getIndexBarWidth(), getIndexBarHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                //按下或拖动时，背景设为半透明，并回调接口
                touchY = event.getY();
                // The entry index is ceil(|y| / itemStep) - 1. For example, with a step of 32, y =
                // 40 gives ceil(1.25) - 1 = 1, and y = 0 gives -1, which is clamped to 0. Because
                // of the absolute value, a position above the top maps like the same distance
                // below it.
                int index = (int) Math.ceil(Math.abs(touchY) / itemStep) - 1;
                // Positions past the last slot select the last entry.
                if (index >= items.size()) index = items.size() - 1;
                else if (index < 0) index = 0;
                IndexEntry indexEntry = items.get(index);
                setBackgroundColor(0x88F7F7F7);
                // The listener receives the entry's stored index and label, not its position in
                // the list.
                barTouchListener.onIndexSelected(indexEntry.index, indexEntry.label);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                //抬起或意外事件时，取消背景,并回调接口
                setBackground(null);
                barTouchListener.onTouchReleased();
                break;
        }
        // Returning true for every action keeps the gesture here, so later MOVE, UP and CANCEL
        // events are still delivered.
        return true;
    }

    public void setOnBarTouchListener(BarTouchListener barTouchListener) {
        this.barTouchListener = barTouchListener;
    }

    /**
     * Pairs the label that is drawn with the index value that is reported on selection.
     */
    public static class IndexEntry {
        public String label;
        public int index;

        public IndexEntry(String label, int index) {
            this.label = label;
            this.index = index;
        }
    }
}
