/*
 * On the clear dialog's cancel callback, empties the recently viewed list in memory and on screen,
 * deletes its stored id file, hides the scroll-to-top button and closes the warning dialog.
 */
package app.ui;

import android.view.View;

import app.ui.callback.OnCancelCallback;

import com.lannenix.lannenix.RecentlyViewActivity;

/**
 * RecentlyViewActivity 清理所有浏览过的产品记录点击监听器
 */
public class RecentlyViewClearListener implements OnCancelCallback {
    private final RecentlyViewActivity activity;

    public RecentlyViewClearListener(RecentlyViewActivity acy) {
        activity = acy;
    }

    @Override
    public void onCancel() {
        activity.teams.clear();
        activity.loadMoreAdapter.notifyDataSetChanged();
        activity.lsv.setLoadStatus(2);
        activity.deleteFile("recent_view_ids.ca");
        activity.iv_scrollToTop.setVisibility(View.GONE);
        activity.warningDialog.dismiss();
    }
}
