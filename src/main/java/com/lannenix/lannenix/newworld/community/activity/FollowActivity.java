/*
 * Shows a paged list of users fetched from the experience ajax endpoint: types 0 and 1 list the
 * accounts a user follows, and type 2 lists that user's followers. The viewer can follow or
 * unfollow anyone in the list. loadData sends the request, and its callback passes a successful
 * page to loadSuccess or a failure to updateLoadState; page and users hold what has loaded so far.
 * A follow change goes out through requestFollow and comes back as a CommunityFollowEvent, which
 * onCommunityFollowEvent applies, so the activity stays registered on EventBus from onCreate until
 * onDestroy. An unfollow first goes through a confirm dialog whose callback is onCancel.
 */
package com.lannenix.lannenix.newworld.community.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.display.AppUtils;
import app.deeplink.DeepLinkUtils;
import app.net.download.JsonResponseCallback;
import app.ui.base.BaseActivity;
import app.ui.base.ColorItemDecoration;
import app.article.adapter.FollowListAdapter;
import app.survey.decor.LinearItemDecoration;
import app.ui.toast.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.FanListBean;
import com.lannenix.lannenix.bean.FollowBean;
import com.lannenix.lannenix.bean.UserInfoEntity;
import com.lannenix.lannenix.bean.eventBusMessageEvent.CommunityFollowEvent;
import com.lannenix.lannenix.newworld.community.adapter.holder.FollowViewHolder;
import com.lannenix.lannenix.newworld.dialog.AlertDialogFragment;
import com.lannenix.lannenix.newworld.dialog.LoadingDialogFragment;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import androidx.fragment.app.DialogFragment;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the load more listener for srl and as the row listener for FollowViewHolder, so reaching
 * the list end and tapping a row both land in this class.
 */
