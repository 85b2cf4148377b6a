/*
 * Shows one community tag: a header with its name, review and read counts and reviewer list, a row
 * of sort tabs, and a two-column staggered grid of articles with paging. onCreate sets up the
 * views and adapters, hands this activity to the listener objects, and starts the first
 * loadTagDetail. Every later fetch (retry, refresh, sort change, load more) goes through
 * loadTagDetail with a state code. That code decides which progress indicator is shown and
 * cleared, and whether results replace or extend the grid. Like changes arrive over EventBus,
 * which is registered in onCreate and unregistered in onDestroy.
 */
package com.lannenix.lannenix.newworld.community.activity;

import app.display.AppUtils;
import app.deeplink.DeepLinkUtils;
import app.net.download.JsonResponseCallback;
import app.ui.base.BaseActivity;
import app.article.adapter.ArticleCardAdapter;
import app.article.adapter.TagSortAdapter;
import app.article.adapter.UserListAdapter;
import app.community.callback.CommunityTagAppBarListener;
import app.community.callback.CommunityTagItemClick;
import app.community.callback.CommunityTagLikeClick;
import app.community.callback.CommunityTagLoadMoreListener;
import app.community.callback.CommunityTagRefreshListener;
import app.community.callback.CommunityTagSelectClick;
import app.community.callback.TagDetailScrollListener;
import app.survey.decor.StaggeredSpacingDecoration;
import app.ui.toast.ToastUtils;
import app.brand.AppLoadMoreView;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.reflect.TypeToken;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Article;
import com.lannenix.lannenix.bean.IdName;
import com.lannenix.lannenix.bean.Result;
import com.lannenix.lannenix.bean.TagDetail;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ArticleLikeEvent;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunityTagDetailActivity extends BaseActivity {

	@BindView(R.id.tv_release)
	public TextView           tvRelease;

	@BindView(R.id.rv_title)
	public RecyclerView       rvSort;
	@BindView(R.id.rv_tag)
	public RecyclerView       rvTag;
	@BindView(R.id.msv)
	public MultipleStatusView msv;

	@BindView(R.id.tv_tag_name)
	public TextView           tvTagName;
	@BindView(R.id.tv_review_count)
	public TextView           tvReviewCount;
	@BindView(R.id.tv_read_count)
	public TextView           tvReadCount;

	@BindView(R.id.sw_layout)
	public SwipeRefreshLayout refreshLayout;
	@BindView(R.id.layout)
	public AppBarLayout       layout;
	@BindView(R.id.rv_users)
	public RecyclerView       rvUsers;

	public TagSortAdapter  tagSortAdapter;
	public ArticleCardAdapter articleAdapter;
	public UserListAdapter userAdapter;

	/**
	 * tagId comes from the "idm" intent extra. page and sort hold the last request that succeeded,
	 * because only handleSuccess writes them. tagDetail stays null until the first success.
	 */
	public String    tagId;
	public int       page             = 1;
	public String    sort;
	public TagDetail tagDetail;

	public static final int    DEFAULT_STATE = 0;
	public              boolean firstLoad    = true;

	@Override
	public int getLayoutId() {
		return R.layout.activity_community_tag_detail;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registration is paired with the unregister in onDestroy, so like events reach
		// onArticleLikeEvent only while the activity exists.
		EventBus.getDefault()
				.register(this);
		tagId = getIntent().getStringExtra("idm");

		tvTagName.getPaint()
				.setFakeBoldText(true);
		refreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.main));

		// A zero change duration makes notifyItemChanged redraw a card, for example after a like
		// event, without the default cross-fade.
		rvTag.getItemAnimator().setChangeDuration(0);
		rvTag.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
		// 10dp is converted to pixels and applied on all four edges, so the outer columns get the
		// same gap as the space between cards.
		int spacing = (int) AppUtils.dpToPx(this, 10);
		StaggeredSpacingDecoration spacingDecoration = new StaggeredSpacingDecoration(spacing);
		spacingDecoration.includeLeftEdge = true;
		spacingDecoration.includeTopEdge = true;
		spacingDecoration.includeRightEdge = true;
		spacingDecoration.includeBottomEdge = true;
		rvTag.addItemDecoration(spacingDecoration);
		articleAdapter = new ArticleCardAdapter(R.layout.item_article);
		rvTag.setAdapter(articleAdapter);

		tagSortAdapter = new TagSortAdapter(R.layout.item_community_tag_sort);
		rvSort.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		rvSort.setAdapter(tagSortAdapter);

		articleAdapter.getLoadMoreModule()
				.setEnableLoadMore(true);
		articleAdapter.getLoadMoreModule()
				.setLoadMoreView(new AppLoadMoreView());

		rvUsers.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		userAdapter = new UserListAdapter(R.layout.item_hashtag_user);
		rvUsers.setAdapter(userAdapter);

		refreshLayout.setOnRefreshListener(new CommunityTagRefreshListener(this));
		tagSortAdapter.setOnItemClickListener(new CommunityTagSelectClick(this));
		articleAdapter.setOnItemClickListener(new CommunityTagItemClick(this));
		// Only taps on the like icon and the like text go to CommunityTagLikeClick. Other taps on
		// a card go to CommunityTagItemClick.
		articleAdapter.addChildClickViewIds(R.id.iv_like, R.id.tv_like);
		articleAdapter.setOnItemChildClickListener(new CommunityTagLikeClick(this));
		articleAdapter.getLoadMoreModule()
				.setOnLoadMoreListener(new CommunityTagLoadMoreListener(this));
		articleAdapter.getLoadMoreModule()
				.setEnableLoadMore(true);
		rvTag.addOnScrollListener(new TagDetailScrollListener(this));
		layout.addOnOffsetChangedListener(new CommunityTagAppBarListener(this));
		// The first load uses state 0, page 1 and a null sort, so no "sort" parameter is sent.
		loadTagDetail(DEFAULT_STATE, page, sort);
	}

	@OnClick(R.id.iv_back)
	public void onIvBackClicked() {
		finish();
	}

	@OnClick(R.id.tv_release)
	public void onTvReleaseClicked() {
		// Users who are not logged in are sent to login and the release screen is not opened.
		if (!DeepLinkUtils.isUserLoggedIn()) {
			AppUtils.startLoginActivity(this);
			return;
		}
		// The release screen receives a one-item list holding the current tag's id and name.
		ArrayList<IdName> tagList = new ArrayList<>();
		tagList.add(new IdName(tagDetail.getTag()
				.getId(),
				tagDetail.getTag()
						.getName(), 0));
		startActivity(new Intent(this, ReleaseActivity.class).putParcelableArrayListExtra("tagList", tagList));
	}

	@OnClick(R.id.msv)
	public void onMsvClicked() {
		// Status 1 is what applyLoadState sets after a failed first load, so a tap retries only
		// from that error view. The retry reuses the stored page and sort.
		if (msv.getStatus() == 1) {
			loadTagDetail(DEFAULT_STATE, page, sort);
		}
	}

	/**
	 * Failure cleanup for each request state. State 1 (load more) marks the load-more footer as
	 * failed.
	 */
	public static void applyLoadState(final CommunityTagDetailActivity activity, int state) {
		switch (state) {
			case 1:
				activity.articleAdapter.getLoadMoreModule()
						.loadMoreFail();
				break;
			// Pull to refresh only stops the spinner. The list keeps its old contents.
			case 2:
				activity.refreshLayout.setRefreshing(false);
				break;
			case 3:
				activity.dismissLoading();
				break;
			// The error status shown here is the one onMsvClicked checks before retrying. Any
			// other state value does nothing.
			case DEFAULT_STATE:
				activity.msv.setStatus(1);
				break;
		}
	}

	// state: 0 first load with status view, 1 load more, 2 pull to refresh, 3 reload with loading dialog
	public final void loadTagDetail(final int state, final int page, final String sort) {
		// For state 3, loader holds the dialog object returned by showLoading. It is passed
		// instead of the activity as the request's third argument.
		Object loader = null;
		switch (state) {
			case 3:
				loader = showLoading();
				break;
			case DEFAULT_STATE:
				msv.setStatus(0);
				break;
		}
		Map<String, String> commonParams = AppUtils.getCommonParams();
		commonParams.put("id", tagId);
		commonParams.put("page", page + "");
		// A null or empty sort leaves the key out of the query.
		if (!TextUtils.isEmpty(sort)) {
			commonParams.put("sort", sort);
		}
		// Load more sends the ids of every article already in the grid, each followed by a comma.
		// For example, ids 7 and 9 give "7,9,".
		if (state == 1) {
			StringBuilder sb = new StringBuilder();
			for (Article article : (List<Article>) articleAdapter.getData()) {
				sb.append(article.getId())
						.append(",");
			}
			commonParams.put("review_ids", sb.toString());
		}

		DeepLinkUtils.sendGetWithParams("experience/tag_detail.php", commonParams, loader == null ? this : loader, new JsonResponseCallback<Result<TagDetail>>(new TypeToken<Result<TagDetail>>() {}.getType()) {
			@Override
			public void handleFailure(Call call, Exception iOException) {
				applyLoadState(CommunityTagDetailActivity.this, state);
				ToastUtils.INSTANCE.showToast(CommunityTagDetailActivity.this, R.string.toast_internet_error);
			}

			@SuppressWarnings("ConstantConditions")
			@Override
			public void handleSuccess(Result<TagDetail> result) {
				// A null result gets the same cleanup as a failed request, but no toast.
				if (result == null) {
					applyLoadState(CommunityTagDetailActivity.this, state);
				} else {
					// Only the result "success" counts. Any other value runs the failure cleanup
					// and shows the server's message.
					if ("success".equals(result.getResult())) {
						switch (state) {
							case 2:
								refreshLayout.setRefreshing(false);
								break;
							case 3:
								dismissLoading();
								break;
							case DEFAULT_STATE:
								msv.setVisibility(View.GONE);
								break;
						}
						TagDetail data = result.getData();
						CommunityTagDetailActivity.this.tagDetail = data;
						tvRelease.setVisibility(View.VISIBLE);
						switch (state) {
							// Load more appends. A null list adds nothing, but the footer is still
							// marked complete so paging can go on.
							case 1:
								if (data.getList() != null) {
									articleAdapter.addData(data.getList());
								}
								articleAdapter.getLoadMoreModule()
										.loadMoreComplete();
								break;
							case 3:
							case DEFAULT_STATE:
							// States 0, 2 and 3 replace the header, tabs and grid. The grid is
							// scrolled to the top before the new list is set.
							case 2:
								// The header and reviewer list change only when a tag is present.
								// Tabs and articles are replaced either way.
								if (data.getTag() != null) {
									tvTagName.setText(data.getTag()
											.getName());
									tvReviewCount.setText(String.format(
											getString(R.string.tag_reviews_count),
											data.getTag()
													.getReview_count()));
									tvReadCount.setText(String.format(
											getString(R.string.tag_read_count),
											data.getTag()
													.getRead_count()));
									userAdapter.setNewInstance(data.getTag()
											.getReview_users());
								}
								tagSortAdapter.setNewInstance(data.getSort_tabs());
								rvTag.scrollToPosition(0);
								articleAdapter.setNewInstance(data.getList());
								break;
							// An unknown state returns early, so page, sort and the last-page
							// check stay untouched.
							default:
								msv.setVisibility(View.GONE);
								return;
						}
						// Page and sort are stored only after success, so a failed request keeps
						// the previous values for a retry.
						CommunityTagDetailActivity.this.page = page;
						CommunityTagDetailActivity.this.sort = sort;
						// Paging ends once the loaded page reaches totalPage. For example, page 3
						// with totalPage 3 stops further load-more calls.
						if (CommunityTagDetailActivity.this.page >= data.getTotalPage()) {
							articleAdapter.getLoadMoreModule()
									.loadMoreEnd(false);
						}
						msv.setVisibility(View.GONE);
					} else {
						applyLoadState(CommunityTagDetailActivity.this, state);
						ToastUtils.INSTANCE.showMessage(CommunityTagDetailActivity.this, result.getMsg());
					}
				}
			}
		});
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onArticleLikeEvent(ArticleLikeEvent event) {
		// Every loaded article whose id matches is updated, not just the first one found.
		for (int i = 0, size = articleAdapter.getData().size(); i < size; i++) {
			Article article = (Article) articleAdapter.getData().get(i);
			if (article.getId()
					.equals(event.getArticleId())) {
				int likeStatus = event.getLikeStatus();
				article.setIs_like(likeStatus);
				try {
					// The count is stored as a string. A status of 1 adds one and any other status
					// subtracts one, so "12" with status 1 becomes "13". A count that is not a
					// number stays as it is, but is_like is still set and the card is still
					// redrawn.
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
				articleAdapter.notifyItemChanged(i);
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault()
				.unregister(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// A screen view is logged on every resume, including when returning from another screen.
		AppUtils.logScreenView(this, this, "Community Tag Detail");
	}
}
