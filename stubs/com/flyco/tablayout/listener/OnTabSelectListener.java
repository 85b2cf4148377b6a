// Stand-in for FlycoTabLayout's listener.OnTabSelectListener: a tab tapped, or the current tab tapped again.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
