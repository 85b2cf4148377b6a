/*
 * Routes taps on the user page's menu rows by view id, after first requiring a logged-in user.
 * Three rows map to an activity class, which is started at the end with an explicit intent. The
 * beauty-deal row starts its own intent directly and leaves the class null. Any other id starts
 * nothing.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.RecentlyViewActivity;
import com.lannenix.lannenix.activity.FavoriteActivity;
import com.lannenix.lannenix.activity.account.MyOrderActivity;
import com.lannenix.lannenix.fragment.UserFragment;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoOrderActivity;

public final class UserMenuClickListener implements OnItemChildClickListener {

    private final UserFragment fragment;

    public UserMenuClickListener(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        if (!DeepLinkUtils.isUserLoggedIn()) {
            AppUtils.startLoginActivity(fragment.activity);
            return;
        }

        // The intent is built up front but is used only when a class was chosen below.
        Intent intent = new Intent();
        // Null means "nothing left to start" after the id checks.
        Class activityClass = null;
        if (view.getId() == R.id.rl_my_orders) {
            activityClass = MyOrderActivity.class;
        } else if (view.getId() == R.id.rl_my_beauty_deal) {
            // This row builds its intent through NorbeZoOrderActivity.getStartIntent, so it skips
            // the shared intent below.
            fragment.startActivity(NorbeZoOrderActivity.getStartIntent(fragment.getContext()));
        } else if (view.getId() == R.id.rl_view_recently) {
            activityClass = RecentlyViewActivity.class;
        } else if (view.getId() == R.id.rl_my_favorites) {
            activityClass = FavoriteActivity.class;
        }

        // Unknown ids and the beauty-deal row both leave this null, so no second activity is
        // started.
        if (activityClass != null) {
            intent.setClass(fragment.activity, activityClass);
            fragment.startActivity(intent);
        }
    }
}
