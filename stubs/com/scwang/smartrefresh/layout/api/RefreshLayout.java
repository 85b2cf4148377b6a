// Stand-in for SmartRefreshLayout 1.x's api.RefreshLayout: the 2.x kernel's RefreshLayout plus the 1.x listener setters.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    /** The 1.x name of setEnableFooterFollowWhenNoMoreData. */
    RefreshLayout setEnableFooterFollowWhenLoadFinished(boolean enabled);
}