public class FollowActivity extends BaseActivity implements OnLoadMoreListener, FollowViewHolder.FollowClickListener
{
    public static final int defaultCode = 0;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.srl)
    public SmartRefreshLayout srl;
    @BindView(R.id.msv)
    public MultipleStatusView msv;

    public FollowListAdapter adapter;

    /**
     * Last page number that loaded successfully; onLoadMore asks for page + 1, and a failed load
     * more leaves it unchanged, so the next attempt asks for the same page again.
     */
    public int page;
    /**
     * Same list object as adapter.items after a replacing load, so appending to it in loadSuccess
     * also grows what the adapter holds; it stays null until the first non-empty page arrives.
     */
    public List<UserInfoEntity> users;
    public UserInfoEntity pendingUser;
    /**
     * Read from the "type" extra: 0 and 1 load follows and 2 loads followers; it also picks the
     * title, the screen name logged in onResume and how onCommunityFollowEvent reacts.
     */
    public int type;
    public String userId;

    /**
     * The type must be 0, 1 or 2 for loadData to send a request; userId is sent as the user_id
     * query value.
     */
    public static Intent newIntent(Context context, int followActivityType, String userId)
    {
        return new Intent(context, FollowActivity.class)
                .putExtra("type", followActivityType)
                .putExtra("userId", userId);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_follow;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing extra falls back to 0, the follows list.
        type = intent.getIntExtra("type", 0);
        userId = intent.getStringExtra("userId");
        // A type outside 0 to 2 keeps the title set in the layout.
        switch (type)
        {
            case 0:
            case 1:
                tvTitle.setText(R.string.follow);
                break;
            case 2:
                tvTitle.setText(R.string.community_followers);
                break;
        }
        rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        Resources resources = getResources();
        // Row divider whose thickness comes from the divider dimension and whose color is bg_base.
        ColorItemDecoration decoration = new LinearItemDecoration(resources.getDimensionPixelSize(R.dimen.divider));
        decoration.setColor(ContextCompat.getColor(this, R.color.bg_base));
        rv.addItemDecoration(decoration);
        adapter = new FollowListAdapter();
        // Routes follow taps and row taps from FollowViewHolder back to onFollowClick and
        // onRootClick here.
        adapter.listener = this;
        rv.setAdapter(adapter);
        srl.setOnLoadMoreListener(this);

        // First load of page 1 with loadType 0; a failure then sets msv to status 1, which
        // onMsvClicked uses to retry.
        loadData(0,1);
        // Needed for onCommunityFollowEvent; onDestroy unregisters to match.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * loadType 0 is a first or retried load, 1 is a load more from srl, and 2 is a reload after a
     * follow change that touches neither msv nor srl before the request; page is the 1-based page
     * sent to the server.
     */
    public final void loadData(final int loadType,int page)
    {
        if (loadType == 0)
        {
            msv.setStatus(0);
        }
        Map<String, String> params = AppUtils.getCommonParams();
        switch (this.type)
        {
            case 0:
            case 1:
                params.put("action", "get_follows");
                break;
            case 2:
                params.put("action", "get_fans");
                break;
            // Any other type returns before a request is sent.
            default:
                return;
        }
        params.put("user_id", userId);
        params.put("page", "" + page);
        DeepLinkUtils.sendGetWithParams(
                "experience/ajax.php",
                params,
                this,
                new JsonResponseCallback(FanListBean.class)
                {
                    @Override
                    public void handleSuccess(Object data)
                    {
                        FanListBean fanListBean= (FanListBean) data;
                        // A null parsed body is handled the same way as a network failure for this
                        // loadType.
                        if (fanListBean == null)
                        {
                            updateLoadState(FollowActivity.this, loadType);
                            return;
                        }
                        if ("success".equals(fanListBean.getResult()))
                        {
                            //加载更多，结束刷新
                            if (loadType == 1)
                            {
                                srl.finishLoadMore();
                            }
                            // page is this call's argument, captured by the callback, so the
                            // activity's page field moves only when that page actually arrives.
                            loadSuccess(loadType,page,fanListBean);
                            return;
                        }
                        //加载失败
                        updateLoadState(FollowActivity.this, loadType);
                        ToastUtils.showToast(FollowActivity.this, fanListBean.getMsg());
                    }

                    @Override
                    public void handleFailure(okhttp3.Call call, Exception e)
                    {
                        updateLoadState(FollowActivity.this, loadType);
                        ToastUtils.showToast(FollowActivity.this, R.string.toast_internet_error);
                    }
                }
        );
    }

    /**
     * An empty or missing list shows status 2 and leaves the list and page unchanged; an empty
     * next page instead keeps the list shown and turns load more off.
     */
    private void loadSuccess(int type, int page, FanListBean fanListBean)
    {
        List<UserInfoEntity> userInfoEntities = fanListBean.getList();
        if (userInfoEntities == null || userInfoEntities.size() == 0)
        {
            if (type == 1)
            {
                srl.setEnableLoadMore(false);
                return;
            }
            msv.setStatus(2);
            return;
        }
        // Hides msv so the list shows; this line is reached only when the page has at least one
        // entry.
        msv.setVisibility(View.GONE);
        //判断是不是自己也在粉丝列表中
        UserInfoEntity myUserInfo = fanListBean.getUserInfo();
        if(myUserInfo != null)
        {
            // Every entry whose id equals the id of the returned user info is flagged with
            // setMy(true); when there is no user info, no entry is flagged.
            for (UserInfoEntity userInfo : userInfoEntities
            )
            {
                if (myUserInfo.getId() == userInfo.getId())
                {
                    userInfo.setMy(true);
                }
            }
        }
        // A load more before any list is kept replaces, as a first load does.
        switch (users == null ? 0 : type)
        {
            case 0:
            case 2:
                users = userInfoEntities;
                adapter.items = userInfoEntities;
                break;
            case 1:
                users.addAll(userInfoEntities);
                break;
            default:
                return;
        }
        adapter.notifyDataSetChanged();
        this.page = page;
        // Example: after page 2 of a totalPage of 3, load more stays on; after page 3 of 3 it
        // turns off.
        srl.setEnableLoadMore(page < fanListBean.getTotalPage());
    }

    /**
     * Turns a failed request into screen state by loadType: 0 puts msv in status 1, which
     * onMsvClicked retries; 1 ends srl's load more as failed; 2 leaves the screen unchanged.
     */
    public static void updateLoadState(FollowActivity activity, int type)
    {
        switch (type)
        {
            case 0:
                activity.msv.setStatus(1);
                break;
            case 1:
                //加载更多，结束刷新
                activity.srl.finishLoadMore(false);
                break;
        }
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked()
    {
        finish();
    }

    @Override
    public void onFollowClick(FollowViewHolder holder, UserInfoEntity user)
    {
        // A logged-out viewer is sent to login and nothing else happens.
        if (!DeepLinkUtils.isUserLoggedIn())
        {
            AppUtils.startLoginActivity(this);
            return;
        }
        // A status of 0 follows at once with status 1; any other status asks for confirmation
        // first, because confirming sends status 0.
        if (user.getFollow_status() == 0)
        {
            requestFollow(user,1);
        } else
        {
            // Kept for onCancel (the confirm button), which acts only on the "cancelFollow" tag used here.
            pendingUser=user;
            AlertDialogFragment.newInstance(
                    getString(R.string.alert_confirm_cancel_follow),
                    user.getUsername(),
                            getString(R.string.cancel),
                    getString(R.string.confirm))
                    .show(getSupportFragmentManager(),"cancelFollow");
        }
    }

    /**
     * The list is not changed here; a successful reply is rebroadcast as a CommunityFollowEvent,
     * and onCommunityFollowEvent applies it here and in any other subscriber.
     */
    public final void requestFollow(UserInfoEntity user,int status)
    {
        LoadingDialogFragment loadingDialogFragment=showLoading();
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("action", "follow");
        params.put("user_id", user.getId() + "");
        params.put("status", "" + status);
        DeepLinkUtils.postForm(
                "experience/ajax.php",
                params,
                loadingDialogFragment,
                new JsonResponseCallback(FollowBean.class)
                {
                    @Override
                    public void handleSuccess(Object data)
                    {
                        FollowBean followBean= (FollowBean) data;
                        // Dismissed before any check, so the loading dialog closes on a null,
                        // failed or successful reply alike.
                        dismissLoading();
                        if (followBean == null)
                        {
                            return;
                        }
                        if ("success".equals(followBean.getResult()))
                        {
                            //关注成功
                            UserInfoEntity userInfoEntityReceived=followBean.getUser();
                            // The event carries the id and follow status returned by the server,
                            // not the values from the tapped row.
                            EventBus.getDefault().post(new CommunityFollowEvent(
                                    userInfoEntityReceived.getId()+"",
                                    userInfoEntityReceived.getFollow_status()
                            ));
                            return;
                        }
                        ToastUtils.showToast(FollowActivity.this, followBean.getMsg());
                    }

                    @Override
                    public void handleFailure(okhttp3.Call call, Exception e)
                    {
                        dismissLoading();
                        ToastUtils.showToast(FollowActivity.this, R.string.toast_internet_error);
                    }
                }
        );

    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Logs a different screen name for each type; any other type logs nothing.
        switch (type)
        {
            case 0:
                AppUtils.logScreenView(this,this,"Community My Follow");
                break;
            case 1:
                AppUtils.logScreenView(this,this,"Community Follow");
                break;
            case 2:
                AppUtils.logScreenView(this,this,"Community Followers");
                 break;
        }

    }

    @Override
    public void onCancel(DialogFragment dialog)
    {
        super.onCancel(dialog);
        if ("cancelFollow".equals(dialog.getTag()))
        {
            requestFollow(pendingUser,0);
        }
    }

    @Override
    public void onRootClick(FollowViewHolder holder, UserInfoEntity user)
    {
        startActivity(
                UserHomeActivity.createIntent(
                        getApplicationContext(),
                        user.getId()+""
                )
        );
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout)
    {
        // Requests the page after the last one that loaded successfully.
        loadData(1,page+1);
    }

    @OnClick(R.id.msv)
    public void onMsvClicked()
    {
        // Reloads from page 1 only in status 1, the state set after a failed first load; taps in
        // other states do nothing.
        if (msv.getStatus() == 1)
        {
            loadData(0,1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommunityFollowEvent(CommunityFollowEvent event)
    {
        // For type 0, page 1 is fetched again with loadType 2: on success it replaces users and
        // the adapter items and resets page; an empty reply shows status 2; a failure leaves the
        // screen as it was.
        switch (type)
        {
            case 0:
                loadData(2,1);
                break;
            default:
                // Nothing is loaded yet, so there is nothing to update.
                if (users == null)
                {
                    break;
                }
                int size=users.size();
                for (int i =0;i<size;i++)
                {
                    UserInfoEntity userInfoEntity=users.get(i);
                    // Ids are compared as strings because the event carries a string id; every
                    // matching entry is updated, not just the first.
                    if ((""+userInfoEntity.getId()).equals(event.getUserId()))
                    {
                        userInfoEntity.setFollow_status(event.getFollowStatus());
                        // Example: a user with 10 fans drops to 9 on status 0 and rises to 11 on
                        // any other status.
                        if (event.getFollowStatus() == 0)
                        {
                            userInfoEntity.setFansCount(userInfoEntity.getFansCount()-1);
                        }else
                        {
                            userInfoEntity.setFansCount(userInfoEntity.getFansCount()+1);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
