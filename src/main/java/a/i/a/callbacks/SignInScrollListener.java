/*
 * Drives the sign-in screen's title bar from the grid's scroll position. While the first item is
 * visible, the title background fades in with that item's scrolled distance and the scroll-to-top
 * button stays hidden. Once the first item is scrolled away, the title is fully opaque, its
 * divider shows, and the button appears.
 */
package a.i.a.callbacks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lannenix.lannenix.activity.SignInAcy;

import app.ui.listener2.ScrollTrackingListener;

/**
 * 签到
 */
public class SignInScrollListener extends ScrollTrackingListener {
    public final SignInAcy activity;

    public SignInScrollListener(SignInAcy activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchScroll(RecyclerView recyclerView, int dx, int dy) {
        int position = activity.glm.findFirstVisibleItemPosition();
        if (position == 0) {
            activity.iv_scrollToTop.setVisibility(View.GONE);
            View firstVisibleItemView = activity.glm.getChildAt(position);
            if (firstVisibleItemView != null) {
                // The absolute top offset divided by density becomes the alpha, capped at 1. With
                // density 3, a top of 0 gives 0 and a top of -3 or beyond gives 1, and at 1 the
                // divider appears.
                float distance = Math.abs(firstVisibleItemView.getTop() / activity.density);
                if (distance > 1) distance = 1;
                activity.v_titleBac.setAlpha(distance);
                if (distance == 1) activity.v_titleBottomDivider.setVisibility(View.VISIBLE);
                else activity.v_titleBottomDivider.setVisibility(View.GONE);
            }
        } else {
            activity.iv_scrollToTop.setVisibility(View.VISIBLE);
            activity.v_titleBac.setAlpha(1);
            activity.v_titleBottomDivider.setVisibility(View.VISIBLE);
        }
    }
}
