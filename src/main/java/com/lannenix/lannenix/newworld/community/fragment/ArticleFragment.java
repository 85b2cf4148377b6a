/*
 * Shows a two-column staggered list of articles: type 0 uses the experience list query with a
 * keyword or deep-link parameters, and type 1 uses the collection query. Paging works through
 * pull-up load more. initViews builds the list and the empty view and sends the first request.
 * loadArticles sends each request, and its callback updates the shared articles list, the adapter,
 * the status view and the refresh layout according to a mode: 0 refresh, 1 load more, 2 reload
 * without the loading status. EventBus events for collected, deleted and liked articles keep the
 * list in step between registration in initViews and unregistration in onDestroy.
 */
package com.lannenix.lannenix.newworld.community.fragment;

import app.ui.toast.ToastUtils;
import app.net.download.JsonResponseCallback;
import app.ui.base.BaseFragment;
import app.article.adapter.ArticleListAdapter;
import app.community.listener.ArticleFragmentLikeCallback;
import app.survey.decor.StaggeredSpacingDecoration;
import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Article;
import com.lannenix.lannenix.bean.ArticleListBean;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.Result;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ArticleCollectEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ArticleDeleteEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ArticleLikeEvent;
import com.lannenix.lannenix.newworld.community.activity.ArticleDetailActivity;
import com.lannenix.lannenix.newworld.community.adapter.holder.ArticleViewHolder;
import com.lannenix.lannenix.newworld.dialog.LoadingDialogFragment;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ArticleFragment extends BaseFragment implements OnLoadMoreListener,
    ArticleViewHolder.ArticleClickListener {

  /**
   * Only refresh has a name; mode 1 (load more) and mode 2 (reload after a collect event) are
   * passed as bare numbers to loadArticles and resetLoadState.
   */
  public static final int MODE_REFRESH = 0;
  @BindView(R.id.rv)
  public RecyclerView rv;
  @BindView(R.id.srl)
  public SmartRefreshLayout srl;
  @BindView(R.id.msv)
  public MultipleStatusView msv;
  public int type;
  public String keyword;
  public Uri uri;
  public ArticleListAdapter adapter;
  public List<Article> articles;
  /**
   * Last page number loaded with items; load more asks for page + 1, and page only advances when a
   * page arrives that is not empty.
   */
  public int page;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_recycler_view;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle arguments = getArguments();
    if (arguments != null) {
      type = arguments.getInt("type");
      keyword = arguments.getString("keyword");
      uri = arguments.getParcelable("uri");
    }
  }

  @Override
  public void initViews() {
    // 取消刷新和加载item的闪烁
    rv.getItemAnimator().setChangeDuration(0);
    // 设置分列布局
    StaggeredGridLayoutManager slm = new StaggeredGridLayoutManager(2,
        StaggeredGridLayoutManager.VERTICAL);
    rv.setLayoutManager(slm);
    // 设置间隔
    StaggeredSpacingDecoration decoration = new StaggeredSpacingDecoration(
        (int) AppUtils.dpToPx(getContext(), 10.0F));
    decoration.includeLeftEdge = true;
    decoration.includeTopEdge = true;
    decoration.includeRightEdge = true;
    decoration.includeBottomEdge = true;
    rv.addItemDecoration(decoration);
    // 设置adapter
    adapter = new ArticleListAdapter();
    adapter.listener = this;
    rv.setAdapter(adapter);
    // 设置加载更多监听
    srl.setOnLoadMoreListener(this);
    // 无数据布局
    View emptyView = getLayoutInflater().inflate(R.layout.cl_nodata_loadstatusview, msv, false);
    ImageView iv = emptyView.findViewById(R.id.iv_noDataClLoadStatusView);
    TextView tv = emptyView.findViewById(R.id.tv_tip_noDataClLoadStatusView);
    // Any other type keeps the image and text of the inflated empty layout.
    switch (type) {
      case 0:
        iv.setImageResource(R.drawable.ic_status_dizzy);
        tv.setText(R.string.status_empty_search);
        break;
      case 1:
        iv.setImageResource(R.mipmap.icon_my_like_empty);
        tv.setText(R.string.no_favorite_reviews);
        break;
    }
    // 2 为无数据状态
    msv.replaceStatusView(2, emptyView);
    // 发请求
    loadArticles(MODE_REFRESH, 1);
    // Registration comes after the views and adapter are set up, because the subscriber methods
    // below use adapter and msv.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @OnClick(R.id.msv)
  public void onMsvClicked() {
    // 1 为加载失败状态，点击重试
    if (msv.getStatus() == 1) {
      loadArticles(MODE_REFRESH, 1);
    }
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    // Asks in mode 1 for the page after the last loaded one, e.g. page 2 leads to a request for
    // page 3.
    loadArticles(1, page + 1);
  }

  public final void loadArticles(final int mode, final int pageNumber) {
    if (mode == MODE_REFRESH) {
      msv.setStatus(0);
    }
    String url;
    Map<String, String> commonParams = AppUtils.getCommonParams();
    switch (type) {
      case 0:
        commonParams.put("action", "getExperience");
        // A deep-link uri takes precedence over keyword: each of its query parameters is copied
        // in, overwriting common parameters of the same name, and keyword is then not sent.
        if (uri != null) {
          Set<String> queryParameterNames = uri.getQueryParameterNames();
          for (String q : queryParameterNames) {
            commonParams.put(q, uri.getQueryParameter(q));
          }
        } else {
          commonParams.put("keyword", keyword);
        }
        url = "experience/list.php";
        break;
      case 1:
        commonParams.put("action", "my_collection_experience");
        url = "experience/my_profile.php";
        break;
      // An unknown type sends no request.
      default:
        return;
    }
    String value = pageNumber + "";
    commonParams.put("page", value);
    DeepLinkUtils.sendGetWithParams(url, commonParams, this,
        new JsonResponseCallback<Result<ArticleListBean>>(
        new TypeToken<Result<ArticleListBean>>() {
        }.getType()) {
      @Override
      public void handleFailure(Call call, Exception e) {
        resetLoadState(ArticleFragment.this, mode);
        ToastUtils.showToast(getContext(), R.string.toast_internet_error);
      }

      @Override
      public void handleSuccess(Result<ArticleListBean> articleListBeanResult) {
        if (articleListBeanResult == null) {
          resetLoadState(ArticleFragment.this, mode);
          return;
        }
        // Only a "success" result updates the list; any other result is handled as a failure and
        // shows the server's message.
        if ("success".equals(articleListBeanResult.getResult())) {
          if (mode == 1) {
            srl.finishLoadMore();
          }
          ArticleListBean data = articleListBeanResult.getData();
          List<Article> newItems = data.getList();
          // When loading more, an empty page marks the end, so load more is switched off; on a
          // refresh or reload it shows the no-data status instead.
          if (newItems == null || newItems.size() == 0) {
            if (mode == 1) {
              srl.setEnableLoadMore(false);
            } else {
              msv.setStatus(2);
            }
          } else {
            msv.setVisibility(View.GONE);
            switch (mode) {
              case 0:
              case 2:
                // adapter.items and articles then refer to the same list, so the append in mode 1
                // and the removals in the delete handler reach the adapter without reassigning it.
                // Mode 1 therefore needs an earlier refresh to have set articles.
                articles = data.getList();
                adapter.items = articles;
                adapter.notifyDataSetChanged();
                break;
              case 1:
                int start = articles.size();
                articles.addAll(newItems);
                adapter.notifyItemRangeInserted(start, newItems.size());
                break;
              default:
                return;
            }
            page = pageNumber;
            // Load more stays on only while pages remain, e.g. page 3 of totalPage 3 turns it off,
            // while page 2 of 3 keeps it on.
            srl.setEnableLoadMore(page < data.getTotalPage());
          }
        } else {
          resetLoadState(ArticleFragment.this, mode);
          ToastUtils.showToast(getContext(), articleListBeanResult.getMsg());
        }
      }
    });
  }

  /**
   * A failed refresh shows the failure status (1), which onMsvClicked lets the user tap to retry.
   * A failed load more ends with the failed flag. A mode 2 reload leaves the current list
   * untouched.
   */
  public static void resetLoadState(ArticleFragment fragment, int mode) {
    switch (mode) {
      case 0:
        fragment.msv.setStatus(1);
        break;
      case 1:
        fragment.srl.finishLoadMore(false);
        break;
      default:
        break;
    }
  }

  @Override
  public void onArticleClicked(ArticleViewHolder holder, Article article) {
    startActivity(ArticleDetailActivity.createIntent(getContext(), article.getId()));
  }

  @Override
  public void onLikeClicked(ArticleViewHolder holder, final Article article) {
    // 判断用户是否登录
    if (!DeepLinkUtils.isUserLoggedIn()) {
      AppUtils.startLoginActivity(getActivity());
      return;
    }
    // 显示加载框
    LoadingDialogFragment loadingDialogFragment = showLoading();
    // 设置请求数据
    Map<String, String> commonParams = AppUtils.getCommonParams();
    commonParams.put("action", "like_experience");
    commonParams.put("exp_id", article.getId());
    // 发送请求
    DeepLinkUtils.postForm("experience/ajax.php", commonParams, loadingDialogFragment,
        new ArticleFragmentLikeCallback(this, Basic.class, article));
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onArticleCollectEvent(ArticleCollectEvent event) {
    // Only the collection list (type 1) depends on what is collected, so it reloads page 1 in mode
    // 2 without showing the loading status.
    if (type == 1) {
      loadArticles(2, 1);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onArticleDeleteEvent(ArticleDeleteEvent event) {
    String id = event.getArticleId();
    // Every matching article and its position are gathered first and removed afterwards, so the
    // indices read during the scan stay valid.
    ArrayList<Article> deleteList = new ArrayList<>();
    ArrayList<Integer> deletePositionList = new ArrayList<>();
    if (articles == null) {
      return;
    }
    int size = articles.size();
    for (int i = 0; i < size; i++) {
      Article article = articles.get(i);
      if (article.getId().equals(id)) {
        deleteList.add(article);
        deletePositionList.add(i);
      }
    }
    if (deletePositionList.size() == 0) {
      return;
    }
    articles.removeAll(deleteList);
    int startPosition = deletePositionList.get(0);
    // Example: with five items and matches at positions 1 and 3, the list shrinks to three, so
    // startPosition is 1 and itemCount is 2.
    int itemCount = articles.size() - startPosition;
    // Removals are announced from the highest position down so that each notice does not shift the
    // positions still to come, e.g. 3 and then 1.
    for (int k = deletePositionList.size() - 1; k >= 0; k--) {
      adapter.notifyItemRemoved(deletePositionList.get(k));
    }
    adapter.notifyItemRangeChanged(startPosition, itemCount);
    if (articles.size() == 0) {
      msv.setStatus(2);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onArticleLikeEvent(ArticleLikeEvent event) {
    if (articles == null) {
      return;
    }
    int size = articles.size();
    // Each article with the event's id is updated, not only the first match.
    for (int i = 0; i < size; i++) {
      Article article = articles.get(i);
      if (article.getId().equals(event.getArticleId())) {
        int likeStatus = event.getLikeStatus();
        article.setIs_like(likeStatus);
        // is_like is set even when the count is not a number; in that case parsing fails, the
        // exception is dropped and the count text stays as it was. Status 1 adds one to the count
        // and any other status takes one away.
        try {
          int likeCount = Integer.parseInt(article.getLike_count());
          if (likeStatus == 1) {
            likeCount++;
            article.setLike_count(String.valueOf(likeCount));
          } else {
            likeCount--;
            article.setLike_count(String.valueOf(likeCount));
          }
        } catch (Exception ignored) {
        }

        adapter.notifyItemChanged(i);
      }
    }
  }

}
