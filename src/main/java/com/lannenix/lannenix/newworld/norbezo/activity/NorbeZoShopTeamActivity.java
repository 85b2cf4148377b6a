/*
 * Shows a paged list of team deals for one shop, fetched from the search endpoint, with load-more
 * paging and per-item buy and detail actions. onCreate sets up the list, spacing and adapter, then
 * starts a refresh of page 1; onLoadMore asks for page + 1. Both go through loadTeams, whose
 * callback either calls applyLoadState on a null, unsuccessful or failed response, or hands the
 * page to loadDone. loadDone fills or extends the adapter's list, records the page number and
 * keeps load-more on only while pages remain. The request filter comes from uri's query parameters
 * when uri is set, otherwise from shopId.
 */
package com.lannenix.lannenix.newworld.norbezo.activity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import app.net.download.JsonResponseCallback;
import app.ui.base.BaseActivity;
import app.norbezo.adapter.TeamDelegate;
import app.survey.decor.LinearItemDecoration;
import app.deeplink.DeepLinkUtils;
import app.ui.toast.ToastUtils;

import app.display.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.NorbeZoTeam;
import com.lannenix.lannenix.bean.Page;
import com.lannenix.lannenix.bean.Result;
import com.lannenix.lannenix.newworld.norbezo.adapter.holder.NorbeZoTeamViewHolder;
import com.lannenix.lannenix.newworld.norbezo.dialog.NorbeZoBranchStoresDialogFragment;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.Map;

public class NorbeZoShopTeamActivity extends BaseActivity implements OnLoadMoreListener, NorbeZoTeamViewHolder.ActionListener {

  /**
   * Mode is carried through loadTeams into the callback. A refresh replaces the list and drives
   * msv, while a load-more appends and drives srl's footer.
   */
  public static final int MODE_REFRESH = 0;
  public static final int MODE_LOAD_MORE = 1;

  @BindView(R.id.tv_title)
  public TextView tvTitle;

  @BindView(R.id.rv)
  public RecyclerView rv;
  public TeamDelegate teamAdapter;
  @BindView(R.id.srl)
  public SmartRefreshLayout srl;
  @BindView(R.id.msv)
  public MultipleStatusView msv;

  public String shopId;
  public String shopName;
  public Uri uri;
  /**
   * Last page number that came back non-empty; it stays 0 until the first refresh with results.
   */
  public int page;
  /**
   * After a refresh this is the same list object as teamAdapter.items, so appending here also
   * changes the adapter's list.
   */
  public List<NorbeZoTeam> teams;

  @Override
  public int getLayoutId() {
    return R.layout.activity_beauty_deal_shop_team;
  }

  /**
   * Puts only shopName and uri; the shopId extra read in onCreate is not set by this method.
   */
  public static Intent newIntent(Context context, String shopName, Uri uri) {
    return new Intent(context, NorbeZoShopTeamActivity.class)
        .putExtra("shopName", shopName)
        .putExtra("uri", uri);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    shopId = intent.getStringExtra("shopId");
    shopName = intent.getStringExtra("shopName");
    uri = intent.getParcelableExtra("uri");
    tvTitle.setText(shopName);
    rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    // Gives each item 10dp of spacing on all four edges, including the outer edges of the list.
    final int spacing = (int) AppUtils.dpToPx(this, 10);
    LinearItemDecoration itemDecoration = new LinearItemDecoration(spacing);
    itemDecoration.includeLeftEdge = true;
    itemDecoration.includeTopEdge = true;
    itemDecoration.includeRightEdge = true;
    itemDecoration.includeBottomEdge = true;
    rv.addItemDecoration(itemDecoration);
    teamAdapter = new TeamDelegate();
    // The adapter reports buy and item taps back to onBuyClick and onItemClick on this activity.
    teamAdapter.callback = this;
    rv.setAdapter(teamAdapter);
    srl.setOnLoadMoreListener(this);
    loadTeams(MODE_REFRESH, 1);
  }

  @Override
  public void onResume() {
    super.onResume();
    AppUtils.logScreenView(this, this, "Beauty Deal Shop Service List");
  }

  @OnClick(R.id.iv_back)
  public void onIvBackClicked() {
    finish();
  }

