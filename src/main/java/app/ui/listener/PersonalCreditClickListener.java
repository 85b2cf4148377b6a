/*
 * Opens the credit details screen from the personal center. The intent comes from
 * CreditDetailsActivity.newIntent with the fragment's getContext(), which is null while the
 * fragment is detached.
 */
package app.ui.listener;

import android.view.View;

import com.lannenix.lannenix.fragment.PersonalCenterFragment;
import com.lannenix.lannenix.newworld.activity.CreditDetailsActivity;

public final class PersonalCreditClickListener implements View.OnClickListener {
    public final PersonalCenterFragment personalFrag;

    public PersonalCreditClickListener(PersonalCenterFragment personalFrag) {
        this.personalFrag = personalFrag;
    }

    @Override
    public final void onClick(View view) {
        PersonalCenterFragment fragment = this.personalFrag;
        fragment.startActivity(CreditDetailsActivity.newIntent(fragment.getContext()));
    }
}
