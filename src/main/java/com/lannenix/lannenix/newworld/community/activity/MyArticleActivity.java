/*
 * Shows the posts returned by the my_experience action in a two-column staggered grid, paged, and
 * lets the user like them. loadData fetches a page, and its callback passes it to loadSuccess or
 * updateLoadState, which keep articles, the adapter and page in step. ArticleDeleteEvent and
 * ArticleLikeEvent from EventBus edit the loaded list in place, so the activity registers in
 * onCreate and unregisters in onDestroy. When the list is empty, msv's status 2 view offers a
 * release button that opens ReleaseActivity.
 */
package com.lannenix.lannenix.newworld.community.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.display.AppUtils;
import app.deeplink.DeepLinkUtils;
import app.net.download.JsonResponseCallback;
import app.ui.base.BaseActivity;
import app.community.callback.MyArticleLikeCallback;
import app.survey.decor.StaggeredSpacingDecoration;
import app.ui.toast.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Article;
import com.lannenix.lannenix.bean.ArticleListBean;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.Result;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ArticleDeleteEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ArticleLikeEvent;
import com.lannenix.lannenix.newworld.community.adapter.MyArticleAdapter;
import com.lannenix.lannenix.newworld.dialog.LoadingDialogFragment;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyArticleActivity extends BaseActivity implements OnLoadMoreListener, MyArticleAdapter.ViewHolder.ArticleActionListener, View.OnClickListener
{
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.srl)
    public SmartRefreshLayout srl;
    @BindView(R.id.msv)
    public MultipleStatusView msv;

    public MyArticleAdapter adapter;
    /**
     * Same list object as adapter.items after the first page, so appending to it also grows the
     * adapter; it stays null until a non-empty first page arrives, and the event handlers do
     * nothing while it is null.
     */
    public List<Article> articles;

    /**
     * Last page that loaded successfully; a failed load more leaves it unchanged, so the retry
     * asks for the same page.
     */
    public int page;


    @Override
    public int getLayoutId()
    {
        return R.layout.activity_my_article;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // A change duration of 0 lets notifyItemChanged after a like redraw the card without the
        // default change animation.
        rv.getItemAnimator().setChangeDuration(0);
        rv.setLayoutManager(new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL));
        // 10 dp gaps between cards and along all four outer edges.
        StaggeredSpacingDecoration spacingDecoration=new StaggeredSpacingDecoration((int) AppUtils.dpToPx(this,10.0F));
        spacingDecoration.includeLeftEdge = true;
        spacingDecoration.includeTopEdge = true;
        spacingDecoration.includeRightEdge = true;
        spacingDecoration.includeBottomEdge = true;
        rv.addItemDecoration(spacingDecoration);
        adapter=new MyArticleAdapter();
        adapter.listener = this;
        rv.setAdapter(adapter);
        srl.setOnLoadMoreListener(this);


        // Replaces msv's status 2 view, the one shown for an empty first page, with a layout whose
        // tv_release button is handled by onClick.
        View emptyView=getLayoutInflater().inflate(R.layout.status_empty_experience,msv,false);
        emptyView.findViewById(R.id.tv_release).setOnClickListener(this);
        msv.replaceStatusView(2,emptyView);

        loadData(0,1);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout)
    {
        loadData(1,page+1);
    }

    /**
     * loadType 0 is a first or retried load and sets msv to status 0; 1 is a load more from srl;
     * page is the 1-based page sent to the server.
     */
    public final void loadData(final int loadType,int page)
    {
        if (loadType == 0)
        {
            msv.setStatus(0);
        }
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("action", "my_experience");
        params.put("page", "" + page);
        DeepLinkUtils.sendGetWithParams(
                "experience/my_profile.php",
                params,
                this,
                new JsonResponseCallback(new TypeToken<Result<ArticleListBean>>(){}.getType())
                {
                    @Override
                    public void handleSuccess(Object data)
                    {
                        Result<ArticleListBean> articleListBeanResult= (Result<ArticleListBean>) data;
                        if (articleListBeanResult == null)
                        {
                            updateLoadState(MyArticleActivity.this, loadType);
                            return;
                        }
                        if ("success".equals(articleListBeanResult.getResult()))
                        {
                            if (loadType == 1)
                            {
                                srl.finishLoadMore();
                            }
                            // Only the data part is passed on; page is this call's argument, so
                            // the page field moves only on success.
                            loadSuccess(loadType,page,articleListBeanResult.getData());
                            return;
                        }
                        //加载失败
                        updateLoadState(MyArticleActivity.this, loadType);
                        ToastUtils.showToast(MyArticleActivity.this, articleListBeanResult.getMsg());
                    }

                    @Override
                    public void handleFailure(okhttp3.Call call, Exception e)
                    {
                        updateLoadState(MyArticleActivity.this, loadType);
                        ToastUtils.showToast(MyArticleActivity.this, R.string.toast_internet_error);
                    }
                }
        );

    }


    /**
     * An empty or missing list shows status 2 and leaves the list and page unchanged; an empty
     * next page keeps the list shown and turns load more off.
     */
    private void loadSuccess(int type, int page, ArticleListBean artixlListBean)
    {
        // This local shadows the field: below, articles is the new page and this.articles is the
        // whole list.
        List<Article> articles=artixlListBean.getList();
        if (articles == null || articles.size() == 0)
        {
            if (type == 1)
            {
                srl.setEnableLoadMore(false);
                return;
            }
            msv.setStatus(2);
            return;
        }
        msv.setVisibility(View.GONE);
        //更新文章数据
        switch (type)
        {
            case 0:
                this.articles=artixlListBean.getList();
                adapter.items = this.articles;
                adapter.notifyDataSetChanged();
                break;
            case 1:
                // Example: with 20 cards loaded and 10 new ones, rows 20 to 29 are announced as
                // inserted and the existing cards are not rebound.
                int positionStart=this.articles.size();
                this.articles.addAll(articles);
                adapter.notifyItemRangeInserted(positionStart,articles.size());
                break;
            default:
                return;
        }
        this.page=page;
        // Example: after page 2 of 3, load more stays on; after page 3 of 3 it turns off.
        srl.setEnableLoadMore(page < artixlListBean.getTotalPage());
    }

    /**
     * A failed first load puts msv in status 1, which onMsvClicked retries; a failed load more
     * ends srl's loading as failed; any other type changes nothing.
     */
    public static void updateLoadState(MyArticleActivity activity, int type)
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

    @OnClick(R.id.msv)
    public void onMsvClicked()
    {
        // Only status 1, the state after a failed first load, reloads page 1.
        if (msv.getStatus() == 1)
        {
            loadData(0,1);
        }
    }

    /**
     * A logged-out user goes to login; otherwise a like request for the article id is posted
     * behind a loading dialog, and MyArticleLikeCallback receives the article for the reply.
     */
    public void onLikeClick(MyArticleAdapter.ViewHolder holder, Article article)
    {
        if (!DeepLinkUtils.isUserLoggedIn())
        {
            AppUtils.startLoginActivity(this);
            return;
        }
        LoadingDialogFragment loadingDialogFragment=showLoading();
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("action", "like_experience");
        params.put("exp_id", article.getId());
        DeepLinkUtils.postForm(
                "experience/ajax.php",
                params,
                loadingDialogFragment,
                new MyArticleLikeCallback(this,Basic.class,article)
        );
    }

    @Override
    public void onResume()
    {
        super.onResume();
        AppUtils.logScreenView(this,this,"Community My Review");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onArticleDeleteEvent(ArticleDeleteEvent event)
    {
        String articleId=event.getArticleId();
        ArrayList<Article> articlesNeedDeleted=new ArrayList<>();
        ArrayList<Integer> indexNeedDeleted=new ArrayList<>();
        if (articles == null)
        {
            return;
        }
        int size=articles.size();
        for (int i = 0; i < size; i++)
        {
            Article article = articles.get(i);
            if (article.getId().equals(articleId))
            {
                articlesNeedDeleted.add(article);
                indexNeedDeleted.add(i);
            }
        }
        if (indexNeedDeleted.size() == 0)
        {
            return;
        }
        // Removes every card whose id matches, not just the first.
        articles.removeAll(articlesNeedDeleted);
        int rangeStart=indexNeedDeleted.get(0);
        int rangeCount=articles.size()-rangeStart;
        // Removals are announced from the highest index down, so each position is still correct
        // when it is reported.
        for (int i = indexNeedDeleted.size() - 1; i >= 0; i--)
        {
            adapter.notifyItemRemoved(indexNeedDeleted.get(i));
        }
        // Example: with five cards and matches at 1 and 3, three cards remain; removals at 3 and
        // then 1 are announced, and positions 1 and 2 are rebound.
        adapter.notifyItemRangeChanged(rangeStart,rangeCount);


        // Deleting the last card shows the empty status view with its release button.
        if (articles.size() == 0)
        {
            msv.setStatus(2);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onArticleLikeEvent(ArticleLikeEvent event)
    {
        if (articles == null)
        {
            return;
        }
        int size=articles.size();
        for (int i = 0; i < size; i++)
        {
            Article article = articles.get(i);
            if (article.getId().equals(event.getArticleId()))
            {
                int status=event.getLikeStatus();
                article.setIs_like(status);
                try
                {
                    // like_count is a string; if it does not parse, the count stays as it was, but
                    // is_like and the card are still updated.
                    int count=Integer.parseInt(article.getLike_count());
                    // Example: "7" becomes "8" for status 1 and "6" for any other status.
                    if (status == 1)
                    {
                        ++count;
                        article.setLike_count(count+"");
                    }else
                    {
                        --count;
                        article.setLike_count(count+"");
                    }

                } catch (Exception e)
                {
                }
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void onClick(View view)
    {
        // Only tv_release from the empty view is routed here.
        switch (view.getId())
        {
            case R.id.tv_release:
                startActivity(ReleaseActivity.createIntent(getApplicationContext()));
                break;
        }
    }
}
