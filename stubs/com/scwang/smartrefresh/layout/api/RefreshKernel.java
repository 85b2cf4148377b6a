// Stand-in for SmartRefreshLayout 1.x's api.RefreshKernel: the 2.x kernel's RefreshKernel under the 1.x name.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel extends com.scwang.smart.refresh.layout.api.RefreshKernel {
}
