/*
 * Shows the user's own articles in a two-column staggered grid inside PersonalCenterFragment. When
 * the user has none, it shows a guide grid of products with a header and a publish-button footer
 * instead. loadArticles requests one page from my_profile.php; its callback sends failures to
 * updateLoadState and data to handleArticles, and both paths call the parent's stopRefresh. The
 * mode argument picks the path: 0 is the first load that drives the status view, 1 appends a page
 * from the adapter's load-more, and 2 quietly reloads page 1 after a release event. EventBus
 * handlers for delete and like events edit articles in place while registered, from initViews to
 * onDestroyView.
 */
package com.lannenix.lannenix.newworld.community.fragment;

import app.brand.AppLoadMoreView;
import app.deeplink.DeepLinkUtils;
import app.home.adapter.WriteArticleProductAdapter;
import app.net.download.JsonResponseCallback;
import app.ui.toast.ToastUtils;
import app.ui.base.BaseFragment;
import app.article.adapter.MyArticleAdapter2;
import app.community.listener.ArticleItemClickListener;
import app.community.listener.ArticleLikeClickListener;
import app.community.listener.MyArticleLoadMoreListener;
import app.community.listener.ReleaseClickListener;
import app.community.listener.TeamItemSelectListener;
import app.survey.decor.StaggeredSpacingDecoration;
import app.display.AppUtils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Article;
import com.lannenix.lannenix.bean.ArticleListBean;
import com.lannenix.lannenix.bean.Result;
import com.lannenix.lannenix.bean.Team;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ArticleDeleteEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ArticleLikeEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ReleaseSuccessEvent;
import com.lannenix.lannenix.fragment.PersonalCenterFragment;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心 我的期刊
 *
 */
public class MyArticleFragment extends BaseFragment {
    public static final int DEFAULT_MODE = 0;

    /**
     * Set in initViews by casting getParentFragment, so this fragment must sit inside a
     * PersonalCenterFragment.
     */
    public PersonalCenterFragment parentFragment;
    @BindView(R.id.rv_my_article)
    public RecyclerView rv;
    @BindView(R.id.msv)
    public MultipleStatusView msv;

    // 普通期刊适配器
    public MyArticleAdapter2 articleAdapter;
    // 写期刊引导页适配器
    public WriteArticleProductAdapter productAdapter;
    /**
     * Six-span grid reused each time the guide is shown; its span lookup reads products.size().
     */
    public GridLayoutManager layoutManager;
    /**
     * Page of the last successful load; handleArticles compares it with the total to decide
     * whether load-more stays on.
     */
    public int page;
    /**
     * The same list object given to articleAdapter, so edits here followed by a notify call update
     * the grid.
     */
    public List<Article> articles;
    /**
     * Given to productAdapter and read by the span lookup, so its size sets the width of each
     * guide cell.
     */
    public List<Team.DataEntity> products;
    /**
     * Filled only when the guide lists exactly one product; being non-empty enables the publish
     * button and starts its pulse.
     */
    public List<Team.DataEntity> guideProducts;  // 引导页期刊产品数据

