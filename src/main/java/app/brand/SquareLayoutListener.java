/*
 * One-shot pre-draw listener that makes the psdv view of a FlashSaleProductView square, sized to
 * the smaller of its width and height.
 */
package app.brand;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.lannenix.lannenix.view.FlashSaleProductView;

public class SquareLayoutListener implements ViewTreeObserver.OnPreDrawListener {
    public final FlashSaleProductView view;

    public SquareLayoutListener(FlashSaleProductView view) {
        this.view = view;
    }

    @Override
    public boolean onPreDraw() {
        // Removed first so the new layout params do not trigger this listener again; for example,
        // 300x200 becomes 200x200.
        view.psdv.getViewTreeObserver().removeOnPreDrawListener(this);
        int width = Math.min(view.psdv.getWidth(), view.psdv.getHeight());
        ViewGroup.LayoutParams layoutParams = view.psdv.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width;
        view.psdv.setLayoutParams(layoutParams);
        return true;
    }
}
