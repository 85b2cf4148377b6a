/*
 * Shows one lucky-game task page: it reads a task id and an optional inviter id from the fragment
 * arguments, posts them to lucky_game.php, and fills a task list, a remaining-times line, a title,
 * two images and a play button from the returned TaskBean. loadTasks runs on each resume while the
 * fragment is not hidden, each time it is shown again, and on a tap of the status view while that
 * view is in status 1. A successful response stores taskBean, which the tips and play click
 * handlers later read. showLoading turns off after the first success, so later refreshes keep the
 * content on screen instead of switching the status view.
 */
package com.lannenix.lannenix.newworld.fragment;

import app.deeplink.DeepLinkUtils;
import app.net.download.JsonResponseCallback;
import app.payment.adapter.TaskListAdapter;
import app.login.sms.TaskItemClickListener;
import app.ui.base.BaseFragment;
import app.ui.toast.ToastUtils;
import app.display.AppUtils;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lannenix.lannenix.CommonWebViewAcy;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.MainActivity;
import com.lannenix.lannenix.bean.Result;
import com.lannenix.lannenix.bean.TaskBean;
import com.lannenix.lannenix.bean.TaskList;
import com.lannenix.lannenix.newworld.dialog.TipInfoDialogFragment;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.lannenix.lannenix.rebuild.widget.ShadowView;

import java.util.ArrayList;
import java.util.Map;

/**
 * Its view fields are filled by TaskListFragment_ViewBinding from the layout named in getLayoutId.
 */
public class TaskListFragment extends BaseFragment {

