/*
 * Shows a paged list of Live items fetched from live_list.php, with pull-to-refresh, load-more and
 * a status view used for the first load. loadPage sends the common params plus a page number. Its
 * callback ends the refresh or load-more indicator, then either replaces the list for page 1 or
 * appends for later pages and notifies the adapter. liveList is shared by reference with the
 * adapter, so it is changed in place and never reassigned after onCreate. firstLoad decides
 * whether an error appears on the status view or as a toast.
 */
package com.lannenix.lannenix.newworld.activity;

import app.net.download.JsonResponseCallback;
import app.deeplink.DeepLinkUtils;
import app.ui.base.BaseActivity;
import app.ui.listener3.LiveListItemListener;
import app.ui.listener3.LiveListLoadMoreListener;
import app.ui.listener3.LiveListRefreshListener;
import app.ui.toast.ToastUtils;
import app.display.AppUtils;
import okhttp3.Call;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Live;
import com.lannenix.lannenix.bean.Result;
import com.lannenix.lannenix.newworld.adapter.LiveListAdapter;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class LiveListActivity extends BaseActivity {

  @BindView(R.id.rv) public RecyclerView rvLiveList;
  @BindView(R.id.srl) public SmartRefreshLayout refreshLayout;
  @BindView(R.id.msv) public MultipleStatusView msv;

  /**
   * The adapter reads this same list object, so edits to it show after notifyDataSetChanged.
   */
  public List<Live> liveList;
  public LiveListAdapter adapter;

  /**
   * Starts at 1 and rises by one only after a page other than 1 loads successfully. A failed load
   * leaves it unchanged, and a retry tap on the status view resets it to 1.
   */
  public int page = 1;
  /**
   * True until the first successful load; while true, failures go to the status view instead of a
   * toast.
   */
  public boolean firstLoad = true;

  /**
   * pageNumber 1 means a refresh that replaces the list; any other value appends.
   */
  public final void loadPage(final int pageNumber) {
    if (firstLoad) msv.setStatus(0);
    Map<String, String> params = AppUtils.getCommonParams();
    params.put("page", String.valueOf(pageNumber));
    DeepLinkUtils.sendGetWithParams("live_list.php", params, this,
        new JsonResponseCallback(
            new TypeToken<Result<List<Live>>>(){}.getType()) {
          // Also called from handleSuccess with null arguments, so it must not read call or e.
          @Override public void handleFailure(Call call, Exception e) {
            // 重置刷新状态
            if (pageNumber == 1) refreshLayout.finishRefresh();
            else refreshLayout.finishLoadMore(false);
            // 显示错误状态
            if (firstLoad) {
              msv.setStatus(1);
              firstLoad = true;
            } else ToastUtils.showToast(LiveListActivity.this,
                LiveListActivity.this.getResources().getString(R.string.toast_internet_error));
          }

          @Override public void handleSuccess(Object response) {
            Result result = (Result) response;
            // 显示错误状态
            if (result == null) {
              // A response with no parsed result is treated as a network failure.
              handleFailure(null, null);
              return;
            }
            // A nonzero error code shows a toast and ends the indicators. The list and page are left
            // as they were; on the first load the status view becomes tappable to retry.
            if (result.getError_code() != 0) {
              if (pageNumber == 1) refreshLayout.finishRefresh();
              else refreshLayout.finishLoadMore(false);
              if (firstLoad) msv.setStatus(1);
              ToastUtils.showToast(LiveListActivity.this, result.getMsg());
              return;
            }
            // 重置刷新状态
            refreshLayout.finishRefresh();
            // With total_page 3, loading page 2 leaves load-more enabled, while page 3 marks that
            // there is no more data.
            if (pageNumber < result.getTotal_page()) refreshLayout.finishLoadMore();
            else refreshLayout.finishLoadMoreWithNoMoreData();
            // 更新页码
            if (pageNumber == 1) liveList.clear();
            else page++;
            // 显示新列表
            liveList.addAll((Collection) result.getData());
            adapter.notifyDataSetChanged();
            firstLoad = false;
            // Any successful load hides the status view, including one that returns an empty list.
            msv.setVisibility(View.GONE);
          }
        });
  }

  @OnClick({R.id.msv, R.id.iv_back}) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.msv:
        // A tap retries only while the status view is at 1, the state set after a failed first
        // load; taps in any other state are ignored.
        if (msv.getStatus() == 1) {
          firstLoad = true;
          page = 1;
          loadPage(page);
        }
        break;
    }
  }

  @Override public void onCreate(Bundle bundle) {
    super.onCreate(bundle);

    // 创建 Adapter
    liveList = new ArrayList<>();
    adapter = new LiveListAdapter();
    // Assigning the list itself, not a copy, is what lets loadPage update the adapter by editing
    // liveList.
    adapter.items = liveList;

    // 设置 RecyclerView
    rvLiveList.setLayoutManager(new LinearLayoutManager(this));
    rvLiveList.setAdapter(adapter);

    // 设置SmartRefreshLayout
    refreshLayout.setOnLoadMoreListener(new LiveListRefreshListener(this));
    refreshLayout.setOnRefreshListener(new LiveListLoadMoreListener(this));
    adapter.itemListener = new LiveListItemListener(this);
    refreshLayout.setEnableFooterFollowWhenLoadFinished(true);

    // Issued only after the adapter and listeners are set, since the callback uses all of them.
    loadPage(page);
  }

  @Override public void onRestart() {
    super.onRestart();
    // Redraws the existing rows on return to this screen without fetching again.
    if (adapter != null) adapter.notifyDataSetChanged();
  }

  @Override public int getLayoutId() {
    return R.layout.activity_live_list;
  }

  @Override public void onResume() {
    super.onResume();
    AppUtils.logScreenView(this, this, "Live List");
  }
}
