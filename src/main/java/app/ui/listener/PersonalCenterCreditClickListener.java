/*
 * Starts the credit details screen when clicked, taking the Intent from
 * CreditDetailsActivity.newIntent with the fragment's context and launching it through the
 * fragment.
 */
package app.ui.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lannenix.lannenix.fragment.PersonalCenterFragment;
import com.lannenix.lannenix.newworld.activity.CreditDetailsActivity;

public final class PersonalCenterCreditClickListener implements View.OnClickListener {
    public final PersonalCenterFragment fragment;

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        // getContext returns null while the fragment is detached from its host, and that value is
        // passed on as is.
        Context context = fragment.getContext();
        Intent intent = CreditDetailsActivity.newIntent(context);
        fragment.startActivity(intent);
    }

    public PersonalCenterCreditClickListener(PersonalCenterFragment personalCenterFragment) {
        fragment = personalCenterFragment;
    }
}
