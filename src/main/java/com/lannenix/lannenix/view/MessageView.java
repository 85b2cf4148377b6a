/*
 * Draws an icon with an optional round badge over its top-right corner and an optional text label
 * under it, all painted straight onto one Canvas. The constructor sets defaults, overrides them
 * from XML attributes, and then works out the badge radius, text size and offsets from the icon
 * size. onMeasure sizes the view from those values and stores the label's measured width, height
 * and overflow flag, which onDraw reuses to centre things. One shared Paint is set up again before
 * each piece is drawn.
 */
package com.lannenix.lannenix.view;

import app.display.AppUtils;
import app.ui.ResourceIdArrays;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lannenix.lannenix.R;

public class MessageView extends View {
    public Context context;
    public Bitmap icon;
    public int iconWidth;
    public int iconHeight;

    public Paint paint;
    public Rect textBounds;

    public boolean showLabel = false;
    public String label;           //标签文字
    /**
     * Measured in onMeasure only while showLabel is true, so a hidden label leaves it at 0 and
     * adds no width.
     */
    public float textWidth;
    public float textHeight;
    public int labelColor;         //标签颜色
    public float labelTextSize;    //标签大小
    public int labelMargin;        //标签到图片上面的距离

    /**
     * Set in onMeasure when the label is wider than the icon-plus-badge block; onDraw then centres
     * the label across the whole content width instead of under the icon.
     */
    public boolean labelOverflow; //标签宽度是否超过了图片宽度


    //徽章相关
    public boolean showBadge = true;

    public String badgeText;

    public boolean showBadgeText = true;

    public float badgeTextWidth;

    public float badgeTextHeight;

    public int badgeColor;

    public int badgeTextColor;

    public float badgeRatio;//徽章和图片的比率

    public int badgeRadius;    //徽章的半径

    public float badgeTextSize;

    public float badgeTextScale; //徽章文字大小和徽章的比率

    public float offsetXRatio;

    public float offsetYRatio;

    public int badgeOffsetX;

    public int badgeOffsetY;

    public MessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        textBounds = new Rect();
        paint = new Paint();

        paint.setAntiAlias(true);

        // The values below hold when the XML leaves an attribute out; sizes are turned into pixels
        // so all later arithmetic is in px.
        icon = BitmapFactory.decodeResource(getResources(), R.drawable.car_false);
        iconWidth = (int) AppUtils.dpToPx(context, 22.0f);
        iconHeight = (int) AppUtils.dpToPx(context, 22.0f);
        labelTextSize = AppUtils.spToPx(context, 14.0f);
        labelColor = ContextCompat.getColor(context, R.color.text_gray_800);
        label = "MessageView";
        labelMargin = 0;
        badgeText = "99";
        badgeTextColor = Color.WHITE;
        badgeColor = ContextCompat.getColor(context, R.color.main);
        badgeRatio = 0.35f;
        badgeTextScale = 1.0f;
        offsetXRatio = 0.1f;
        offsetYRatio = 0.1f;

        // Each index is the attribute's position within ResourceIdArrays.textAttrs, so the case
        // numbers must stay in step with that array's order; getIndexCount covers only attributes
        // set in XML, so unset ones keep the defaults above.
        TypedArray ta = context.obtainStyledAttributes(attrs, ResourceIdArrays.textAttrs);
        int n = ta.getIndexCount();
        for (int i = 0; i < n; i++) {
            int index = ta.getIndex(i);
            switch (index) {
                case 0:
                    labelMargin = ta.getDimensionPixelOffset(index, labelMargin);
                    break;
                case 1:
                    label = ta.getString(index);
                    break;
                case 2:
                    labelColor = ta.getColor(index, Color.BLACK);
                    break;
                case 3:
                    labelTextSize = ta.getDimension(index, labelTextSize);
                    break;
                case 4:
                    iconHeight = ta.getDimensionPixelOffset(index, iconHeight);
                    break;
                case 5:
                    icon = BitmapFactory.decodeResource(getResources(), ta.getResourceId(index, R.drawable.car_false));
                    break;
                case 6:
                    iconWidth = ta.getDimensionPixelOffset(index, iconWidth);
                    break;
                case 7:
                    showLabel = ta.getBoolean(index, false);
                    break;
                case 8:
                    showBadge = ta.getBoolean(index, true);
                    break;
                case 9:
                    showBadgeText = ta.getBoolean(index, true);
                    break;
                case 10:
                    badgeColor = ta.getColor(index, Color.RED);
                    break;
                case 11:
                    offsetXRatio = ta.getFloat(index, offsetXRatio);
                    break;
                case 12:
                    offsetYRatio = ta.getFloat(index, offsetYRatio);
                    break;
                case 13:
                    badgeRatio = ta.getFloat(index, badgeRatio);
                    break;
                case 14:
                    badgeText = ta.getString(index);
                    break;
                case 15:
                    badgeTextColor = ta.getColor(index, Color.WHITE);
                    break;
                case 16:
                    badgeTextScale = ta.getFloat(index, badgeTextScale);
                    break;
            }

        }
        ta.recycle();
        // The badge geometry is worked out after all attributes are read, so it follows the final
        // icon size. Example: at density 2 the default 22dp icon is 44px, which gives radius
        // (int)(44*0.35)=15, text size 15 and offsets (int)4.4=4 on both axes.
        badgeRadius = (int) (iconWidth * badgeRatio);
        badgeTextSize = badgeRadius * badgeTextScale;
        badgeOffsetX = (int) (iconWidth * offsetXRatio);
        badgeOffsetY = (int) (iconHeight * offsetYRatio);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // setMeasuredDimension below replaces the size set by super, so the measure specs do not
        // limit the result.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();

