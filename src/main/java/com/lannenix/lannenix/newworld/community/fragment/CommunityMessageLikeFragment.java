/*
 * Shows a paged list of like notices under two tabs, received likes and the user's own likes,
 * loaded from the notice endpoint. selectTab stores the chosen tab in likeType and starts a fresh
 * first-page request. requestData builds the query from likeType and the target page, and its
 * callback replaces or extends messages, which is the same list object the adapter shows. The
 * swipe layout adds two more modes: pull-to-refresh reloads page 1 as mode 2 and load-more asks
 * for page + 1 as mode 1. Each successful response also passes unread counts to the host when it
 * is a CommunityMessageActivity.
 */
package com.lannenix.lannenix.newworld.community.fragment;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.display.AppUtils;
import app.net.download.JsonResponseCallback;
import app.ui.toast.ToastUtils;
import app.deeplink.DeepLinkUtils;
import app.ui.base.BaseFragment;
import app.survey.decor.LinearItemDecoration;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.CommunityMessageBean;
import com.lannenix.lannenix.newworld.community.activity.ArticleDetailActivity;
import com.lannenix.lannenix.newworld.community.activity.CommunityMessageActivity;
import com.lannenix.lannenix.newworld.community.activity.UserHomeActivity;
import com.lannenix.lannenix.newworld.community.adapter.CommunityMessageAdapter;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.Map;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Acts as the adapter's click listener and as the refresh layout's refresh and load-more listener.
 */
public class CommunityMessageLikeFragment extends BaseFragment implements CommunityMessageAdapter.ViewHolder.CommunityMessageListener, OnLoadMoreListener, OnRefreshListener {


    /**
     * The first-load mode; the literals 1 and 2 used below are the load-more and pull-to-refresh
     * modes, as onLoadMore and onRefresh show.
     */
    public static final int MODE_REFRESH = 0;

