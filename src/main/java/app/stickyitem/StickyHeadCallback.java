/*
 * Receives header offsets and hide events from StickyItemDecoration.onDraw.
 */
package app.stickyitem;

/**
 * 吸顶回调
 */
public abstract interface StickyHeadCallback {

    /**
     *
     * @param offset <=0
     */
    void onOffsetChanged(int offset);

    void onStickyHidden();
}
