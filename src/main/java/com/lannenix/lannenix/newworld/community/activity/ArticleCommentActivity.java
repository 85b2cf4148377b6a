/*
 * Shows the paged comment list for one article and lets a logged-in user post a new comment.
 * loadComments is the single path for fetching: it sends a GET with the article id and page
 * number. Its callback either reports failure through onLoadFailed, or finishes the pending UI
 * through finishLoading and then replaces or appends to the comments list, which the adapter
 * shares by reference. The first page loads in onCreate and later pages come from the refresh
 * layout's load-more callback. A CommunityCommentEvent for the same article reloads page 1 without
 * touching the status view.
 */
package com.lannenix.lannenix.newworld.community.activity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Article;
import com.lannenix.lannenix.bean.ArticleCommentListBean;
import com.lannenix.lannenix.bean.CommentsEntity;
import com.lannenix.lannenix.bean.eventBusMessageEvent.CommunityCommentEvent;
import com.lannenix.lannenix.newworld.community.adapter.holder.CommunityCommentViewHolder;
import com.lannenix.lannenix.newworld.dialog.LoadingDialogFragment;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import app.display.AppUtils;
import app.net.download.JsonResponseCallback;
import app.deeplink.DeepLinkUtils;
import app.ui.base.BaseActivity;
import app.article.adapter.CommentListAdapter;
import app.community.callback.ArticleCommentCallback;
import app.survey.decor.LinearItemDecoration;
import app.ui.toast.ToastUtils;

