/*
 * Shows a paged list of comments the user received or sent, with two header labels that switch
 * between the lists. selectTab records the chosen tab and calls loadComments, which requests that
 * tab's action and page number. The callback drops answers for a tab that is no longer current;
 * otherwise it fills or appends to the adapter's list, pushes badge counts to the hosting activity
 * and decides whether load-more stays enabled. Pull-to-refresh, load-more, the status view's retry
 * click and visibility changes all go through selectTab or loadComments, and loadComments'
 * loadState argument decides which loading indicator each outcome ends.
 */
package com.lannenix.lannenix.newworld.community.fragment;

import app.deeplink.DeepLinkUtils;
import app.net.download.JsonResponseCallback;
import app.ui.base.BaseFragment;
import app.survey.decor.LinearItemDecoration;
import app.ui.toast.ToastUtils;
import app.display.AppUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

import okhttp3.Call;

/**
 * 评论及回复界面
 */
public class CommunityMessageCommentFragment extends BaseFragment
        implements CommunityMessageAdapter.ViewHolder.CommunityMessageListener, OnLoadMoreListener, OnRefreshListener {
    public static final int FIRST_PAGE = 0;

    @BindView(R.id.tv_received_comment)
    public TextView tvReceivedComment;
    @BindView(R.id.tv_send_comment)
    public TextView tvSendComment;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.srl)
    public SmartRefreshLayout srl;
    @BindView(R.id.msv)
    public MultipleStatusView msv;

    /** 当前页码 */
    public int currentPage;
    /** 评论集合 */
    public List<CommunityMessageBean.Message> messages;
    /** 适配器 */
    public CommunityMessageAdapter adapter;
    /** 当前评论列表类型：0 收到的评论，1 发出的评论 */
    public int currentTab = -1;
    /** 当前页面是否对用户可见 */
    public boolean userVisible;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_message_comment;
    }

    /**
     * Sets up the list with a divider inset 10dp on each side and points the adapter's click
     * callbacks and the refresh layout's listeners back to this fragment. It loads the received
     * tab only if the fragment was already marked visible, because setUserVisibleHint does not
     * load while the fragment is not yet added.
     */
    @Override
    public void initViews() {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        LinearItemDecoration itemDecoration = new LinearItemDecoration(getResources().getDimensionPixelSize(R.dimen.divider));
        itemDecoration.setColor(ContextCompat.getColor(getContext(), R.color.bg_base));
        itemDecoration.includeBottomEdge = true;
        itemDecoration.endInset = itemDecoration.startInset = (int) AppUtils.dpToPx(getContext(), 10.0F);
        rv.addItemDecoration(itemDecoration);

        adapter = new CommunityMessageAdapter();
        adapter.listener = this;
        rv.setAdapter(adapter);

        srl.setOnLoadMoreListener(this);
        srl.setOnRefreshListener(this);

        if (userVisible) {
            selectTab(0);
        }
    }

    /**
     * Keeps the visibility flag for initViews. Once the fragment is added, becoming visible
     * selects the received tab; selectTab returns early when that tab is already current, so this
     * reloads only if the sent tab was showing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (isAdded() && isVisibleToUser) {
            selectTab(0);
        }
    }

    /**
     * Pull-to-refresh always asks for page 1 of the current tab with loadState 2, so a successful
     * answer replaces the list instead of appending to it.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadComments(2, 1);
    }

    /**
     * Asks for the page after the last one loaded. For example, with currentPage 2 it requests
     * page 3, and currentPage becomes 3 only if that page comes back non-empty.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadComments(1, currentPage + 1);
    }

    @Override
    public void onImageClick(CommunityMessageAdapter.ViewHolder viewHolder, CommunityMessageBean.Message message) {
        // The article id comes from the message's experience, so tapping the image opens that
        // article's detail screen.
        String articleId = message.getExperience().getId();
        startActivity(ArticleDetailActivity.createIntent(getContext(), articleId));
    }

    @Override
    public void onUserClick(CommunityMessageAdapter.ViewHolder viewHolder, CommunityMessageBean.Message message) {
        // String.valueOf turns the user id into the string form that the intent factory takes.
        String userId = String.valueOf(message.getUser().getId());
        startActivity(UserHomeActivity.createIntent(getContext(), userId));
    }

    @OnClick(R.id.tv_received_comment)
    public void onTvReceivedCommentClicked() {
        selectTab(0);
    }

    @OnClick(R.id.tv_send_comment)
    public void onTvSendCommentClicked() {
        selectTab(1);
    }

    @OnClick(R.id.msv)
    public void onMsvClicked() {
        // Retries only in status 1, which is the status applyLoadState sets when a tab-switch load
        // fails; clicks in any other status do nothing.
        if (msv.getStatus() == 1) {
            loadComments(0, 1);
        }
    }

    /**
     * 切换评论类型
     */
    public final void selectTab(int tab) {
        // Reselecting the current tab does nothing, so repeated clicks or visibility changes don't
        // refetch. Values other than 0 and 1 leave the labels, the list and currentTab untouched
        // through the default branch.
        if (tab == currentTab) return;
        switch (tab) {
            case 0:
                tvReceivedComment.setSelected(true);
                tvSendComment.setSelected(false);
                break;
            case 1:
                tvReceivedComment.setSelected(false);
                tvSendComment.setSelected(true);
                break;
            default:
                return;
        }
        // Scrolls back to the top and stores the tab before loading, because loadComments reads
        // currentTab to pick the action and the callbacks compare against it to discard stale
        // answers.
        rv.scrollToPosition(0);
        currentTab = tab;
        loadComments(0, 1);
    }

    /**
     * 加载评论或回复列表
     *
     * @param loadState 0 切换列表，1 加载更多，2 下拉刷新
     * @param page      请求页数
     */
    public final void loadComments(int loadState, int page) {
        // Only a tab switch or retry (loadState 0) sets the status view to status 0; refresh and
        // load-more rely on the refresh layout's own indicator.
        if (loadState == 0) {
            msv.setStatus(0);
        }
        Map<String, String> params = AppUtils.createParams();
        // While currentTab is still -1 no action matches, so the method returns before any request
        // is sent.
        switch (currentTab) {
            case 0:
                params.put("action", "receive_comment");
                break;
            case 1:
                params.put("action", "my_comment");
                break;
            default:
                return;
        }
        String sPage = page + "";
        params.put("page", sPage);
        // Captures the tab at request time. If the user switches tabs before the answer arrives,
        // the callbacks see that this differs from currentTab and discard the result.
        final int requestTab = currentTab;
        DeepLinkUtils.sendGetWithParams("experience/notice.php", params, this, new JsonResponseCallback(CommunityMessageBean.class) {
            @Override
            public void handleFailure(Call call, Exception e) {
                // A stale failure only ends a refresh or load-more indicator. For a stale tab
                // switch nothing is done, since the newer tab's own request has already set the
                // status view.
                if (requestTab != currentTab) {
                    if (loadState != 0) {
                        applyLoadState(CommunityMessageCommentFragment.this, loadState);
                    }
                    return;
                }
                // For the current tab, the indicator for this loadState is ended and a network
                // error toast is shown.
                CommunityMessageCommentFragment.applyLoadState(CommunityMessageCommentFragment.this, loadState);
                ToastUtils.INSTANCE.showToast(CommunityMessageCommentFragment.this.getContext(), R.string.toast_internet_error);
            }

            @Override
            public void handleSuccess(Object object) {
                if (requestTab != currentTab) {
                    if (loadState != 0) {
                        applyLoadState(CommunityMessageCommentFragment.this, loadState);
                    }
                    return;
                }
                CommunityMessageBean response = (CommunityMessageBean) object;
                // A null body ends the indicator without showing a toast.
                if (response == null) {
                    applyLoadState(CommunityMessageCommentFragment.this, loadState);
                    return;
                }
                String status = response.getResult();
                // Any result other than "success" ends the indicator and shows the server's msg
                // text as a toast.
                if (!"success".equals(status)) {
                    applyLoadState(CommunityMessageCommentFragment.this, loadState);
                    ToastUtils.INSTANCE.showToast(CommunityMessageCommentFragment.this.getContext(), response.getMsg());
                    return;
                }

                // 结束加载状态
                if (loadState == 1) {
                    srl.finishLoadMore();
                } else {
                    // Tab-switch loads (loadState 0) take this branch too, so finishRefresh also
                    // runs for them.
                    srl.finishRefresh();
                }

                // 更新Notification数量
                FragmentActivity activity = CommunityMessageCommentFragment.this.getActivity();
                // Badge counts are pushed only when the host is a CommunityMessageActivity; under
                // any other host they are skipped.
                if (activity instanceof CommunityMessageActivity) {
                    ((CommunityMessageActivity) activity).updateBadges(
                            response.getMyNewCommentCount(),
                            response.getMyNewBeLikeCount(),
                            response.getMyNewNoticeCount()
                    );
                }

                String tips = response.getTips();
                // Non-empty tips text from a successful answer is shown as a toast before the list
                // is handled.
                if (!TextUtils.isEmpty(tips)) {
                    ToastUtils.INSTANCE.showToast(CommunityMessageCommentFragment.this.getContext(), tips);
                }

                List<CommunityMessageBean.Message> messageList = response.getList();
                // An empty page returns before the list or currentPage change; on load-more the
                // items already shown stay and load-more is turned off, otherwise it sets status 2.
                if (messageList == null || messageList.size() == 0) {
                    if (loadState == 1) {
                        srl.setEnableLoadMore(false);
                    } else {
                        msv.setStatus(2);
                    }
                    return;
                }
                // Hides the status view once there is at least one item to show.
                msv.setVisibility(View.GONE);

                switch (loadState) {
                    case 2:
                    case 0:
                        // A tab switch or refresh points both this field and the adapter at the
                        // same new list. Load-more then appends into that shared list, which is
                        // why case 1 needs no reassignment before notifyDataSetChanged.
                        messages = messageList;
                        adapter.items = messages;
                        break;
                    case 1:
                        messages.addAll(messageList);
                        break;
                    default:
                        return;
                }
                adapter.notifyDataSetChanged();

                // 更新信息
                currentPage = page;
                // Load-more stays enabled while more pages remain. For example, page 3 of a
                // totalPage of 3 gives 3 < 3, which is false, so load-more is turned off.
                srl.setEnableLoadMore(currentPage < response.getTotalPage());
            }
        });
    }

    /**
     * 请求失败时按加载类型结束加载状态
     */
    public static void applyLoadState(CommunityMessageCommentFragment fragment, int loadState) {
        // A failed tab switch sets the status view to status 1, which enables the retry click. A
        // failed load-more finishes with false. Any other state, which is how refreshes arrive,
        // just ends the refresh.
        switch (loadState) {
            case 0:
                fragment.msv.setStatus(1);
                break;
            case 1:
                fragment.srl.finishLoadMore(false);
                break;
            default:
                fragment.srl.finishRefresh();
                break;
        }
    }
}
