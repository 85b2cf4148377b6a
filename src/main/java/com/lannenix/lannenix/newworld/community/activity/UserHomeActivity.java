/*
 * Shows one user's home page as a header item followed by that user's articles in a two-column
 * staggered grid, loaded page by page from the server. loadUserHome sends the request. On success,
 * finishLoading runs and then applyUserHome either replaces the whole list (BASE_STATE) or appends
 * one page (type 1). It then records the page and whether more pages exist; failures go to
 * applyLoadState instead. A single items list is shared by the adapter and the spacing decoration,
 * so the follow, like and delete handlers edit it in place and then notify the adapter. EventBus
 * registration in onCreate and unregistration in onDestroy bound when those events reach this
 * activity.
 */
package com.lannenix.lannenix.newworld.community.activity;

import app.net.download.JsonResponseCallback;
import app.ui.base.BaseActivity;
import app.community.callback.UserHomeLikeCallback;
import app.feed.decoration.ListItemSpacingDecoration;
import app.community.item.UserHomeItem;
import app.deeplink.DeepLinkUtils;
import app.ui.toast.ToastUtils;
import app.display.AppUtils;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Article;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.FollowBean;
import com.lannenix.lannenix.bean.UserHomeBean;
import com.lannenix.lannenix.bean.UserInfoEntity;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ArticleDeleteEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ArticleLikeEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.CommunityFollowEvent;
import com.lannenix.lannenix.newworld.community.adapter.UserHomeAdapter;
import com.lannenix.lannenix.newworld.community.adapter.holder.ArticleViewHolder;
import com.lannenix.lannenix.newworld.dialog.LoadingDialogFragment;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户首页
 */

