/*
 * Shows a paged list of notices for the "sign" and title passed in the launching intent. onCreate
 * sets up the status view and calls loadNotices, which sends a GET to notice.php and routes every
 * reply either to messageList or to restoreLoadState. The first non-empty page builds the list,
 * adapter, load-more wrapper and layout. Later pages are only appended while loadingMore is true.
 * page, loadingMore, messageList, adapter and refreshHelper are shared by these steps and by the
 * listener objects built here, each of which is handed this activity.
 */
package com.lannenix.lannenix.activity;

import a.i.a.callbacks.MessageContentAdapter;
import a.i.a.callbacks.MessageContentLoadMoreListener;
import a.i.a.callbacks.MessageContentRetryListener;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.display.AppUtils;
import app.activity.base.BaseActivity;
import app.deeplink.DeepLinkUtils;
import app.net.download.JsonCallback;
import app.loadmore.LoadMoreAdapterWrapper;
import app.ui.toast.ToastUtils;
import app.ui.util.MessageBuilders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.response.UserNoticeDataBean;
import com.lannenix.lannenix.view.CommonTitleBar;
import com.lannenix.lannenix.view.LoadStatusView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MessageContentActivity extends BaseActivity {

    @BindView(R.id.ctb_title_message)
    public CommonTitleBar ctbTitleMessage;
    @BindView(R.id.rv_message)
    public RecyclerView rvMessage;
    @BindView(R.id.lsv_message)
    public LoadStatusView lsvMessage;

    //记录当前页码，初始为第一页
    public int page = 1;
    //列表对象
    public List<UserNoticeDataBean.ListsBean> messageList;
    /**
     * Stays null until the first non-empty page arrives; messageList checks it to tell the first
     * page from later ones.
     */
    public RecyclerView.Adapter adapter;
    //是否正在加载更多数据
    public boolean loadingMore;
    //加载更多支持类
    public LoadMoreAdapterWrapper refreshHelper;
    /**
     * Read once from the intent extra "sign" and given with "sign" to the request builder on every
     * load.
     */
    public String sign;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_content);
        ButterKnife.bind(this, getWindow().getDecorView());
        sign = getIntent().getStringExtra("sign");
        ctbTitleMessage.setMiddleText(getIntent().getStringExtra("name"));
        lsvMessage.initViews(true, true, true);
        lsvMessage.setDataView(rvMessage);
        lsvMessage.setOnLoadFailClickListener(new MessageContentRetryListener(this));
        // The first load runs here with page 1 and loadingMore false, so its result drives the
        // full-screen status view.
        loadNotices();
    }

    /**
     * 拉取数据
     */
    public final void loadNotices() {
        // A load-more leaves the status view as it is; only a full load shows status 0.
        if (!loadingMore) {
            lsvMessage.setLoadStatus(0);
        }
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("action", "get_notices_new");
        // The page entry is the text built by appending page to the builder that
        // MessageBuilders.putAndResetBuilder returns for params, "sign" and sign.
        params.put("page", MessageBuilders.putAndResetBuilder(params, "sign", sign).append(page).append("").toString());
        DeepLinkUtils.sendGetWithParams("notice.php", params, this,
                new JsonCallback(UserNoticeDataBean.class, this, this) {
                    @Override
                    public void onSuccess(Object result) {
                        UserNoticeDataBean noticeDataBean = (UserNoticeDataBean) result;
                        // A null parsed body is handled the same way as a network failure.
                        if (noticeDataBean == null) {
                            MessageContentActivity.restoreLoadState(MessageContentActivity.this);
                        } else if (AppUtils.isStringEqual(noticeDataBean.getResult(), "success")) {
                            messageList(noticeDataBean);
                        } else {
                            // Any result other than "success" also restores the load state, then
                            // shows the server's message as a toast.
                            MessageContentActivity.restoreLoadState(MessageContentActivity.this);
                            ToastUtils.showToast(MessageContentActivity.this, noticeDataBean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Call call, Exception e) {
                        MessageContentActivity.restoreLoadState(MessageContentActivity.this);
                    }
                });
    }

    /**
     * 从服务器获取的通知数据转换到列表数据
     *
     * @param noticeDataBean 服务器通知数据
     */
    private void messageList(UserNoticeDataBean noticeDataBean) {
        List<UserNoticeDataBean.ListsBean> noticePageTotalEntity = noticeDataBean.getNotices().getLists();
        // An empty or missing page ends a load-more with footer state 4, or else sets status 2,
        // and returns without touching the adapter.
        if (!AppUtils.isNotEmpty(noticePageTotalEntity)) {
            if (loadingMore) {
                refreshHelper.setState(4);
                loadingMore = false;
            } else {
                lsvMessage.setLoadStatus(2);
            }
            return;
        }
        // A null adapter marks the first non-empty page: the list, adapter, wrapper and layout
        // manager are built once here and reused for later pages.
        if (adapter == null) {
            messageList = new ArrayList<>();
            messageList.addAll(noticePageTotalEntity);
            adapter = new MessageContentAdapter(this, this, -1, messageList);
            refreshHelper = new LoadMoreAdapterWrapper(this, rvMessage, adapter);
            refreshHelper.loadMoreListener = new MessageContentLoadMoreListener(this);
            LinearLayoutManager lm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            rvMessage.setLayoutManager(lm);
            rvMessage.setItemAnimator(null);
            // The footer state is set before the wrapper is attached to the RecyclerView.
            refreshHelper.setState(0);
            rvMessage.setAdapter(refreshHelper);
            // Status 3 replaces the loading view with the list.
            lsvMessage.setLoadStatus(3);
        } else if (loadingMore) {
            // oldSize is the first inserted position: with 20 rows and 10 new ones, positions 20
            // to 29 are announced.
            int oldSize = messageList.size();
            messageList.addAll(noticePageTotalEntity);
            // Footer state 4 is set only when page is 0; any other page leaves the footer in state
            // 1.
            if (page == 0) {
                refreshHelper.setState(4);
            } else {
                refreshHelper.setState(1);
            }
            // The wrapper is notified rather than the inner adapter because the wrapper is what
            // the RecyclerView holds.
            refreshHelper.notifyItemRangeInserted(oldSize, noticePageTotalEntity.size());
            loadingMore = false;
        }
    }

    /**
     * 加载失败的时候恢复加载状态
     */
    public static void restoreLoadState(MessageContentActivity activity) {
        // A failed load-more keeps the shown rows: the footer goes to state 3, the flag clears and
        // page drops by one, e.g. from 3 to 2.
        if (activity.loadingMore) {
            activity.refreshHelper.setState(3);
            activity.loadingMore = false;
            --activity.page;
        } else {
            // A failed full load shows status 1, where the load-fail click listener set in
            // onCreate applies.
            activity.lsvMessage.setLoadStatus(1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this, this, "Notification List");
    }


}
