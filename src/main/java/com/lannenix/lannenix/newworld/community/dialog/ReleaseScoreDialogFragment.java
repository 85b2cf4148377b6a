/*
 * Presents a centred confirmation dialog that lists the scores from the "scoreList" argument
 * before they are published. The edit button only closes the dialog. The release button closes it
 * and then notifies the host through ScoreReleaseListener, checking the parent fragment before the
 * activity. Only the dialog itself goes back with the callback, so the host must already hold the
 * score data.
 */
package com.lannenix.lannenix.newworld.community.dialog;

import app.display.AppUtils;
import app.ui.base.BaseDialogFragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.ReleaseScore;
import com.lannenix.lannenix.newworld.community.adapter.ReleaseScoreAdapter;

import java.util.List;

public class ReleaseScoreDialogFragment extends BaseDialogFragment {

  public List<ReleaseScore> scores;

  @BindView(R.id.rv)
  public RecyclerView rv;

  @Override
  public int getLayoutId() {
    return R.layout.dialog_release_score;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle args = getArguments();
    if (args != null) {
      scores = args.getParcelableArrayList("scoreList");
    }
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    Window window = getDialog().getWindow();
    if (window != null) {
      WindowManager.LayoutParams params = window.getAttributes();
      // Width is screen width minus 70 dp, e.g. 870 px on a 1080 px screen at a density of 3.
      params.width = (int) (AppUtils.getScreenWidth(getContext()) - AppUtils.dpToPx(getContext(), 70));
      params.height = WindowManager.LayoutParams.WRAP_CONTENT;
      window.setAttributes(params);
    }
    rv.setLayoutManager(
        new LinearLayoutManager(getContext()) {
          @Override
          public void setMeasuredDimension(Rect childrenBounds, int wSpec, int hSpec) {
            // AT_MOST caps the list at two thirds of screen height while letting short lists wrap;
            // 1920 px gives at most 1280 px.
            int height = AppUtils.getScreenHeight(ReleaseScoreDialogFragment.this.getContext()) / 3 * 2;
            super.setMeasuredDimension(
                childrenBounds, wSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
          }
        });
    ReleaseScoreAdapter adapter = new ReleaseScoreAdapter();
    adapter.items = scores;
    rv.setAdapter(adapter);
  }

  @OnClick(R.id.tv_edit)
  public void onTvEditClicked() {
    dismiss();
  }

  @OnClick(R.id.tv_release)
  public void onTvReleaseClicked() {
    // The removal commits asynchronously, so the host lookups below still succeed after dismiss.
    dismiss();
    // The parent fragment wins; if neither it nor the activity implements the listener, the
    // release goes unreported.
    Fragment parent = getParentFragment();
    if (parent instanceof ScoreReleaseListener) {
      ((ScoreReleaseListener) parent).onScoreReleased(this);
      return;
    }

    FragmentActivity activity = getActivity();
    if (activity instanceof ScoreReleaseListener) {
      ((ScoreReleaseListener) activity).onScoreReleased(this);
      return;
    }
  }

  public interface ScoreReleaseListener {
    void onScoreReleased(@NonNull ReleaseScoreDialogFragment dialog);
  }
}
