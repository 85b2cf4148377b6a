// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout), which no registry serves.
// It hands on to the served 2.x kernel (io.github.scwang90:refresh-layout-kernel), which does the refreshing,
// loading more and finishing; this class adds the 1.x listener types and method names, and, as 1.x did, a default
// header and footer (here a spinner each), which the kernel alone lacks.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    static {
        setDefaultRefreshHeaderCreator((context, layout) -> new SpinnerHeader(new ProgressBar(context)));
        setDefaultRefreshFooterCreator((context, layout) -> new SpinnerFooter(new ProgressBar(context)));
    }

    static class SpinnerHeader extends SimpleComponent implements RefreshHeader {
        SpinnerHeader(ProgressBar spinner) {
            super(spinner);
        }
    }

    static class SpinnerFooter extends SimpleComponent implements RefreshFooter {
        SpinnerFooter(ProgressBar spinner) {
            super(spinner);
        }

        /** Once all is loaded the footer stops spinning, as 1.x's footer did. */
        @Override
        public boolean setNoMoreData(boolean noMoreData) {
            mWrappedView.setVisibility(noMoreData ? GONE : VISIBLE);
            return true;
        }
    }

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RefreshLayout setOnRefreshListener(final OnRefreshListener listener) {
        super.setOnRefreshListener(listener == null ? null : layout -> listener.onRefresh(this));
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(final OnLoadMoreListener listener) {
        super.setOnLoadMoreListener(listener == null ? null : layout -> listener.onLoadMore(this));
        return this;
    }

    @Override
    public RefreshLayout setEnableFooterFollowWhenLoadFinished(boolean enabled) {
        super.setEnableFooterFollowWhenNoMoreData(enabled);
        return this;
    }
}