public class ArticleCommentActivity extends BaseActivity implements OnLoadMoreListener, CommunityCommentViewHolder.CommentClickListener {
    public CommentListAdapter commentAdapter;
    public Article article;
    /**
     * After a replacing load this is the same list object as commentAdapter.items, so appending to
     * it in mode 1 reaches the adapter once notifyDataSetChanged runs.
     */
    public List<CommentsEntity> comments;
    @BindView(R.id.msv)
    public MultipleStatusView msv;
    @BindView(R.id.et_comment)
    public EditText etComment;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.srl)
    public SmartRefreshLayout srl;
    /**
     * Holds the last page that loaded successfully. It is only updated on success, so a failed
     * load-more asks for the same next page again.
     */
    public int currentPage;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }

    @OnClick(R.id.msv)
    public void onMsvClicked() {
        // Status 1 is the value onLoadFailed sets after a failed first load, so a tap retries page
        // 1 in mode 0 only in that state and does nothing otherwise.
        if (this.msv.getStatus() == 1) {
            loadComments(0, 1);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests the page after the last successful one, in append mode 1.
        loadComments(1, this.currentPage + 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_article_comment;
    }

    @Override
    public void onUserClick(CommunityCommentViewHolder communityCommentViewHolder, CommentsEntity commentsEntity) {
        // Concatenating with an empty string turns the user id into the string the intent factory
        // takes.
        startActivity(UserHomeActivity.createIntent(getApplicationContext(), commentsEntity.getUser().getId() + ""));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The article must arrive as the parcelable extra "article"; every request and the event
        // filter read its id.
        this.article = (Article) getIntent().getParcelableExtra("article");
        // The bound views are used right after super.onCreate, so they must already be bound by
        // then.
        this.rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        LinearItemDecoration linearItemDecoration = new LinearItemDecoration(getResources().getDimensionPixelSize(R.dimen.divider));
        linearItemDecoration.setColor(androidx.core.content.ContextCompat.getColor(this, R.color.bg_base));
        // The divider is also drawn below the last item and is inset 10 dp on both sides.
        linearItemDecoration.includeBottomEdge = true;
        linearItemDecoration.endInset = (int) AppUtils.dpToPx(this, 10.0f);
        linearItemDecoration.startInset = (int) AppUtils.dpToPx(this, 10.0f);
        this.rv.addItemDecoration(linearItemDecoration);
        this.commentAdapter = new CommentListAdapter();
        this.commentAdapter.listener = this;
        this.rv.setAdapter(this.commentAdapter);
        this.srl.setOnLoadMoreListener(this);
        // Loads the first page in mode 0, which puts the status view into state 0 until the
        // response arrives.
        loadComments(REFRESH_MODE, 1);
        // Registering here and unregistering in onDestroy limits event delivery to the activity's
        // lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this, this, "Community Reply Review");
    }

    @OnClick(R.id.tv_send)
    public void onTvSendClicked() {
        boolean isUserLoggedIn = DeepLinkUtils.isUserLoggedIn();
        // Without a login the text is not checked at all: the login screen opens and the typed
        // comment stays in the field.
        if (!isUserLoggedIn) {
            AppUtils.startLoginActivity(this);
            return;
        }
        String content = this.etComment.getText().toString();
        // Length must be 10 to 300 characters inclusive. 9 characters shows the too-short toast,
        // 301 shows the too-long toast, and only text in range is posted.
        if (TextUtils.isEmpty(content) || content.length() < 10) {
            ToastUtils.showToast(this, R.string.toast_article_comment_least);
        } else if (content.length() > 300) {
            ToastUtils.showToast(this, R.string.toast_article_comment_most);
        } else {
            LoadingDialogFragment loadingDialog = showLoading();
            Map<String, String> commonParams = AppUtils.getCommonParams();
            commonParams.put("action", "add_comment");
            commonParams.put("id", this.article.getId());
            commonParams.put("content", content);
            // The loading dialog goes with the request to postForm, and the response is handled by
            // ArticleCommentCallback rather than by this class.
            DeepLinkUtils.postForm("experience/comment.php", commonParams, loadingDialog, new ArticleCommentCallback(this, ArticleCommentListBean.class));
        }
    }

    public static final int REFRESH_MODE = 0;
    /**
     * Handles failure per mode. A first load sets the status view to 1, which enables
     * tap-to-retry. A load-more is closed as failed. Mode 2 leaves the screen as it is.
     */
    public static void onLoadFailed(final ArticleCommentActivity articleCommentActivity, int i) {
        Objects.requireNonNull(articleCommentActivity);
        if (i == 0) {
            articleCommentActivity.msv.setStatus(1);
        } else if (i == 1) {
            articleCommentActivity.srl.finishLoadMore(false);
        }
    }

    // mode: 0 first load, 1 load the next page, 2 reload after a new comment
    public final void loadComments(final int mode, final int page) {
        // Only the first load shows status 0; load-more and reloads keep the current list visible.
        if (mode == 0) {
            this.msv.setStatus(0);
        }
        Map<String, String> commonParams = AppUtils.getCommonParams();
        commonParams.put("action", "get_comment");
        commonParams.put("id", this.article.getId());
        // Pages are 1-based: onCreate and reloads ask for page 1.
        commonParams.put("page", page + "");
        DeepLinkUtils.sendGetWithParams("experience/comment.php", commonParams, this, new JsonResponseCallback(ArticleCommentListBean.class) {
            @Override
            public void handleFailure(okhttp3.Call call, Exception exc) {
                // A network error always ends the pending UI state for the mode and shows a
                // generic internet-error toast.
                ArticleCommentActivity.onLoadFailed(ArticleCommentActivity.this, mode);
                ToastUtils.showToast(ArticleCommentActivity.this, R.string.toast_internet_error);
            }

            @Override
            public void handleSuccess(Object obj) {
                ArticleCommentListBean articleCommentListBean = (ArticleCommentListBean) obj;
                // A null body fails without a message, while a non-success result also toasts the
                // server's message.
                if (articleCommentListBean == null)
                    ArticleCommentActivity.onLoadFailed(ArticleCommentActivity.this, mode);
                else if (!"success".equals(articleCommentListBean.getResult())) {
                    ArticleCommentActivity.onLoadFailed(ArticleCommentActivity.this, mode);
                    ToastUtils.showToast(ArticleCommentActivity.this, articleCommentListBean.getMsg());
                } else {
                    // Hides the status view or stops the load-more spinner before the list
                    // changes.
                    ArticleCommentActivity.finishLoading(ArticleCommentActivity.this, mode);
                    ArticleCommentActivity articleCommentListActivity = ArticleCommentActivity.this;
                    Objects.requireNonNull(articleCommentListActivity);
                    if (mode == 0) {
                        articleCommentListActivity.comments = articleCommentListBean.getList();
                        articleCommentListActivity.commentAdapter.items = articleCommentListActivity.comments;
                        articleCommentListActivity.tvTitle.setText(String.format(articleCommentListActivity.getString(R.string.article_comment_count), Integer.valueOf(articleCommentListBean.getTotalCount())));
                    } else if (mode == 1) {
                        // A null page list is skipped, but currentPage still advances below.
                        if (articleCommentListBean.getList() != null) {
                            articleCommentListActivity.comments.addAll(articleCommentListBean.getList());
                        }
                    } else if (mode != 2) {
                        return;
                    } else {
                        // Mode 2 replaces the list and title the same way mode 0 does, but never
                        // touches the status view.
                        articleCommentListActivity.comments = articleCommentListBean.getList();
                        articleCommentListActivity.commentAdapter.items = articleCommentListActivity.comments;
                        articleCommentListActivity.tvTitle.setText(String.format(articleCommentListActivity.getString(R.string.article_comment_count), Integer.valueOf(articleCommentListBean.getTotalCount())));
                    }
                    articleCommentListActivity.commentAdapter.notifyDataSetChanged();
                    articleCommentListActivity.currentPage = page;
                    // Load-more stays on while pages remain: page 2 of 3 enables it, and page 3 of
                    // 3 turns it off.
                    articleCommentListActivity.srl.setEnableLoadMore(page < articleCommentListBean.getTotalPage());
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommunityCommentEvent(CommunityCommentEvent communityCommentEvent) {
        // Events for other articles are ignored; a match fetches page 1 afresh in mode 2, so the
        // list and the count in the title are replaced.
        if (!this.article.getId().equals(communityCommentEvent.getArticleId())) {
            return;
        }
        loadComments(2, 1);
    }

    /**
     * Success counterpart of onLoadFailed: mode 0 hides the status view, mode 1 closes load-more
     * as successful, and mode 2 needs no change.
     */
    static void finishLoading(ArticleCommentActivity articleCommentActivity, int i) {
        if (i == 0) {
            articleCommentActivity.msv.setVisibility(View.GONE);
        } else if (i == 1) {
            articleCommentActivity.srl.finishLoadMore();
        }
    }
}
