// Stand-in for SmartRefreshLayout 1.x's constant.SpinnerStyle: how a footer moves while the content is dragged.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
