/*
 * An empty PopupWindow subclass that adds no state or behavior.
 */
package com.lannenix.lannenix.newworld.popupwindow;

import android.widget.PopupWindow;

public class SwitchLanguageGuideWindow extends PopupWindow {
}
