/*
 * Shows one article's detail in a two-column staggered list, with comment posting and liking.
 * loadDetail fetches a page from experience/detail.php. Load type 0 (first load) and 2 (reload
 * after a comment) rebuild a flat list of ArticleDetailItem rows: header, up to three products,
 * text and image blocks, comment heading, comments, an all-comments row, then a related heading
 * and related articles. Load type 1 (load-more) only appends related articles. The items field,
 * adapter and divider decoration share that one list. EventBus handlers, registered in onCreate
 * and unregistered in onDestroy, keep likes, follows, collects and deletions from other screens in
 * step with it.
 */
package com.lannenix.lannenix.newworld.community.activity;

import app.deeplink.DeepLinkUtils;
import app.net.download.JsonResponseCallback;
import app.ui.base.BaseActivity;
import app.community.callback.ArticleDetailCommentCallback;
import app.community.callback.ReadScoreTimer;
import app.feed.decoration.CommentDividerDecoration;
import app.community.item.ArticleDetailItem;
import app.ui.toast.ToastUtils;
import app.ui.util.MessageBuilders;
import app.display.AppUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Article;
import com.lannenix.lannenix.bean.ArticleCommentListBean;
import com.lannenix.lannenix.bean.ArticleDetailBean;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.CommentsEntity;
import com.lannenix.lannenix.bean.IdName;
import com.lannenix.lannenix.bean.Team;
import com.lannenix.lannenix.bean.UserInfoEntity;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ArticleCollectEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ArticleDeleteEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ArticleLikeEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.CommunityCommentEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.CommunityFollowEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ReleaseSuccessEvent;
import com.lannenix.lannenix.newworld.community.adapter.ArticleDetailAdapter;
import com.lannenix.lannenix.newworld.community.adapter.holder.ArticleViewHolder;
import com.lannenix.lannenix.newworld.community.adapter.holder.CommunityCommentViewHolder;
import com.lannenix.lannenix.newworld.community.adapter.holder.RelatedProductViewHolder;
import com.lannenix.lannenix.newworld.community.dialog.ArticleDetailMoreDialogFragment;
import com.lannenix.lannenix.newworld.dialog.LoadingDialogFragment;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 经验文详情
 */
