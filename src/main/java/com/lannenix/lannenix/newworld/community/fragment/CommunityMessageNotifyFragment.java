/*
 * Shows a single paged list of general notices, loaded from the notice endpoint with the action
 * notice. The first load needs the fragment to be both visible and bound, and runs only while
 * messages is still null. Later loads come from pull-to-refresh (mode 2, page 1), from load-more
 * (mode 1, page + 1) or from tapping the status view after a failed first load. The request
 * callback replaces or extends messages, which is the list object the adapter shows, and passes
 * unread counts to the host when it is a CommunityMessageActivity.
 */
package com.lannenix.lannenix.newworld.community.fragment;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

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
import com.lannenix.lannenix.newworld.community.activity.CommunityMessageActivity;
import com.lannenix.lannenix.newworld.community.activity.UserHomeActivity;
import com.lannenix.lannenix.newworld.community.adapter.CommunityNotifyAdapter;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.Map;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Registers as the notify adapter's click listener and as the refresh layout's refresh and
 * load-more listener.
 */
public class CommunityMessageNotifyFragment extends BaseFragment implements CommunityNotifyAdapter.ViewHolder.CommunityNotifyClickListener, OnLoadMoreListener, OnRefreshListener {
    /**
     * The first-load mode; the literals 1 and 2 below are load-more and pull-to-refresh.
     */
    public static final int MODE_REFRESH = 0;

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.msv)
    MultipleStatusView msv;

    /**
     * Stays null until the first successful non-empty load; setUserVisibleHint uses that null to
     * decide whether to load.
     */
    private List<CommunityMessageBean.Message> messages;

    // 当前页词条页码
    private int page;

    /**
     * Holds the latest visibility hint so that initViews can start the load if the hint came
     * before binding.
     */
    private boolean userVisible;
    private CommunityNotifyAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_message_notify;
    }

    @Override
    public void initViews() {

        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        LinearItemDecoration decoration = new LinearItemDecoration(getResources().getDimensionPixelSize(R.dimen.divider));
        decoration.setColor(ContextCompat.getColor(getContext(), R.color.bg_base));
        decoration.includeBottomEdge = true;
        int edgeSpace = (int) AppUtils.dpToPx(getContext(), 10);
        decoration.startInset = edgeSpace;
        decoration.endInset = edgeSpace;
        rv.addItemDecoration(decoration);
        adapter = new CommunityNotifyAdapter();
        adapter.clickListener = this;
        rv.setAdapter(adapter);

        srl.setOnLoadMoreListener(this);
        srl.setOnRefreshListener(this);

        // Covers the case where the fragment became visible before its views were bound.
        if (userVisible) {
            requestData(MODE_REFRESH, 1);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;

        // Unlike a tab switch, becoming visible again after data arrived does not reload. An empty
        // first result leaves messages null, so the next visible hint tries again.
        if (isAdded() && isVisibleToUser && messages == null) {
            requestData(MODE_REFRESH, 1);
        }
    }

    @OnClick(R.id.msv)
    public void onMsvClicked() {
        // Status 1 is set only by updateLoadState after a failed first load, so only that state
        // retries on tap.
        if (msv.getStatus() == 1) {
            requestData(MODE_REFRESH, 1);
        }
    }

    /**
     * targetPage is 1-based. page moves only after a non-empty success, so a failed next page is
     * asked for again.
     */
    private void requestData(int listMode, int targetPage) {
        // Only a first load resets the status view; the other modes rely on the swipe indicators.
        if (listMode == MODE_REFRESH) {
            msv.setStatus(0);
        }
        Map<String, String> params = AppUtils.getBaseParams();
        params.put("action", "notice");
        params.put("page", targetPage + "");
        // There is only one action, so every response is applied without a staleness check.
        DeepLinkUtils.sendGetWithParams("experience/notice.php", params, this, new JsonResponseCallback(CommunityMessageBean.class) {
            @Override
            public void handleSuccess(Object response) {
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
                // Stops whichever indicator the mode uses; modes 0 and 2 both call finishRefresh.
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
                // Status 2 is set for an empty list, but an empty next page keeps the items shown
                // and turns load-more off.
                if (mds == null || mds.size() == 0) {
                    if (listMode == 1) {
                        srl.setEnableLoadMore(false);
                    } else {
                        msv.setStatus(2);
                    }
                    return;
                }
                // The status view hides only when rows arrive.
                msv.setVisibility(View.GONE);

                // Modes 0 and 2 replace the list and hand it to the adapter; mode 1 appends to
                // that same shared list.
                switch (listMode) {
                    case MODE_REFRESH:
                        messages = mds;
                        adapter.items = messages;
                        break;
                    case 1:
                        messages.addAll(mds);
                        break;
                    case 2:
                        messages = mds;
                        adapter.items = messages;
                        break;
                    default:
                        return;
                }
                adapter.notifyDataSetChanged();
                // page advances only here, after a non-empty page has been applied.
                page = targetPage;
                // Example: with a total page count of 4, load-more stays on through page 3 and
                // turns off once page 4 loads.
                srl.setEnableLoadMore(targetPage < data.getTotalPage());

            }

            @Override
            public void handleFailure(okhttp3.Call call, Exception e) {
                // Clears the mode's indicator before the network error toast is shown.
                updateLoadState(listMode);
                ToastUtils.showToastRes(getContext(), R.string.toast_internet_error);
            }
        });
    }

    /**
     * Mode 0 sets status 1, which makes the status view tappable for a retry. Mode 1 ends
     * load-more as failed. Other modes end the refresh.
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
        // Reloads page 1 and replaces the list.
        requestData(2, 1);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: after page 2 it asks for 3; a failure leaves page at 2, so the same page is
        // asked for again.
        requestData(1, page + 1);
    }

    /**
     * Opens the home screen of the message's user, passing the id as a string.
     */
    public void openUserHome(CommunityNotifyAdapter.ViewHolder holder, CommunityMessageBean.Message message) {
        Context context = getContext();
        startActivity(UserHomeActivity.createIntent(context, "" + message.getUser().getId()));
    }


}
