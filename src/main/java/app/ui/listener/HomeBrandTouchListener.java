/*
 * Closes the soft keyboard whenever the view it is attached to is touched, using the fragment's
 * root view.
 */
package app.ui.listener;

import android.view.MotionEvent;
import android.view.View;

import app.display.AppUtils;
import com.lannenix.lannenix.fragment.HomeCategoryBrandFrag;

/**
 * @description 隐藏键盘
 */
public final class HomeBrandTouchListener implements View.OnTouchListener {

    private final HomeCategoryBrandFrag fragment;

    public HomeBrandTouchListener(HomeCategoryBrandFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        AppUtils.hideKeyboard(fragment.getView());
        // Returning false leaves the event unconsumed, so scrolling and clicks keep working.
        return false;
    }
}
