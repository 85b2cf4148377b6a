/*
 * Runnable that centres the fragment's tab cursor view under the first tab. It must run after
 * layout, because view widths read as 0 before then.
 */
package app.ui.listener;

import android.view.View;

import com.lannenix.lannenix.fragment.PersonalCenterFragment;

public final class CursorPositionUpdater implements Runnable {
    public final PersonalCenterFragment fragment;

    public CursorPositionUpdater(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        View cursor = fragment.vCursor;
        // 获取第一个Tab的左边、宽度
        int curLeft = fragment.getTabLeft(0);
        // Example: tab left 0, tab width 120 and cursor width 40 give 0 + (120 - 40) / 2 = 40.
        // Integer division drops the half pixel when the difference is odd.
        int curWidth = fragment.getTabWidth(0);
        // 设置为上述Tab的中间
        cursor.setTranslationX(
                curLeft + (curWidth - fragment.vCursor.getWidth()) / 2
        );
    }
}
