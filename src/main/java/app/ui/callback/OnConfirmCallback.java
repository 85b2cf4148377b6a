/*
 * Declares a callback interface whose one no-argument method handles a confirm action.
 */
package app.ui.callback;

public interface OnConfirmCallback {
    /**
     * 点击 确定
     */
    void onConfirm();
}
