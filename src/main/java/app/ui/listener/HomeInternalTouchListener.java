/*
 * Closes the soft keyboard whenever the category view it is attached to is touched, using the
 * fragment's root view.
 */
package app.ui.listener;

import android.view.MotionEvent;
import android.view.View;

import app.display.AppUtils;
import com.lannenix.lannenix.fragment.HomeInternalCategoryFrag;

/**
 * @description 隐藏键盘
 */
public final class HomeInternalTouchListener implements View.OnTouchListener {

    private final HomeInternalCategoryFrag fragment;

    public HomeInternalTouchListener(HomeInternalCategoryFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        AppUtils.hideKeyboard(fragment.getView());
        // Returning false lets the touch reach the normal scroll and click handling.
        return false;
    }
}
