/*
 * Shows a paged list of the comments other users left on the current user's articles, fetched with
 * the "my_receive_comment" action and drawn by MyArticleCommentAdapter. Each load carries a
 * whichLoad code: 0 is the first load, which drives the MultipleStatusView through loading, error
 * and empty; 1 is load-more, which appends and settles the SmartRefreshLayout footer; 2 is a quiet
 * reload of page 1, run when an article-delete or comment event names the same user. The rv, srl
 * and msv fields are filled by MyArticleCommentActivity_ViewBinding and are used right after
 * super.onCreate, so they must be bound by then.
 */
package com.lannenix.lannenix.newworld.community.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.ArticleCommentListBean;
import com.lannenix.lannenix.bean.CommentsEntity;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ArticleDeleteEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.CommunityCommentEvent;
import app.net.download.JsonResponseCallback;
import app.ui.base.BaseActivity;
import app.survey.decor.LinearItemDecoration;
import app.ui.toast.ToastUtils;
import com.lannenix.lannenix.newworld.community.adapter.MyArticleCommentAdapter;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyArticleCommentActivity extends BaseActivity implements OnLoadMoreListener,
        MyArticleCommentAdapter.ViewHolder.CommentActionListener {

    /**
     * Last page number that was shown. It only advances after a non-empty response, so a failed
     * load-more asks for the same page again.
     */
    private int page;
    /**
     * The same list object as adapter.items, so appending to it on load-more puts the new rows in
     * the adapter without reassigning them.
     */
    private List<CommentsEntity> comments;
    /**
     * Last full page-1 response, from whichLoad 0 or 2. The event handlers read its user id, and
     * while it is null they ignore every event.
     */
    private ArticleCommentListBean commentListBean;
    private MyArticleCommentAdapter adapter;

    RecyclerView rv;
    SmartRefreshLayout srl;
    MultipleStatusView msv;

    public static Intent newIntent(Context context) {
        return new Intent(context, MyArticleCommentActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_article_comment;
    }

    public void onIvBackClicked() {
        finish();
    }

    public void onMsvClicked() {
        // Status 1 is the error state that showLoadError sets for a failed first load, so a tap
        // retries only in that state; taps while loading or empty do nothing.
        if (msv.getStatus() == 1)
            loadComments(0, 1);
    }

    private void showLoadError(int whichLoad) {
        // A failed quiet reload (2) matches no case, which leaves the list already on screen as it
        // is.
        switch (whichLoad) {
            case 0:
                msv.setStatus(1);
                break;
            case 1:
                srl.finishLoadMore(false);
                break;
        }
    }

    private void finishLoading(int whichLoad) {
        // Only load-more has a footer spinner to stop. For loads 0 and 2 the status view is hidden
        // in showComments when there is data.
        switch (whichLoad) {
            case 1:
                srl.finishLoadMore();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A zero change duration stops rows from cross-fading when the data is replaced by
        // notifyDataSetChanged.
        rv.getItemAnimator().setChangeDuration(0L);
        rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        Resources resources = getResources();
        LinearItemDecoration decoration = new LinearItemDecoration(resources
                .getDimensionPixelSize(R.dimen.divider));
        decoration.setColor(resources.getColor(R.color.divider_bg));
        rv.addItemDecoration(decoration);
        adapter = new MyArticleCommentAdapter();
        adapter.setListener(this);
        rv.setAdapter(adapter);

        srl.setOnLoadMoreListener(this);


        // Custom empty view for status 2, which showComments sets when the first page or a reload
        // has no comments.
        View vEmpty = getLayoutInflater().inflate(R.layout.status_image_text,
                msv, false);
        ImageView ivImage = vEmpty.findViewById(R.id.iv_image);
        ivImage.setImageResource(R.drawable.ic_status_selfie);
        TextView tvText = vEmpty.findViewById(R.id.tv_text);
        tvText.setText(R.string.status_empty_my_reviews_comments);
        msv.replaceStatusView(2, vEmpty);

        // The first load starts before the EventBus registration. This is harmless, because events
        // are ignored until commentListBean has been set by a response.
        loadComments(0, 1);

        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so that EventBus holds no reference to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        loadComments(1, page + 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onArticleDeleteEvent(ArticleDeleteEvent event) {
        if (commentListBean == null
                || !(commentListBean.getUserInfo().getId() + "").equals(event.getUserId())) {
            return;
        }

        // Reloads page 1 quietly (2), so the status view does not flash the loading state over the
        // current list.
        loadComments(2, 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommunityCommentEvent(CommunityCommentEvent event) {
        if (commentListBean == null
                || !(commentListBean.getUserInfo().getId() + "").equals(event.getUserId())) {
            return;
        }

        // Same check and reload as for article deletion, so a new or removed comment refreshes the
        // list.
        loadComments(2, 1);
    }

    private void loadComments(int whichLoad, int page) {
        if (whichLoad == 0) {
            msv.setStatus(0);
        }

        // Shared request parameters plus the action and the 1-based page number sent as a string.
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("action", "my_receive_comment");
        params.put("page", page + "");
        DeepLinkUtils.sendGetWithParams("experience/my_profile.php", params, this, new JsonResponseCallback<ArticleCommentListBean>(ArticleCommentListBean.class) {

            @Override
            public void handleSuccess(ArticleCommentListBean response) {
                // A missing body is handled like a failed request, but without a toast because
                // there is no message to show.
                if (response == null) {
                    showLoadError(whichLoad);
                    return;
                }

                // Any result other than "success" counts as a failure and the server's msg is
                // shown as the toast.
                if (!"success".equals(response.getResult())) {
                    showLoadError(whichLoad);
                    ToastUtils.showToast(getApplicationContext(), response.getMsg());
                    return;
                }

                // The footer is stopped before the rows are updated, even when the page comes back
                // empty.
                finishLoading(whichLoad);
                showComments(whichLoad, page, response);
            }

            @Override
            public void handleFailure(Call call, Exception e) {
                showLoadError(whichLoad);
                ToastUtils.showToast(getApplicationContext(), getString(R.string.toast_internet_error));
            }
        });
    }

    private void showComments(int whichLoad, int page, ArticleCommentListBean response) {
        List<CommentsEntity> commentsEntities = response.getList();
        // An empty first page or reload shows the empty status view.
        if (commentsEntities == null || commentsEntities.size() == 0) {
            // An empty next page keeps the comments shown and turns load more off.
            if (whichLoad == 1) {
                srl.setEnableLoadMore(false);
                return;
            }
            msv.setStatus(2);
            return;
        }

        // Once there is data, the status view is hidden so the list underneath shows.
        msv.setVisibility(View.GONE);

        switch (whichLoad) {
            // The first load and the quiet reload both replace the whole list and the stored
            // response; load-more only appends.
            case 0:
                commentListBean = response;
                comments = response.getList();
                adapter.items = comments;
                break;
            case 1:
                // Appends into the shared list. This relies on the list returned by getList being
                // modifiable.
                comments.addAll(response.getList());
                break;
            case 2:
                commentListBean = response;
                comments = response.getList();
                adapter.items = comments;
                break;
            default:
                return;
        }

        adapter.notifyDataSetChanged();

        // Load-more stays on only while pages remain. For example, after page 2 of totalPage 3 it
        // stays on, and after page 3 of 3 it is turned off.
        this.page = page;
        if (this.page < response.getTotalPage()) {
            srl.setEnableLoadMore(true);
        } else {
            srl.setEnableLoadMore(false);
        }
    }

    @Override
    public void onArticleClicked(MyArticleCommentAdapter.ViewHolder holder, CommentsEntity comment) {
        // Opens the article that the comment belongs to, by its id.
        Intent intent = ArticleDetailActivity.createIntent(getApplicationContext(),
                comment.getExperience().getId());
        startActivity(intent);
    }

    @Override
    public void onUserClicked(MyArticleCommentAdapter.ViewHolder holder, CommentsEntity comment) {
        // Opens the commenter's home page, passing the numeric id as a string.
        Intent intent = UserHomeActivity.createIntent(getApplicationContext(),
                comment.getUser().getId() + "");
        startActivity(intent);
    }
}
