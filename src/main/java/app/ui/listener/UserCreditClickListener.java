/*
 * Opens the credit details screen when the bound view is tapped, using
 * CreditDetailsActivity.newIntent with the fragment's context.
 */
package app.ui.listener;

import android.view.View;

import com.lannenix.lannenix.fragment.UserFragment;
import com.lannenix.lannenix.newworld.activity.CreditDetailsActivity;

public final class UserCreditClickListener implements View.OnClickListener {

    private final UserFragment fragment;

    public UserCreditClickListener(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.startActivity(CreditDetailsActivity.newIntent(fragment.getContext()));
    }
}
