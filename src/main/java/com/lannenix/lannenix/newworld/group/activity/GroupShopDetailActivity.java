/*
 * Shows a shop's items in a paged list with load-more on a SmartRefreshLayout. onCreate reads the
 * "shopId" extra, sets up the list and registers this activity as the load-more listener before
 * the first loadPage(0, 1). A pull for more calls loadPage(1, pageIndex + 1). A tap on the status
 * view in status 1 restarts from page 1. loadPage records the page, builds request parameters
 * through AppUtils.createParams and ends with updateLoadState, which closes the matching loading
 * indicator.
 */
package com.lannenix.lannenix.newworld.group.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannenix.lannenix.R;
import app.display.AppUtils;
import app.ui.base.BaseActivity;
import com.lannenix.lannenix.newworld.group.adapter.GroupShopDetailAdapter;
import app.norbezo.orderdetail.decoration.DividerDecoration;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class GroupShopDetailActivity extends BaseActivity implements OnLoadMoreListener {
    TextView tvTitle;
    RecyclerView rv;
    SmartRefreshLayout srl;
    MultipleStatusView msv;

    /**
     * Last page requested. It is 1 after onCreate, so the first load-more asks for page 2 and the
     * next for page 3.
     */
    private int pageIndex;

    private DividerDecoration itemDecoration;
    private GroupShopDetailAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_shop_detail;
    }

    public void onIvBackClicked() {
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getIntent().getStringExtra("shopId");

        rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        itemDecoration = new DividerDecoration();
        rv.addItemDecoration(itemDecoration);
        adapter = new GroupShopDetailAdapter();
        rv.setAdapter(adapter);
        // The activity itself receives load-more events through onLoadMore.
        srl.setOnLoadMoreListener(this);

        loadPage(0, 1);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadPage(1, pageIndex + 1);
    }

    public void onMsvClicked() {
        // A retry goes back to page 1 with type 0, which resets pageIndex.
        if (msv.getStatus() == 1)
            loadPage(0, 1);
    }

    /**
     * Load type 0 reloads the first page behind the status view, 1 loads the next page.
     */
    private void loadPage(int loadType, int pageIndex) {
        // Only a first-page load switches the status view; load-more leaves it alone.
        if (loadType == 0)
            msv.setStatus(0);

        // Stored before the request is built, so the next load-more counts on from the page just
        // asked for.
        this.pageIndex = pageIndex;
        AppUtils.createParams();

        updateLoadState(loadType);
    }

    /**
     * Type 0 hides the status view and type 1 calls srl.finishLoadMore(). Any other value does nothing.
     */
    private void updateLoadState(int loadType) {
        if (loadType == 0)
            msv.setVisibility(View.GONE);
        else if (loadType == 1)
            srl.finishLoadMore();
    }
}
