/*
 * Handles taps on a child view of a task row in TaskListFragment. A task whose do_num has reached
 * its limit ignores the tap, and a logged-out user is sent to login. Otherwise the task's url
 * opens through the intent from DeepLinkUtils.buildIntentForUrl, or, for http links with no such
 * intent, in CommonWebViewAcy.
 */
package app.login.sms;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import com.lannenix.lannenix.CommonWebViewAcy;
import com.lannenix.lannenix.bean.TaskList;
import com.lannenix.lannenix.newworld.fragment.TaskListFragment;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class TaskItemClickListener implements OnItemChildClickListener {
    public final TaskListFragment taskFragment;

    public TaskItemClickListener(TaskListFragment taskFragment) {
        this.taskFragment = taskFragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        TaskListFragment fragment = this.taskFragment;
        // For example, do_num 3 with limit 3 does nothing, while do_num 2 goes on.
        if (fragment.taskList.get(position).getDo_num() >= fragment.taskList.get(position).getLimit()) {
            return;
        }
        if (!DeepLinkUtils.isLoggedIn(fragment.activity)) {
            AppUtils.startLoginActivity(fragment.activity);
            return;
        }

        TaskList item = fragment.taskList.get(position);
        // An empty or null url makes the tap do nothing.
        if (!TextUtils.isEmpty(item.getUrl())) {
            Intent intent = DeepLinkUtils.buildIntentForUrl(fragment.activity, item.getUrl());
            if (intent == null) {
                // Only links starting with "http", which also matches "https", fall back to the
                // web view; any other unmatched url is dropped.
                if (item.getUrl().startsWith("http")) {
                    intent = new Intent(fragment.activity, CommonWebViewAcy.class);
                    intent.putExtra("url", item.getUrl());
                } else {
                    return;
                }
            }
            fragment.startActivity(intent);
        }
    }
}
