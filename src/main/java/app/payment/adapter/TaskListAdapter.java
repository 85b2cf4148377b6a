/*
 * Binds each task to a row showing its name with progress, the number of extra plays it rewards, a
 * status button and an icon.
 */
package app.payment.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.TaskList;
import app.display.AppUtils;
import app.ui.util.MessageBuilders;
import com.chad.library.adapter.base.BaseQuickAdapter;
import androidx.core.content.ContextCompat;

public class TaskListAdapter extends BaseQuickAdapter {
    public TaskListAdapter() {
        super(R.layout.item_task, null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        TaskList taskList = (TaskList) obj;
        // A task is done once do_num reaches limit. At 3/3 the button shows the completed text in
        // gray on the eee background; at 1/3 it shows the to-finish text in white (-1 is the
        // colour 0xFFFFFFFF) on the main-colour background.
        baseViewHolder.setText(R.id.tv_task, taskList.getName() + " (" + taskList.getDo_num() + "/" + taskList.getLimit() + ")").setText(R.id.tv_games_times, MessageBuilders.newBuilder("+").append(taskList.getTimes()).append(" ").append(getContext().getResources().getString(R.string.surprise_box_times)).toString()).setText(R.id.tv_task_status, taskList.getDo_num() >= taskList.getLimit() ? getContext().getResources().getString(R.string.surprise_box_completed) : getContext().getResources().getString(R.string.surprise_box_to_finish)).setTextColor(R.id.tv_task_status, taskList.getDo_num() >= taskList.getLimit() ? ContextCompat.getColor(getContext(), R.color.text_gray_500) : -1).setBackgroundResource(R.id.tv_task_status, taskList.getDo_num() >= taskList.getLimit() ? R.drawable.bg_eee_button_max_radius : R.drawable.bg_main_button_max_radius);
        // dontAnimate turns off the transition when the icon loads.
        AppUtils.load(AppUtils.imageLoader(getContext()), taskList.getImg()).dontAnimate().into((ImageView) baseViewHolder.getView(R.id.iv_task));
    }
}
