// Stand-in for SmartRefreshLayout 1.x's listener.OnRefreshListener, called when the list is pulled to reload.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