public class UserHomeActivity extends BaseActivity implements
        OnLoadMoreListener,
        UserHomeAdapter.UserViewHolder.UserActionListener, ArticleViewHolder.ArticleClickListener
{
    /**
     * The "userId" extra key must match the one read back in onCreate.
     */
    public static Intent createIntent(Context context,String userId)
    {
        return new Intent(context,UserHomeActivity.class).putExtra("userId",userId);
    }

    public String userId;
    public UserHomeBean homeData;
    /**
     * Last page applied successfully; onLoadMore asks for page + 1, so a failed load leaves it
     * unchanged.
     */
    public int page;
    /**
     * Set in the base load to the same list object given to adapter.items and
     * sectionDecoration.items, so appends and removals here show up in both.
     */
    public List<UserHomeItem> items;
    public UserHomeAdapter adapter;

    public ListItemSpacingDecoration sectionDecoration;

    @BindView(R.id.rv)
    public RecyclerView rv;

    @BindView(R.id.srl)
    public SmartRefreshLayout srl;

    @BindView(R.id.msv)
    public MultipleStatusView msv;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_user_home;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        userId = getIntent().getStringExtra("userId");

        // A zero change duration makes the notifyItemChanged calls from the like and follow
        // handlers rebind without a change animation.
        rv.getItemAnimator().setChangeDuration(0L);
        rv.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL)); //设置为不等高瀑布流布局，竖直的流

        sectionDecoration = new ListItemSpacingDecoration();
        rv.addItemDecoration(sectionDecoration);

        adapter = new UserHomeAdapter();
        // The adapter reports header actions and article clicks back to this activity through
        // these two listeners.
        adapter.userListener = this;
        adapter.articleListener = this;
        rv.setAdapter(adapter);
        srl.setOnLoadMoreListener(this);//设置加载更多监听器
        //首次加载
        loadUserHome(BASE_STATE, 1);
        EventBus.getDefault().register(this);//订阅,注册事件总线
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//退订
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked()//控件点击事件，使用注解绑定，不需要setListener了
    {
        finish();
    }

    @OnClick(R.id.msv)
    public void onMsvClicked()//加载失败时点击重新加载
    {
        // Status 1 is only set by applyLoadState after a failed base load, so a tap retries only
        // in that state.
        if (msv.getStatus()==1)
            loadUserHome(BASE_STATE,1);//http请求
    }

    /**
     * Load type for the first or full reload; load-more uses the literal 1 throughout.
     */
    public static final int BASE_STATE = 0;

    /**
     * loadType decides which UI finishes and how data is applied, and page is passed on to
     * applyUserHome. Example: at page 2, load-more asks for 3; if that fails, page stays 2 and the
     * next load-more asks for 3 again.
     */
    public final void loadUserHome(int loadType,int page)
    {
        if (loadType==BASE_STATE)
            msv.setStatus(0);

        // The casts below require getCommonParams to return a HashMap, otherwise they throw
        // ClassCastException.
        Map<String,String> data = AppUtils.getCommonParams();//公共请求参数
        ((HashMap<String,String>) data).put("id",userId);
        ((HashMap<String,String>) data).put("page",""+page);
        DeepLinkUtils.sendGetWithParams("experience/user.php", data,this,new JsonResponseCallback(UserHomeBean.class) {
            @Override
            public void handleSuccess(Object result)
            {
                UserHomeBean bean = (UserHomeBean) result;
                // A null bean counts as a failed load of the same loadType.
                if (bean==null)
                {
                    applyLoadState(loadType);
                }
                else
                {
                    // Only a result of "success" applies data; any other result is handled as a
                    // failure of the same load type, with the server message shown.
                    if ("success".equals(bean.getResult()))//成功,使用bean模型解析数据
                    {
                        // Ends the loading UI (hides the status view, or stops the load-more
                        // footer) before the data is applied.
                        finishLoading(loadType);
                        applyUserHome(loadType,page,bean);
                    }
                    else//否则显示错误信息
                    {
                        applyLoadState(loadType);
                        ToastUtils.INSTANCE.showMessage(UserHomeActivity.this,bean.getMsg());
                    }
                }
            }

            @Override
            public void handleFailure(okhttp3.Call call, Exception exception)
            {
                applyLoadState(loadType);
                ToastUtils.INSTANCE.showToast(UserHomeActivity.this, R.string.toast_internet_error);
            }
        });
    }

    private void applyUserHome(int type, int page, UserHomeBean bean)
    {
        switch (type)
        {
            case BASE_STATE:
                //首页赋值
                UserInfoEntity info = bean.getUserInfo();//获取用户信息模型，和UserInfoEntity对应
                UserInfoEntity user = bean.getUser();//[在userInfo和user中都有用户信息]，
                //判断是不是自己的
                if (info!=null) {
                    // The userInfo id is compared as a string with the page's userId; on a match
                    // the page user is flagged as the owner, which picks the title below.
                    String myId = info.getId() + "";
                    if (myId.equals(userId))
                    {
                        user.setMy(true);
                    }
                }

                // homeData must be set before buildItems runs, because every article item is built
                // with it.
                this.homeData = bean;

                List<UserHomeItem> temp = new ArrayList<>();
                // The header always sits at position 0 with view type 0; onCommunityFollowEvent
                // refreshes position 0 on that basis.
                temp.add(new UserHomeItem(0, homeData));//用户头部
                if (homeData.getList()!=null && homeData.getList().size()>0)//list部分是帖子的集合，要遍历
                {
                    temp.addAll(buildItems(homeData.getList()));//其他帖子
                }

                items = temp;
                sectionDecoration.items = temp;//设置装饰器数据
                adapter.items = temp;//设置帖子数据
                adapter.notifyDataSetChanged();//刷新条目

                if (user.isMy())//判断是否为自己，title按需求设置显示与否"我的空间"
                {
                    tvTitle.setText(R.string.my_page);
                }
                else
                {
                    tvTitle.setText(user.getUsername());//显示用户名
                }
                break;

            case 1:
                // Taken before appending. Example: header plus 10 articles gives 11, so a new page
                // of 10 is inserted at positions 11 to 20.
                int insertPosition = items.size();//插入位置
                List<Article> list = bean.getList();//3.获取重新请求后的帖子列表
                if (list==null) list = new ArrayList<>();
                // homeData's article list grows too, keeping it in step with items for the delete
                // handler.
                homeData.getList().addAll(list);//1.添加到原有数据中

                items.addAll(buildItems(list));//2.添加到adapter 数据源中
                adapter.notifyItemRangeInserted(insertPosition,list.size());//通知插入节点
                break;

            // An unknown type returns before page or load-more are touched.
            default:return;

        }

        this.page = page;//记录当前页码

        int totalPage = bean.getTotalPage();
        // Example: page 3 with totalPage 3 gives false, so load-more is turned off.
        boolean loadMoreEnable = page < totalPage;
        srl.setEnableLoadMore(loadMoreEnable);
    }

    @Override
    public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout)
    {
        loadUserHome(1,page+1);
    }

    /**
     * Failure handling per load type: a failed base load shows status 1 (the retry state), and a
     * failed load-more ends the footer as unsuccessful.
     */
    public void applyLoadState(int type)//加载失败时的状态处理
    {
        switch (type)
        {
            case BASE_STATE:
                msv.setStatus(1);
                break;
            case 1:
                srl.finishLoadMore(false);//加载更多失败
                break;
            default:break;
        }
    }

    private void finishLoading(int type)//加载成功时的状态处理
    {
        switch (type)
        {
            case BASE_STATE:
                msv.setVisibility(View.GONE);
                break;
            case 1:
                srl.finishLoadMore();
                break;
            default:break;
        }
    }

    /**
     * Wraps each article as a view type 1 item together with the current homeData; an empty list
     * gives an empty result.
     */
    public final List<UserHomeItem> buildItems(List<Article> data)//将帖子转换为列表条目
    {
        List<UserHomeItem> items = new ArrayList<>();
        for (Article e: data)
        {
            UserHomeItem item = new UserHomeItem(1, homeData, e);//每个子元素
            items.add(item);
        }
        return items;
    }

    @Override
    public void onCancel(androidx.fragment.app.DialogFragment dialog)//对话框回调
    {
        super.onCancel(dialog);
        // Only a dialog tagged "cancelFollow" leads to a request, with status 0.
        if ("cancelFollow".equals(dialog.getTag()))//相对应取消时的标志符
        {
            updateFollow(0);
        }
    }

    /**
     * On server success it broadcasts a CommunityFollowEvent with the server's user id and status,
     * which this activity's own subscriber receives to update the header. A null bean only
     * dismisses the loading dialog.
     */
    public final void updateFollow(int type)//点击关注，或取消关注的事件	1.关注。0.取消
    {
        LoadingDialogFragment dialogFragment = showLoading();
        Map<String, String> params = AppUtils.getCommonParams();
        ((HashMap<String, String>) params).put("action", "follow");
        ((HashMap<String, String>) params).put("user_id", userId);
        ((HashMap<String, String>) params).put("status", "" + type);
        DeepLinkUtils.postForm("experience/ajax.php", params, dialogFragment, new JsonResponseCallback(FollowBean.class) {

            @Override
            public void handleSuccess(Object result) {
                FollowBean bean = (FollowBean) result;
                dismissLoading();
                if (bean != null) {
                    if ("success".equals(bean.getResult())) {
                        UserInfoEntity user = bean.getUser();
                        String id = user.getId() + "";
                        EventBus.getDefault().post(new CommunityFollowEvent(id, user.getFollow_status()));
                    } else {
                        ToastUtils.INSTANCE.showMessage(UserHomeActivity.this, bean.getMsg());
                    }
                }
            }

            @Override
            public void handleFailure(okhttp3.Call call, Exception exception) {
                dismissLoading();
                ToastUtils.INSTANCE.showToast(UserHomeActivity.this, R.string.toast_internet_error);
            }
        });
    }

    /**
     * Applies two independent checks, and both can apply to one event. If this page is the
     * owner's, the follow count moves by one. If the page shows the user named in the event, the
     * follow status is set and the fan count moves. Example: 5 fans and status 1 for this userId
     * gives 6.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//关注等用户行为后事件总线监听
    public void onCommunityFollowEvent(CommunityFollowEvent event)
    {
        // Nothing is updated until the first load has set homeData.
        if (homeData==null) return;
        UserInfoEntity me = homeData.getUser();

        int newStatus = event.getFollowStatus();
        if (userId.equals(homeData.getUserInfo().getId()+""))//当前主页是自己的
        {
            int followCount = me.getFollowCount();
            if (newStatus==0)
            {
                followCount--;
                me.setFollowCount(followCount);
            }
            else
            {
                followCount++;
                me.setFollowCount(followCount);
            }
        }
        // Compares the event's user id with the page's userId, the same string form used when the
        // event was posted.
        if (userId.equals(event.getUserId()))//当前主页是被关注的用户
        {
            me.setFollow_status(newStatus);
            int fansCount = me.getFansCount();
            if (newStatus==0)
            {
                fansCount--;
                me.setFansCount(fansCount);
            }
            else
            {
                fansCount++;
                me.setFansCount(fansCount);
            }
        }

        adapter.notifyItemChanged(0);//刷新头部
    }

    @Override
    public void onArticleClicked(ArticleViewHolder holder, Article article)//点击帖子卡片
    {
        // The article id from the tapped card is the only value passed to the detail screen.
        startActivity(ArticleDetailActivity.createIntent(getApplicationContext(),article.getId()));// 进入详情
    }

    @Override
    public void onLikeClicked(ArticleViewHolder holder, Article article)//点赞，取消赞帖子
    {
        // Logged-out users are sent to login and no request is made.
        if (!DeepLinkUtils.isUserLoggedIn())
        {
            AppUtils.startLoginActivity(this);
            return;
        }

        LoadingDialogFragment dialogFragment = showLoading();
        Map<String,String> params = AppUtils.getCommonParams();
        ((HashMap<String,String>)params).put("action","like_experience");
        ((HashMap<String,String>)params).put("exp_id",article.getId());
        DeepLinkUtils.postForm("experience/ajax.php", params, dialogFragment, new UserHomeLikeCallback(UserHomeActivity.this, Basic.class,article));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onArticleLikeEvent(ArticleLikeEvent event)
    {
        // Every article item with the matching id is updated, not just the first. Example:
        // like_count "7" with status 1 becomes "8"; any other status gives "6".
        if (items==null) return;
        for (int i=0;i<items.size();i++)
        {
            UserHomeItem item = items.get(i);
            if (item.viewType==1)
            {
                Article _article = item.article;
                if (_article.getId().equals(event.getArticleId()))
                {
                    int status = event.getLikeStatus();
                    _article.setIs_like(status);
                    // If like_count does not parse, the count stays as it is, but is_like is still
                    // set and the item is still refreshed.
                    try {
                        int count = Integer.parseInt(_article.getLike_count());
                        if (status==1)
                            _article.setLike_count(""+(count+1));
                        else
                            _article.setLike_count(""+(count-1));//同步点赞数量
                    } catch (Exception ignore) {}
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//删除帖子
    public void onArticleDeleteEvent(ArticleDeleteEvent event)
    {
        // All items for the deleted id are collected first, with positions in ascending order, and
        // then removed from both homeData's list and items.
        String articleId = event.getArticleId();
        if (items==null) return;
        List<Article> articles = new ArrayList<>();
        List<UserHomeItem> undos = new ArrayList<>();
        List<Integer> positions = new ArrayList<>();

        for (int i=0,size=items.size(); i<size; i++)//把需要删除的帖子、条目、位置分别放在list里面
        {
            UserHomeItem item = items.get(i);
            if (item.viewType==1)
            {
                Article _article = item.article;
                String _articleId = _article.getId();
                if (_articleId.equals(articleId))
                {
                    articles.add(_article);
                    undos.add(item);
                    positions.add(i);
                }
            }
        }

        // An id that is not on this page changes nothing.
        if (positions.size()==0)
            return;

        List<Article> temp = homeData.getList();//帖子列表
        temp.removeAll(articles);//移除帖子
        items.removeAll(undos);//移除adapter数据源中的item
        int updateArticlesPosition;
        int updateArticlesCount;
        if (temp.size()==0)//帖子全部删除的情况
        {
            int startPosition = positions.get(0);
            int removeItemsCount = undos.size();
            updateArticlesPosition = startPosition;
            updateArticlesCount = removeItemsCount;

            adapter.notifyItemRangeRemoved(updateArticlesPosition,removeItemsCount);//通知移除

        }
        else
        {
            updateArticlesPosition = positions.get(0);//第一个被删除的位置
            updateArticlesCount = items.size()-updateArticlesPosition;//需要刷新的数量

            // Removals are notified from last to first so earlier positions are still valid. The
            // range change then rebinds everything from the first removed position to the end; for
            // example, header plus 5 with position 2 removed gives removed(2), then changed(2, 3).
            for (int j = positions.size()-1; j >= 0; j--)
            {
                adapter.notifyItemRemoved(positions.get(j));
            }
        }
        adapter.notifyItemRangeChanged(updateArticlesPosition,updateArticlesCount);
    }

    @Override
    public void onResume()//统计页面浏览
    {
        super.onResume();
        // Logs a screen view each time the activity resumes, not only on creation.
        AppUtils.logScreenView(this,this,"Community User Home");
    }
}
