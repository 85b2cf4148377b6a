/*
 * Shows the replies under one comment, identified by the "comment_id" extra, as a paged list, and
 * lets the user post a reply. loadComments requests the current page from comment_reply.php. Its
 * callback passes a "success" result to showComments and every other outcome to onLoadFailed. The
 * loading flag tells a first load apart from a page request: a first load is reported through the
 * LoadStatusView, a page request through the LoadMoreAdapterWrapper footer state, and both static
 * handlers check the flag before touching shared fields. The adapter, wrapper and comments list
 * are built on the first non-empty response and reused afterwards.
 */
package com.lannenix.lannenix.activity;

import app.display.AppUtils;
import a.i.a.callbacks.CommentReplyAdapter;
import a.i.a.callbacks.CommentReplyRefreshListener;
import a.i.a.callbacks.CommentReplyRetryListener;
import a.i.a.callbacks.CommentReplySubmitCallback;
import app.activity.base.BaseActivity;
import app.loadmore.LoadMoreAdapterWrapper;
import app.net.download.JsonCallback;
import app.ui.toast.ToastUtils;
import app.deeplink.DeepLinkUtils;
import app.survey.decor.LinearItemDecoration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Comments;
import com.lannenix.lannenix.bean.CommentsEntity;
import com.lannenix.lannenix.bean.ReplySubmit;
import com.lannenix.lannenix.view.LoadStatusView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 那些二级评论
 */
public class CommentReplyActivity extends BaseActivity {

    /**
     * Fallback for absent int extras, so a missing "comment_id" is sent to the server as id 0.
     */
    public static final int DEFAULT_VALUE = 0x0;

    @BindView(R.id.rv_commentReplyAcy)
    public RecyclerView rv;
    @BindView(R.id.v_replyInputDivider_commentReplyAcy)
    public View v_replyInputDivider;
    @BindView(R.id.et_replyContent_commentReplyAcy)
    public EditText et_replyContent;
    @BindView(R.id.tv_reply_commentReplyAcy)
    public TextView tv_reply;
    @BindView(R.id.ll_replyInputContainer_commentReplyAcy)
    public LinearLayout ll_replyInputContainer;
    @BindView(R.id.lsv_commentReplyAcy)
    public LoadStatusView lsv;

    /**
     * Id of the parent comment; it is sent as "id" when listing and as "comment_id" when replying.
     */
    public int commentId;
    public int productId;
    public List<CommentsEntity> comments;
    public LoadMoreAdapterWrapper loadMoreWrapper;
    public RecyclerView.Adapter adapter;
    /**
     * True while a page request made through the wrapper is running; the success path and the
     * failure path both reset it to false.
     */
    public boolean loading;
    /**
     * Page number sent with each list request, starting at 1; onLoadFailed lowers it by one when a
     * page request fails.
     */
    public int page = 1;
    public String replyText;

    /**
     * 加载评论列表失败
     */
    public static void onLoadFailed(CommentReplyActivity activity) {

        // A failed page request only changes the footer state and keeps the rows already shown; a
        // failed first load switches the whole status view to status 1 instead.
        if (activity.loading) {
            // 加载更多失败，页码回退，改变状态
            activity.loadMoreWrapper.setState(3);
            activity.loading = false;
            // Example: if page is 3 when page 3 fails, it drops back to 2.
            activity.page--;
        } else {
            activity.lsv.setLoadStatus(1);
        }
    }

    /**
     * 展示评论列表
     */
    public static void showComments(CommentReplyActivity activity, Comments data) {

        List<CommentsEntity> dataList = data.getComments();

        if (AppUtils.isNotEmpty(dataList)) {
            // A getHasReply() of 1 hides the reply input, and any other value shows it.
            activity.setReplyInputVisible(data.getHasReply());

            // A null adapter marks the first non-empty response, so the RecyclerView setup below
            // runs only once per activity instance.
            if (activity.adapter == null) {
                // The activity owns this list; later pages are appended to it and the adapter
                // reads from the same instance.
                activity.comments = new ArrayList<>();
                activity.comments.addAll(dataList);
                activity.adapter = new CommentReplyAdapter(activity, activity, R.layout.item_comment_reply, activity.comments);
                activity.loadMoreWrapper = new LoadMoreAdapterWrapper(activity, activity.rv, (CommentReplyAdapter) activity.adapter);
                activity.loadMoreWrapper.loadMoreListener = new CommentReplyRefreshListener(activity);
                activity.rv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                LinearItemDecoration itemDecoration = new LinearItemDecoration(activity.getResources().getDimensionPixelSize(R.dimen
                        .divider));
                itemDecoration.setColor(ContextCompat.getColor(activity, R.color.divider));
                itemDecoration.includeTopEdge = true;
                itemDecoration.includeBottomEdge = true;
                itemDecoration.startInset = (int) AppUtils.dpToPx(activity, 10.0F);
                itemDecoration.endInset = (int) AppUtils.dpToPx(activity, 10.0F);
                activity.rv.addItemDecoration(itemDecoration);
                // Removing the item animator stops the default RecyclerView animations when rows
                // are inserted.
                activity.rv.setItemAnimator(null);

                // With one page in total the footer starts in state 0; with more than one it
                // starts in state 1.
                if (data.getTotalPage() > 1) {
                    activity.loadMoreWrapper.setState(1);
                } else {
                    activity.loadMoreWrapper.setState(0);
                }
                activity.rv.setAdapter(activity.loadMoreWrapper);
                activity.lsv.setLoadStatus(3);
            } else {

                // After setup, a response that arrives while loading is false adds nothing; only a
                // page request appends rows.
                if (activity.loading) {
                    int start = activity.comments.size();
                    activity.comments.addAll(dataList);
                    // Example: 20 rows are shown and page 2 of 2 returns 10 rows, so rows are
                    // inserted at positions 20 to 29 and the footer moves to state 0.
                    if (activity.page == data.getTotalPage()) {
                        activity.loadMoreWrapper.setState(0);
                    } else {
                        activity.loadMoreWrapper.setState(1);
                    }
                    activity.loadMoreWrapper.notifyItemRangeInserted(start, dataList.size());
                    activity.loading = false;
                }
            }

        } else if (activity.loading) {
            // An empty page during paging ends paging with footer state 0; an empty first load
            // shows status 2 with the reply input visible.
            activity.loadMoreWrapper.setState(0);
            activity.loading = false;
        } else {
            activity.lsv.setLoadStatus(2);
            activity.setReplyInputVisible(0);
        }
    }

