/*
 * Shows short, centred toasts and keeps at most one on screen: each new toast cancels the one held
 * in currentToast, then shows itself and is stored there. After each show, the shared
 * ToastDismisser runnable is rescheduled on the main looper for 4000 ms later, so only the latest
 * toast's timer stays pending. The one-line aliases all route to the two showToast overloads.
 */
package app.ui.toast

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.Toast
import androidx.annotation.StringRes
import com.lannenix.lannenix.R

object ToastUtils {
    @JvmField
    var currentToast: Toast? = null
    /**
     * The handler is bound to the main looper, so the delayed runnable runs on the UI thread
     * whatever thread called showToast.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val dismissRunnable = ToastDismisser.instance

    @JvmStatic
    fun cancelToast() {
        // When no toast is held, this only clears the field.
        currentToast?.cancel()
        currentToast = null
    }

    @JvmStatic
    fun showToast(context: Context, @StringRes resId: Int) {
        cancelToast()
        val toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT).apply {
            setGravity(Gravity.CENTER, 0, 0)
        }
        toast.show()
        currentToast = toast

        // Removing the earlier post first restarts the 4000 ms countdown instead of stacking
        // several.
        mainHandler.removeCallbacks(dismissRunnable)
        mainHandler.postDelayed(dismissRunnable, 4000)
    }

    @JvmStatic
    fun showToast(context: Context, msg: CharSequence?) {
        // A null, empty or whitespace-only message falls back to the com_lannenix_tip_error
        // string, shown through the resource overload.
        val text = msg?.takeIf { it.isNotBlank() } ?: run {
            showToast(context, R.string.com_lannenix_tip_error)
            return
        }

        cancelToast()
        val toast = Toast.makeText(context, text, Toast.LENGTH_SHORT).apply {
            setGravity(Gravity.CENTER, 0, 0)
        }
        toast.show()
        currentToast = toast

        mainHandler.removeCallbacks(dismissRunnable)
        mainHandler.postDelayed(dismissRunnable, 4000)
    }

    // The other names callers use for the two toasts above.
    @JvmStatic fun show(context: Context, @StringRes resId: Int) = showToast(context, resId)
    @JvmStatic fun show(context: Context, msg: CharSequence?) = showToast(context, msg)
    @JvmStatic fun showToastRes(context: Context, @StringRes resId: Int) = showToast(context, resId)
    @JvmStatic fun showToastById(context: Context, @StringRes resId: Int) = showToast(context, resId)
    @JvmStatic fun showRes(context: Context, @StringRes resId: Int) = showToast(context, resId)
    @JvmStatic fun showTextRes(context: Context, @StringRes resId: Int) = showToast(context, resId)
    @JvmStatic fun showSuccess(context: Context, @StringRes resId: Int) = showToast(context, resId)
    @JvmStatic fun showResource(context: Context, @StringRes resId: Int) = showToast(context, resId)
    @JvmStatic fun showToastText(context: Context, msg: CharSequence?) = showToast(context, msg)
    @JvmStatic fun showToastMessage(context: Context, msg: CharSequence?) = showToast(context, msg)
    @JvmStatic fun showMessage(context: Context, msg: CharSequence?) = showToast(context, msg)
    @JvmStatic fun showTextToast(context: Context, msg: CharSequence?) = showToast(context, msg)
    @JvmStatic fun showText(context: Context, msg: CharSequence?) = showToast(context, msg)
    @JvmStatic fun showCenter(context: Context, msg: CharSequence?) = showToast(context, msg)
    /**
     * This one-letter alias of the text overload passes its arguments through unchanged.
     */
    @JvmStatic fun a(context: Context, msg: CharSequence?) = showToast(context, msg)
}
