/*
 * Loads the user ranking from experience/rank.php and turns it into one flat list of rows for the
 * adapter. initViews builds the list and starts the first load, and a tap on msv while it shows
 * status 1 loads again. The rows are an optional limit-time row, one row for the ranked users
 * list, one row per user after the third and an optional update-rule row. Both the adapter and the
 * divider decoration are given that same list.
 */
package com.lannenix.lannenix.newworld.community.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.community.item.UserRankingItem;
import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.feed.decoration.ListOverflowDividerDecoration;
import app.net.download.JsonResponseCallback;
import app.ui.base.BaseFragment;
import app.ui.toast.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.UserInfoEntity;
import com.lannenix.lannenix.bean.UserRankingBean;
import com.lannenix.lannenix.newworld.community.adapter.UserRankingAdapter;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;

import androidx.core.content.ContextCompat;

import okhttp3.Call;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UserRankingFragment extends BaseFragment implements UserRankingAdapter.UserListViewHolder.OnUserListClickListener,
    UserRankingAdapter.UserViewHolder.OnUserClickListener {

  @BindView(R.id.rv)
  public RecyclerView rv;
  @BindView(R.id.msv)
  public MultipleStatusView msv;

  /**
   * Given the same row list as the adapter so it can draw dividers row by row.
   */
  public ListOverflowDividerDecoration itemDecoration;
  public UserRankingAdapter adapter;
  /**
   * The last successful response; every row refers to it.
   */
  public UserRankingBean rankingBean;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_ranking;
  }

  @OnClick(R.id.msv)
  public void onMsvClicked() {
    int status = msv.getStatus();
    // Status 1 is the error status set on a failed or unsuccessful load.
    if (status == 1) {
      loadRanking();
    }
  }

  @Override
  public void initViews() {

    rv.setLayoutManager(new LinearLayoutManager(getContext()));

    itemDecoration = new ListOverflowDividerDecoration();
    itemDecoration.setColor(ContextCompat.getColor(getContext(), R.color.bg_base));
    rv.addItemDecoration(itemDecoration);

    adapter = new UserRankingAdapter();
    // The fragment receives taps from both kinds of user rows.
    adapter.userListListener = this;
    adapter.userListener = this;
    rv.setAdapter(adapter);

    loadRanking();
  }

  public final void loadRanking() {
    // Each load, retries included, starts from the loading status.
    msv.setStatus(0);

    Map<String, String> params = AppUtils.getCommonParams();
    params.put("action", "user");

    DeepLinkUtils.sendGetWithParams("experience/rank.php", params, this, new JsonResponseCallback(UserRankingBean.class) {

      @Override
      public void handleSuccess(Object response) {
        UserRankingBean bean = (UserRankingBean) response;
        if (bean == null) {
          msv.setStatus(1);
          return;
        }
        if (!"success".equals(bean.getResult())) {
          msv.setStatus(1);
          ToastUtils.showToastMessage(UserRankingFragment.this.getContext(), bean.getMsg());
          return;
        }
        // Hiding the status view reveals the list; it stays hidden for later loads unless msv sets
        // its own visibility again.
        msv.setVisibility(View.GONE);

        rankingBean = bean;

        List<UserInfoEntity> userList = rankingBean.getList();
        ArrayList<UserRankingItem> items = new ArrayList<>();

        // Type 0 with index 0 is the limit-time row, added only when the text is non-empty.
        if (!TextUtils.isEmpty(rankingBean.getLimit_time())) {
          UserRankingItem limitTimeItem = new UserRankingItem(0,
              rankingBean, 0);
          items.add(limitTimeItem);
        }

        // Type 1 is the row that holds the whole ranking.
        UserRankingItem userListItem = new UserRankingItem(1,
            rankingBean);
        items.add(userListItem);

        // the first three users are shown by the list header
        ArrayList<UserRankingItem> subItems = new ArrayList<>();
        List<UserInfoEntity> subUserList;
        // Users after the third get rows of their own, so 10 users give 7 rows. With three or
        // fewer users, no user gets a row of its own.
        if (userList.size() > 3) {
          subUserList = userList.subList(3, userList.size());
        } else {
          subUserList = new ArrayList<>();
        }
        for (UserInfoEntity entity : subUserList) {
          UserRankingItem item = new UserRankingItem(2, rankingBean, entity);
          subItems.add(item);
        }
        items.addAll(subItems);

        // Type 0 with index 1 is the update-rule row, placed after all user rows.
        if (!TextUtils.isEmpty(rankingBean.getUpdate_rule())) {
          UserRankingItem updateRuleItem = new UserRankingItem(0,
              rankingBean, 1);
          items.add(updateRuleItem);
        }

        // The decoration and the adapter get the same list object.
        itemDecoration.items = items;

        adapter.items = items;
        adapter.notifyDataSetChanged();
      }

      @Override
      public void handleFailure(Call call, Exception e) {
        // Network failures also show the retryable error status.
        msv.setStatus(1);
        ToastUtils.showToast(UserRankingFragment.this.getContext(), R.string.toast_internet_error);
      }
    });
  }
}
