/*
 * Connects a TaskListFragment to its inflated layout through ButterKnife helpers. The constructor
 * looks up each required view by id in source, casts it into the matching fragment field, and
 * attaches debounced click listeners that call the fragment's back, status-view, tips and play
 * handlers. Those four clickable views are also kept in fields so unbind can detach their
 * listeners. unbind nulls the fragment's view fields and this object's references, and a second
 * call throws IllegalStateException.
 */
package com.lannenix.lannenix.newworld.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.lannenix.lannenix.rebuild.widget.ShadowView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TaskListFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which also uses it to detect a second call.
   */
  public TaskListFragment target;

  public View backView;

  public View msvView;

  public View tipsView;

  public View playGameView;

  public TaskListFragment_ViewBinding(final TaskListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, and the description string names
    // the field and method in the error it raises.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBackClick'");
    // castView throws if the view found is not an ImageView.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops a repeat tap that arrives before an earlier tap has been
    // handled, so one quick double tap does not run onBackClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    target.rvTask = Utils.castView(Utils.findRequiredView(source, R.id.rv_task, "field 'rvTask'"), R.id.rv_task, "field 'rvTask'", RecyclerView.class);
    // The status view is itself clickable and routes taps to onErrorClick, which reloads only in
    // status 1.
    view = Utils.findRequiredView(source, R.id.msv, "field 'msv' and method 'onErrorClick'");
    target.msv = Utils.castView(view, R.id.msv, "field 'msv'", MultipleStatusView.class);
    msvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onErrorClick();
      }
    });
    target.tvRemainTimes = Utils.castView(Utils.findRequiredView(source, R.id.tv_task_remain_times, "field 'tvRemainTimes'"), R.id.tv_task_remain_times, "field 'tvRemainTimes'", TextView.class);
    target.ivBg = Utils.castView(Utils.findRequiredView(source, R.id.iv_bg, "field 'ivBg'"), R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivTop = Utils.castView(Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop'"), R.id.iv_top, "field 'ivTop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_tips, "field 'ivTips' and method 'onTipsClick'");
    target.ivTips = Utils.castView(view, R.id.iv_tips, "field 'ivTips'", ImageView.class);
    tipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTipsClick();
      }
    });
    target.tvTaskTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_task_title, "field 'tvTaskTitle'"), R.id.tv_task_title, "field 'tvTaskTitle'", TextView.class);
    target.tvTile = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTile'"), R.id.tv_title, "field 'tvTile'", TextView.class);
    target.layoutTitle = Utils.castView(Utils.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'"), R.id.layout_title, "field 'layoutTitle'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_play_game, "field 'tvPlayGame' and method 'onPlayClick'");
    target.tvPlayGame = Utils.castView(view, R.id.tv_play_game, "field 'tvPlayGame'", TextView.class);
    playGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlayClick();
      }
    });
    target.svPLayGame = Utils.castView(Utils.findRequiredView(source, R.id.sv_play_game, "field 'svPLayGame'"), R.id.sv_play_game, "field 'svPLayGame'", ShadowView.class);
  }

  @Override
  public void unbind() {
    TaskListFragment target = this.target;
    // Guards against a second unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind call hits the check above.
    this.target = null;

    target.ivBack = null;
    target.rvTask = null;
    target.msv = null;
    target.tvRemainTimes = null;
    target.ivBg = null;
    target.ivTop = null;
    target.ivTips = null;
    target.tvTaskTitle = null;
    target.tvTile = null;
    target.layoutTitle = null;
    target.tvPlayGame = null;
    target.svPLayGame = null;

    // Listeners are removed through the views kept here, because the fragment's own fields have
    // just been set to null.
    backView.setOnClickListener(null);
    backView = null;
    msvView.setOnClickListener(null);
    msvView = null;
    tipsView.setOnClickListener(null);
    tipsView = null;
    playGameView.setOnClickListener(null);
    playGameView = null;
  }
}
