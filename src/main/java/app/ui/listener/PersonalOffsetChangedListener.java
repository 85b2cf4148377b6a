/*
 * Reacts to the personal page's app bar as it collapses or expands. Pull-to-refresh is turned on
 * only when the bar is fully expanded and the user is logged in. Over the first 150 dp of
 * collapse, the title bar background and title text fade in. The top button is shown once the bar
 * has moved at all.
 */
package app.ui.listener;

import android.graphics.Color;
import android.view.View;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.lannenix.lannenix.fragment.PersonalCenterFragment;

public final class PersonalOffsetChangedListener implements AppBarLayout.OnOffsetChangedListener {

    private final PersonalCenterFragment fragment;

    public PersonalOffsetChangedListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The expanded state is recorded on every offset change, even while a refresh is running.
        fragment.refreshEnabled = verticalOffset >= 0;
        // While a refresh is in progress, the enabled state is left unchanged.
        if (!fragment.refreshLayout.isRefreshing()) {
            //enable refresh only when the app bar is fully expanded
            fragment.refreshLayout.setEnabled(verticalOffset >= 0);
            if (!DeepLinkUtils.isUserLoggedIn()) {
                // Logged-out users never get pull-to-refresh, even when the bar is expanded.
                fragment.refreshLayout.setEnabled(false);
            }
        }
        if (fragment.commonTitleBar != null) {
            //visibility of title bar
            float maxVisibilityOffset = AppUtils.dpToPx(fragment.activity, 150.0F);
            // Worked example with 150 dp equal to 300 px: an offset of -150 gives current 150,
            // visibility 0.5, alpha 0.5 and an argb alpha of 127. An offset of -300 or less gives
            // current 0 or less, visibility 0 and alpha 255. An offset of 0 gives alpha 0.
            float current = maxVisibilityOffset + verticalOffset;
            // Clamping at 0 keeps alpha at 1 or below once the bar has moved past 150 dp.
            float visibility = Math.max(current / maxVisibilityOffset, 0);
            float alpha = 1 - visibility;
            fragment.commonTitleBar.setBackgroundColor(Color.argb((int) (alpha * 255), 255, 255, 255));
            fragment.tvpTitle.setTextColor(Color.argb((int) (alpha * 255), 0, 0, 0));
            // Any upward offset shows the top button; only a fully expanded bar hides it.
            if (verticalOffset < 0) {
                fragment.ivTop.setVisibility(View.VISIBLE);
            } else {
                fragment.ivTop.setVisibility(View.GONE);
            }
        }
    }
}
