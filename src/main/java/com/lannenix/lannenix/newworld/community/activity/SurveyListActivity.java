/*
 * Shows a paged list of survey articles, with category and sort filters and like toggling.
 * loadSurveyList sends each request with a load type: 0 is the first load or a retry, 1 is
 * load-more, 2 is a filter change. Its callback routes success through setCategorySortStatus and
 * then setSurveyListView, and failure through applyLoadState. Every successful response also
 * refreshes the category and sort lists and the selected ids. A single SurveyCategorySortPopup
 * serves both filters, switching content by its selection field. Like changes from any screen
 * arrive as ArticleLikeEvent between the EventBus registration in onCreate and the unregistration
 * in onDestroy.
 */
package com.lannenix.lannenix.newworld.community.activity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import app.deeplink.DeepLinkUtils;
import app.net.download.JsonResponseCallback;
import app.ui.base.BaseActivity;
import app.community.callback.SurveyLikeCallback;
import app.survey.sort.SurveyCategorySortPopup;
import app.survey.decor.LinearItemDecoration;
import app.ui.toast.ToastUtils;
import app.display.AppUtils;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Article;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.IdName;
import com.lannenix.lannenix.bean.SurveyListBean;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ArticleLikeEvent;
import com.lannenix.lannenix.newworld.community.adapter.SurveyListAdapter;
import com.lannenix.lannenix.newworld.community.adapter.SurveyListCategorySortAdapter;
import com.lannenix.lannenix.newworld.dialog.LoadingDialogFragment;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class SurveyListActivity extends BaseActivity implements OnLoadMoreListener, SurveyListAdapter.ViewHolder.ArticleActionListener,
        PopupWindow.OnDismissListener, SurveyCategorySortPopup.SortPopupCallback {
    public static final int DEFAULT_CODE = 0;
    /**
     * The adapter's items and articles refer to the same list after a load of type 0 or 2, so
     * appending to articles also updates what the adapter shows.
     */
    public SurveyListAdapter adapter;
    public List<Article> articles;
    /**
     * Both lists are replaced by every successful response, including load-more pages. Each
     * becomes null when the response omits it.
     */
    public List<IdName> categories;
    /**
     * Created lazily by ensurePopup and reused for both the category and sort menus.
     */
    public SurveyCategorySortPopup categoryPopup;
    /**
     * The last page number that returned items. onLoadMore requests currentPage + 1.
     */
    public int currentPage;
    /**
     * Taken from the response entry marked selected. It is used both for load-more requests and to
     * skip filter changes that select what is already shown.
     */
    public String selectedCategoryId;
    public String selectedSortId;
    public List<IdName> sorts;

    @BindView(R.id.iv_category)
    public ImageView ivCategory;

    @BindView(R.id.iv_sort)
    public ImageView ivSort;

    @BindView(R.id.ll_category)
    public LinearLayout llCategory;

    @BindView(R.id.ll_category_sort)
    public LinearLayout llCategorySort;

    @BindView(R.id.ll_sort)
    public LinearLayout llSort;

    @BindView(R.id.msv)
    public MultipleStatusView msv;

    @BindView(R.id.rv)
    public RecyclerView rv;

    @BindView(R.id.srl)
    public SmartRefreshLayout srl;

    @BindView(R.id.tv_category)
    public TextView tvCategory;

    @BindView(R.id.tv_sort)
    public TextView tvSort;

    @BindView(R.id.v_divider_horizontal)
    public View vDividerHorizontal;

    @BindView(R.id.v_shadow)
    public View vShadow;

    @Override
    public int getLayoutId() {
        return R.layout.activity_survey_list;
    }

    /**
     * loadType is 0 for the first load, 1 for the next page, 2 for a category or sort change, and
     * page is the page just fetched.
     */
    private void setSurveyListView(int loadType, int page, SurveyListBean surveyListBean) {
        // Categories and sorts are re-read on every successful load, so the filter bar always
        // reflects the latest response.
        this.categories = surveyListBean.getCates();
        this.sorts = surveyListBean.getSorts();
        // When the response carries neither list, the whole filter bar is hidden.
        if (this.categories == null && this.sorts == null) {
            this.llCategorySort.setVisibility(View.GONE);
        } else {
            List<IdName> list = this.categories;
            if (list != null) {
                Iterator<IdName> it = list.iterator();
                while (true) {
                    if (it.hasNext()) {
                        IdName next = it.next();
                        // The first entry with selected == 1 wins. If none is marked,
                        // selectedCategoryId and the label keep their previous values.
                        if (next.getSelected() == 1) {
                            this.selectedCategoryId = next.getId();
                            // The id "0" shows the generic category label instead of the server's
                            // name.
                            if ("0".equals(this.selectedCategoryId)) {
                                this.tvCategory.setText(R.string.survey_list_category);
                            } else {
                                this.tvCategory.setText(next.getName());
                            }
                            break;
                        }
                    } else {
                        break;
                    }
                }
                // The category header is shown whenever the list exists, even if it is empty.
                this.llCategory.setVisibility(View.VISIBLE);
            } else {
                this.llCategory.setVisibility(View.GONE);
            }
            List<IdName> list2 = this.sorts;
            if (list2 != null) {
                Iterator<IdName> it2 = list2.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    IdName next2 = it2.next();
                    if (next2.getSelected() == 1) {
                        this.selectedSortId = next2.getId();
                        // The sort id "default" shows the "recommended" label instead of the
                        // server's name.
                        if ("default".equals(this.selectedSortId)) {
                            this.tvSort.setText(R.string.survey_list_recommended);
                        } else {
                            this.tvSort.setText(next2.getName());
                        }
                        break;
                    }
                }
                this.llSort.setVisibility(View.VISIBLE);
            } else {
                this.llSort.setVisibility(View.GONE);
            }
            this.llCategorySort.setVisibility(View.VISIBLE);
        }
        List<Article> list3 = surveyListBean.getList();
        // An empty page shows status 2 and returns early, so currentPage and the more-pages flag
        // are not updated. An empty next page keeps the loaded list and turns load-more off.
        if (list3 == null || list3.size() == 0) {
            if (loadType == 1) {
                this.srl.setEnableLoadMore(false);
                return;
            }
            // For load types 0 and 2, an empty result shows status 2 and leaves articles and the
            // adapter as they were.
            this.msv.setStatus(2);
            return;
        }
        this.msv.setVisibility(View.GONE);
        // Any load type outside 0–2 returns here, before notify and before currentPage changes.
        if (loadType != 0) {
            if (loadType == 1) {
                // Because adapter.items is this same list, addAll makes the new page appear after
                // notifyDataSetChanged.
                this.articles.addAll(list3);
            } else if (loadType == 2) {
                this.articles = list3;
                this.adapter.items = this.articles;
            } else {
                return;
            }
        } else {
            this.articles = list3;
            this.adapter.items = this.articles;
        }
        this.adapter.notifyDataSetChanged();
        // currentPage advances only when a page with items arrives, so the next load-more asks for
        // page + 1.
        this.currentPage = page;
        SmartRefreshLayout smartRefreshLayout = this.srl;
        // Example: after page 2 with totalPage 3, load-more stays on. After page 3 with totalPage
        // 3, it turns off.
        smartRefreshLayout.setEnableLoadMore(page < surveyListBean.getTotalPage());
    }

    /**
     * Cleanup after a successful request, run before setSurveyListView. Type 1 ends the load-more
     * footer as a success, type 2 dismisses the loading dialog, and type 0 needs nothing because
     * setSurveyListView handles the status view.
     */
    private void setCategorySortStatus(int loadType) {
        if (loadType != 1) {
            if (loadType == 2) {
                dismissLoading();
            }
        } else {
            this.srl.finishLoadMore();
        }
    }

    /**
     * Cleanup after a failure, null body or non-success result. Type 0 sets status 1 so a tap on
     * msv retries, type 1 ends load-more as failed, and type 2 dismisses the loading dialog. The
     * current list stays on screen.
     */
    public static void applyLoadState(SurveyListActivity activity, int loadType) {
        if (loadType != 0) {
            if (loadType == 1) {
                activity.srl.finishLoadMore(false);
            } else if (loadType == 2) {
                activity.dismissLoading();
            }
        } else {
            activity.msv.setStatus(1);
        }
    }

    /**
     * Both header click handlers call this first, so the popup exists before its selection,
     * adapter or visibility is read.
     */
    public final void ensurePopup() {
        if (this.categoryPopup == null) {
            this.categoryPopup = new SurveyCategorySortPopup(getApplicationContext());
            this.categoryPopup.setOnDismissListener(this);
            this.categoryPopup.listener = this;
        }
    }

    @OnClick({R.id.ll_category})
    public void onLlCategoryClicked() {
        ensurePopup();
        SurveyCategorySortPopup surveyCategorySortPopup = this.categoryPopup;
        // selection 0 means the popup holds categories. Tapping Category while categories are
        // showing closes the popup. Tapping it while sorts are showing, or while the popup is
        // closed, swaps in the categories and shows it.
        if (surveyCategorySortPopup.selection != 0 || !surveyCategorySortPopup.isShowing()) {
            this.tvCategory.setSelected(true);
            this.tvCategory.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            this.ivCategory.setSelected(true);
            this.tvSort.setSelected(false);
            this.tvSort.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            this.ivSort.setSelected(false);
            this.vShadow.setVisibility(View.VISIBLE);
            SurveyListCategorySortAdapter sortAdapter = surveyCategorySortPopup.sortAdapter;
            sortAdapter.items = this.categories;
            sortAdapter.notifyDataSetChanged();
            surveyCategorySortPopup.selection = 0;
            // The popup is anchored below the horizontal divider. The shadow made visible above
            // stays until onDismiss hides it.
            surveyCategorySortPopup.showAsDropDown(this.vDividerHorizontal);
            return;
        }
        this.categoryPopup.dismiss();
    }

    @OnClick({R.id.ll_sort})
    public void onLlSortClicked() {
        ensurePopup();
        SurveyCategorySortPopup surveyCategorySortPopup = this.categoryPopup;
        // Mirrors onLlCategoryClicked, with selection 1 standing for the sort list.
        if (surveyCategorySortPopup.selection != 1 || !surveyCategorySortPopup.isShowing()) {
            this.tvCategory.setSelected(false);
            this.tvCategory.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            this.ivCategory.setSelected(false);
            this.tvSort.setSelected(true);
            this.tvSort.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            this.ivSort.setSelected(true);
            this.vShadow.setVisibility(View.VISIBLE);
            SurveyListCategorySortAdapter sortAdapter = surveyCategorySortPopup.sortAdapter;
            sortAdapter.items = this.sorts;
            sortAdapter.notifyDataSetChanged();
            surveyCategorySortPopup.selection = 1;
            surveyCategorySortPopup.showAsDropDown(this.vDividerHorizontal);
            return;
        }
        this.categoryPopup.dismiss();
    }

    @OnClick({R.id.v_shadow})
    public void onVShadowClicked() {
        // PopupWindow.dismiss notifies this activity's onDismiss, which resets both headers and
        // hides the shadow.
        this.categoryPopup.dismiss();
    }

    @OnClick({R.id.iv_back})
    public void onIvBackClicked() {
        finish();
    }

    @OnClick({R.id.msv})
    public void onMsvClicked() {
        // Retry happens only from status 1, the state applyLoadState sets after a failed first
        // load. It reloads page 1 with no category or sort.
        if (this.msv.getStatus() == 1) {
            loadSurveyList(0, 1, null, null);
        }
    }

    // Load type 0 is the first load, 1 the next page, 2 a category or sort change.
    public final void loadSurveyList(int loadType, int page, String categoryId, String sortId) {
        LoadingDialogFragment loadingDialogFragment;
        if (loadType != 0) {
            if (loadType == 2) {
                // A filter change that matches both current ids returns without a request or a
                // dialog. For example, picking the already-selected category does nothing.
                if (TextUtils.equals(categoryId, this.selectedCategoryId) && TextUtils.equals(sortId, this.selectedSortId)) {
                    return;
                }
                // Only filter changes show a dialog. The first load uses the status view and
                // load-more uses the refresh footer.
                loadingDialogFragment = showLoading();
            } else {
                loadingDialogFragment = null;
            }
        } else {
            this.msv.setStatus(0);
            loadingDialogFragment = null;
        }
        Map h = AppUtils.getCommonParams();
        h.put("action", "getSurveylist");
        // Null or empty ids are left out, so a first load sends only action, page and the common
        // parameters.
        if (!TextUtils.isEmpty(categoryId)) {
            h.put("cate_id", categoryId);
        }
        if (!TextUtils.isEmpty(sortId)) {
            h.put("sort", sortId);
        }
        h.put("page", page + "");
        // When a loading dialog was shown, it is passed in place of the activity.
        DeepLinkUtils.sendGetWithParams("experience/list.php", h, loadingDialogFragment == null ? this : loadingDialogFragment, new JsonResponseCallback(SurveyListBean.class) {
            @Override
            public void handleFailure(Call call, Exception exc) {
                SurveyListActivity.applyLoadState(SurveyListActivity.this, loadType);
                ToastUtils.showToast(SurveyListActivity.this, R.string.toast_internet_error);
            }

            @Override
            public void handleSuccess(Object obj) {
                SurveyListBean surveyListBean = (SurveyListBean) obj;
                // A null parsed body takes the failure path but shows no toast, because there is
                // no message.
                if (surveyListBean == null) {
                    SurveyListActivity.applyLoadState(SurveyListActivity.this, loadType);
                } else if ("success".equals(surveyListBean.getResult())) {
                    // The spinner or dialog is closed before the list is updated, for every
                    // success outcome including empty pages.
                    SurveyListActivity.this.setCategorySortStatus(loadType);
                    SurveyListActivity.this.setSurveyListView(loadType, page, surveyListBean);
                } else {
                    SurveyListActivity.applyLoadState(SurveyListActivity.this, loadType);
                    ToastUtils.showToast(SurveyListActivity.this, surveyListBean.getMsg());
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // 10 dp spacing is applied on all four edges of each item, including the outer ones.
        LinearItemDecoration linearItemDecoration = new LinearItemDecoration((int) AppUtils.dpToPx(this, 10.0f));
        linearItemDecoration.includeLeftEdge = true;
        linearItemDecoration.includeTopEdge = true;
        linearItemDecoration.includeRightEdge = true;
        linearItemDecoration.includeBottomEdge = true;
        this.rv.addItemDecoration(linearItemDecoration);
        this.adapter = new SurveyListAdapter();
        this.adapter.listener = this;
        this.rv.setAdapter(this.adapter);
        this.srl.setOnLoadMoreListener(this);
        View inflate = getLayoutInflater().inflate(R.layout.status_image_text, this.msv, false);
        ((ImageView) inflate.findViewById(R.id.iv_image)).setImageResource(R.drawable.ic_status_lose_weight);
        ((TextView) inflate.findViewById(R.id.tv_text)).setText(R.string.status_empty_survey_list);
        // Replaces the view for status 2 (the empty-list state) with an image and an empty-survey
        // message.
        this.msv.replaceStatusView(2, inflate);
        loadSurveyList(0, 1, null, null);
        // Registration follows the first load call. onDestroy unregisters, so events arrive only
        // while the activity exists.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this, this, "Community Our Favorites");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more keeps the current filters. For example, with currentPage 2 it requests page 3
        // for the same category and sort.
        loadSurveyList(1, this.currentPage + 1, this.selectedCategoryId, this.selectedSortId);
    }

    @Override
    public void onItemClicked(SurveyListAdapter.ViewHolder viewHolder, Article article) {
        startActivity(ArticleDetailActivity.createIntent(getApplicationContext(), article.getId()));
    }

    @Override
    public void onLikeClicked(SurveyListAdapter.ViewHolder viewHolder, Article article) {
        // A user who is not logged in is sent to the login screen, and no request is made.
        if (!DeepLinkUtils.isUserLoggedIn()) {
            AppUtils.startLoginActivity(this);
            return;
        }
        LoadingDialogFragment showLoading = showLoading();
        Map h = AppUtils.getCommonParams();
        h.put("action", "like_experience");
        h.put("exp_id", article.getId());
        // The article is handed to SurveyLikeCallback together with this activity.
        DeepLinkUtils.postForm("experience/ajax.php", h, showLoading, new SurveyLikeCallback(this, Basic.class, article));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onArticleLikeEvent(ArticleLikeEvent articleLikeEvent) {
        List<Article> items = this.articles;
        // Before the first successful load there is no list, so the event is ignored.
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            Article article = items.get(i);
            // Every article with the matching id is updated, not just the first one.
            if (article.getId().equals(articleLikeEvent.getArticleId())) {
                int likeStatus = articleLikeEvent.getLikeStatus();
                article.setIs_like(likeStatus);
                try {
                    // The count is stored as a string. Example: "12" with likeStatus 1 becomes
                    // "13", and any other status gives "11". A count that does not parse as an
                    // integer stays as it was, while is_like has already been updated.
                    int parseInt = Integer.parseInt(article.getLike_count());
                    if (likeStatus == 1) {
                        parseInt++;
                    } else {
                        parseInt--;
                    }
                    article.setLike_count(String.valueOf(parseInt));
                } catch (Exception unused) {
                }
            }
        }
        // The whole list is redrawn even when no article matched.
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onDismiss() {
        this.tvCategory.setSelected(false);
        this.tvCategory.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        this.ivCategory.setSelected(false);
        this.tvSort.setSelected(false);
        this.tvSort.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        this.ivSort.setSelected(false);
        this.vShadow.setVisibility(View.GONE);
    }
}
