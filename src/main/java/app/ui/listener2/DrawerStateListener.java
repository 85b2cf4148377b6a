package app.ui.listener2;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * All three callbacks do nothing by default; subclasses override only what they use.
 */
public class DrawerStateListener implements DrawerLayout.c_2 {
    @Override
    public void c(View drawerView) {

    }

    @Override
    public void b(View drawerView, float slideOffset) {

    }

    @Override
    public void a(int newState) {

    }
}
