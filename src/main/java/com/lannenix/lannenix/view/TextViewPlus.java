/*
 * A TextView whose compound drawables can be given fixed pixel sizes per side from XML attributes.
 * The constructor reads those sizes, then resizes whatever drawables the layout already set. The
 * two setters later replace the drawables with a single resource, sized either from the stored
 * side sizes or from explicit arguments. Sides are indexed 0 left, 1 top, 2 right, 3 bottom,
 * matching getCompoundDrawables.
 */
package com.lannenix.lannenix.view;


import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lannenix.lannenix.R;

public class TextViewPlus extends AppCompatTextView {

    /**
     * Pixel sizes per side read from attributes; 0 means the side was not configured.
     */
    public int leftWidth;
    public int leftHeight;
    public int rightWidth;
    public int rightHeight;
    public int topWidth;
    public int topHeight;
    public int bottomHeight;
    public int bottomWidth;
    public Context context;

    public TextViewPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        leftHeight = 0;
        leftWidth = 0;
        rightHeight = 0;
        rightWidth = 0;
        topHeight = 0;
        topWidth = 0;
        bottomHeight = 0;
        bottomWidth = 0;
        // In the layout editor the styled attributes are skipped, so drawables keep their own size
        // there.
        if (isInEditMode()) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextViewPlus);
        // Only attributes actually present in the XML are visited, so sides without an attribute
        // keep 0.
        if (a != null) {
            int n = a.getIndexCount();
            for (int i = 0; i < n; i++) {
                // The index is the position in R.styleable.TextViewPlus, read in this order:
                // bottom height, bottom width, left height, left width, right height, right width,
                // top height, top width. Other indexes are ignored.
                int attr = a.getIndex(i);
                switch (attr) {
                    case 0:
                        bottomHeight = a.getDimensionPixelOffset(attr, 0);
                        break;
                    case 1:
                        bottomWidth = a.getDimensionPixelOffset(attr, 0);
                        break;
                    case 2:
                        leftHeight = a.getDimensionPixelOffset(attr, 0);
                        break;
                    case 3:
                        leftWidth = a.getDimensionPixelOffset(attr, 0);
                        break;
                    case 4:
                        rightHeight = a.getDimensionPixelOffset(attr, 0);
                        break;
                    case 5:
                        rightWidth = a.getDimensionPixelOffset(attr, 0);
                        break;
                    case 6:
                        topHeight = a.getDimensionPixelOffset(attr, 0);
                        break;
                    case 7:
                        topWidth = a.getDimensionPixelOffset(attr, 0);
                        break;
                }
            }
            // The TypedArray is recycled before the drawables are read.
            a.recycle();
            Drawable[] drawables = getCompoundDrawables();
            int i = 0;
            // getCompoundDrawables returns left, top, right, bottom, so the loop counter doubles
            // as the side index.
            for (Drawable drawable : drawables) {
                int kIndex = i;
                i++;
                if (drawable != null) {
                    int width = 0;
                    int height = 0;
                    switch (kIndex) {
                        case 0:
                            width = leftWidth;
                            height = leftHeight;
                            break;
                        case 1:
                            width = topWidth;
                            height = topHeight;
                            break;
                        case 2:
                            width = rightWidth;
                            height = rightHeight;
                            break;
                        case 3:
                            width = bottomWidth;
                            height = bottomHeight;
                            break;
                    }
                    // Both sizes must be non-zero, or the drawable keeps its existing bounds. For
                    // example, a left width of 24 px with no left height leaves the left icon
                    // unchanged.
                    if (width != 0 && height != 0)
                        drawable.setBounds(0, 0, width, height);
                }
            }
            // Re-applies all four drawables so the view lays out with their new bounds.
            setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
        }
    }

    public void setCompoundDrawableRes(int kIndex, int imgId){
        Drawable drawable = null;
        try {
            // A missing or invalid resource leaves drawable null, and the method then does
            // nothing.
            drawable = context.getResources().getDrawable(imgId);
        } catch (Exception e) {
        }
        if (drawable != null) {
            int width = 0;
            int height = 0;
            switch (kIndex) {
                case 0:
                    width = leftWidth;
                    height = leftHeight;
                    break;
                case 1:
                    width = topWidth;
                    height = topHeight;
                    break;
                case 2:
                    width = rightWidth;
                    height = rightHeight;
                    break;
                case 3:
                    width = bottomWidth;
                    height = bottomHeight;
                    break;
            }
            // There is no non-zero check here: a side with no configured size gets 0×0 bounds. An
            // index outside 0..3 also gets 0×0 and sets nothing.
            drawable.setBounds(0, 0, width, height);
            // Only the chosen side gets the drawable; the other three sides are cleared to null.
            switch (kIndex) {
                case 0:
                    setCompoundDrawables(drawable, null, null, null);
                    break;
                case 1:
                    setCompoundDrawables(null, drawable, null, null);
                    break;
                case 2:
                    setCompoundDrawables(null, null, drawable, null);
                    break;
                case 3:
                    setCompoundDrawables(null, null, null, drawable);
                    break;
            }
        }
    }

    public void setCompoundDrawableWithSize(int kIndex, int imgId, int width, int height){
        Drawable drawable = null;
        try {
            drawable = context.getResources().getDrawable(imgId);
        } catch (Exception e) {
        }
        if(drawable!=null){
            // Uses the given pixel size instead of the stored side sizes; as in
            // setCompoundDrawableRes, the other sides are cleared.
            drawable.setBounds(0, 0, width, height);
            switch (kIndex){
                case 0:
                    setCompoundDrawables(drawable, null, null, null);
                    break;
                case 1:
                    setCompoundDrawables(null, drawable, null, null);
                    break;
                case 2:
                    setCompoundDrawables(null, null, drawable, null);
                    break;
                case 3:
                    setCompoundDrawables(null, null, null, drawable);
                    break;
            }
        }
    }



}
