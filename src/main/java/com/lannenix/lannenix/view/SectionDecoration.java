/*
 * setSectionData supplies two matching lists. getItemOffsets reserves bandHeight above each item
 * whose adapter position is in positions. onDraw paints the band and its title into that gap for
 * each visible child.
 */
package com.lannenix.lannenix.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a title band above the first item of each section; positions[i] is where titles[i] starts.
 */
public class SectionDecoration extends RecyclerView.ItemDecoration {
    private final Paint bandPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int bandHeight;
    private final int textLeft;
    private List<String> titles = new ArrayList<>();
    private List<Integer> positions = new ArrayList<>();

    public SectionDecoration(DisplayMetrics metrics) {
        // 24dp band and 12dp text inset; at density 2 these are 48px and 24px.
        bandHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, metrics);
        textLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, metrics);
        bandPaint.setColor(Color.parseColor("#F2F2F2"));
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, metrics));
    }

    /**
     * Both lists are stored as given, not copied. titles must have an entry at every index
     * positions has, or onDraw throws when it reads the title.
     */
    public void setSectionData(List<String> titles, List<Integer> positions) {
        this.titles = titles;
        this.positions = positions;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Gives section starts a top gap; every other item gets no offset.
        if (positions.contains(parent.getChildAdapterPosition(view))) {
            outRect.top = bandHeight;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int index = positions.indexOf(parent.getChildAdapterPosition(child));
            if (index >= 0) {
                // The band fills the gap between the child's top and bandHeight above it.
                int bottom = child.getTop();
                c.drawRect(parent.getPaddingLeft(), bottom - bandHeight, parent.getWidth() - parent.getPaddingRight(), bottom, bandPaint);
                // The text baseline sits a third of the band above its bottom: with a 48px band,
                // 16px above the child's top.
                c.drawText(titles.get(index), parent.getPaddingLeft() + textLeft, bottom - bandHeight / 3f, textPaint);
            }
        }
    }
}
