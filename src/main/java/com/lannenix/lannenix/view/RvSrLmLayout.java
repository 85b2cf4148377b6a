/*
 * Wraps a SwipeRefreshLayout so pull-to-refresh and a RecyclerView load-more adapter share one
 * loading flag and report to one OnLoadDataListener. The constructor tints the spinner and
 * installs the refresh listener. setRvLoadMoreAdapterWrapper routes the adapter's load-more
 * callback to loadData, and every setRefreshing call is copied into the adapter's loading field.
 */
package com.lannenix.lannenix.view;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.brand.RvSrLmRefreshListener;
import app.loadmore.LoadMoreAdapterWrapper;

import android.content.Context;
import android.util.AttributeSet;

import com.lannenix.lannenix.R;

import androidx.core.content.ContextCompat;

/**
 * 下拉刷新和上滑加载的布局
 */
public class RvSrLmLayout extends SwipeRefreshLayout {

    public LoadMoreAdapterWrapper loadMoreAdapter;

    public RvSrLmLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.main)); //下拉刷新动画颜色
        setOnRefreshListener(new RvSrLmRefreshListener(this)); //下拉刷新监听
    }


    //设置加载数据的监听
    public OnLoadDataListener loadDataListener;

    public void setOnLoadDataListener(OnLoadDataListener listener) {
        loadDataListener = listener;
    }

    /**
     * 下拉刷新和上滑加载更多的接口
     */
    public interface OnLoadDataListener {

        void onRefresh();

        void loadData();
    }

    /**
     * 设置刷新开启/关闭(加载更多和下拉刷新控制)
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        super.setRefreshing(refreshing);
        //加载更多的适配器 变量也控制一下
        if (loadMoreAdapter != null) {
            // Keeps the adapter's loading flag equal to the spinner state, so the flag follows
            // every refresh start and stop; nothing is copied while no adapter has been set.
            loadMoreAdapter.loading = refreshing;
        }
    }

    /**
     * 设置加载更多的适配器包装类，包裹正常的rv（RecyclerView）适配器，加载更多时回调loadData。
     */
    public void setRvLoadMoreAdapterWrapper(LoadMoreAdapterWrapper adapter) {
        loadMoreAdapter = adapter;
        // The adapter must be non-null. Its existing load-more listener is replaced, and
        // loadDataListener is read only when the callback fires, so it may be set before or after
        // this call.
        loadMoreAdapter.loadMoreListener = new LoadMoreAdapterWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (loadDataListener != null)
                    loadDataListener.loadData();
            }
        };
    }
}
