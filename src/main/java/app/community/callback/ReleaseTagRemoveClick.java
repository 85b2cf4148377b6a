/*
 * When its remove control is clicked, removes the selected tag at a fixed position and asks the
 * activity to redraw the selected tags.
 */
package app.community.callback;

import android.view.View;

import com.lannenix.lannenix.newworld.community.activity.ReleaseTagActivity;

public final class ReleaseTagRemoveClick implements View.OnClickListener {
    public final ReleaseTagActivity owner;
    /**
     * The index is captured when the listener is built and is not updated afterwards.
     */
    public final int position;

    public ReleaseTagRemoveClick(ReleaseTagActivity owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        owner.selectedTags.remove(position);
        owner.refreshSelectedTags();
    }
}
