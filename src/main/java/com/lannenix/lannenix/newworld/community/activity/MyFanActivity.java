/*
 * Shows a paged follower list for the user id passed in the intent, split into a new-followers
 * section and an all-followers section. loadFans requests a page from the server. Its callback
 * hands a good response to showFans, which builds header and user rows into one list shared by the
 * adapter and the divider decoration, or appends to that list on load-more; failures go to
 * stopLoading. A follow-button tap either follows at once or asks for confirmation before
 * unfollowing. setFollowStatus then posts a CommunityFollowEvent, which onCommunityFollowEvent,
 * registered in onCreate, applies to the matching rows.
 */
package com.lannenix.lannenix.newworld.community.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.display.AppUtils;
import app.net.download.JsonResponseCallback;
import app.deeplink.DeepLinkUtils;
import app.ui.base.BaseActivity;
import app.feed.decoration.FanDividerDecoration;
import app.community.item.FanItem;
import app.ui.toast.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.FanListBean;
import com.lannenix.lannenix.bean.FollowBean;
import com.lannenix.lannenix.bean.UserInfoEntity;
import com.lannenix.lannenix.bean.eventBusMessageEvent.CommunityFollowEvent;
import com.lannenix.lannenix.newworld.community.adapter.MyFanAdapter;
import com.lannenix.lannenix.newworld.community.adapter.holder.FollowViewHolder;
import com.lannenix.lannenix.newworld.dialog.AlertDialogFragment;
import com.lannenix.lannenix.newworld.dialog.LoadingDialogFragment;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFanActivity extends BaseActivity implements OnLoadMoreListener,
        FollowViewHolder.FollowClickListener {
    /**
     * Builds the launch intent; onCreate reads the same "userId" extra back and sends it as
     * user_id in every fan request.
     */
    public static Intent newIntent(Context context, String userId) {
        Intent intent = new Intent(context, MyFanActivity.class);
        intent.putExtra("userId", userId);
        return intent;
    }

    /**
     * Mode value for a first-page load, compared in loadFans and stopLoading; load-more passes the
     * literal 1 instead.
     */
    public static final int REFRESH_MODE = 0;

    @BindView(R.id.srl) public SmartRefreshLayout srl;
    @BindView(R.id.rv) public RecyclerView rv;
    @BindView(R.id.msv) public MultipleStatusView msv;

    public String userId;
    /**
     * Last page applied by showFans, which is the only place it is set, so a failed load-more asks
     * for the same next page again.
     */
    public int currentPage;
    public FanDividerDecoration itemDecoration;
    public MyFanAdapter adapter;
    /**
     * Row list built by showFans; the same instance is also held in adapter.items and
     * itemDecoration.items. It stays null until a load produces rows.
     */
    public List<FanItem> items;
    /**
     * Bean of the kept first page; later pages add their getList() users to its list, so each
     * row's bean holds that row's user.
     */
    public FanListBean fanList;

    /**
     * User waiting for unfollow confirmation; onFollowClick sets it and onCancel reads it.
     */
    public UserInfoEntity pendingUser;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_fan;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent bundle = getIntent();
        userId = bundle.getStringExtra("userId");
        rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        itemDecoration = new FanDividerDecoration();
        rv.addItemDecoration(itemDecoration);
        adapter = new MyFanAdapter();
        adapter.listener = this;
        rv.setAdapter(adapter);
        srl.setOnLoadMoreListener(this);
        // Loads the first page with the full-page status shown; load-more later asks for
        // currentPage + 1.
        loadFans(0, 1);
        // Paired with EventBus.getDefault().unregister(this) in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }

    @OnClick(R.id.msv)
    public void onMsvClicked() {
        // Retries only at status 1, which stopLoading sets after a failed or rejected first-page
        // load.
        if (msv.getStatus() == 1) {
            loadFans(0, 1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this, this, "Community My Followers");
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Example: once page 2 has been applied, currentPage is 2, so this requests page 3 in
        // append mode.
        loadFans(1, currentPage + 1);
    }

    @Override
    public void onRootClick(FollowViewHolder holder, UserInfoEntity user) {
        startActivity(UserHomeActivity.createIntent(getApplicationContext(), user.getId() + ""));
    }

    /**
     * Wraps each user as a view-type 1 row. showFans passes 0 for new-follower rows and 1 for
     * getList() rows, so the int marks the section, not the page number. An empty input gives an
     * empty list.
     */
    public final List<FanItem> buildItems(List<UserInfoEntity> users, int page) {
        List<FanItem> items = new ArrayList<>();
        for (UserInfoEntity user : users) {
            items.add(new FanItem(1, fanList, user, page));
        }
        return items;
    }

    // mode 0 loads the first page, mode 1 appends the next page
    public final void loadFans(final int mode, final int page) {
        if (mode == REFRESH_MODE) {
            // Only a first-page load switches the status view to its loading state; load-more
            // leaves the shown rows in place.
            msv.setStatus(0);
        }
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("action", "get_fans");
        params.put("user_id", userId);
        params.put("page", page + "");
        DeepLinkUtils.sendGetWithParams("experience/ajax.php", params, this,
                new JsonResponseCallback(FanListBean.class) {
                    @Override
                    public void handleSuccess(Object responseObject) {
                        FanListBean list = (FanListBean) responseObject;
                        // A null parse result ends the status or spinner the same way a failure
                        // does, but shows no toast.
                        if (list == null) {
                            stopLoading(MyFanActivity.this, mode);
                            return;
                        }
                        // Any result other than "success" shows the server's own message.
                        if (!"success".equals(list.getResult())) {
                            stopLoading(MyFanActivity.this, mode);
                            ToastUtils.showToastText(MyFanActivity.this, list.getMsg());
                            return;
                        }
                        // Closes the load-more spinner before the rows are applied; showFans may
                        // then turn load-more off.
                        if (mode == 1) {
                            srl.finishLoadMore();
                        }
                        showFans(mode, page, list);
                    }

                    @Override
                    public void handleFailure(Call call, Exception e) {
                        // A network failure resets the status or spinner and shows a generic
                        // connection toast.
                        stopLoading(MyFanActivity.this, mode);
                        ToastUtils.showToast(MyFanActivity.this, R.string.toast_internet_error);
                    }
                });
    }

    /**
     * Applies a successful response. If both lists are null or empty, it shows status 2 and
     * changes nothing else; an empty next page instead keeps the rows and turns load-more off.
     */
    private void showFans(int mode, int page, FanListBean fanList) {
        List<UserInfoEntity> newFans = fanList.getNew_fans();
        List<UserInfoEntity> fans = fanList.getList();
        if ((newFans == null || newFans.size() == 0)
                && (fans == null || fans.size() == 0)) {
            if (mode == 1) {
                srl.setEnableLoadMore(false);
                return;
            }
            msv.setStatus(2);
            return;
        }
        // Hides the status view once at least one list has rows.
        msv.setVisibility(View.GONE);
        // Every user in either list whose id equals the response's getUserInfo() id gets
        // setMy(true).
        UserInfoEntity user = fanList.getUserInfo();
        if (user != null) {
            if (newFans != null && newFans.size() > 0) {
                for (UserInfoEntity u : newFans) {
                    if (user.getId() == u.getId()) {
                        u.setMy(true);
                    }
                }
            }
            if (fans != null && fans.size() > 0) {
                for (UserInfoEntity u : fans) {
                    if (user.getId() == u.getId()) {
                        u.setMy(true);
                    }
                }
            }
        }
        // Mode 0, or any page while nothing is kept yet, replaces everything. One new list is
        // shared by this.items, the divider decoration and the adapter, so later appends to
        // this.items reach all three.
        if (mode == 0 || this.fanList == null || this.items == null) {
            // load all fans
            this.fanList = fanList;
            List<FanItem> items = new ArrayList<>();
            newFans = this.fanList.getNew_fans();
            if (newFans != null && newFans.size() > 0) {
                items.add(new FanItem(0, this.fanList, getString(
                        R.string.new_followers)));
                items.addAll(buildItems(newFans, 0));
            }
            fans = this.fanList.getList();
            if (fans != null && fans.size() > 0) {
                items.add(new FanItem(0, this.fanList, getString(
                        R.string.all_followers)));
                items.addAll(buildItems(fans, 1));

            }
            this.items = items;
            itemDecoration.items = items;
            adapter.items = items;
        } else if (mode == 1) {
            // load more fans
            if (fans == null || fans.size() == 0) {
                return;
            }
            // Load-more appends only getList() fans and ignores new_fans. The bean list and the
            // row list grow together. A first page without that list hands over to this page's
            // bean, under its own header, so the rows are found in their bean's list.
            if (this.fanList.getList() == null) {
                this.fanList = fanList;
                this.items.add(new FanItem(0, this.fanList, getString(R.string.all_followers)));
            } else {
                this.fanList.getList().addAll(fans);
            }
            this.items.addAll(buildItems(fans, 1));
        } else {
            return;
        }
        // Redraws everything. currentPage advances only here, after rows were replaced or
        // appended.
        adapter.notifyDataSetChanged();
        currentPage = page;
        // Uses this response's total. Example: page 2 of 3 keeps load-more on; page 3 of 3 turns
        // it off.
        srl.setEnableLoadMore(page < fanList.getTotalPage());
    }

    /**
     * Ends a failed or rejected load. Mode 0 sets status 1, so a tap on the status view retries;
     * mode 1 closes load-more as failed and keeps the rows.
     */
    public static void stopLoading(MyFanActivity activity, int mode) {
        if (mode == REFRESH_MODE) {
            activity.msv.setStatus(1);
            return;
        }
        if (mode == 1) {
            activity.srl.finishLoadMore(false);
        }
    }

    @Override
    public void onFollowClick(FollowViewHolder holder, UserInfoEntity user) {
        // A logged-out user is sent to login and no request is made.
        if (!DeepLinkUtils.isUserLoggedIn()) {
            AppUtils.startLoginActivity(this);
            return;
        }
        // Follow status 0 follows at once; any other value stores the user and shows a
        // confirmation dialog tagged "cancelFollow".
        if (user.getFollow_status() == 0) {
            setFollowStatus(user, 1);
        } else {
            pendingUser = user;
            AlertDialogFragment f = AlertDialogFragment.newInstance(
                    getString(R.string.alert_confirm_cancel_follow), user.getUsername(),
                    getString(R.string.cancel), getString(R.string.confirm));
            f.show(getSupportFragmentManager(), "cancelFollow");
        }
    }

    @Override
    public void onCancel(DialogFragment dialog) {
        super.onCancel(dialog);
        // Only the dialog tagged "cancelFollow" sends an unfollow, and it sends it for
        // pendingUser.
        if ("cancelFollow".equals(dialog.getTag())) {
            setFollowStatus(pendingUser, 0);
        }
    }

    public final void setFollowStatus(UserInfoEntity user, final int status) {
        // The loading dialog goes with the request and is dismissed in both callbacks.
        LoadingDialogFragment f = showLoading();
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("action", "follow");
        params.put("user_id", new StringBuilder().append(user.getId()).append("").toString());
        params.put("status", status + "");
        DeepLinkUtils.postForm("experience/ajax.php", params, f,
                new JsonResponseCallback(FollowBean.class) {
                    @Override
                    public void handleSuccess(Object responseObject) {
                        dismissLoading();
                        FollowBean bean = (FollowBean) responseObject;
                        if (bean == null) {
                            return;
                        }
                        if (!"success".equals(bean.getResult())) {
                            ToastUtils.showToastText(MyFanActivity.this, bean.getMsg());
                            return;
                        }
                        // The event carries the id and status of the user returned by the server,
                        // not the argument; this activity's own subscriber then updates its rows.
                        UserInfoEntity user = bean.getUser();
                        EventBus.getDefault().post(new CommunityFollowEvent
                                (user.getId() + "", user.getFollow_status()));
                    }

                    @Override
                    public void handleFailure(Call call, Exception e) {
                        dismissLoading();
                        ToastUtils.showToast(MyFanActivity.this, R.string.toast_internet_error);
                    }
                });
    }

    /**
     * Runs on the main thread, so rows and adapter change on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommunityFollowEvent(CommunityFollowEvent event) {
        // Nothing is updated until a load has kept some rows.
        if (items == null) {
            return;
        }
        // Every user row with a matching id is updated, including a user listed in both sections.
        // Example: fansCount 10 with status 0 becomes 9; any other status makes it 11.
        int size = items.size();
        for (int i = 0; i < size; i++) {
            FanItem item = items.get(i);
            if (item.viewType == 1) {
                UserInfoEntity user = item.user;
                if ((user.getId() + "").equals(event.getUserId())) {
                    int followStatus = event.getFollowStatus();
                    user.setFollow_status(followStatus);
                    int fansCount = user.getFansCount();
                    if (followStatus == 0) {
                        user.setFansCount(fansCount - 1);
                    } else {
                        user.setFansCount(fansCount + 1);
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }
}