    public static final int DEFAULT_FLAG = 0;

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.rv_task)
    public RecyclerView rvTask;
    @BindView(R.id.msv)
    public MultipleStatusView msv;
    @BindView(R.id.tv_task_remain_times)
    public TextView tvRemainTimes;
    @BindView(R.id.iv_bg)
    public ImageView ivBg;
    @BindView(R.id.iv_top)
    public ImageView ivTop;
    @BindView(R.id.iv_tips)
    public ImageView ivTips;
    @BindView(R.id.tv_task_title)
    public TextView tvTaskTitle;
    @BindView(R.id.tv_title)
    public TextView tvTile;
    @BindView(R.id.layout_title)
    public ConstraintLayout layoutTitle;
    @BindView(R.id.tv_play_game)
    public TextView tvPlayGame;
    @BindView(R.id.sv_play_game)
    public ShadowView svPLayGame;
    /**
     * The adapter is given this same list instance in initViews, so loadTasks refreshes the rows
     * by clearing and refilling it in place and then notifying the adapter.
     */
    public ArrayList<TaskList> taskList;

    public TaskListAdapter adapter;
    /**
     * Comes from the "id" argument and is always sent as the "id" request parameter.
     */
    public String taskId;
    /**
     * Set only by a successful response; the tips and play handlers read it.
     */
    public TaskBean taskBean;
    /**
     * Comes from the "userId" argument and is sent as "invite_user_id" only when it is non-empty.
     */
    public String inviteUserId;
    /**
     * Stays true until the first successful load; while it is true, loadTasks and its failure
     * paths drive the status view, and afterwards they leave it alone.
     */
    public boolean showLoading = true;
    /**
     * Holds the last onHiddenChanged value so onResume can skip loading while the fragment is
     * hidden.
     */
    public boolean hidden = false;

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        // Inside MainActivity, back relaunches it with CLEAR_TOP and "subTab" 0, which clears any
        // activities stacked above it; in any other host, the host just finishes.
        if (activity instanceof MainActivity) {
            Intent i = new Intent(activity, MainActivity.class);
            i.putExtra("subTab", 0);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        } else {
            activity.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Either key may be absent, which leaves the field null.
            taskId = bundle.getString("id");
            inviteUserId = bundle.getString("userId");
        }
    }

    @OnClick(R.id.msv)
    public void onErrorClick() {
        // Reloads only in status 1, the status the load callbacks set on failure; taps in any
        // other state do nothing.
        if (msv.getStatus() == 1) {
            loadTasks();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_task_list;
    }

    @Override
    public void initViews() {
        taskList = new ArrayList<>();
        adapter = new TaskListAdapter();
        // Only taps on a row's tv_task_status view reach the TaskItemClickListener, which receives
        // this fragment.
        adapter.addChildClickViewIds(R.id.tv_task_status);
        adapter.setOnItemChildClickListener(new TaskItemClickListener(this));
        adapter.setNewInstance(taskList);
        rvTask.setLayoutManager(new LinearLayoutManager(activity) {
            // Caps the list height at 45% of the screen height.
            @Override
            public void setMeasuredDimension(Rect childrenBounds, int wSpec, int hSpec) {
                // On a 2000 px tall screen, height is 900, and AT_MOST lets a shorter list wrap
                // its content while a longer one stops at 900 px and scrolls.
                int height = (int) (AppUtils.getScreenHeight(activity) * 0.45);
                super.setMeasuredDimension(childrenBounds, wSpec,
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
            }
        });
        rvTask.setAdapter(adapter);

        // The back button's icon and width follow the host: 54 dp with the home icon inside
        // MainActivity, 38 dp with the arrow anywhere else.
        ViewGroup.LayoutParams params = ivBack.getLayoutParams();
        if (activity instanceof MainActivity) {
            ivBack.setImageResource(R.drawable.ic_tab_back_home);
            params.width = (int) AppUtils.dpToPx(activity, 54.0F);
        } else {
            ivBack.setImageResource(R.drawable.ic_community_back_arrow_black);
            params.width = (int) AppUtils.dpToPx(activity, 38.0F);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        // Showing a hidden fragment does not call onResume, so the refresh has to happen here.
        if (!hidden) {
            loadTasks();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(activity, null, "Lucky Game Task");
        // Skips the load while the fragment is hidden, because a hidden fragment still receives
        // onResume.
        if (!hidden) {
            loadTasks();
        }
    }


    @OnClick(R.id.iv_tips)
    public void onTipsClick() {
        // The dialog opens only when the game carries a rule; the rule's title and content are
        // passed to it unchanged.
        if (taskBean.getLucky_game().getRule() != null) {
            TipInfoDialogFragment tipInfoDialogFragment = TipInfoDialogFragment.newInstance(taskBean.getLucky_game().getRule().getTitle(), taskBean.getLucky_game().getRule().getContent());
            tipInfoDialogFragment.show(getChildFragmentManager(), null);
        }
    }

    @OnClick(R.id.tv_play_game)
    public void onPlayClick() {
        // A guest is sent to login instead of into the game.
        if (!DeepLinkUtils.isLoggedIn(activity)) {
            AppUtils.startLoginActivity(activity);
            return;
        }
        // Only a "starting" game can be entered, and even then a non-empty status_msg is shown as
        // a toast instead of opening the web view. Other statuses do nothing here, and loadTasks
        // also disables the button for "not_start_yet" and "finished".
        if (TextUtils.equals(taskBean.getLucky_game().getStatus_sign(), "starting")) {
            if (TextUtils.isEmpty(taskBean.getLucky_game().getStatus_msg())) {
                if (taskBean.getLucky_game() != null) {
                    Intent i = new Intent(activity, CommonWebViewAcy.class);
                    i.putExtra("url", taskBean.getLucky_game().getGame_url());
                    startActivity(i);
                }
            } else {
                ToastUtils.INSTANCE.showToast(getContext(), taskBean.getLucky_game().getStatus_msg());
            }
        }
    }

    /**
     * Adds action "get_lucky_game", the task id and, when present, the inviter id to the common
     * parameters, then posts them with a callback that parses the JSON as Result<TaskBean>. A
     * "success" result rebuilds the whole screen; any other result shows its message as a toast.
     */
    public final void loadTasks() {
        if (showLoading) {
            // Status 0 is set only while showLoading is still true, before any successful load.
            msv.setStatus(0);
        }

        Map<String, String> params = AppUtils.getCommonParams();
        params.put("action", "get_lucky_game");
        params.put("id", taskId);
        if (!TextUtils.isEmpty(inviteUserId)) {
            params.put("invite_user_id", inviteUserId);
        }

        DeepLinkUtils.postForm("lucky_game.php", params, this, new JsonResponseCallback(new TypeToken<Result<TaskBean>>() {
        }.getType()) {
            @Override
            public void handleSuccess(Object response) {
                Result<TaskBean> result = (Result<TaskBean>) response;
                if (result == null) msv.setStatus(1);
                else if ("success".equals(result.getResult())) {
                    showLoading = false;
                    taskBean = result.getData();
                    // Clearing and then calling addAll keeps the list the adapter already holds
                    // valid.
                    taskList.clear();
                    taskList.addAll(result.getData().getTask_list());
                    adapter.notifyDataSetChanged();
                    ivTips.setVisibility(View.VISIBLE);
                    tvTaskTitle.getPaint().setFakeBoldText(true);
                    // Left_times is formatted into the string and then coloured: for left_times
                    // 12, the span starts at the first index of "12" in the text and ends two
                    // characters later, in text_main colour.
                    String text = getString(R.string.surprise_box_remaining_times_today, result.getData().getLucky_game().getLeft_times());
                    SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(text);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.text_main));
                    spannableBuilder.setSpan(colorSpan,
                            text.indexOf(String.valueOf(result.getData().getLucky_game().getLeft_times())),
                            text.indexOf(String.valueOf(result.getData().getLucky_game().getLeft_times())) + String.valueOf(result.getData().getLucky_game().getLeft_times()).length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvRemainTimes.setText(spannableBuilder);
                    tvRemainTimes.getPaint().setFakeBoldText(true);
                    tvTile.setText(result.getData().getLucky_game().getTitle());
                    AppUtils.loadImage(AppUtils.getImageRequestManager(activity), result.getData().getLucky_game().getBg_img())
                            .into(ivBg);
                    AppUtils.loadImage(AppUtils.getImageRequestManager(activity), result.getData().getLucky_game().getImg())
                            .into(ivTop);
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivTop.getLayoutParams();
                    // img_ratio becomes the ConstraintLayout dimensionRatio, so ivTop's height
                    // follows the ratio the server sends; setLayoutParams requests a layout pass
                    // with the new value.
                    layoutParams.dimensionRatio = String.valueOf(result.getData().getLucky_game().getImg_ratio());
                    ivTop.setLayoutParams(layoutParams);
                    // Once content is filled in, the status view is removed from the layout
                    // entirely.
                    msv.setVisibility(View.GONE);

                    // The title row above the list is hidden when the server sends no tasks.
                    if (result.getData().getTask_list().size() == 0) {
                        layoutTitle.setVisibility(View.GONE);
                    } else {
                        layoutTitle.setVisibility(View.VISIBLE);
                    }
                    // "not_start_yet" disables the button with coming-soon text; "finished"
                    // disables it with the ended background, grey text and grey shadow; any other
                    // value enables it with the play styling.
                    if (TextUtils.equals(result.getData().getLucky_game().getStatus_sign(), "not_start_yet")) {
                        tvPlayGame.setText(R.string.coming_soon);
                        tvPlayGame.setEnabled(false);
                        tvRemainTimes.setVisibility(View.GONE);
                    } else if (TextUtils.equals(result.getData().getLucky_game().getStatus_sign(), "finished")) {
                        tvPlayGame.setText(R.string.surprise_box_ended);
                        tvPlayGame.setEnabled(false);
                        tvPlayGame.setBackgroundResource(R.drawable.bg_play_game_ended);
                        tvPlayGame.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray_500));
                        tvRemainTimes.setVisibility(View.GONE);
                        svPLayGame.setShadow(Color.parseColor("#FFFFFF"), 8.0F, 0.0F, 0.0F, Color.parseColor("#FF999999"));
                    } else {
                        // The remaining-times line is shown only to a logged-in user.
                        if (DeepLinkUtils.isUserLoggedIn()) {
                            tvRemainTimes.setVisibility(View.VISIBLE);
                        } else {
                            tvRemainTimes.setVisibility(View.GONE);
                        }
                        tvPlayGame.setText(R.string.enter_game);
                        tvPlayGame.setEnabled(true);
                        tvPlayGame.setBackgroundResource(R.drawable.bg_play_game);
                        tvPlayGame.setTextColor(ContextCompat.getColor(getContext(), R.color.main));
                        svPLayGame.setShadow(Color.parseColor("#FFFFFF"), 8.0F, 0.0F, 0.0F, Color.parseColor("#66F73173"));
                    }
                } else {
                    // On a non-success result, the status view changes only before the first
                    // success, but the toast shows either way.
                    if (showLoading) {
                        msv.setStatus(1);
                    }
                    ToastUtils.INSTANCE.showToast(activity, result.getMsg());
                }
            }

            @Override
            public void handleFailure(okhttp3.Call call, Exception e) {
                // Once a load has succeeded, later failures are silent and the old content stays
                // on screen.
                if (showLoading) {
                    msv.setStatus(1);
                }
            }
        });
    }
}
