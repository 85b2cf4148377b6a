/*
 * Single no-argument callback that implementers run when a retry is requested.
 */
package app.ui.adapter.listener;

public interface OnRetryListener {
    void onRetry();
}
