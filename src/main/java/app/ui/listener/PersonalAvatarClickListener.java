/*
 * Opens the photo chooser dialog when the personal center avatar is tapped. The dialog is shown on
 * the fragment's child fragment manager with no tag.
 */
package app.ui.listener;

import android.view.View;

import com.lannenix.lannenix.fragment.PersonalCenterFragment;
import com.lannenix.lannenix.newworld.dialog.ChoosePhotoDialogFragment;
import com.lannenix.lannenix.newworld.utils.Aspect;

public final class PersonalAvatarClickListener implements View.OnClickListener {
    public final PersonalCenterFragment personalFrag;

    public PersonalAvatarClickListener(PersonalCenterFragment personalFrag) {
        this.personalFrag = personalFrag;
    }

    @Override
    public final void onClick(View view) {
        PersonalCenterFragment fragment = this.personalFrag;
        // The dialog gets a single Aspect(1, 1) and the values 1, 300 and 300 as passed.
        ChoosePhotoDialogFragment.newInstance(1, new Aspect[]{new Aspect(1, 1)}, 300, 300).show(fragment.getChildFragmentManager(), null);
    }
}