  // Loads the next page.
  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    // Example: after page 1 has loaded, this requests page 2; the field is only advanced in
    // loadDone.
    loadTeams(MODE_LOAD_MORE, page + 1);
  }


  /**
   * The page argument is the page being requested, while the field of the same name changes only
   * in loadDone after a non-empty result.
   */
  public final void loadTeams(final int mode, final int page) {
    if (mode == MODE_REFRESH) {
      // Only a refresh touches msv here; a load-more is shown through srl's footer.
      msv.setStatus(0);
    }
    Map<String, String> params = AppUtils.getLocationParams();
    params.put("selected", "team");
    params.put("page", page + "");
    // With a uri, each query parameter is put after selected and page, so a parameter with the
    // same name replaces them. group_shop_id is sent only when uri is null.
    if (uri != null) {
      for (String s : uri.getQueryParameterNames()) {
        params.put(s, uri.getQueryParameter(s));
      }
    } else {
      params.put("group_shop_id", shopId);
    }
    DeepLinkUtils.sendGetWithParams("norbezo/search.php", params, this, new JsonResponseCallback<Result<Page<List<NorbeZoTeam>>>>(new TypeToken<Result<Page<List<NorbeZoTeam>>>>() {
    }.getType()) {
      @Override
      public void handleSuccess(Result<Page<List<NorbeZoTeam>>> response) {
        // A null response and a result other than "success" both end in applyLoadState, but only
        // the latter toasts the server's message.
        if (response == null) {
          applyLoadState(mode);
          return;
        } else if (!"success".equals(response.getResult())) {
          NorbeZoShopTeamActivity.this.applyLoadState(mode);
          ToastUtils.showToastMessage(NorbeZoShopTeamActivity.this, response.getMsg());
          return;
        }
        switch (mode) {
          case MODE_REFRESH:
            msv.setVisibility(View.GONE);
            break;
          case MODE_LOAD_MORE:
            srl.finishLoadMore();
            break;
          default:
            break;
        }
        // The page number sent in the request is passed on, not one read back from the response.
        Page<List<NorbeZoTeam>> p = response.getData();
        loadDone(mode, page, p);
      }

      @Override
      public void handleFailure(okhttp3.Call call, Exception e) {
        // Network failure goes through applyLoadState: a refresh sets status 1, the same value
        // onMsvClicked checks before reloading, and a load-more finishes the footer as failed.
        applyLoadState(mode);
        ToastUtils.showToast(NorbeZoShopTeamActivity.this, R.string.toast_internet_error);
      }
    });
  }

  /**
   * An empty list on a load-more leaves page and the adapter as they were, so the items already
   * shown stay.
   */
  private void loadDone(int mode, int page, Page<List<NorbeZoTeam>> data) {
    final List<NorbeZoTeam> teams = data.getList();
    // An empty or missing list sets status 2 on a refresh, or turns off load-more on a load-more,
    // and returns before page is advanced or the adapter is notified.
    if (teams == null || teams.size() == 0) {
      if (mode == MODE_LOAD_MORE) {
        srl.setEnableLoadMore(false);
      } else {
        msv.setStatus(2);
      }
      return;
    }
    msv.setVisibility(View.GONE);
    switch (mode) {
      case MODE_REFRESH:
        this.teams = teams;
        teamAdapter.items = teams;
        break;
      case MODE_LOAD_MORE:
        // A load-more that arrives before any refresh has set the list adopts the new list instead
        // of appending to it.
        if (this.teams == null) {
          this.teams = teams;
          teamAdapter.items = teams;
        } else {
          this.teams.addAll(teams);
        }
        break;
      default:
        return;
    }
    // Notifying and advancing page happen only on these two paths; an unknown mode returns above
    // without touching either.
    teamAdapter.notifyDataSetChanged();
    this.page = page;
    // Example: page 2 with getTotalPage 3 keeps load-more on, and page 3 of 3 turns it off.
    this.srl.setEnableLoadMore(this.page < data.getTotalPage());
  }

  /**
   * Logged-out users are sent to login and nothing else happens. A team linked to more than one
   * shop opens the branch store picker with "carts". Otherwise the order confirmation opens
   * directly with the item's id, team price and current shop.
   */
  @Override
  public void onBuyClick(NorbeZoTeamViewHolder holder, NorbeZoTeam item) {
    if (!DeepLinkUtils.isUserLoggedIn()) {
      AppUtils.startLoginActivity(NorbeZoShopTeamActivity.this);
      return;
    }
    if (item.getRelatedShopCount() > 1) {
      NorbeZoBranchStoresDialogFragment dialog =
          NorbeZoBranchStoresDialogFragment.newInstanceForTeam(item.getCurrentShopId(), item.getId(), "carts");
      dialog.show(getSupportFragmentManager(), null);
    } else {
      final Intent intent = NorbeZoOrderConfirmActivity.getStartIntent(getApplicationContext(), item.getId(), item.getTeam_price(), item.getCurrentShopId());
      startActivity(intent);
    }
  }

  /**
   * Opens the team detail for the tapped item's current shop and id; no login check is made here.
   */
  @Override
  public void onItemClick(NorbeZoTeamViewHolder holder, NorbeZoTeam item) {
    final Intent intent = NorbeZoTeamDetailActivity.newIntent(getApplicationContext(), item.getCurrentShopId(),
        item.getId());
    startActivity(intent);
  }

  /**
   * Shared by the null, unsuccessful and network-failure paths of loadTeams; a mode other than the
   * two constants changes nothing.
   */
  private void applyLoadState(int mode) {
    switch (mode) {
      case MODE_REFRESH:
        msv.setStatus(1);
        break;
      case MODE_LOAD_MORE:
        srl.finishLoadMore(false);
        break;
      default:
        break;
    }
  }

  @OnClick(R.id.msv)
  public void onMsvClicked() {
    // Taps reload page 1 only while msv is in status 1, the value applyLoadState sets after a
    // failed refresh; taps in any other status are ignored.
    if (msv.getStatus() == 1) {
      loadTeams(MODE_REFRESH, 1);
    }
  }
}
