package app.ui.listener;

import android.view.View;

import com.lannenix.lannenix.fragment.UserFragment;
import com.lannenix.lannenix.newworld.activity.CreditDetailsActivity;

public final class CreditDetailsClickListener implements View.OnClickListener {
    public final UserFragment userFragment;

    public CreditDetailsClickListener(UserFragment userFragment) {
        this.userFragment = userFragment;
    }

    @Override
    public final void onClick(View v) {
        // getContext() is null once the fragment is detached.
        userFragment.startActivity(CreditDetailsActivity.newIntent(userFragment.getContext()));
    }
}
