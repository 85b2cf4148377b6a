/*
 * Global-layout listener that starts the menu's slide animation once rv_sort has been laid out,
 * using the list's height as slideDistance.
 */
package app.brand;

import android.view.ViewTreeObserver;

import com.lannenix.lannenix.view.BrandDetailDropDownMenu;

public class BrandDetailLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BrandDetailDropDownMenu menu;

    public BrandDetailLayoutListener(BrandDetailDropDownMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onGlobalLayout() {
        // Starts the slide once the sort list has a measured height
        if (menu.waitForLayout) {
            menu.slideDistance = menu.rv_sort.getHeight();
            if (menu.slideDistance > 0) {
                menu.animateSlide();

                // Cleared only after a slide starts, so layout passes that still measure zero
                // height keep waiting.
                menu.waitForLayout = false;
            }
        }
    }
}
