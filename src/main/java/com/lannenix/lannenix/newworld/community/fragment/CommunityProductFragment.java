/*
 * Loads a paged product list from the server and shows it in a two-column grid. Type 0 shows
 * search results and type 1 shows the user's collection, with type read from the fragment
 * arguments. initViews builds the grid and empty view, starts the first load and registers for
 * EventBus until onDestroy. loadProducts builds the request; its callback sends failures to
 * updateLoadState and successful pages to handleProducts, which replaces or extends the list. The
 * mode argument picks the path: 0 is the first load that drives the status view, 1 appends the
 * next page from load-more, and 2 quietly replaces the list after a collect event.
 */
package com.lannenix.lannenix.newworld.community.fragment;

import app.deeplink.DeepLinkUtils;
import app.net.download.JsonResponseCallback;
import app.ui.toast.ToastUtils;
import app.ui.base.BaseFragment;
import app.survey.decor.GridItemDecoration;
import app.display.AppUtils;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.ProductListBean;
import com.lannenix.lannenix.bean.Team;
import com.lannenix.lannenix.bean.eventBusMessageEvent.CommunityProductCollectEvent;
import com.lannenix.lannenix.newworld.community.adapter.CommunityProductAdapter;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 产品列表，复用于搜索和我的收藏
 *
 */
public class CommunityProductFragment extends BaseFragment implements OnLoadMoreListener, CommunityProductAdapter.ViewHolder.CommunityProductClickListener {
    /**
     * Mode used by the first load and by retries; only this mode sets the status view to 0 before
     * requesting.
     */
    public static final int DEFAULT_MODE = 0;