    /**
     * 加载评论列表
     */
    public final void loadComments() {

        // Only a first load shows status 0 on the whole screen; during paging the existing rows
        // stay visible.
        if (!loading) {
            lsv.setLoadStatus(0);
        }
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("id", commentId + "");
        params.put("page", page + "");
        DeepLinkUtils.sendGetWithParams("comment_reply.php", params, this, new JsonCallback(Comments.class, this, this) {
            @Override
            public void onFail(Call call, Exception e) {
                onLoadFailed(CommentReplyActivity.this);
            }

            @Override
            public void onSuccess(Object o) {
                Comments data = (Comments) o;
                // A null body, a non-"success" result and a network failure all go through
                // onLoadFailed; only the non-success case also shows the server message as a
                // toast.
                if (data == null) {
                    onLoadFailed(CommentReplyActivity.this);
                } else if (AppUtils.isEqual(data.getResult(), "success")) {
                    showComments(CommentReplyActivity.this, data);
                } else {
                    onLoadFailed(CommentReplyActivity.this);
                    ToastUtils.showToast(CommentReplyActivity.this, data.getMsg());
                }
            }
        });
    }

    public final void setReplyInputVisible(int visible) {

        // Only the value 1 hides the divider and the input container; 0 and every other value show
        // them.
        if (visible == 1) {
            v_replyInputDivider.setVisibility(View.GONE);
            ll_replyInputContainer.setVisibility(View.GONE);
        } else {
            v_replyInputDivider.setVisibility(View.VISIBLE);
            ll_replyInputContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestTag is assigned before super.onCreate, so it is already set while BaseActivity's
        // onCreate runs.
        requestTag = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acy_comment_reply);
        // Binding has to happen before any view field is used below, since lsv and rv stay null
        // until then.
        ButterKnife.bind(this, getWindow().getDecorView());
        Intent intent = getIntent();
        commentId = intent.getIntExtra("comment_id", DEFAULT_VALUE);
        productId = intent.getIntExtra("productId", DEFAULT_VALUE);
        lsv.initViews(true, true, true);
        lsv.setDataView(rv);
        lsv.setOnLoadFailClickListener(new CommentReplyRetryListener(this));
        // The first load runs with loading false, so it drives the status view rather than the
        // footer.
        loadComments();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(CommentReplyActivity.this, this, "Reply Review");
    }

    @OnTextChanged({R.id.et_replyContent_commentReplyAcy})
    public void onTextChanged(CharSequence text) {

        // The reply label switches between the text_gray_800 and text_gray_500 colors, depending
        // on whether the input holds non-blank text.
        if (AppUtils.isNotBlankText(text)) {
            tv_reply.setTextColor(ContextCompat.getColor(this, R.color.text_gray_800));
        } else {
            tv_reply.setTextColor(ContextCompat.getColor(this, R.color.text_gray_500));
        }
    }

    @OnClick({R.id.tv_reply_commentReplyAcy})
    public void onViewClicked() {
        // The text is kept in replyText as well as sent as "content".
        replyText = et_replyContent.getText().toString();
        // Blank input is ignored without any message; otherwise the loading dialog is shown and
        // CommentReplySubmitCallback handles the ajax.php response.
        if (AppUtils.isNotBlank(replyText)) {
            loadingDialog.show();
            Map<String, String> params = AppUtils.getCommonParams();
            params.put("action", "comment_reply_submit");
            params.put("comment_id", commentId + "");
            params.put("content", replyText);
            DeepLinkUtils.postForm("ajax.php", params, this, new CommentReplySubmitCallback(this, ReplySubmit.class, this, this));
        }
    }
}
