/*
 * Shows a paged list of articles from the server, either top or search results (type 0) or the
 * user's collected surveys (type 1). onCreate reads type, keyword and uri from the arguments, and
 * initViews builds the list and empty view, loads page 1 and then registers for EventBus events.
 * Every load goes through loadSurveys, whose mode chooses the status shown and whether items are
 * replaced or appended; finishLoading undoes the status on errors. After a first-page load,
 * articles and adapter.items are the same list object, so appending a page or changing like counts
 * in articles is what the adapter shows.
 */
package com.lannenix.lannenix.newworld.community.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.community.listener.SurveyListLikeCallback;
import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.net.download.JsonResponseCallback;
import app.survey.decor.LinearItemDecoration;
import app.ui.base.BaseFragment;
import app.ui.toast.ToastUtils;
import app.ui.util.MessageBuilders;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Article;
import com.lannenix.lannenix.bean.ArticleListBean;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.Result;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ArticleCollectEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ArticleLikeEvent;
import com.lannenix.lannenix.newworld.community.activity.ArticleDetailActivity;
import com.lannenix.lannenix.newworld.community.adapter.SurveyListAdapter;
import com.lannenix.lannenix.newworld.dialog.LoadingDialogFragment;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class SurveyListFragment extends BaseFragment implements OnLoadMoreListener,
    SurveyListAdapter.ViewHolder.ArticleActionListener {

  /**
   * Mode for a load that shows the loading status first and, on failure, the status 1 that
   * onMsvClicked retries.
   */
  public static final int DEFAULT_MODE = 0;

  /**
   * Null until a page with items arrives; afterwards it is the list the adapter also holds.
   */
  public List<Article> articles;
  @BindView(R.id.rv)
  public RecyclerView rv;
  @BindView(R.id.srl)
  public SmartRefreshLayout srl;
  @BindView(R.id.msv)
  public MultipleStatusView msv;

  public SurveyListAdapter adapter;
  /**
   * 0 selects top or search results and 1 the collection; with any other value loadSurveys sends
   * no request.
   */
  public int type;
  /**
   * Last page that returned items; stays 0 until the first such page, so load-more then asks for
   * page 1 plus one.
   */
  public int currentPage;
  /**
   * Sent as the keyword parameter only when uri is null.
   */
  public String keyword;

  /**
   * When set, its query parameters are sent in place of keyword.
   */
  public Uri uri;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_recycler_view;
  }

  @Override
  public void onLoadMore(RefreshLayout rl) {
    // Mode 1 appends, for example currentPage 2 requests page 3.
    loadSurveys(1, currentPage + 1);
  }

  @Override
  public void onLikeClicked(SurveyListAdapter.ViewHolder holder, Article article) {
    // Logged-out users are sent to login and no request is made.
    if (!DeepLinkUtils.isUserLoggedIn()) {
      AppUtils.startLoginActivity(getActivity());
      return;
    }

    LoadingDialogFragment dialog = showLoading();

    Map<String, String> params = AppUtils.getCommonParams();
    params.put("action", "like_experience");
    params.put("exp_id", article.getId());

    // The callback is given this fragment and the clicked article along with the Basic response
    // type.
    DeepLinkUtils.postForm("experience/ajax.php", params, dialog, new SurveyListLikeCallback(this, Basic.class, article));
  }

  @Override
  public void onItemClicked(SurveyListAdapter.ViewHolder holder, Article article) {
    Intent intent = ArticleDetailActivity.createIntent(getContext(), article.getId());
    startActivity(intent);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onArticleCollectEvent(ArticleCollectEvent event) {
    // Only the collection list reloads, using mode 2 so page 1 replaces the items without showing
    // the loading status.
    if (type == 1) {
      loadSurveys(2, 1);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onArticleLikeEvent(ArticleLikeEvent event) {
    // Events can arrive before any page has loaded.
    if (articles == null) {
      return;
    }
    int size = articles.size();
    // The loop does not stop at the first match, so every article with that id is updated.
    for (int i = 0; i < size; i++) {
      Article article = articles.get(i);
      if (article.getId().equals(event.getArticleId())) {
        int likeStatus = event.getLikeStatus();
        article.setIs_like(likeStatus);
        try {
          // For example "5" becomes "6" when likeStatus is 1 and "4" for any other status; a count
          // that does not parse is left as it was, but is_like has already been set.
          int count = Integer.parseInt(article.getLike_count());
          if (likeStatus == 1) {
            count = count + 1;
            article.setLike_count(String.valueOf(count));
          } else {
            count = count - 1;
            article.setLike_count(String.valueOf(count));
          }
        } catch (Exception ignore) {
        }
      }
    }
    // The whole list is redrawn even when no article matched.
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments type stays 0 and keyword and uri stay null.
    Bundle bundle = getArguments();
    if (bundle != null) {
      type = bundle.getInt("type");
      keyword = bundle.getString("keyword");
      uri = bundle.getParcelable("uri");
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Pairs with the register call at the end of initViews.
    EventBus.getDefault().unregister(this);
  }

  @OnClick(R.id.msv)
  public void onMsvClicked() {
    int status = msv.getStatus();
    // Status 1 is the error status set by finishLoading and the load callbacks; a tap retries only
    // then.
    if (status == 1) {
      loadSurveys(DEFAULT_MODE, 1);
    }
  }

  @Override
  public void initViews() {
    rv.setLayoutManager(new LinearLayoutManager(getContext()));

    // 10 dp spacing is applied on all four edges of each item.
    int spacing = (int) AppUtils.dpToPx(getContext(), 10.0F);
    LinearItemDecoration itemDecoration = new LinearItemDecoration(spacing);
    itemDecoration.includeLeftEdge = true;
    itemDecoration.includeTopEdge = true;
    itemDecoration.includeRightEdge = true;
    itemDecoration.includeBottomEdge = true;
    rv.addItemDecoration(itemDecoration);

    adapter = new SurveyListAdapter();
    // The adapter reports like and item taps back to this fragment.
    adapter.listener = this;
    rv.setAdapter(adapter);

    srl.setOnLoadMoreListener(this);

    // Replaces status 2, the status shown when the first page is empty; its image and text depend
    // on type, and other types keep the inflated defaults.
    View emptyView = getLayoutInflater().inflate(R.layout.status_image_text, msv, false);
    ImageView iv = emptyView.findViewById(R.id.iv_image);
    TextView tv = emptyView.findViewById(R.id.tv_text);
    switch (type) {
      case 0:
        iv.setImageResource(R.drawable.ic_status_dizzy);
        tv.setText(R.string.status_empty_search);
        break;
      case 1:
        iv.setImageResource(R.drawable.ic_status_lose_weight);
        tv.setText(R.string.status_empty_favorite);
        break;
      default:
        break;
    }

    msv.replaceStatusView(2, emptyView);

    loadSurveys(DEFAULT_MODE, 1);

    EventBus.getDefault().register(this);
  }

  // mode 0: first load with loading status, 1: next page, 2: reload of the first page
  public final void loadSurveys(final int mode, final int page) {

    // Modes 1 and 2 leave the current content on screen while loading.
    switch (mode) {
      case DEFAULT_MODE:
        msv.setStatus(0);
        break;
    }

    Map<String, String> params = AppUtils.getCommonParams();
    String url;

    switch (type) {
      case 0: {
        url = "experience/list.php";
        params.put("action", "getExperienceTop");
        // URI parameters are added after the common ones, so one with the same name overrides a
        // common value.
        if (uri != null) {
          Set<String> queryParameterNames = uri.getQueryParameterNames();
          for (String name : queryParameterNames) {
            params.put(name, uri.getQueryParameter(name));
          }
        } else {
          params.put("keyword", keyword);
        }
        break;
      }
      case 1: {
        url = "experience/my_profile.php";
        params.put("action", "my_collection_survey");
        break;
      }
      default:
        return;
    }

    String pageString = MessageBuilders.concatIntString(page, "");
    params.put("page", pageString);

    DeepLinkUtils.sendGetWithParams(url, params, this, new JsonResponseCallback(new TypeToken<Result<ArticleListBean>>() {
    }.getType()) {

      @Override
      public void handleSuccess(Object response) {
        Result<ArticleListBean> result = (Result<ArticleListBean>) response;
        // Each error path below calls finishLoading, which resets the status for modes 0 and 1 but
        // does nothing for mode 2.
        if (result == null) {
          finishLoading(SurveyListFragment.this, mode);
          return;
        }
        if (!"success".equals(result.getResult())) {
          finishLoading(SurveyListFragment.this, mode);
          ToastUtils.showToastMessage(SurveyListFragment.this.getContext(), result.getMsg());
          return;
        }
        // Stops the load-more indicator for a successful next page; a failed one is stopped by
        // finishLoading.
        if (mode == 1) {
          srl.finishLoadMore();
        }

        ArticleListBean data = result.getData();
        List<Article> list = data.getList();
        // A missing or empty list shows the empty status, but an empty next page keeps the items
        // shown and turns load-more off. currentPage and the items are left unchanged.
        if (list == null || list.size() == 0) {
          if (mode == 1) {
            srl.setEnableLoadMore(false);
          } else {
            msv.setStatus(2);
          }
          return;
        }
        // The status view is hidden once there are items to show.
        msv.setVisibility(View.GONE);
        switch (mode) {
          case DEFAULT_MODE:
          case 2:
            articles = list;
            adapter.items = list;
            break;
          case 1:
            // Appending to articles also appends to adapter.items, since both hold the same list.
            articles.addAll(list);
            break;
          default:
            return;
        }
        adapter.notifyDataSetChanged();
        currentPage = page;
        // For example page 2 of 3 keeps load-more on, and page 3 of 3 turns it off.
        srl.setEnableLoadMore(currentPage < data.getTotalPage());
      }

      @Override
      public void handleFailure(Call call, Exception e) {
        finishLoading(SurveyListFragment.this, mode);
        ToastUtils.showToast(SurveyListFragment.this.getContext(), R.string.toast_internet_error);
      }
    });
  }

  /**
   * Mode 0 shows the retryable error status and mode 1 ends load-more as failed.
   */
  public static void finishLoading(SurveyListFragment fragment, int mode) {
    switch (mode) {
      case DEFAULT_MODE:
        fragment.msv.setStatus(1);
        break;
      case 1:
        fragment.srl.finishLoadMore(false);
        break;
    }
  }
}
