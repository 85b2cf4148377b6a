/*
 * A click opens the photo picker dialog on the fragment's child fragment manager, with no tag. The
 * arguments are 1, a single 1:1 aspect, 300 and 300.
 */
package app.ui.listener;

import android.view.View;

import com.lannenix.lannenix.fragment.UserFragment;
import com.lannenix.lannenix.newworld.dialog.ChoosePhotoDialogFragment;
import com.lannenix.lannenix.newworld.utils.Aspect;

public final class UserAvatarClickListener implements View.OnClickListener {
    public final UserFragment fragment;

    public UserAvatarClickListener(UserFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Navigate to select photo
     */
    @Override
    public final void onClick(View view) {
        ChoosePhotoDialogFragment.newInstance(1, new Aspect[]{new Aspect(1, 1)}, 300, 300).show(fragment.getChildFragmentManager(), null);
    }
}
