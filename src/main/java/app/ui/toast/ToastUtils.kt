package app.ui.toast

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.Toast
import androidx.annotation.StringRes
import com.lannenix.lannenix.R

object ToastUtils {
    /**
     * Only one toast is kept; each new one cancels the previous.
     */
    private var currentToast: Toast? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    private val dismissRunnable = ToastDismisser.instance

    fun cancelToast() {
        currentToast?.cancel()
        currentToast = null
    }

    fun showToast(context: Context, @StringRes resId: Int) {
        cancelToast()
        val toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT).apply {
            setGravity(Gravity.CENTER, 0, 0)
        }
        toast.show()
        currentToast = toast

        // Clearing first leaves a single pending dismiss, 4000 ms after the latest toast.
        mainHandler.removeCallbacks(dismissRunnable)
        mainHandler.postDelayed(dismissRunnable, 4000)
    }

    fun showToast(context: Context, msg: CharSequence?) {
        // A null or blank message falls back to the generic error string.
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
}