    // 展示模式
    public int type;
    // 搜索关键词
    public String keyword;
    // 链接上携带的查询参数
    public Uri uri;

    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.srl)
    public SmartRefreshLayout srl;
    @BindView(R.id.msv)
    public MultipleStatusView msv;

    public CommunityProductAdapter adapter;
    /**
     * Last page number that loaded with items; an empty page leaves it unchanged, and onLoadMore
     * asks for page + 1.
     */
    public int page;
    /**
     * Becomes the same list object as adapter.items after a mode 0 or 2 load, and stays null until
     * then.
     */
    public List<Team.DataEntity> products;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recycler_view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt("type");
            keyword = arguments.getString("keyword");
            uri = arguments.getParcelable("uri");
        }
    }

    @Override
    public void initViews() {
        // Change animations get zero duration, so notifyDataSetChanged rebinds items without the
        // default cross-fade.
        rv.getItemAnimator().setChangeDuration(0);
        rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // 10 dp spacing, converted to pixels for the current display, also applied on all four
        // outer edges of the grid.
        GridItemDecoration decoration = new GridItemDecoration((int) AppUtils.dpToPx(getContext(), 10.0F));
        decoration.includeLeftEdge = true;
        decoration.includeTopEdge = true;
        decoration.includeRightEdge = true;
        decoration.includeBottomEdge = true;
        rv.addItemDecoration(decoration);
        adapter = new CommunityProductAdapter();
        adapter.clickListener = this;
        rv.setAdapter(adapter);

        srl.setOnLoadMoreListener(this);

        View emptyStatusView = getLayoutInflater().inflate(R.layout.status_image_text, msv, false);
        ImageView iv = emptyStatusView.findViewById(R.id.iv_image);
        TextView tv = emptyStatusView.findViewById(R.id.tv_text);
        // Only types 0 and 1 get an empty image and text; any other type leaves them as inflated,
        // and loadProducts makes no request for such a type.
        switch (type) {
            case 0:
                iv.setImageResource(R.drawable.ic_status_dizzy);
                tv.setText(R.string.status_empty_search);
                break;
            case 1:
                iv.setImageResource(R.drawable.ic_status_lose_weight);
                tv.setText(R.string.status_empty_favorite);
                break;
            default:
                break;
        }
        // Status 2 is the one handleProducts sets when the first page comes back empty, so this
        // view is what the user then sees.
        msv.replaceStatusView(2, emptyStatusView);

        loadProducts(DEFAULT_MODE, 1);

        // The collect handler calls loadProducts, which uses msv and adapter; registering here
        // means both are already set up.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.msv)
    public void onMsvClicked() {
        // Only status 1, set by updateLoadState after a failed default load, turns a tap into a
        // retry of page 1.
        if (msv.getStatus() == 1) {
            loadProducts(0, 1);
        }
    }

    // 加载产品
    public final void loadProducts(final int mode, int loadPage) {
        // Modes 1 and 2 leave the shown list and status untouched while the request runs.
        if (mode == DEFAULT_MODE) {
            msv.setStatus(0);
        }

        Map<String, String> params = AppUtils.getCommonParams();
        String path;
        switch (type) {
            case 0:
                path = "experience/list.php";
                params.put("action", "getTeam");
                // With a uri, each of its query parameters is copied and keyword is not sent; a
                // uri key named action replaces getTeam, while a key named page is overwritten
                // below.
                if (uri != null) {
                    for (String key : uri.getQueryParameterNames()) {
                        params.put(key, uri.getQueryParameter(key));
                    }
                }
                else {
                    params.put("keyword", keyword);
                }
                break;
            case 1:
                path = "experience/my_profile.php";
                params.put("action", "my_collection_team");
                break;
            default:
                // Any type other than 0 or 1 makes no request, so the status view stays as set
                // above.
                return;
        }
        // Put last, so it replaces any page value copied from the uri.
        params.put("page", loadPage + "");

        DeepLinkUtils.sendGetWithParams(path, params, this, new JsonResponseCallback(ProductListBean.class) {
            @Override
            public void handleSuccess(Object o) {
                ProductListBean result = (ProductListBean) o;

                // A null or non-success result is handled like a failure for the current mode;
                // only the non-success case shows the server message.
                if (result == null) {
                    updateLoadState(CommunityProductFragment.this, mode);
                    return;
                }
                if (!"success".equals(result.getResult())) {
                    updateLoadState(CommunityProductFragment.this, mode);
                    ToastUtils.showToast(getContext(), result.getMsg());
                    return;
                }

                handleProducts(result, mode, loadPage);
            }

            @Override
            public void handleFailure(Call call, Exception e) {
                updateLoadState(CommunityProductFragment.this, mode);
                ToastUtils.showToast(getContext(), R.string.toast_internet_error);
            }
        });
    }

    // 更新加载状态
    public static void updateLoadState(CommunityProductFragment fragment, int mode) {
        // Mode 2 has no branch, so a failed quiet reload leaves the list and status view as they
        // were.
        switch (mode) {
            case 0:
                // 默认
                fragment.msv.setStatus(1);
                break;
            case 1:
                // 加载更多
                fragment.srl.finishLoadMore(false);
                break;
            default:
                break;
        }
    }

    // 处理产品
    private void handleProducts(ProductListBean result, int mode, int loadPage) {
        // Ends the load-more footer before any early return below.
        if (mode == 1) {
            srl.finishLoadMore();
        }

        List<Team.DataEntity> list = result.getList();
        // An empty page shows the empty status, but an empty next page keeps the items shown and
        // turns load-more off. page is left unchanged.
        if (list == null || list.size() == 0) {
            if (mode == 1) {
                srl.setEnableLoadMore(false);
            }
            else {
                msv.setStatus(2);
            }
            return;
        }

        // Hidden on every non-empty page so the grid shows.
        msv.setVisibility(View.GONE);

        switch (mode) {
            case 0:
            case 2:
                // products and adapter.items are the same list object, so mode 1's addAll reaches
                // the adapter. Mode 1 therefore needs a page already loaded by mode 0 or 2.
                products = list;
                adapter.items = list;
                break;
            case 1:
                products.addAll(list);
                break;
            default:
                return;
        }
        adapter.notifyDataSetChanged();

        // Load-more stays on only while pages remain: with a total of 3, loading page 2 keeps it
        // on and page 3 turns it off.
        page = loadPage;
        srl.setEnableLoadMore(page < result.getTotalPage());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Asks for the page after the last one loaded; mode 1 appends it to products.
        loadProducts(1, page + 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommunityProductCollectEvent(CommunityProductCollectEvent event) {
        // Only the collection view reloads, quietly from page 1, after a collect event.
        if (type == 1) {
            loadProducts(2, 1);
        }
    }
}
