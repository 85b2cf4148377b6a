/*
 * Runnable tied to one fold-detail holder and its parent that checks the list view's measured
 * height against 300dp. Since it reads getHeight, it must run after the list has been laid out to
 * see a real height.
 */
package app.norbezo.adapter;

import android.view.ViewGroup;

import app.display.AppUtils;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoTeamDetailActivity;
import com.lannenix.lannenix.newworld.norbezo.adapter.NorbeZoTeamDetailAdapter;

public final class FoldDetailRunnable implements Runnable {
    public final NorbeZoTeamDetailAdapter.FoldDetailViewHolder holder;
    public final ViewGroup parent;

    // Caps the list at 300dp; a shorter list is handed to the listener instead.
    @Override // java.lang.Runnable
    public final void run() {
        NorbeZoTeamDetailAdapter.FoldDetailViewHolder foldDetailViewHolder = this.holder;
        ViewGroup viewGroup = this.parent;
        final int dpToPx = (int) AppUtils.dpToPx(viewGroup.getContext(), 300.0f);
        // Before layout getHeight is 0, so the run would go to the listener instead of capping.
        if (foldDetailViewHolder.rv.getHeight() > dpToPx) {
            ViewGroup.LayoutParams layoutParams = foldDetailViewHolder.rv.getLayoutParams();
            // Only a list strictly taller than the cap is shrunk; a height equal to 300dp goes to
            // the listener.
            layoutParams.height = dpToPx;
            foldDetailViewHolder.rv.setLayoutParams(layoutParams);
            return;
        }
        // With no listener set, a short list leads to no action at all.
        NorbeZoTeamDetailAdapter.FoldDetailViewHolder.FoldDetailListener foldDetailListener = foldDetailViewHolder.listener;
        if (foldDetailListener != null) {
            ((NorbeZoTeamDetailActivity) foldDetailListener).onFoldDetailClicked(foldDetailViewHolder, foldDetailViewHolder.item);
        }
    }

    public FoldDetailRunnable(NorbeZoTeamDetailAdapter.FoldDetailViewHolder foldDetailViewHolder, ViewGroup viewGroup) {
        this.holder = foldDetailViewHolder;
        this.parent = viewGroup;
    }
}
