/*
 * Declares a callback interface whose one no-argument method handles a cancel action.
 */
package app.ui.callback;

public interface OnCancelCallback {
    /**
     * 点击取消
     */
    void onCancel();
}
