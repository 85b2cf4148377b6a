/*
 * Shows a paged list of comments for one shop and team, with optional filter tags at the top and
 * further pages fetched as the user scrolls. loadComments builds the request from the id, category
 * and filter and sends it. Its callback routes a failure to applyLoadState and a page to
 * onCommentsLoaded, both keyed by the same mode value: initial, load-more or tag click.
 * onCommentsLoaded rebuilds or appends the rows and only then records filterId and currentPage, so
 * a failed request leaves the list, filter and page count as they were.
 */
package com.lannenix.lannenix.newworld.norbezo.activity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.norbezo.adapter.CommentDelegate;
import app.norbezo.comment.model.CommentPageItem;
import app.display.AppUtils;
import app.live.overlay.ImageEngineFactory;
import app.net.download.JsonResponseCallback;
import app.deeplink.DeepLinkUtils;
import app.survey.decor.LinearItemDecoration;
import app.ui.base.BaseActivity;
import app.ui.toast.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.NorbeZoComment;
import com.lannenix.lannenix.bean.NorbeZoCommentPage;
import com.lannenix.lannenix.bean.IdName;
import com.lannenix.lannenix.bean.Result;
import com.lannenix.lannenix.newworld.norbezo.adapter.holder.NorbeZoCommentTagViewHolder;
import com.lannenix.lannenix.newworld.norbezo.adapter.holder.NorbeZoCommentViewHolder;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.luck.picture.lib.PictureSelector;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class NorbeZoCommentActivity extends BaseActivity implements OnLoadMoreListener, NorbeZoCommentTagViewHolder.OnTagClickListener, NorbeZoCommentViewHolder.OnImageClickListener {
    /**
     * Shop and team ids read from the "shopId" and "teamId" extras; each is sent only when
     * non-empty.
     */
    public String id;
    public String category;
    public CommentDelegate adapter;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.srl)
    public SmartRefreshLayout srl;
    @BindView(R.id.msv)
    public MultipleStatusView msv;
    /**
     * Row list shared with the adapter. An initial load or tag click makes a fresh list and
     * load-more appends to it in place, so the adapter sees the new rows without being handed the
     * list again.
     */
    public List<CommentPageItem> items;
    /**
     * Last page that loaded successfully; load-more asks for the page after it.
     */
    public int currentPage;
    /**
     * Filter of the list now shown, sent as "score"; null or empty means no filter.
     */
    public String filterId;
    /**
     * Page from the last initial load or tag click; each later page's comments are merged into its
     * list.
     */
    public NorbeZoCommentPage commentPage;

    public static Intent createIntent(Context context, String id, String category, String filterId) {
        return new Intent(context, NorbeZoCommentActivity.class)
                .putExtra("shopId", id)
                .putExtra("teamId", category)
                .putExtra("filterId", filterId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_beauty_deal_comment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        id = intent.getStringExtra("shopId");
        category = intent.getStringExtra("teamId");
        filterId = intent.getStringExtra("filterId");
        rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        Resources res = getResources();
        // Divider as high as R.dimen.divider, inset 10 dp at both ends.
        LinearItemDecoration linearItemDecoration = new LinearItemDecoration(res.getDimensionPixelSize(R.dimen.divider));
        linearItemDecoration.setColor(ContextCompat.getColor(this, R.color.bg_base));
        linearItemDecoration.endInset = linearItemDecoration.startInset = (int) AppUtils.dpToPx(this, 10.0F);
        rv.addItemDecoration(linearItemDecoration);
        adapter = new CommentDelegate();
        adapter.tagCallback = this;
        adapter.commentCallback = this;
        rv.setAdapter(adapter);
        srl.setOnLoadMoreListener(this);
        loadComments(MODE_INITIAL, filterId, 1);
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests the next page with the filter already in effect; for example, after pages 1 and
        // 2 it asks for page 3.
        loadComments(MODE_LOAD_MORE, filterId, currentPage + 1);
    }

    @Override
    public void onTagClicked(NorbeZoCommentTagViewHolder viewHolder, List<IdName> items, int position) {
        IdName idName = items.get(position);
        // Tapping a tag whose selected flag is 1 sends null and so clears the filter; any other
        // tag becomes the filter. Either way the list restarts at page 1.
        loadComments(MODE_CLICK, idName.getSelected() == 1 ? null : idName.getId(), 1);
    }

    @Override
    public void onImageClicked(NorbeZoCommentViewHolder viewHolder, NorbeZoComment comment, String path) {
        // The preview opens at the tapped image's position within this comment's image list.
        List<String> paths = comment.getImages();
        PictureSelector.create(this)
                .themeStyle(R.style.picture_style)
                .imageEngine(ImageEngineFactory.create())
                .openExternalPreview(paths.indexOf(path), AppUtils.buildLocalMediaList(true, paths));
    }

    private static final int MODE_INITIAL = 0;
    private static final int MODE_LOAD_MORE = 1;
    private static final int MODE_CLICK = 2;

    /**
     * The mode decides the progress UI. A tag click calls showLoading, whose returned tag marks
     * the request; an initial load sets the status view; load-more changes nothing here because
     * the refresh layout started it. filterId and page are captured so the callback can store them
     * only once the page arrives.
     */
    public final void loadComments(final int mode, final String filterId, final int page) {
        // Requests without their own loading tag are tagged with the activity
        Object tag = null;
        if (mode == MODE_CLICK) {
            tag = showLoading();
        } else if (mode == MODE_INITIAL) {
            msv.setStatus(0);
        }
        Map<String, String> params = AppUtils.getCommonParams();
        if (!TextUtils.isEmpty(id)) {
            params.put("group_shop_id", id);
        }
        if (!TextUtils.isEmpty(category)) {
            params.put("group_team_id", category);
        }
        if (!TextUtils.isEmpty(filterId)) {
            params.put("score", filterId);
        }
        params.put("page", String.valueOf(page));
        DeepLinkUtils.sendGetWithParams("norbezo/commentList.php", params, tag == null ? this : tag, new JsonResponseCallback(new TypeToken<Result<NorbeZoCommentPage>>() {
        }.getType()) {
            @Override
            public void handleSuccess(Object response) {
                Result<NorbeZoCommentPage> result = (Result<NorbeZoCommentPage>) response;
                // A null result and a result other than "success" both end this mode's progress
                // state; only the second shows the server's message.
                if (result == null) {
                    applyLoadState(NorbeZoCommentActivity.this, mode);
                    return;
                }
                if (!"success".equals(result.getResult())) {
                    applyLoadState(NorbeZoCommentActivity.this, mode);
                    ToastUtils.showToast(NorbeZoCommentActivity.this, result.getMsg());
                    return;
                }
                onCommentsLoaded(mode, result.getData(), filterId, page);
            }

            @Override
            public void handleFailure(Call call, Exception e) {
                applyLoadState(NorbeZoCommentActivity.this, mode);
                ToastUtils.showToast(NorbeZoCommentActivity.this, R.string.toast_internet_error);
            }
        });
    }

    /**
     * Undoes the progress state that loadComments started for this mode after a failure. The
     * initial case sets status 1, the only status in which tapping the status view retries.
     */
    public static void applyLoadState(NorbeZoCommentActivity activity, int initialMode) {
        switch (initialMode) {
            case MODE_INITIAL:
                activity.msv.setStatus(1);
                break;
            case MODE_LOAD_MORE:
                activity.srl.finishLoadMore(false);
                break;
            case MODE_CLICK:
                activity.dismissLoading();
                break;
        }
    }

    /**
     * Ends the progress state for the mode, then stores the page. Load-more stays enabled only
     * while currentPage is below the page's total: on page 2 of 3 it stays on, and on page 3 of 3
     * it turns off.
     */
    private void onCommentsLoaded(int initialMode, NorbeZoCommentPage commentPage, String filterId, int currentPage) {
        switch (initialMode) {
            case MODE_INITIAL:
                msv.setVisibility(View.GONE);
                break;
            case MODE_CLICK:
                dismissLoading();
                break;
            case MODE_LOAD_MORE:
                srl.finishLoadMore();
                break;
        }
        msv.setVisibility(View.GONE);
        switch (initialMode) {
            case MODE_CLICK:
            case MODE_INITIAL:
                this.commentPage = commentPage;
                List<CommentPageItem> items = new ArrayList<>();
                List<IdName> commentCondition = commentPage.getCommentCondition();
                // The tag header row (type 0) is added only when the page carries at least one
                // condition.
                if (commentCondition != null && commentCondition.size() > 0) {
                    items.add(new CommentPageItem(0, commentPage));
                }
                items.addAll(buildItems(commentPage));
                this.items = items;
                adapter.items = items;
                break;
            case MODE_LOAD_MORE:
                // Only load-more appends, extending both the stored page's comment list and the
                // row list.
                this.commentPage.getList().addAll(commentPage.getList());
                this.items.addAll(buildItems(commentPage));
                break;
            default:
                return;
        }
        adapter.notifyDataSetChanged();
        // These are stored after the rows change, so they only move once a page has arrived.
        this.filterId = filterId;
        this.currentPage = currentPage;
        srl.setEnableLoadMore(currentPage < commentPage.getTotalPage());
    }

    /**
     * Turns a page into rows: one type 1 row per comment, or a single type 2 row when the list is
     * null or empty.
     */
    public final List<CommentPageItem> buildItems(NorbeZoCommentPage commentPage) {
        List<CommentPageItem> items = new ArrayList<>();
        List<NorbeZoComment> comments = commentPage.getList();
        if (comments != null && comments.size() > 0) {
            for (NorbeZoComment comment : comments) {
                items.add(new CommentPageItem(1, commentPage, comment));
            }
        } else {
            items.add(new CommentPageItem(2, commentPage));
        }
        return items;
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this, this, "Beauty Deal All Review");
    }

    @OnClick(R.id.msv)
    public void onMsvClicked() {
        // Retries the first page only when the status view shows status 1, the state set after a
        // failed initial load; taps in other states do nothing.
        if (msv.getStatus() == 1) {
            loadComments(MODE_INITIAL, filterId, 1);
        }
    }
}