    /**
     * Footer views from the latest guide build; they are null until the guide is first shown,
     * which updatePublishButton checks.
     */
    public ConstraintLayout publishLayout;
    public ImageView publishIcon;
    public TextView publishText;
    /**
     * Created on the first enabled update and reused; cancelled when the button is disabled and in
     * onDestroy.
     */
    public AnimatorSet pulseAnimator;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_article;
    }

    @Override
    public void initViews() {
        parentFragment = (PersonalCenterFragment) getParentFragment();

        // Created before the adapter because the adapter keeps this same list.
        articles = new ArrayList<>();

        rv.getItemAnimator().setChangeDuration(0);
        StaggeredSpacingDecoration decoration = new StaggeredSpacingDecoration((int) AppUtils.dpToPx(activity, 10.0F));
        decoration.includeLeftEdge = true;
        decoration.includeTopEdge = true;
        decoration.includeRightEdge = true;
        decoration.includeBottomEdge = true;
        rv.addItemDecoration(decoration);

        articleAdapter = new MyArticleAdapter2(articles);
        // handleArticles later turns load-more off once the last page is reached.
        articleAdapter.getLoadMoreModule().setLoadMoreView(new AppLoadMoreView());
        articleAdapter.setOnItemClickListener(new ArticleItemClickListener(this));
        articleAdapter.addChildClickViewIds(R.id.tv_like, R.id.iv_like);
        articleAdapter.setOnItemChildClickListener(new ArticleLikeClickListener(this));
        articleAdapter.getLoadMoreModule().setOnLoadMoreListener(new MyArticleLoadMoreListener(this));
        articleAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // First load in default mode; the status view stays at 0 until the response arrives.
        loadArticles(0, 1);

        EventBus.getDefault().register(this);

        products = new ArrayList<>();
        guideProducts = new ArrayList<>();

        productAdapter = new WriteArticleProductAdapter(products);
        productAdapter.setOnItemClickListener(new TeamItemSelectListener(this));
        layoutManager = new GridLayoutManager(activity, 6);
        // One product gets all 6 spans, two get 3 each, and three or more get 2 each, so a row
        // holds three.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (products.size()) {
                    case 1:
                        return 6;
                    case 2:
                        return 3;
                    default:
                        return 2;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Pairs with the register call in initViews, so events stop reaching this fragment once
        // its views are gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // BaseFragment shows the same root view again after onDestroyView, so the pulse is
        // stopped only when the fragment itself goes.
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
            pulseAnimator = null;
        }
    }

    @OnClick(R.id.msv)
    public void onMsvClicked() {
        // Retries page 1 only from status 1, which updateLoadState sets after a failed default
        // load.
        if (msv.getStatus() == 1) {
            loadArticles(0, 1);
        }
    }

    // 发布成功，刷新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReleaseSuccessEvent(ReleaseSuccessEvent event) {
        // Mode 2 skips the status view, so the current grid stays until the new page arrives.
        loadArticles(2, 1);
    }

    // 期刊被删除，移除
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onArticleDeleteEvent(ArticleDeleteEvent event) {
        String articleId = event.getArticleId();
        List<Article> removedArticles = new ArrayList<>();
        List<Integer> removedIndexes = new ArrayList<>();

        // Indexes are gathered in ascending order; every article with a matching id is removed,
        // not just the first.
        int size = articles.size();
        for (int i = 0; i < size; i++) {
            Article article = articles.get(i);
            if (article.getId().equals(articleId)) {
                removedArticles.add(article);
                removedIndexes.add(i);
            }
        }

        if (removedIndexes.size() == 0) {
            return;
        }

        articles.removeAll(removedArticles);

        // Rows from the first removed index to the new end are rebound; deleting B from [A,B,C,D]
        // gives a start of 1 and an itemCount of 3 - 1 = 2.
        int startIndex = removedIndexes.get(0);
        int itemCount = articles.size() - startIndex;

        // Removals are announced from the highest index down, so each earlier index still refers
        // to the same row.
        for (int j = removedIndexes.size() - 1; j >= 0; j--) {
            articleAdapter.notifyItemRemoved(removedIndexes.get(j));
        }
        articleAdapter.notifyItemRangeChanged(startIndex, itemCount);

        // 如果期刊都被删除了
        if (articles.size() == 0) {
            msv.setStatus(2);
        }
    }

    // 期刊点赞、取消点赞，同步更新点赞数量
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onArticleLikeEvent(ArticleLikeEvent event) {
        int size = articles.size();

        // Every article with the event's id is updated and rebound, not only the first.
        for (int i = 0; i < size; i++) {
            Article article = articles.get(i);

            if (article.getId().equals(event.getArticleId())) {
                int likeStatus = event.getLikeStatus();
                article.setIs_like(likeStatus);

                // like_count is a string: "12" becomes "13" with status 1 and "11" with any other
                // status. A count that does not parse stays as it is, while is_like and the rebind
                // still apply.
                try {
                    int likeCount = Integer.parseInt(article.getLike_count());
                    if (likeStatus == 1) {
                        likeCount++;
                        article.setLike_count(String.valueOf(likeCount));
                    }
                    else {
                        likeCount--;
                        article.setLike_count(String.valueOf(likeCount));
                    }
                } catch (Exception e) {}

                articleAdapter.notifyItemChanged(i);
            }
        }
    }

    // 更新加载状态
    public static void updateLoadState(MyArticleFragment fragment, int mode) {
        // Runs for every mode, so the parent's refresh stops even after a failed quiet reload;
        // mode 2 has no other branch.
        fragment.parentFragment.stopRefresh();

        switch (mode) {
            case 0:
                // 默认
                fragment.msv.setStatus(1);
                break;
            case 1:
                // 加载更多
                fragment.articleAdapter.getLoadMoreModule().loadMoreComplete();
                break;
            default:
                break;
        }
    }

    // 加载期刊/期刊引导页
    public void loadArticles(final int mode, int loadPage) {
        if (mode == DEFAULT_MODE) {
            msv.setStatus(0);
        }

        // Every mode uses the same action and only page varies; the guide's product list comes in
        // the same response.
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("action", "my_experience");
        params.put("page", loadPage + "");

        // The TypeToken keeps the generic Result<ArticleListBean> type so the callback can return
        // that shape.
        DeepLinkUtils.sendGetWithParams("experience/my_profile.php", params, this, new JsonResponseCallback(new TypeToken<Result<ArticleListBean>>() {}.getType()) {
            @Override
            public void handleSuccess(Object o) {
                Result<ArticleListBean> result = (Result<ArticleListBean>) o;

                if (result == null) {
                    updateLoadState(MyArticleFragment.this, mode);
                    return;
                }
                // A non-success result is treated as a failure and shows the server message.
                if (!"success".equals(result.getResult())) {
                    updateLoadState(MyArticleFragment.this, mode);
                    ToastUtils.showToast(activity, result.getMsg());
                    return;
                }

                handleArticles(result.getData(), mode, loadPage);
            }

            @Override
            public void handleFailure(Call call, Exception e) {
                updateLoadState(MyArticleFragment.this, mode);
                ToastUtils.showToast(activity, R.string.toast_internet_error);
            }
        });
    }

    // 处理期刊/期刊引导页
    private void handleArticles(ArticleListBean result, int mode, int loadPage) {
        if (mode == 1) {
            articleAdapter.getLoadMoreModule().loadMoreComplete();
        }
        parentFragment.stopRefresh();

        // Hidden on every successful response, including the guide branch.
        msv.setVisibility(View.GONE);
        final List<Article> list = result.getList();

        switch (mode) {
            case 0:
            case 2:
                // A non-empty article list picks the staggered article grid; an empty one switches
                // to the product guide.
                if (result.getList().size() > 0) {
                    // 刷新发布过期刊
                    rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                    // The adapter is set only when another one is current, so switching back from
                    // the guide reuses articleAdapter with its load-more state.
                    if (!(rv.getAdapter() instanceof MyArticleAdapter2)) {
                        rv.setAdapter(articleAdapter);
                    }
                    // A quiet reload that returns as many articles as are shown keeps the current
                    // list, though page and load-more are still updated below.
                    if (mode == 2 && articles.size() == result.getList().size()) {
                        break;
                    }
                    articles.clear();
                    articles.addAll(result.getList());
                    articleAdapter.setList(articles);
                    if (articles.size() == 0) {
                        articleAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.status_empty_experience, null));
                        articleAdapter.notifyDataSetChanged();
                    }
                }
                else {
                    // 发布期刊引导页
                    if (products.size() == result.getProduct_list().size() && guideProducts.size() > 0) {
                        // 产品数据未变，引导页展示不动
                        break;
                    }
                    // Reached unless the product count is unchanged and guideProducts is
                    // non-empty, which holds only when the previous guide had exactly one product;
                    // with three products the guide is rebuilt each time.
                    rv.setLayoutManager(layoutManager);
                    products.clear();
                    products.addAll(result.getProduct_list());
                    if (!(rv.getAdapter() instanceof WriteArticleProductAdapter)) {
                        rv.setAdapter(productAdapter);
                    }
                    productAdapter.setList(products);

                    // Stays empty for zero or several products, which updatePublishButton turns
                    // into a disabled button.
                    guideProducts.clear();
                    if (products.size() == 1) {
                        guideProducts.addAll(products);
                    }

                    // 删除页头、页尾
                    if (productAdapter.hasHeaderLayout()) {
                        productAdapter.removeAllHeaderView();
                        productAdapter.removeAllFooterView();
                    }
                    // 添加页头
                    View headView = getLayoutInflater().inflate(R.layout.item_guide_article_head, msv, false);
                    TextView headTv = headView.findViewById(R.id.tv);
                    if (products.size() == 1) {
                        headTv.setText(R.string.review_tips_one);
                    }
                    else {
                        headTv.setText(R.string.review_tips);
                    }
                    productAdapter.addHeaderView(headView);
                    // 添加页尾
                    View footView = getLayoutInflater().inflate(R.layout.item_guide_article_foot, msv, false);
                    publishLayout = footView.findViewById(R.id.cl_top);
                    publishIcon = footView.findViewById(R.id.iv);
                    publishText = footView.findViewById(R.id.tv);
                    // The single-product case gets its own header and button texts.
                    if (products.size() == 1) {
                        publishText.setText(R.string.write_full_review);
                    }
                    else {
                        publishText.setText(R.string.go_write_review);
                    }
                    // The publish fields now point at this new footer, and updatePublishButton
                    // styles them from guideProducts.
                    publishLayout.setOnClickListener(new ReleaseClickListener(this));
                    productAdapter.addFooterView(footView, 0, 1);

                    updatePublishButton();
                }
                break;
            case 1:
                // With a header, the first article sits at position 1, so the insert starts after
                // it; 10 articles and no header put 5 new ones at positions 10 to 14.
                int lastIndex = articles.size() + (articleAdapter.hasHeaderLayout() ? 1 : 0);
                articles.addAll(list);
                articleAdapter.notifyItemRangeInserted(lastIndex, list.size());
                break;
            default:
                return;
        }

        // Reached by modes 0, 1 and 2, the guide included; with a total of 3 pages, loading page 3
        // turns load-more off.
        page = loadPage;
        articleAdapter.getLoadMoreModule().setEnableLoadMore(page < result.getTotalPage());
    }

    // 更新发布按钮展示
    public final void updatePublishButton() {
        // Does nothing before the guide footer has been built.
        if (publishLayout != null) {
            if (guideProducts.size() > 0) {
                publishIcon.setImageResource(R.drawable.ic_publish_white);
                publishText.setTextColor(Color.parseColor("#FFFFFF"));
                publishLayout.setEnabled(true);
                // The pulse shrinks the button to 90% and back over 1000 ms, repeating without
                // end; the set is built once and restarted on later calls.
                if (pulseAnimator == null) {
                    pulseAnimator = new AnimatorSet();
                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(publishLayout, View.SCALE_X.getName(), 1, 0.9f, 1);
                    ObjectAnimator scaleY = ObjectAnimator.ofFloat(publishLayout, View.SCALE_Y.getName(), 1, 0.9f, 1);
                    scaleX.setRepeatCount(ValueAnimator.INFINITE);
                    scaleY.setRepeatCount(ValueAnimator.INFINITE);
                    pulseAnimator.setDuration(1000);
                    pulseAnimator.play(scaleX).with(scaleY);
                }
                pulseAnimator.start();
            }
            else {
                publishIcon.setImageResource(R.drawable.ic_publish_gray);
                publishText.setTextColor(Color.parseColor("#FFB9B9B9"));
                publishLayout.setEnabled(false);
                // cancel leaves the view at whatever scale it had reached, so the scale is reset
                // to 1 below.
                if (pulseAnimator != null) {
                    pulseAnimator.cancel();
                }
                publishLayout.setScaleX(1);
                publishLayout.setScaleY(1);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, not only on first display.
        AppUtils.logScreenView(activity, activity, "Community My Review");
    }
}