    @BindView(R.id.tv_received_like)
    TextView tvReceivedLike;
    @BindView(R.id.tv_send_like)
    TextView tvSendLike;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.msv)
    MultipleStatusView msv;

    /**
     * Starts at -1 so that the first selectTab(0) is not skipped by the equality check;
     * requestData sends nothing while it is neither 0 nor 1.
     */
    private int likeType = -1;

    /**
     * After a first load or refresh this is the very list held in adapter.items, so addAll on
     * load-more shows up in the adapter without reassigning it.
     */
    private List<CommunityMessageBean.Message> messages;

    // 当前界面页码
    private int page;

    /**
     * Remembers the last visibility hint, because the hint can arrive before the views are bound.
     */
    private boolean userVisible;
    private CommunityMessageAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_message_like;
    }

    @Override
    public void initViews() {

        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The divider is the divider dimen thick, bg_base coloured, inset 10dp at both ends, and
        // is also drawn after the last row.
        LinearItemDecoration decoration = new LinearItemDecoration(getResources().getDimensionPixelSize(R.dimen.divider));
        decoration.setColor(ContextCompat.getColor(getContext(), R.color.bg_base));
        decoration.includeBottomEdge = true;
        int edgeSpace = (int) AppUtils.dpToPx(getContext(), 10);
        decoration.startInset = edgeSpace;
        decoration.endInset = edgeSpace;
        rv.addItemDecoration(decoration);
        adapter = new CommunityMessageAdapter();
        adapter.listener = this;
        rv.setAdapter(adapter);

        srl.setOnLoadMoreListener(this);
        srl.setOnRefreshListener(this);

        // The hint came before the views existed and setUserVisibleHint could not load, so the
        // first tab is loaded now.
        if (userVisible) {
            selectTab(0);
        }
    }

    @OnClick(R.id.tv_received_like)
    public void onTvReceivedLikeClicked() {
        selectTab(0);
    }

    @OnClick(R.id.tv_send_like)
    public void onTvSendLikeClicked() {
        selectTab(1);
    }

    /**
     * Re-selecting the active tab does nothing, so repeated clicks or visibility hints do not
     * reload. Unknown types return before any state changes. Example: with likeType 0,
     * selectTab(1) swaps the selected label, scrolls to the top, sets likeType to 1 and requests
     * page 1 in mode 0.
     */
    private void selectTab(int type) {
        if (type == likeType) {
            return;
        }

        switch (type) {
            case 0:
                tvReceivedLike.setSelected(true);
                tvSendLike.setSelected(false);
                break;
            case 1:
                tvReceivedLike.setSelected(false);
                tvSendLike.setSelected(true);
                break;
            default:
                return;
        }

        rv.scrollToPosition(0);
        // Must be set before requestData, which reads likeType both for the action and for the
        // requestType it captures.
        likeType = type;
        requestData(MODE_REFRESH, 1);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;

        // isAdded keeps this away from unbound views; initViews covers the earlier case through
        // userVisible. Becoming visible while on tab 1 switches back to tab 0 and reloads; while
        // on tab 0 nothing reloads.
        if (isAdded() && isVisibleToUser) {
            selectTab(0);
        }
    }

    @OnClick(R.id.msv)
    public void onMsvClicked() {
        // Only status 1, which updateLoadState sets after a failed first load, makes a tap on the
        // status view retry.
        if (msv.getStatus() == 1) {
            requestData(MODE_REFRESH, 1);
        }
    }

    /**
     * targetPage is 1-based. page moves only after a non-empty success, so a failed next-page
     * load asks for the same page next time.
     */
    private void requestData(int listMode, int targetPage) {
        // Only the first-load mode touches the status view here; refresh and load-more rely on the
        // swipe layout's own indicators.
        if (listMode == MODE_REFRESH) {
            msv.setStatus(0);
        }
        Map<String, String> params = AppUtils.getBaseParams();
        switch (likeType) {
            // 点赞; 0，收到的赞; 1，我的点赞
            case 0:
                params.put("action", "be_like");
                break;
            case 1:
                params.put("action", "my_like");
                break;
            default:
                return;
        }

        params.put("page", targetPage + "");
        // Captured so that the callbacks can tell whether the tab changed while this request was
        // in flight.
        final int requestType = likeType;
        DeepLinkUtils.sendGetWithParams("experience/notice.php", params, this, new JsonResponseCallback(CommunityMessageBean.class) {
            @Override
            public void handleSuccess(Object response) {
                // A response for a tab that is no longer shown is dropped. For load-more or
                // refresh the swipe indicator is still stopped so it does not keep spinning. A
                // stale first load leaves the status view to the current tab's request.
                if (requestType != likeType) {
                    if (listMode != MODE_REFRESH) {
                        updateLoadState(listMode);
                    }
                    return;
                }
                CommunityMessageBean data = (CommunityMessageBean) response;
                if (data == null) {
                    updateLoadState(listMode);
                    return;
                }
                if (!"success".equals(data.getResult())) {
                    updateLoadState(listMode);
                    ToastUtils.showToast(getContext(), data.getMsg());
                    return;
                }
                // Stops the indicator that belongs to the mode; modes 0 and 2 both end up in
                // finishRefresh.
                if (listMode == 1) {
                    srl.finishLoadMore();
                } else {
                    srl.finishRefresh();
                }
                Activity activity = getActivity();
                if (activity instanceof CommunityMessageActivity) {
                    ((CommunityMessageActivity) activity).updateBadges(data.getMyNewCommentCount(), data.getMyNewBeLikeCount(), data.getMyNewNoticeCount());
                }

                String tips = data.getTips();
                if (!TextUtils.isEmpty(tips)) {
                    ToastUtils.showToast(getContext(), tips);
                }
                List<CommunityMessageBean.Message> mds = data.getList();
                // An empty or missing list sets status 2, but an empty next page keeps the items
                // shown and turns load-more off.
                if (mds == null || mds.size() == 0) {
                    if (listMode == 1) {
                        srl.setEnableLoadMore(false);
                    } else {
                        msv.setStatus(2);
                    }
                    return;
                }
                // The status view is hidden only once there are rows to show.
                msv.setVisibility(View.GONE);

                // Modes 0 and 2 replace the list and point the adapter at it. Mode 1 appends to
                // the shared list.
                switch (listMode) {
                    case MODE_REFRESH:
                        messages = mds;
                        adapter.items = mds;
                        break;
                    case 1:
                        messages.addAll(mds);
                        break;
                    case 2:
                        messages = mds;
                        adapter.items = mds;
                        break;
                    default:
                        return;
                }
                adapter.notifyDataSetChanged();
                page = targetPage;
                // Load-more stays on while pages remain. Example: with a total page count of 3,
                // loading page 2 leaves it on (2 < 3) and loading page 3 turns it off.
                srl.setEnableLoadMore(targetPage < data.getTotalPage());
            }

            @Override
            public void handleFailure(okhttp3.Call call, Exception e) {
                // The same stale-tab check as in handleSuccess, so a failure from the old tab
                // shows no toast.
                if (requestType != likeType) {
                    if (listMode != MODE_REFRESH) {
                        updateLoadState(listMode);
                    }
                    return;
                }
                updateLoadState(listMode);
                ToastUtils.showToastRes(getContext(), R.string.toast_internet_error);
            }
        });
    }

    /**
     * Maps a failed or rejected request to its indicator. Mode 0 sets status 1, which enables the
     * retry tap. Mode 1 ends load-more as failed. Any other mode just ends the refresh.
     */
    private void updateLoadState(int listMode) {
        switch (listMode) {
            case MODE_REFRESH:
                msv.setStatus(1);
                break;
            case 1:
                srl.finishLoadMore(false);
                break;
            default:
                srl.finishRefresh();
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Mode 2 replaces the list like a first load, but it does not reset the status view at the
        // start.
        requestData(2, 1);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page holds the last page that loaded with rows. Example: page 2 asks for 3; if that
        // fails, page stays 2 and the next pull asks for 3 again.
        requestData(1, page + 1);
    }

    @Override
    public void onImageClick(CommunityMessageAdapter.ViewHolder holder, CommunityMessageBean.Message item) {
        Context context = getContext();
        // Opens the article that the liked message refers to, by the id of its experience.
        startActivity(ArticleDetailActivity.createIntent(context, item.getExperience().getId()));
    }

    @Override
    public void onUserClick(CommunityMessageAdapter.ViewHolder holder, CommunityMessageBean.Message message) {
        Context context = getContext();
        // The user id is passed as a string.
        startActivity(UserHomeActivity.createIntent(context, "" + message.getUser().getId()));
    }


}
