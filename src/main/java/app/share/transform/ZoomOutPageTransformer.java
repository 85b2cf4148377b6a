package app.share.transform;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Shrinks each page by its distance from the current one and shifts it toward the current page.
 */
public class ZoomOutPageTransformer implements ViewPager2.PageTransformer {

    /**
     * Distance at which a page shrinks to half size: scale = 1 / (|position| / 5 + 1), so 0 gives
     * 1, 1 gives about 0.83 and 5 gives 0.5.
     */
    private static final float MAX_FIRST_PERSON_SHARE = 5;

    public float pivotX;
    public float pivotY;

    public ZoomOutPageTransformer(float pivotX, float pivotY, float deltaRatio, int marginSize) {
        this.pivotX = pivotX;
        this.pivotY = pivotY;
    }

    @Override
    public void transformPage(View page, float position) {
        float absPos = Math.abs(position);
        // Needed because decrementing infinity leaves infinity, so the loop below would never end.
        if (absPos == Float.POSITIVE_INFINITY) {
            return;
        }
        float scale = 1 / (absPos / MAX_FIRST_PERSON_SHARE + 1);
        page.setPivotX(pivotX);
        page.setPivotY(pivotY);
        page.setScaleX(scale);
        page.setScaleY(scale);

        // add the width freed by every shrunk page lying between this page and the current one
        float totalOffset = 0;
        // Position 3 adds the widths freed at distances 2 and 1; position 1 or less adds nothing;
        // 2.5 adds 1.5 and 0.5.
        while (--absPos > 0) {
            totalOffset += page.getWidth() * (1 - 1 / (absPos / MAX_FIRST_PERSON_SHARE + 1));
        }
        // The sign pulls every page toward the current one from either side.
        page.setTranslationX((position > 0 ? -1 : 1) * (totalOffset + page.getWidth() * (1 - scale) / 2));
    }
}
