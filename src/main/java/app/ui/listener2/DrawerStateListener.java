package app.ui.listener2;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * All four callbacks do nothing by default; subclasses override only what they use.
 */
public class DrawerStateListener implements DrawerLayout.DrawerListener {
    @Override
    public void onDrawerOpened(View drawerView) {

    }

    @Override
    public void onDrawerClosed(View drawerView) {

    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }
}