        int width;
        int height = 0;

        if (showBadge) {
            // The badge centre sits badgeOffsetX inside the icon's right edge and badgeOffsetY
            // below its top, so it sticks out by the radius minus the offset; in the example that
            // is 44+15-4 = 55 px each way.
            width = iconWidth + badgeRadius - badgeOffsetX;
            height += (iconHeight + badgeRadius - badgeOffsetY);
        } else {
            width = iconWidth;
            height += iconHeight;
        }

        if (showLabel) {
            paint.setTextSize(labelTextSize);
            textWidth = paint.measureText(label, 0, label.length());
            paint.getTextBounds(label, 0, label.length(), textBounds);
            textHeight = textBounds.height();
            height += textHeight + labelMargin;
        }
        if (textWidth > width) {
            labelOverflow = true;
        }

        // Width is the wider of the label and the icon block; height stacks the icon block, then
        // the label and its margin; padding is added to both.
        setMeasuredDimension((int) (textWidth > width ? textWidth : width)
                + paddingLeft + paddingRight, paddingTop + paddingBottom + height);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();
        int viewWidth = getWidth() - paddingLeft - paddingRight;
        int viewHeight = getHeight() - paddingTop - paddingBottom;
        // By default the label is centred across the content width; this holds when there is no
        // badge or the label overflows.
        float startDrawTextX = (viewWidth - textWidth) / 2;
        int left, top;
        if (showBadge) {
            // Moving the icon down by the radius minus the offset leaves room for the part of the
            // badge above it. In the example top = 15-4 = 11, and with a 55 px content width left
            // = 0.
            top = badgeRadius - badgeOffsetY;
            left = (viewWidth - (badgeRadius + iconWidth - badgeOffsetX)) / 2;
            if (!labelOverflow) {
                // Centring a span of textWidth + badgeRadius - badgeOffsetX puts the label's
                // centre at (viewWidth - badgeRadius + badgeOffsetX)/2, which is also the icon's
                // centre, so the label sits under the icon and not under the icon plus its badge.
                startDrawTextX = (viewWidth - (textWidth + badgeRadius - badgeOffsetX)) / 2;
            }
        } else {
            top = 0;
            left = (viewWidth - iconWidth) / 2;
        }
        if (showLabel) {
            paint.setColor(labelColor);
            paint.setTextSize(labelTextSize);
            // The baseline sits on the bottom edge of the padded content area.
            canvas.drawText(label, startDrawTextX + getPaddingLeft(), getHeight() - getPaddingBottom(), paint);
        }

        int drawPicLeft = left + paddingLeft;
        int drawPicTop = top + paddingTop;
        int drawPicRight = drawPicLeft + iconWidth;
        int drawPicBottom = drawPicTop + iconHeight;
        Rect target = new Rect(drawPicLeft, drawPicTop, drawPicRight, drawPicBottom);
        // Drawn after the label and before the badge, so the badge covers the icon's corner; a
        // null source rect scales the whole bitmap into target.
        canvas.drawBitmap(icon, null, target, paint);
        if (showBadge) {
            paint.setColor(badgeColor);
            paint.setStyle(Paint.Style.FILL);
            // Example with no padding: the icon spans x 0..44 and y 11..55, so the centre is (40,
            // 15) and the radius-15 circle fills x 25..55 and y 0..30, exactly the measured 55 px
            // box.
            int circleX = drawPicRight - badgeOffsetX;
            int circleY = drawPicTop + badgeOffsetY;
            canvas.drawCircle(circleX, circleY, badgeRadius, paint);
            if (showBadgeText) {
                paint.setStyle(Paint.Style.FILL);
                paint.setTextSize(badgeRadius * badgeTextScale);
                paint.setColor(badgeTextColor);
                badgeTextWidth = paint.measureText(badgeText, 0, badgeText.length());
                paint.getTextBounds(badgeText, 0, badgeText.length(), textBounds);
                badgeTextHeight = textBounds.height();
                // The advance width centres the text across; adding half the bounds height to the
                // centre y moves the baseline down so the glyphs sit roughly in the middle of the
                // circle.
                float drawBadgeTextX = circleX - badgeTextWidth / 2;
                float drawBadgeTextY = circleY + badgeTextHeight / 2;
                // Text that takes 90% or more of the diameter, 27 px for radius 15, is replaced by
                // an ellipsis drawn at 1.5 times the badge text size, 22.5 px here, and centred
                // the same way.
                if (badgeTextWidth >= badgeRadius * 2 * 0.9f) {
                    paint.setTextSize(badgeTextSize * 1.5f);
                    String outOfIndex = "...";
                    float useFulBadgeTextWidth = paint.measureText(outOfIndex, 0, outOfIndex.length());
                    paint.getTextBounds(outOfIndex, 0, outOfIndex.length(), textBounds);
                    canvas.drawText(outOfIndex, circleX - useFulBadgeTextWidth / 2, circleY + textBounds.height() / 2f, paint);
                } else {
                    canvas.drawText(badgeText, drawBadgeTextX, drawBadgeTextY, paint);
                }
            }
        }


    }


}