public class ArticleDetailActivity extends BaseActivity
        implements OnLoadMoreListener, ArticleDetailAdapter.DetailViewHolder.DetailListener,
        RelatedProductViewHolder.RelatedProductClickListener, CommunityCommentViewHolder.CommentClickListener,
        ArticleDetailAdapter.AllCommentViewHolder.AllCommentListener, ArticleViewHolder.ArticleClickListener {

    /**
     * Load type for the first load, which drives the status view; loadDetail also takes 1 for
     * load-more and 2 for the reload after a comment.
     */
    public static final int INITIAL_STATE = 0;

    /**
     * The "articleId" extra key must match the one read back in onCreate.
     */
    public static Intent createIntent(Context context, String articleId) {
        return new Intent(context, ArticleDetailActivity.class).putExtra("articleId", articleId);
    }

    @BindView(R.id.iv_more)
    public ImageView ivMore;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.srl)
    public SmartRefreshLayout srl;
    @BindView(R.id.iv_top)
    public ImageView ivTop;
    @BindView(R.id.et_comment)
    public EditText etComment;
    @BindView(R.id.msv)
    public MultipleStatusView msv;

    /**
     * Id of the article shown, sent as "id" to the detail and comment requests and compared with
     * the id of every incoming event.
     */
    public String articleId;
    /**
     * Null until the first successful load; the event handlers return early while it is null
     * (except for deleting this article) so they never touch an empty list.
     */
    public ArticleDetailBean detailBean;
    public List<ArticleDetailItem> items;
    public ArticleDetailAdapter adapter;
    public TextView emptyText;
    public CommentDividerDecoration itemDecoration;

    /**
     * Running sum of vertical scroll deltas, reset only by the back-to-top button; decides whether
     * that button shows.
     */
    public int scrollOffset = 0;
    /**
     * Last page loaded successfully; load-more asks for currentPage + 1.
     */
    public int currentPage;
    /**
     * Created only on a first load whose countDownForPoints is positive, and cancelled in
     * onDestroy.
     */
    public CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        articleId = getIntent().getStringExtra("articleId");

        RecyclerView.ItemAnimator itemAnimator = rv.getItemAnimator();
        // A zero change duration makes the notifyItemChanged calls from like and follow events
        // redraw rows without a cross-fade.
        itemAnimator.setChangeDuration(0);

        rv.setLayoutManager(new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL));
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Example: after 2100 px of scrolling down the button shows, and 200 px back up
                // gives 1900, which hides it again.
                scrollOffset += dy;
                if (scrollOffset > 2000) {
                    ivTop.setVisibility(View.VISIBLE);
                } else {
                    ivTop.setVisibility(View.INVISIBLE);
                }
            }
        });

        itemDecoration = new CommentDividerDecoration();
        rv.addItemDecoration(itemDecoration);

        adapter = new ArticleDetailAdapter();
        // All five listeners are set before setAdapter, so every view holder the adapter creates
        // can reach them.
        adapter.detailListener = this;
        adapter.relatedProductListener = this;
        adapter.commentListener = this;
        adapter.allCommentListener = this;
        adapter.articleListener = this;

        rv.setAdapter(adapter);

        // Set another empty view
        View empty = getLayoutInflater().inflate(R.layout.status_image_text, msv, false);

        ImageView imageView = empty.findViewById(R.id.iv_image);
        imageView.setImageResource(R.drawable.ic_status_sad);

        emptyText = empty.findViewById(R.id.tv_text);

        // Status 3 is the empty view, shown when the first load returns a non-success result;
        // emptyText then holds the server message.
        msv.replaceStatusView(3, empty);

        srl.setOnLoadMoreListener(this);

        // The first request is for page 1 as the first load, which shows status 0 until it
        // answers.
        loadDetail(INITIAL_STATE, 1);

        EventBus.getDefault().register(this);
    }

    // Shows the error status or ends the load-more after a failed request.
    public static void applyLoadState(ArticleDetailActivity activity, int loadType){

            // Type 0 shows status 1, which onMsvClicked treats as retryable; type 1 ends load-more
            // as failed; type 2 changes nothing on screen.
            switch (loadType) {
                case INITIAL_STATE:
                    activity.msv.setStatus(1);
                    break;
                case 1:
                    activity.srl.finishLoadMore(false);
                    break;
            }

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadDetail(1, currentPage + 1);
    }

    /**
     * Sends the request and, on success, either appends related articles (type 1) or rebuilds
     * every row (types 0 and 2). currentPage and the load-more switch are updated only after one
     * of those branches runs.
     */
    public final void loadDetail(final int loadType, final int page) {

        if (loadType == INITIAL_STATE) {
            // Only the first load shows the loading status; load-more and the comment reload keep
            // the current list on screen.
            msv.setStatus(0);
        }

        Map<String, String> params = AppUtils.getCommonParams();
        params.put("id", articleId);
        params.put("page", page + "");

        DeepLinkUtils.sendGetWithParams("experience/detail.php", params, this, new JsonResponseCallback<ArticleDetailBean>(ArticleDetailBean.class) {

            @Override
            public void handleFailure(Call call, Exception e) {
                applyLoadState(ArticleDetailActivity.this, loadType);
                ToastUtils.INSTANCE.showToast(ArticleDetailActivity.this, R.string.toast_internet_error);
            }

            @Override
            public void handleSuccess(ArticleDetailBean responseData) {

                // A null body is handled like a network failure, but without the toast.
                if (responseData == null) {
                    applyLoadState(ArticleDetailActivity.this, loadType);
                    return;
                }

                // On a first load the server message goes to the empty view; other load types keep
                // their list and show the message as a toast.
                if (!"success".equals(responseData.getResult())) {
                    if (loadType == INITIAL_STATE) {
                        emptyText.setText(responseData.getMsg());
                        msv.setStatus(3);
                    } else {
                        applyLoadState(ArticleDetailActivity.this, loadType);
                        ToastUtils.INSTANCE.showToast(ArticleDetailActivity.this, responseData.getMsg());
                    }
                    return;
                }

                if (loadType == INITIAL_STATE) {
                    msv.setVisibility(View.GONE);
                } else if (loadType == 1) {
                    srl.finishLoadMore();
                }

                switch (loadType) {
                    case 1:
                        // The insert range starts at the old size. Example: 12 rows plus 5 new
                        // articles notifies rows 12 to 16.
                        int positionStart = items.size();
                        List<Article> list = responseData.getList();
                        if (list == null) list = new ArrayList<>();
                        // The bean's list grows together with items, so onArticleDeleteEvent can
                        // remove an article from both.
                        detailBean.getList().addAll(list);
                        items.addAll(buildItems(list));
                        adapter.notifyItemRangeInserted(positionStart, list.size());
                        break;
                    case INITIAL_STATE:
                        int countDownForPoints = responseData.getCountDownForPoints();
                        if (countDownForPoints > 0) {
                            // Seconds become milliseconds, e.g. 30 gives 30000, passed as both the
                            // timer length and its tick interval.
                            long millis = countDownForPoints * 1000;
                            countDownTimer = new ReadScoreTimer(ArticleDetailActivity.this, millis, millis);
                            countDownTimer.start();
                        }
                        // fall through
                    case 2:
                        // 初始加载或者刷新的时候，需要刷新整个item
                        UserInfoEntity userInfo = responseData.getUserInfo();
                        Article article = responseData.getExperience();
                        // Marks the article as the logged-in user's own when that user's id equals
                        // the author's id.
                        if (userInfo != null && userInfo.getId() == article.getUser().getId()) {
                            article.setMy(true);
                        }

                        // Replacing detailBean drops any related articles that earlier pages
                        // appended, so the rebuild starts again from page 1.
                        detailBean = responseData;

                        List<ArticleDetailItem> newItems = new ArrayList<>();
                        newItems.add(new ArticleDetailItem(0, detailBean));

                        List<Team.DataEntity> teams = detailBean.getTeams();
                        if (teams != null) {
                            int teamTotal = teams.size();
                            // Product rows appear only for 1 to 3 teams; none or more than three
                            // adds no product rows.
                            if (teamTotal > 0 && teamTotal <= 3) {
                                List<ArticleDetailItem> teamItems = new ArrayList<>();
                                for (int i = 0; i < teamTotal; i++) {
                                    Team.DataEntity product = teams.get(i);
                                    teamItems.add(new ArticleDetailItem(1, detailBean, product));
                                }
                                newItems.addAll(teamItems);
                            }
                        }

                        List<Article.Content> contentList = detailBean.getExperience().getContents();
                        if (contentList != null && contentList.size() > 0) {
                            List<ArticleDetailItem> contentItems = new ArrayList<>();
                            for (int i = 0, size = contentList.size(); i < size; i++) {
                                Article.Content content = contentList.get(i);
                                // Content blocks whose type is neither "text" nor "img" produce no
                                // row.
                                switch (content.getType()) {
                                    case "text":
                                        contentItems.add(new ArticleDetailItem(2, detailBean, content));
                                        break;
                                    case "img":
                                        contentItems.add(new ArticleDetailItem(3, detailBean, content));
                                        break;
                                }
                            }
                            newItems.addAll(contentItems);
                        }

                        List<CommentsEntity> entities = detailBean.getComments();
                        if (entities != null && entities.size() > 0) {
                            // The heading shows the total count, while only the returned comments
                            // get rows.
                            int commentCount = detailBean.getComment_total_count();
                            newItems.add(new ArticleDetailItem(4, detailBean, String.format(
                                    getString(R.string.article_comment_count), commentCount)));

                            List<ArticleDetailItem> commentItems = new ArrayList<>();
                            for (CommentsEntity entity : entities) {
                                commentItems.add(new ArticleDetailItem(5, detailBean, entity));
                            }
                            newItems.addAll(commentItems);
                            // Example: 8 comments in total with 3 returned adds the all-comments
                            // row; 3 of 3 does not.
                            if (commentCount > entities.size()) {
                                newItems.add(new ArticleDetailItem(6, detailBean));
                            }
                        }

                        List<Article> articleList = detailBean.getList();
                        if (articleList != null && articleList.size() > 0) {
                            // The related heading (type 9) is added only when there is at least
                            // one related article, which onArticleDeleteEvent relies on when it
                            // removes that heading.
                            newItems.add(new ArticleDetailItem(9, detailBean));
                            newItems.addAll(buildItems(articleList));
                        }

                        // All three references point at one list, so later edits through items
                        // (load-more, delete) reach the adapter and decoration without reassigning
                        // them.
                        items = newItems;
                        itemDecoration.items = newItems;
                        adapter.items = newItems;
                        // Related product rows are clickable only when the article's type is 1.
                        adapter.relatedClickable = article.getType() == 1;
                        adapter.notifyDataSetChanged();

                        ivMore.setVisibility(View.VISIBLE);
                        break;
                    default:
                        return;
                }

                // Example: page 2 with totalPage 3 leaves load-more enabled; page 3 of 3 turns it
                // off.
                currentPage = page;
                srl.setEnableLoadMore(page < responseData.getTotalPage());
            }
        });
    }

    /**
     * Wraps each article as a type 7 row tied to the current detailBean, which must already be set
     * when this is called.
     */
    public final List<ArticleDetailItem> buildItems(List<Article> articles) {
        List<ArticleDetailItem> items = new ArrayList<>();
        for (Article article : articles) {
            items.add(new ArticleDetailItem(7, detailBean, article));
        }
        return items;
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }

    @OnClick(R.id.msv)
    public void onMsvClicked() {
        // Taps reload only from status 1 (the error view); taps on the loading or empty views do
        // nothing.
        if (msv.getStatus() == 1) {
            loadDetail(0, 1);
        }
    }

    /**
     * Sends the like toggle. On success it updates no rows itself: it posts an ArticleLikeEvent
     * that this and other subscribers apply.
     */
    public final void likeArticle(final Article article) {
        LoadingDialogFragment loading = showLoading();

        Map<String, String> params = AppUtils.getCommonParams();
        params.put("action", "like_experience");
        params.put("exp_id", article.getId());

        DeepLinkUtils.postForm("experience/ajax.php", params, loading, new JsonResponseCallback<Basic>(Basic.class) {
            @Override
            public void handleFailure(Call call, Exception e) {
                ArticleDetailActivity.this.dismissLoading();
                ToastUtils.INSTANCE.showToast(ArticleDetailActivity.this, R.string.toast_internet_error);
            }

            @Override
            public void handleSuccess(Basic responseData) {
                ArticleDetailActivity.this.dismissLoading();

                if (responseData == null) {
                    return;
                }

                if (!"success".equals(responseData.getResult())) {
                    ToastUtils.INSTANCE.showToast(ArticleDetailActivity.this, responseData.getMsg());
                    return;
                }

                String msg = responseData.getMsg();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.INSTANCE.showToast(ArticleDetailActivity.this, msg);
                }

                // The new status is the opposite of the current one: is_like 1 becomes 0, and any
                // other value becomes 1.
                EventBus.getDefault().post(new ArticleLikeEvent(article.getId(), article.getIs_like() == 1 ? 0 : 1));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReleaseSuccessEvent(ReleaseSuccessEvent event) {
        // Closes this screen when the released article is the one being shown.
        if (!articleId.equals(event.getArticleId())) {
            return;
        }
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommunityFollowEvent(CommunityFollowEvent event) {
        // Nothing is updated until the first load has set detailBean.
        if (detailBean == null) return;
        UserInfoEntity user = detailBean.getExperience().getUser();
        String userId = MessageBuilders.appendUserId(user, new StringBuilder(), "");
        // Only a follow change for this article's author matters; the header at position 0 shows
        // the follow state.
        if (!userId.equals(event.getUserId())) {
            return;
        }
        user.setFollow_status(event.getFollowStatus());
        adapter.notifyItemChanged(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onArticleCollectEvent(ArticleCollectEvent event) {
        if (detailBean == null || !articleId.equals(event.getArticleId())) {
            return;
        }
        // Only the stored bean changes, and no row is redrawn; onIvMoreClicked passes this article
        // to the dialog the next time it opens.
        detailBean.getExperience().setIs_collection(event.getCollectStatus());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onArticleLikeEvent(ArticleLikeEvent event) {
        String id = event.getArticleId();
        int likeStatus = event.getLikeStatus();
        if (detailBean == null) return;

        // The main article is drawn by the header row, so a match redraws position 0.
        if (articleId.equals(id)) {
            Article article = detailBean.getExperience();
            article.setIs_like(likeStatus);
            try {
                // like_count is a string. Example: "12" liked becomes "13". If it does not parse,
                // the count stays as it was but is_like still changes.
                int likeCount = Integer.parseInt(article.getLike_count());
                if (likeStatus == 1) {
                    article.setLike_count(String.valueOf(likeCount + 1));
                } else {
                    article.setLike_count(String.valueOf(likeCount - 1));
                }
            } catch (Exception e) {
                // ignore
            }
            adapter.notifyItemChanged(0);
        }

        // Every related row with the same id is updated, since the same article can appear more
        // than once.
        for (int i = 0, size = items.size(); i < size; i++) {
            ArticleDetailItem item = items.get(i);
            if (item.viewType == 7 && item.article.getId().equals(id)) {
                Article article = item.article;
                article.setIs_like(likeStatus);
                try {
                    int likeCount = Integer.parseInt(article.getLike_count());
                    if (likeStatus == 1) {
                        article.setLike_count(String.valueOf(likeCount + 1));
                    } else {
                        article.setLike_count(String.valueOf(likeCount - 1));
                    }
                } catch (Exception e) {
                    // ignore
                }
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onArticleDeleteEvent(ArticleDeleteEvent event) {
        String id = event.getArticleId();

        // Deleting the shown article closes the screen, even before the first load has finished.
        if (articleId.equals(id)) {
            finish();
            return;
        }
        if (detailBean == null) return;

        List<Article> articleResult = new ArrayList<>();
        List<ArticleDetailItem> itemResult = new ArrayList<>();
        List<Integer> positionResult = new ArrayList<>();

        // Collects every related row matching the id, together with its position, before anything
        // is removed.
        for (int i = 0, size = items.size(); i < size; i++) {
            ArticleDetailItem item = items.get(i);
            if (item.viewType == 7 && item.article.getId().equals(id)) {
                articleResult.add(item.article);
                itemResult.add(item);
                positionResult.add(i);
            }
        }
        // 没有相关删除的对象，就直接返回。
        if (positionResult.size() == 0) {
            return;
        }

        int positionStart, itemCount;

        List<Article> list = detailBean.getList();
        // Removes the articles from the bean and the rows from items, so both lists stay in step.
        list.removeAll(articleResult);
        items.removeAll(itemResult);

        // With no related articles left, the heading just before the first removed row goes too.
        // Example: heading at 10, only related row at 11: remove 10, notify 2 rows from 10.
        if (list.size() == 0) {
            positionStart = positionResult.get(0) - 1;
            itemCount = itemResult.size() + 1;
            // 移除标题
            items.remove(positionStart);
            adapter.notifyItemRangeRemoved(positionStart, itemCount);
        } else {
            positionStart = positionResult.get(0);
            itemCount = items.size() - positionStart;
            // Removals are reported from the highest position down, so each reported position
            // still matches the list as the adapter saw it.
            for (int j = positionResult.size() - 1; j >= 0; j--) {
                adapter.notifyItemRemoved(positionResult.get(j));
            }
        }

        // Rebinds every row from positionStart to the end, whose positions moved.
        adapter.notifyItemRangeChanged(positionStart, itemCount);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this, this, "Community Review Detail");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregistering here pairs with the registration in onCreate, and cancelling stops a
        // pending read timer.
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public void onDetailUserClicked(ArticleDetailAdapter.DetailViewHolder holder, ArticleDetailItem item) {
        // Opens the author's home page, with the numeric id passed as a string.
        Intent intent = UserHomeActivity.createIntent(getApplicationContext(),
                "" + item.detail.getExperience().getUser().getId());
        startActivity(intent);
    }

    @Override
    public void onProductClick(RelatedProductViewHolder holder, Team.DataEntity dataEntity) {
        // Opens the product page with both the product id and this article's id.
        Intent intent = CommunityProductDetailActivity.createIntent(getApplicationContext(),
                "" + dataEntity.getId(), articleId);
        startActivity(intent);
    }

    @OnClick(R.id.iv_more)
    public void onIvMoreClicked() {
        // Hands the article, its products and its tags to the dialog as parcelable arguments.
        Article article = detailBean.getExperience();
        List<Team.DataEntity> teamList = detailBean.getTeams();
        List<IdName> tagList = detailBean.getTags();

        ArticleDetailMoreDialogFragment fragment = new ArticleDetailMoreDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("article", article);
        arguments.putParcelableArrayList("productList", (ArrayList) teamList);
        arguments.putParcelableArrayList("tagList", (ArrayList) tagList);
        fragment.setArguments(arguments);
        fragment.show(getSupportFragmentManager(), null);
    }

    @OnClick(R.id.iv_top)
    public void onIvTopClicked() {
        // The offset is reset because the list jumps back to the top, and the button hides until
        // the user scrolls past 2000 px again.
        scrollOffset = 0;
        ivTop.setVisibility(View.INVISIBLE);
        rv.scrollToPosition(0);
    }

    @Override
    public void onUserClick(CommunityCommentViewHolder holder, CommentsEntity comment) {
        Intent intent = UserHomeActivity.createIntent(getApplicationContext(), "" + comment.getUser().getId());
        startActivity(intent);
    }

    @OnClick(R.id.tv_send)
    public void onTvSendClicked() {
        // Users who are not logged in are sent to login, and nothing they typed is sent.
        if (!DeepLinkUtils.isUserLoggedIn()) {
            AppUtils.startLoginActivity(this);
            return;
        }

        String content = etComment.getText().toString();
        // Between 10 and 300 characters are accepted, inclusive: 9 is rejected, and 300 is sent.
        if (TextUtils.isEmpty(content) || content.length() < 10) {
            ToastUtils.INSTANCE.showToast(this, R.string.toast_article_comment_least);
        } else if (content.length() > 300) {
            ToastUtils.INSTANCE.showToast(this, R.string.toast_article_comment_most);
        } else {
            LoadingDialogFragment loading = showLoading();

            Map<String, String> params = AppUtils.getCommonParams();
            params.put("action", "add_comment");
            params.put("id", articleId);
            params.put("content", content);
            // ArticleDetailCommentCallback, built with this activity, handles the response.
            params.put("pagesize", "3");

            DeepLinkUtils.postForm("experience/comment.php", params, loading,
                    new ArticleDetailCommentCallback(this, ArticleCommentListBean.class));
        }
    }

    @Override
    public void onLikeClicked(ArticleViewHolder holder, Article article) {
        if (!DeepLinkUtils.isUserLoggedIn()) {
            AppUtils.startLoginActivity(this);
            return;
        }
        likeArticle(article);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommunityCommentEvent(CommunityCommentEvent event) {
        // Any comment event for this article reloads page 1 as type 2, rebuilding all rows without
        // the status view or a new timer.
        if (!articleId.equals(event.getArticleId())) {
            return;
        }
        loadDetail(2, 1);
    }

    @Override
    public void onArticleClicked(ArticleViewHolder holder, Article article) {
        // Opens a new instance of this same screen for the related article.
        Intent intent = ArticleDetailActivity.createIntent(getApplicationContext(), article.getId());
        startActivity(intent);
    }
}
